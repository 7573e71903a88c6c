// Stand-in for Huawei Ads: a native ad loader.
package com.huawei.openalliance.ad.inter;

import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

public interface INativeAdLoader {
    void enableDirectReturnVideoAd(boolean enable);

    void setListener(NativeAdListener listener);

    void loadAds(int deviceType, boolean test);
}
