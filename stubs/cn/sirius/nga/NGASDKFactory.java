// Stand-in for UC's NGA ad SDK: starts for a non-empty appId, and loads the ad that the
// properties describe (see NGAWelcomeProperties and NGAInsertProperties).
package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.sirius.nga.properties.NGAProperties;

import java.util.Map;

public class NGASDKFactory {
    private static final NGASDK SDK = new NGASDK() {
        @Override
        public void init(Activity activity, Map<String, Object> args, final InitCallback callback) {
            final Object appId = args.get("appId");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (appId instanceof String && !((String) appId).isEmpty()) {
                        callback.success();
                    } else {
                        callback.fail(new IllegalArgumentException("appId is empty"));
                    }
                }
            });
        }

        @Override
        public void loadAd(NGAProperties<?> properties) {
            properties.load();
        }
    };

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
