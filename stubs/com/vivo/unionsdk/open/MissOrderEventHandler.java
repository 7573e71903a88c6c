// Stand-in for vivo's union SDK: receives the paid orders that the game has not delivered yet.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
