// Stand-in for UC's NGA ad SDK: what ad to load, for which app and position, and where.
package cn.sirius.nga.properties;

import android.app.Activity;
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

    /** Called by the SDK's loadAd: runs the ad's listener calls on the main thread. */
    public abstract void load();
}
