/*
 * Sets up the app process: on start it configures Umeng analytics, initialises the vivo union SDK
 * and the vivo ad SDK, and registers a handler for missed orders. The SDK passes order results to
 * that handler, which hands them to checkOrder. checkOrder sends each order to sendProp. sendProp
 * uses the order number's prefix to choose a reward, queues the matching JavaScript call on the
 * game's GL thread, and reports the order as complete. This path relies on AppActivity.gActivity
 * being set whenever an order with a matching prefix arrives.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

import org.cocos2dx.javascript.util.Adids;
import org.cocos2dx.javascript.util.Config;
import org.cocos2dx.javascript.util.VivoUnionHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MyApplication extends Application {

    private static final String TAG = "Application";
    /**
     * The SDK hands over a raw List, and checkOrder treats every element as an OrderResultInfo.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List orderInfos) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderInfos);
            checkOrder(orderInfos);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses "vivo" as the channel name and the phone device type, with no push secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);

        /**
         * 设置组件化的Log开关
         */
        UMConfigure.setLogEnabled(true);
        /**
         * 设置页面收集模式为自动采集
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // The union SDK is initialised before the helper registers the missed-order handler with
        // it.
        VivoUnionSDK.initSdk(this, Config.APP_ID, false);
        VivoUnionHelper.registerMissOrderEventHandler(this, mMissOrderEventHandler);
        initAd();
    }


    /**
     * A null or empty list does nothing; otherwise each order is handled in list order.
     */
    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        if (null == orderResultInfos || orderResultInfos.isEmpty()) {
            return;
        }
        for (int i = 0; i < orderResultInfos.size(); i++) {
            sendProp(orderResultInfos.get(i));
        }
    }


    /**
     * The prefixes are tested separately rather than with else-if, but no two of them share their
     * first four characters, so at most one matches: "60001234" yields buy6Suc and "18009" yields
     * buyPack1. The order number is assumed non-null.
     */
    private void sendProp(OrderResultInfo orderResultInfo) {
        String cpOrder = orderResultInfo.getCpOrderNumber();
        if (cpOrder.startsWith("6000")) {
            // The JavaScript call is queued onto the engine's GL thread, where the Cocos bridge
            // evaluates scripts.
            AppActivity.gActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"buy6Suc\")");
                }
            });
        }
        if (cpOrder.startsWith("1200")) {
            AppActivity.gActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"buy12Suc\")");
                }
            });
        }
        if (cpOrder.startsWith("1800")) {
            AppActivity.gActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"buyPack1\")");
                }
            });
        }
        // This runs for every order, even one that matched no prefix, and it can run before the
        // queued JavaScript call does.
        VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
    }


    /**
     * Initialises the vivo ad manager with the media ID and turns on its debug logging.
     */
    private void initAd() {
        VivoAdManager vivoAdManager = VivoAdManager.getInstance();
        vivoAdManager.init(this, Adids.MediaID);
        //开启调试日志
        VOpenLog.setEnableLog(true);

    }
}
