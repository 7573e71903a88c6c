// Stand-in for Huawei Ads' reward ads: one placeholder reward ad for each non-empty ad id,
// handed to the listener on the main thread (see AdDelivery).
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

public class RewardAdLoader {
    private final String[] adIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] adIds) {
        this.adIds = adIds;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean test) {
        AdDelivery.<IRewardAd>deliver(adIds, adId -> new PlaceholderRewardAd(), listener::onAdsLoaded, listener::onAdFailed);
    }
}
