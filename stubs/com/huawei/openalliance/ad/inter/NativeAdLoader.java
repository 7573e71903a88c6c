// Stand-in for Huawei Ads' native ads: one placeholder big-image ad for each non-empty ad id,
// handed to the listener on the main thread (see AdDelivery).
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

public class NativeAdLoader implements INativeAdLoader {
    private final String[] adIds;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] adIds) {
        this.adIds = adIds;
    }

    @Override
    public void enableDirectReturnVideoAd(boolean enable) {
    }

    @Override
    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAds(int deviceType, boolean test) {
        AdDelivery.<INativeAd>deliver(adIds, PlaceholderNativeAd::new, listener::onAdsLoaded, listener::onAdFailed);
    }
}
