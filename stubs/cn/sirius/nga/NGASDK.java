// Stand-in for UC's NGA ad SDK.
package cn.sirius.nga;

import android.app.Activity;

import cn.sirius.nga.properties.NGAProperties;

import java.util.Map;

public interface NGASDK {
    interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    void init(Activity activity, Map<String, Object> args, InitCallback callback);

    void loadAd(NGAProperties<?> properties);
}
