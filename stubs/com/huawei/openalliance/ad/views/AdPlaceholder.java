// Stand-in art for the ad networks' ads: one solid block with the word "广告" (ad) in white, and a
// full-screen dialog of it with a close button.
package com.huawei.openalliance.ad.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdPlaceholder {
    public static final int SPLASH_COLOR = 0xFF1565C0;
    public static final int BANNER_COLOR = 0xFF00897B;
    public static final int REWARD_COLOR = 0xFFC62828;
    public static final int INSERT_COLOR = 0xFF6A1B9A;

    public static FrameLayout block(Context context, int color) {
        FrameLayout block = new FrameLayout(context);
        block.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(0xFFFFFFFF);
        label.setTextSize(24);
        block.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return block;
    }

    /** A full-screen ad; a tap on it goes to onAdClick, its close button dismisses it. */
    public static Dialog fullScreen(Context context, int color, View.OnClickListener onAdClick) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        FrameLayout block = block(context, color);
        block.setOnClickListener(onAdClick);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        block.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        dialog.setContentView(block);
        return dialog;
    }
}
