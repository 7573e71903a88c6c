// Stand-in for UC's NGA ad SDK: the splash ad. It shows the placeholder ad in the container for
// SHOW_MILLIS, ticking each second, then closes; a tap on it is its click.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.openalliance.ad.views.AdPlaceholder;

public class NGAWelcomeProperties extends NGAProperties<NGAWelcomeListener> {
    public static final long SHOW_MILLIS = 5000;

    public NGAWelcomeProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId, container);
    }

    @Override
    protected boolean hasAd() {
        return super.hasAd() && container != null;
    }

    @Override
    protected void serve() {
        listener.onReadyAd(new NGAdController() { });
        final View ad = AdPlaceholder.block(activity, AdPlaceholder.SPLASH_COLOR);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAd();
            }
        });
        container.addView(ad);
        listener.onShowAd();
        new CountDownTimer(SHOW_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTimeTickAd(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                container.removeView(ad);
                listener.onCloseAd();
            }
        }.start();
    }
}
