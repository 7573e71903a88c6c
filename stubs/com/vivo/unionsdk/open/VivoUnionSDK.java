// Stand-in for vivo's union SDK (billing). It has no missed order unless a test's own call to
// addMissOrder hands one in; the registered handler gets the orders not reported complete yet.
package com.vivo.unionsdk.open;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
    private static final List<OrderResultInfo> missOrders = new ArrayList<>();
    private static MissOrderEventHandler handler;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i("VivoUnion", "initSdk appId=" + appId);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler eventHandler) {
        handler = eventHandler;
        handOn();
    }

    public static void reportOrderComplete(List<String> transNos, boolean delivered) {
        Log.i("VivoUnion", "reportOrderComplete " + transNos + " " + delivered);
        for (int i = missOrders.size() - 1; i >= 0; i--) {
            if (transNos.contains(missOrders.get(i).getTransNo())) {
                missOrders.remove(i);
            }
        }
    }

    /** For tests only: an order that was paid and not delivered. */
    public static void addMissOrder(OrderResultInfo order) {
        missOrders.add(order);
        handOn();
    }

    private static void handOn() {
        if (handler != null && !missOrders.isEmpty()) {
            handler.process(new ArrayList<>(missOrders));
        }
    }
}
