// Stand-in for Huawei Ads' native ads: one placeholder big-image ad for each non-empty ad id,
// handed to the listener on the main thread; no ad id with an ad fails with NO_AD.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdLoader implements INativeAdLoader {
    public static final int NO_AD = 204;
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
        final Map<String, List<INativeAd>> ads = new HashMap<>();
        for (String adId : adIds) {
            if (adId != null && !adId.isEmpty()) {
                ads.put(adId, Collections.<INativeAd>singletonList(new PlaceholderNativeAd(adId)));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ads.isEmpty()) {
                    listener.onAdFailed(NO_AD);
                } else {
                    listener.onAdsLoaded(ads);
                }
            }
        });
    }
}
