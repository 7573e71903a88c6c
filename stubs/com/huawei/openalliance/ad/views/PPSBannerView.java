// Stand-in for Huawei Ads' banner: for a non-empty ad id it shows the placeholder banner
// (onAdLoaded); else onAdFailedToLoad.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;

public class PPSBannerView extends FrameLayout {
    public static final int NO_AD = 204;
    private BannerAdListener listener;
    private String adId;
    private BannerSize bannerSize = BannerSize.BANNER;
    private long refreshSeconds;

    public PPSBannerView(Context context) {
        super(context);
    }

    public PPSBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerSize(BannerSize size) {
        bannerSize = size;
    }

    /**
     * The interval is only stored: the banner loads once, while Huawei Ads reloads it every given
     * number of seconds.
     */
    public void setBannerRefresh(long seconds) {
        refreshSeconds = seconds;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (adId == null || adId.isEmpty()) {
                    listener.onAdFailedToLoad(NO_AD);
                    return;
                }
                removeAllViews();
                int height = (int) (bannerSize.getHeight() * getResources().getDisplayMetrics().density);
                addView(AdPlaceholder.block(getContext(), AdPlaceholder.BANNER_COLOR),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                listener.onAdLoaded();
            }
        });
    }
}
