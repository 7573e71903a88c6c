// Stand-in for UC's NGA ad SDK: what ad to load, for which app and position, and where.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public abstract class NGAProperties<L extends NGAdListener> {
    public static final int NO_AD = 204;
    protected final Activity activity;
    protected final String appId;
    protected final String posId;
    protected final ViewGroup container;
    protected L listener;

    protected NGAProperties(Activity activity, String appId, String posId, ViewGroup container) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.container = container;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    protected boolean hasAd() {
        return appId != null && !appId.isEmpty() && posId != null && !posId.isEmpty();
    }

    /**
     * Called by the SDK's loadAd: on the main thread, tells the request, then either NO_AD or
     * hands on to serve().
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestAd();
                if (hasAd()) {
                    serve();
                } else {
                    listener.onErrorAd(NO_AD, "no ad");
                }
            }
        });
    }

    /** Makes the placeholder ad ready and runs the rest of its listener calls. */
    protected abstract void serve();
}
