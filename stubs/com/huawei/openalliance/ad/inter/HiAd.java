// Stand-in for Huawei Ads' entry point.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {
    private static final HiAd INSTANCE = new HiAd();
    private boolean userInfoEnabled;

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Nothing here reads the flag, while Huawei Ads acts on it.
     */
    public void enableUserInfo(boolean enable) {
        userInfoEnabled = enable;
    }
}
