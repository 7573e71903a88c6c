// Stand-in for Huawei Ads' splash view: for a slot with a non-empty ad id it shows the placeholder
// ad (onAdLoaded), and dismisses it after DISPLAY_MILLIS (onAdDismissed); else onAdFailedToLoad.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class PPSSplashView extends FrameLayout {
    public static final int NO_AD = 204;
    public static final long DISPLAY_MILLIS = 5000;
    private AdSlotParam adSlotParam;
    private AdListener listener;
    private View logo;

    public PPSSplashView(Context context) {
        super(context);
    }

    public PPSSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSlotParam(AdSlotParam param) {
        adSlotParam = param;
    }

    /**
     * Empty here, so no slogan is shown, while Huawei Ads shows this image before the ad.
     */
    public void setSloganResId(int resId) {
    }

    public void setLogo(View logo) {
        this.logo = logo;
    }

    public void setLogoResId(int resId) {
        if (logo instanceof android.widget.ImageView) {
            ((android.widget.ImageView) logo).setImageResource(resId);
        }
    }

    /**
     * Only becomes the content description here, while Huawei Ads shows the media name on the
     * splash screen.
     */
    public void setMediaNameResId(int resId) {
        setContentDescription(getContext().getString(resId));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (adSlotParam == null || !HiAdSplash.hasAdId(adSlotParam.getAdIds())) {
                    listener.onAdFailedToLoad(NO_AD);
                    return;
                }
                final View ad = AdPlaceholder.block(getContext(), AdPlaceholder.SPLASH_COLOR);
                addView(ad);
                if (logo != null) {
                    logo.setVisibility(VISIBLE);
                }
                listener.onAdLoaded();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeView(ad);
                        listener.onAdDismissed();
                    }
                }, DISPLAY_MILLIS);
            }
        });
    }
}
