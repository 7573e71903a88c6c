// Stand-in for Huawei Ads: the placeholder reward ad. Shown once, full screen: onAdShown at once,
// onAdCompleted and onRewarded when its video time is over, onAdClosed when the user closes it.
package com.huawei.openalliance.ad.inter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.views.AdPlaceholder;

class PlaceholderRewardAd implements IRewardAd {
    static final long VIDEO_MILLIS = 5000;
    private final long expireTime = System.currentTimeMillis() + 3600_000L;
    private boolean shown;
    private boolean mute;

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() > expireTime;
    }

    @Override
    public boolean isValid() {
        return !shown;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void show(Context context, final IRewardAdStatusListener listener) {
        shown = true;
        final Dialog dialog = AdPlaceholder.fullScreen(context, AdPlaceholder.REWARD_COLOR,
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked();
                }
            });
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable rewarded = new Runnable() {
            @Override
            public void run() {
                listener.onAdCompleted();
                listener.onRewarded();
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(rewarded);
                listener.onAdClosed();
            }
        });
        dialog.show();
        listener.onAdShown();
        // A fixed VIDEO_MILLIS timer stands in for the video Huawei Ads plays; closing earlier
        // cancels it, and onAdError is never called.
        handler.postDelayed(rewarded, VIDEO_MILLIS);
    }
}
