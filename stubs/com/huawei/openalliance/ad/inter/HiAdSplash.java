// Stand-in for Huawei Ads' splash: an ad is available for a slot with a non-empty ad id.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public class HiAdSplash {
    private static final HiAdSplash INSTANCE = new HiAdSplash();
    private int sloganDefTime;

    public static HiAdSplash getInstance(Context context) {
        return INSTANCE;
    }

    public void setSloganDefTime(int millis) {
        sloganDefTime = millis;
    }

    public boolean isAvailable(AdSlotParam param) {
        return hasAdId(param.getAdIds());
    }

    public static boolean hasAdId(java.util.List<String> adIds) {
        return !adIds.isEmpty() && adIds.get(0) != null && !adIds.get(0).isEmpty();
    }
}
