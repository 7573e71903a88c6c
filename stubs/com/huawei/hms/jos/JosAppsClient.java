// Stand-in for HMS JOS: game-service start-up.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    public void init() {
        Log.i("HMS", "JOS init");
    }
}
