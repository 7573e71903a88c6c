/*
 * Builds a native ad's view in code: a white LinearLayout holding a coloured creative block
 * followed by the ad's title, scaled on screen and forwarding taps to the ad. The three public
 * creators differ only in orientation and colour: vertical for video and big images, horizontal
 * for small images. All of them go through createAdView.
 */
package org.cocos2dx.javascript.ads.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.data.INativeAd;

/**
 * Builds the view of a native ad: its title and a block for its creative (a wide block for video
 * and big images, a small one beside the title for small images), scaled by the given scale. A tap
 * on it is reported to the ad as its click.
 */
public class NativeViewFactory {
    private static final int VIDEO_COLOR = 0xFF37474F;
    private static final int BIG_IMAGE_COLOR = 0xFF2E7D32;
    private static final int SMALL_IMAGE_COLOR = 0xFFEF6C00;

    public static View createVideoAdView(INativeAd nativeAd, ViewGroup parent, float scale, Context context) {
        return createAdView(nativeAd, scale, context, LinearLayout.VERTICAL, VIDEO_COLOR);
    }

    public static View createBigImgAdView(INativeAd nativeAd, ViewGroup parent, float scale, Context context) {
        return createAdView(nativeAd, scale, context, LinearLayout.VERTICAL, BIG_IMAGE_COLOR);
    }

    public static View createSmallImgAdView(INativeAd nativeAd, ViewGroup parent, float scale, Context context) {
        return createAdView(nativeAd, scale, context, LinearLayout.HORIZONTAL, SMALL_IMAGE_COLOR);
    }

    private static View createAdView(final INativeAd nativeAd, float scale, final Context context,
                                     int orientation, int creativeColor) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout adView = new LinearLayout(context);
        adView.setOrientation(orientation);
        adView.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (8 * density);
        adView.setPadding(padding, padding, padding, padding);

        View creative = new View(context);
        creative.setBackgroundColor(creativeColor);
        // Vertical layouts get the wide block, full width and 180 dp high; horizontal ones get 120
        // dp by 80 dp beside the title, e.g. 360 by 240 px at density 3.
        boolean wide = orientation == LinearLayout.VERTICAL;
        adView.addView(creative, new LinearLayout.LayoutParams(
            wide ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (120 * density), (int) ((wide ? 180 : 80) * density)));

        TextView title = new TextView(context);
        title.setText(nativeAd.getTitle());
        title.setTextColor(0xFF000000);
        title.setPadding(padding, padding, padding, padding);
        adView.addView(title);

        // Scaling changes only how the view is drawn, around its centre; its measured size in the
        // parent stays unscaled.
        adView.setScaleX(scale);
        adView.setScaleY(scale);
        // A tap anywhere on the ad view reports a click to the ad with the given context.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.triggerClick(context, null);
            }
        });
        return adView;
    }
}
