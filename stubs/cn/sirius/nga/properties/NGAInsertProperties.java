// Stand-in for UC's NGA ad SDK: the interstitial. When ready, its controller's showAd() shows the
// placeholder full screen; closing it tells onCloseAd, a tap on it onClickAd.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.openalliance.ad.views.AdPlaceholder;

public class NGAInsertProperties extends NGAProperties<NGAInsertListener> {

    public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId, container);
    }

    @Override
    protected void serve() {
        final Dialog dialog = AdPlaceholder.fullScreen(activity, AdPlaceholder.INSERT_COLOR,
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickAd();
                }
            });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onCloseAd();
            }
        });
        listener.onReadyAd(new NGAInsertController() {
            @Override
            public void showAd() {
                dialog.show();
                listener.onShowAd();
            }

            @Override
            public void cancelAd() {
            }

            @Override
            public void closeAd() {
                dialog.dismiss();
            }
        });
    }
}
