/*
 * Shows a purple full-screen dialog with a centred mark and a top-right label, then runs two
 * timers in turn. The first counts down showTime and writes the seconds left into the label. When
 * it ends, the ad counts as watched and the dialog either closes at once (autoClose) or turns the
 * label into a close button and starts a second timer that closes it after waitTime. dismiss stops
 * whichever timer is current and tells the success listener once, with the watched flag.
 */
package com.cynovio.qiangpozheng;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A full-screen ad in a dialog. The Intent gives showTime (ms that the ad must be watched),
 * autoClose (the dialog closes itself once showTime is over) and waitTime (ms that a watched ad
 * stays open before it closes itself). Closing it tells lookAdSuccess whether the ad was watched
 * to the end; a tap on the ad tells adClicked.
 */
public class AdDialog extends Dialog {

    public interface onLookAdSuccessListener {
        void lookAdSuccess(boolean success);
    }

    public interface onAdClickListener {
        void adClicked();
    }

    private final int waitTime;
    private final int showTime;
    private final boolean autoClose;
    private onLookAdSuccessListener lookAdSuccessListener;
    private onAdClickListener adClickListener;
    /**
     * Set only when the showTime timer finishes, so closing earlier reports false.
     */
    private boolean watched;
    /**
     * Holds the timer that is running now; the second timer replaces the first here so dismiss
     * cancels the right one.
     */
    private CountDownTimer timer;

    public AdDialog(Context context, Intent intent, int themeResId) {
        super(context, themeResId);
        // Missing extras fall back to a 5000 ms wait, 3000 ms of showing and no auto close.
        waitTime = intent.getIntExtra("waitTime", 5000);
        showTime = intent.getIntExtra("showTime", 3000);
        autoClose = intent.getBooleanExtra("autoClose", false);
    }

    public void setOnLookAdSuccessListener(onLookAdSuccessListener listener) {
        lookAdSuccessListener = listener;
    }

    public void setOnAdClickListener(onAdClickListener listener) {
        adClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back key and outside taps cannot close it, so only the close label or a timer ends the
        // ad.
        setCancelable(false);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(0xFF6A1B9A);
        TextView mark = new TextView(getContext());
        mark.setText(R.string.ad_mark);
        mark.setTextColor(0xFFFFFFFF);
        mark.setTextSize(32);
        root.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final TextView close = new TextView(getContext());
        close.setTextColor(0xFFFFFFFF);
        close.setPadding(24, 24, 24, 24);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        // The close label has its own click listener, so a tap on it closes the dialog without
        // counting as an ad click.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adClickListener != null) {
                    adClickListener.adClicked();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        timer = new CountDownTimer(showTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the time left up to whole seconds: 2400 ms left gives (2400 + 999) / 1000
                // = 3, shown as "3s".
                close.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Marked before the autoClose check so an ad that closes itself still reports
                // success.
                watched = true;
                if (autoClose) {
                    dismiss();
                    return;
                }
                close.setText(R.string.close);
                timer = new CountDownTimer(waitTime, waitTime) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        dismiss();
                    }
                };
                timer.start();
            }
        };
        timer.start();
    }

    @Override
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
        // Reported after the dialog is gone, and the listener is then cleared, so a second dismiss
        // (a close tap and the wait timer both firing) reports only once.
        if (lookAdSuccessListener != null) {
            lookAdSuccessListener.lookAdSuccess(watched);
            lookAdSuccessListener = null;
        }
    }
}
