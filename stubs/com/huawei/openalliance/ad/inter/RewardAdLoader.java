// Stand-in for Huawei Ads' reward ads: one placeholder reward ad for each non-empty ad id,
// handed to the listener on the main thread; no ad id with an ad fails with NO_AD.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardAdLoader {
    public static final int NO_AD = 204;
    private final String[] adIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] adIds) {
        this.adIds = adIds;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean test) {
        final Map<String, List<IRewardAd>> ads = new HashMap<>();
        for (String adId : adIds) {
            if (adId != null && !adId.isEmpty()) {
                ads.put(adId, Collections.<IRewardAd>singletonList(new PlaceholderRewardAd()));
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
