// Stand-in for UMeng's analytics: logs the page collection mode.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("UMeng", "page mode " + mode);
    }
}
