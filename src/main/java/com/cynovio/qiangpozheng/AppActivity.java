/*
 * Runs a cocos2d-x game activity and bridges its native code to Android services: payment,
 * interstitial ads, redeem-code lookup, store rating, image sharing, version queries and
 * analytics. Native code calls the static entry points, such as buy, JavaCmd, CreateFile, rate and
 * GameExit. Each of these posts a numbered Message to the Handler built in initHander, so the real
 * work runs on the thread that created it. Results go back through jniHelper, and payment results
 * are first moved onto the GL thread by buyReturn. The handler, staticContext, purchase fields and
 * ad flags are static, so onCreate must run before any entry point; until then handler is null.
 */
package com.cynovio.qiangpozheng;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.bugtags.library.Bugtags;
import com.google.gson.Gson;
import com.cynovio.qiangpozheng.utils.AdControlBean;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state is static so the static entry points called from native code can reach it without an
 * instance.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Doubles as the page name passed to TCAgent in onResume and onPause, so those two calls pair
     * up.
     */
    public static final String TAG = "AppActivity";
    /**
     * Created by initHander during onCreate; every static entry point dereferences it, so calling
     * one earlier throws NullPointerException.
     */
    private static Handler handler = null;
    /**
     * Only logged in JavaCmd; dispatch reads the command id and text from the Message itself.
     */
    private static int javaCmd = 0;
    private static String javaString = "";
    private static String payCode = "000000000";
    /**
     * Set to 1, 2 or 3 by buy and reported through buyReturn when payment succeeds; a shop id buy
     * does not recognise leaves the previous value in place.
     */
    private static int payID = 0;
    /**
     * Written by sharePic on the caller's thread and read later by handler case 8.
     */
    private static String picPath = "";
    private Context context;
    /**
     * Last redeem code that passed the digits-only check; the worker thread in CallHttp appends it
     * to the request URL.
     */
    private static String httpcode = "";
    //是否是debug模式
    private static boolean isDebug = false;

    static {
        // Runs once when the class loads, so the native library is present before the GL view or
        // any native callback is used.
        System.loadLibrary("cocos2dcpp");
    }


    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Created by the engine's activity setup and not by onCreate.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both contexts are set before initHander and initThird, because their callbacks and the
        // static methods use them.
        context = this;
        staticContext = this;

        try {
            ApplicationInfo info = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Falls back to "debug" when the manifest lacks this key; the value is later sent as
            // the "channel" request parameter in getGameData.
            channel = info.metaData.getString("TD_CHANNEL_ID", "debug");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The handler must exist before any native call can post to it, so it is built first.
        initHander();
        initThird();
    }

    private static final String APPKEY = "YOUR_APP_KEY";
    private static final String APPID = "YOUR_APP_ID";
    /**
     * Purchase fields filled by buy and read by thirdPay; priceInt holds the same amount in
     * hundredths, e.g. "12.00" becomes 1200.
     */
    private static int priceInt;
    private static String price;
    private static String productName;
    private static String productDesc;

    /**
     * Registers the create lifecycle event, a payment-init listener under id 1 and a general
     * SDK-init listener under id 0, and then starts the SDK. Any exception from init is swallowed,
     * so the activity keeps running even if the SDK fails to start.
     */
    private void initThird() {

        UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_CREATE);
        UCGameSdk.defaultSdk().setCallback(1,
                new SDKCallbackListener() {
                    @Override
                    public void onSuccessful(int event, Response response) {
                        System.out.println("支付初始化成功，可以调用支付接口了");

                    }

                    @Override
                    public void onErrorResponse(SDKError e) {
                        System.out.println("支付初始化失败:" + e.getMessage());
                    }

                });
        UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {
            @Override
            public void callback(int statuscode, String msg) {
                // Status 0 counts as success; every other status logs its message and substitutes
                // a default text when the SDK gives none.
                switch (statuscode) {
                    case 0:
                        System.out.println("UCGameSDKStatusCode.SUCCESS");

                        break;
                    default:
                        if (TextUtils.isEmpty(msg)) {
                            msg = "SDK occur error!";
                        }
                    {
                        System.out.println("AppActivityon:sdkinit msg=" + msg);

                    }
                }

            }

        });
        // The SDK is started with an empty Bundle, with no extra settings.
        Bundle payInitData = new Bundle();
        try {
            UCGameSdk.defaultSdk().init(this, payInitData);


        } catch (Exception e) {

        }

    }

    /**
     * Starts a payment for the product chosen by the last buy call and runs on the handler thread
     * through message 2. In the callback, a response of type 101 with non-empty data reports
     * payID; any other type, and any SDK error, reports 0. A 101 response with empty data reports
     * nothing and shows no toast.
     */
    protected void thirdPay() {
        Intent intent = new Intent();
        intent.putExtra("app_name", "史上最难强迫症游戏2");
        intent.putExtra("order_amount", price);
        intent.putExtra("product_name", productName);
        intent.putExtra("attach_info", productDesc);
        intent.putExtra("tools_des", productDesc);


        //游戏的GameID
        intent.putExtra("game_id", "YOUR_GAME_ID");


        try {
            SDKCore.pay(this, intent, new SDKCallbackListener() {

                @Override
                public void onSuccessful(int event, Response response) {
                    if (response.getType() == 101) {
                        // The response message is overwritten with "00" before its data is read.
                        response.setMessage("00");
                        String jsonData = response.getData();
                        if (!TextUtils.isEmpty(jsonData)) {


                            // getString throws for a missing key, but the JSONException is caught
                            // before buyReturn, so success is still reported when the order JSON
                            // is incomplete.
                            try {
                                JSONObject obj = new JSONObject(
                                        response.getData());

                                String CP_ORDER_ID = obj
                                        .getString("CP_ORDER_ID");
                                String TRADE_ID = obj.getString("TRADE_ID");
                                String PAY_MONEY = obj.getString("PAY_MONEY");
                                String PAY_TYPE = obj.getString("PAY_TYPE");
                                String ORDER_STATUS = obj
                                        .getString("ORDER_STATUS");
                                String ORDER_FINISH_TIME = obj
                                        .getString("ORDER_FINISH_TIME");
                                String PRO_NAME = obj.getString("PRO_NAME");
                                String EXT_INFO = obj.optString("EXT_INFO");
                                String ATTACH_INFO = obj
                                        .optString("ATTACH_INFO");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            buyReturn(payID);
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                            System.out.println("支付成功");
                        }
                    } else {
                        buyReturn(0);
                        Toast.makeText(staticContext, "支付失败", Toast.LENGTH_SHORT).show();
                        System.out.println("支付失败");
                    }


                }

                @Override
                public void onErrorResponse(SDKError e) {
                    buyReturn(0);
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    System.out.println("支付失败");
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Native entry point for a purchase; it maps the shop id to product fields and posts message
     * 2. For example, "shop12" sets payID 3, price "12.00" and priceInt 1200.
     */
    public static void buy(String shopId) {
        // The message is taken before the product is chosen; posting it last lets the handler read
        // fields that are already filled.
        Message msg = handler.obtainMessage();
        msg.what = 2;
        if (shopId.equals("shop18")) {
            payID = 1;
            price = "18.00";
            priceInt = 1800;
            productName = "畅玩大礼包";
            productDesc = "畅玩大礼包";

        } else if (shopId.equals("shop6")) {
            payID = 2;
            price = "6.00";
            priceInt = 600;
            productName = "复活加时道具6个";
            productDesc = "复活加时道具6个";
        } else if (shopId.equals("shop12")) {
            payID = 3;
            price = "12.00";
            priceInt = 1200;
            productName = "复活加时道具12个(赠2个)";
            productDesc = "复活加时道具12个(赠2个)";
        }

        // The debug override comes after product selection, so it keeps payID and the product name
        // but replaces only the amount.
        if (isDebug) {
            price = "0.01";
            priceInt = 1;
        }

        // Handler case 2 disables the next reset ad and then calls thirdPay.
        handler.sendMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fullscreen immersive mode and keep-screen-on are applied again on every resume.
        setSystemUiVisibility(this, true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Paired with the page end in onPause; the bug reporter gets the same resume/pause
        // pairing.
        TCAgent.onPageStart(this, TAG);
        Bugtags.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(this, TAG);
        Bugtags.onPause(this);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases an ad controller that is still held, so a showing ad does not outlive the
        // activity.
        if (null != mController) {
            mController.cancelAd();
            mController.closeAd();
            mController = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Set by command 4 when the store page was opened; returning from it reports code 102 once
        // through buyReturn and clears the flag.
        if (isShowPinglun) {
            buyReturn(102);
            isShowPinglun = false;
        }
        // A restart can show a reset ad; adShowTime is stamped so the interval check in
        // isResetAdCanShow counts from this load.
        if (isResetAdCanShow()) {
            loadAd(this);
            adShowTime = System.currentTimeMillis();
        }
    }

    /**
     * Gate for reset ads. While the static flag is false, a call only re-arms it and returns
     * false, so after a purchase, ad click or review the first chance is skipped. Once armed, it
     * returns true only when remote config enabled reset ads, no ad is showing and at least
     * timeFor2Ad seconds have passed since adShowTime.
     */
    private boolean isResetAdCanShow() {
        boolean result = false;
        if (isResetAdCanShow) {
            if (isHaveResetAd && !isAdShowing) {
                System.out.println("没有正在展示");
                result = true;
            }
        } else {
            isResetAdCanShow = true;
        }
        if (result) {
            long timeNow = System.currentTimeMillis();
            // Whole seconds since the last load; e.g. timeFor2Ad 60 and a load 45 s ago gives 45 <
            // 60, so the ad is refused. With adShowTime still 0 the difference is very large and
            // passes.
            long between = (timeNow - adShowTime) / 1000;
            if (between < timeFor2Ad) {
                result = false;
            }
        }
        return result;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is forwarded to the bug reporter before normal dispatch; the return value
        // comes from the normal path only.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Lets the SDK show its exit prompt; only status 10 ends the activity and kills the process,
     * so any other status leaves the game running.
     */
    private void exit() {
        UCGameSdk.defaultSdk().exit(AppActivity.this, new UCCallbackListener<String>() {

            @Override
            public void callback(int statuscode, String data) {
                // 10: the user confirmed leaving the game
                if (10 == statuscode) {
                    finish();
                    System.exit(0);
                }

            }
        });
    }


    /**
     * Native entry point for generic commands; the id travels in arg1 and the text in obj, so
     * JavaCmdImp runs on the handler thread.
     */
    public static void JavaCmd(int cmdID, String cmdStr) {
        javaCmd = cmdID;
        javaString = cmdStr;

        System.out.println("JavaCmd:" + javaCmd + " str:" + cmdStr);

        Message msg = handler.obtainMessage();
        msg.what = 2017;
        msg.arg1 = cmdID;
        msg.obj = cmdStr;
        handler.sendMessage(msg);
    }

    /**
     * Display durations for reset and revive ads, taken from the remote config in getGameData.
     */
    protected int resetAdtime;
    protected int reviewAdtime;
    /**
     * Fixed request parameters for the ad-control request; channel is replaced in onCreate with
     * the manifest value.
     */
    private String system = "1";
    private String channel = "";
    private String is_adsdk = "1";
    /**
     * Filled by getAppVersionName before handler case 4 sends them to native code.
     */
    public static int versioncode;
    public static String versionName;

    /**
     * Minimum gap in seconds between reset ads, taken from the config's interval length and also
     * sent to native code as code 3.
     */
    public static int timeFor2Ad;

    private AdDialog mAdDialog;
    private ProgressDialog mProgressDialog;

    /**
     * Command 1 sets up the ad dialog, 2 returns the current time in seconds, 3 fetches ad config
     * and arms reset ads, and 4 opens the store page for a review.
     */
    public void JavaCmdImp(int cmdID, String cmdStr) {
        switch (cmdID) {
            case 1:
                Intent adIntent = new Intent();
                int showTime = 3000;
                int waitTime = 5000;
                // cmdStr must be empty or an integer, because Integer.valueOf throws on any other
                // text.
                if (!TextUtils.isEmpty(cmdStr)) {
                    showTime = Integer.valueOf(cmdStr);
                }
                adIntent.putExtra("waitTime", waitTime);
                boolean autoClose = false;
                // The sign selects the mode: a positive value is a manual dialog, while zero or
                // negative means auto-close with the absolute value. E.g. "-4000" gives showTime
                // 4000 and autoClose true; an empty string keeps 3000 in manual mode.
                if (showTime > 0) {
                    autoClose = false;
                } else {
                    autoClose = true;
                    showTime = -showTime;
                }
                adIntent.putExtra("showTime", showTime);
                adIntent.putExtra("autoClose", autoClose);
                mAdDialog = new AdDialog(this, adIntent, R.style.Dialog);
                // Only the manual dialog is shown here, and only its success is reported to native
                // code as code 1. In auto-close mode the dialog is built and given a click
                // listener but not shown by this branch.
                if (!autoClose) {
                    mAdDialog.setOnLookAdSuccessListener(new AdDialog.onLookAdSuccessListener() {

                        @Override
                        public void lookAdSuccess(boolean success) {
                            if (success) {
                                jniHelper.JavaReturnCode(1, "");
                            }
                        }
                    });
                    mAdDialog.show();
                }
                mAdDialog.setOnAdClickListener(new AdDialog.onAdClickListener() {

                    @Override
                    public void adClicked() {
                        // Clicking the ad disarms the reset-ad gate, so the next restart only
                        // re-arms it.
                        isResetAdCanShow = false;
                    }
                });
                // An interstitial is loaded for manual dialogs, or when reset ads are enabled, and
                // in both cases only if the timing gate allows it.
                if ((!autoClose || isHaveResetAd) && isResetAdCanShow()) {
                    loadAd(this);
                    adShowTime = System.currentTimeMillis();
                }
                break;
            case 2:
                // Unix time in seconds, made by integer division of milliseconds, e.g. 12345678 ms
                // gives "12345".
                jniHelper.JavaReturnCode(2, String.valueOf(System.currentTimeMillis() / 1000));
                break;
            case 3:
                System.out.println("获取广告控制");
                getGameData();
                // Arms the gate directly, so the first check after config is fetched does not
                // spend a call on re-arming.
                isResetAdCanShow = true;
                break;
            case 4:
                // isShowPinglun makes onRestart report 102 after the user comes back; disarming
                // the gate avoids a reset ad on that return.
                isShowPinglun = true;
                isResetAdCanShow = false;
                System.out.println("开启评论");
                String mAddress = "market://details?id=" + getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(mAddress));
                // The store intent starts only if some activity can handle it; otherwise nothing
                // happens and onRestart will not fire for this command.
                if (marketIntent.resolveActivity(getPackageManager()) != null) { //可以接收
                    startActivity(marketIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ad state shared by the handler, the ad listener, lifecycle callbacks and the static
     * analytics method; all of it starts off or at 0 until the remote config arrives.
     */
    public static long adShowTime = 0;
    public static boolean isLookAdSuccess = false;
    public static boolean isHaveResetAd = false;
    public static boolean isHaveReviewAd = false;
    public static boolean isShowPinglun = false;
    public static boolean isResetAdCanShow = false;
    public static boolean isAdShowing = false;

    /**
     * Posts app version, system, channel and SDK flag to the ad-control endpoint and parses the
     * JSON body into AdControlBean with Gson. Errors are ignored, so the ad flags keep their
     * previous values.
     */
    private void getGameData() {
        String url_ad_control = "http://api.adserver.example/advert/Obsessive/index";
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends 0 when the package info lookup fails.
        params.put("version_code", String.valueOf(getVersionCode(context)));
        params.put("location", "");
        params.put("system", system);
        params.put("channel", channel);
        params.put("is_adsdk", is_adsdk);
        OkHttpUtils.post().params(params).url(url_ad_control).build().execute(new com.zhy.http.okhttp.callback.Callback<AdControlBean>() {

            @Override
            public AdControlBean parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
                String jsonString = response.body().string();
                System.out.println(jsonString);
                Gson gson = new Gson();
                AdControlBean adControlBean = gson.fromJson(jsonString, AdControlBean.class);
                return adControlBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AdControlBean adControlBean, int id) {
                if (null != adControlBean) {
                    AdControlBean.Reset_advert reset_advert = adControlBean.getReset_advert();
                    if (null != reset_advert) {
                        int open = reset_advert.getOpen();
                        // Only 0 and 1 change the flag; any other open value leaves it as it was.
                        if (open == 0) {
                            isHaveResetAd = false;
                        } else if (open == 1) {
                            isHaveResetAd = true;
                        }
                        resetAdtime = reset_advert.getTime_long();
                        timeFor2Ad = reset_advert.getInterval_length();
                        // Codes 3 and 4 go out only when reset ads are on; e.g. open 1, interval
                        // 60 and time 5 send "60" and then "5".
                        if (isHaveResetAd) {
                            jniHelper.JavaReturnCode(3, String.valueOf(timeFor2Ad));
                            jniHelper.JavaReturnCode(4, String.valueOf(resetAdtime));
                        }
                    }
                    AdControlBean.Revive_advert revive_advert = adControlBean.getRevive_advert();
                    if (null != revive_advert) {
                        int open = revive_advert.getOpen();
                        if (open == 0) {
                            isHaveReviewAd = false;
                        } else if (open == 1) {
                            isHaveReviewAd = true;
                        }
                        reviewAdtime = revive_advert.getTime_long();
                        // Code 5 always carries "true" or "false" when the revive section is
                        // present; code 6 and its duration follow only when it is "true".
                        jniHelper.JavaReturnCode(5, String.valueOf(isHaveReviewAd));
                        if (isHaveReviewAd) {
                            jniHelper.JavaReturnCode(6, String.valueOf(reviewAdtime));
                        }
                    }

                }
            }

        });
    }

    /**
     * Uses the same sign rule as command 1 (positive is manual, otherwise auto-close with the
     * absolute value), but this dialog is always shown.
     */
    protected void showResetAdDialog(int adTime) {
        Intent adIntent = new Intent();
        int showTime = 3000;
        int waitTime = 5000;
        boolean autoClose = false;
        if (adTime > 0) {
            autoClose = false;
            showTime = adTime;
        } else {
            autoClose = true;
            showTime = -adTime;
        }
        adIntent.putExtra("waitTime", waitTime);
        adIntent.putExtra("showTime", showTime);
        adIntent.putExtra("autoClose", autoClose);
        mResetAdDialog = new AdDialog(context, adIntent, R.style.Dialog);
        mResetAdDialog.show();
        mResetAdDialog.setOnAdClickListener(new AdDialog.onAdClickListener() {

            @Override
            public void adClicked() {
                isResetAdCanShow = false;
            }
        });
    }

    private AdDialog mResetAdDialog;

    /**
     * Builds the dialog on first use and reuses it; show is skipped while it is already visible,
     * so repeated message 6 calls do not stack.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("加载中...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Set in onCreate so the static methods (CallHttp, talkingDataStar, toasts) have a Context.
     */
    private static Context staticContext;

    /**
     * Looks up a redeem code on a new thread and reports the result through ParseHttpString. Input
     * that is not all digits, including an empty string, reports 0 at once on the caller's thread.
     */
    public static void CallHttp(String getText) {

        Log.i("111", "ZY 1111");
        System.out.println("兑换码:" + getText);
        if (!getText.matches("[0-9]{1,}")) {
            System.out.println("输入兑换码错误");
            ParseHttpString("");
            return;
        }
        httpcode = getText;
        Thread threadhttp = new Thread() {
            //重写 自己的run 方法
            public void run() {
                Log.i("thread", "ZY  getThread");
                // 检查网络状态
                boolean networkAvailable = false;
                ConnectivityManager connectivityManager = (ConnectivityManager) staticContext
                        .getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    networkAvailable = false;
                    ParseHttpString("");
                } else {
                    NetworkInfo networkinfo = connectivityManager
                            .getActiveNetworkInfo();
                    if (networkinfo != null && networkinfo.isAvailable()) {
                        networkAvailable = true;
                    } else {
                        networkAvailable = false;
                        ParseHttpString("");
                    }
                }
                if (networkAvailable) {
                    String urlhttp = "http://www.promo-server.example/gamesetting/qiangpozheng/promocode.php?pwd=PROMO_PASSWORD&code="
                            + httpcode;
                    HttpGet mHttpGet = new HttpGet(urlhttp);
                    HttpClient mHttpClient = new DefaultHttpClient();
                    InputStream mInputStream = null;


                    try {
                        Log.i("thread", "ZY  getThread 111");
                        HttpResponse mHttpResponse = mHttpClient.execute(mHttpGet);

                        HttpEntity mHttpEntity = mHttpResponse.getEntity();
                        mInputStream = mHttpEntity.getContent();
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(mInputStream));

                        Log.i("thread", "ZY  getThread 222");
                        String s = "";
                        String tmpgot = "";
                        // Lines are joined without separators, so a body of "2," and "50" on two
                        // lines becomes "2,50".
                        while (true) {
                            tmpgot = reader.readLine();
                            if (tmpgot == null)
                                break;

                            Log.i("thread", "ZY xxxxxxxxx");
                            Log.i("thread", tmpgot);

                            s += tmpgot;
                        }

                        ParseHttpString(s);

                        Log.i("thread", "ZY =========" + s);
                    } catch (Exception e) {
                        Log.i("thread", "ZY  Exception0.....");
                        e.printStackTrace();
                        ParseHttpString("");

                    } finally {
                        try {
                            Log.i("thread", "ZY  Exception1.....");
                            if (mInputStream != null) {
                                mInputStream.close();
                            }
                        } catch (IOException e) {
                            Log.i("thread", "ZY  Exception2.....");
                            e.printStackTrace();
                        }
                    }
                }
            }
        };// end of thread
        threadhttp.start();

    }

    /**
     * Expects "code,number". An empty string reports 0, code 1 reports -1 and code 2 reports the
     * number after the comma, e.g. "2,50" reports 50. Any other code reports nothing. Called from
     * the CallHttp worker thread, so jniHelper is called on that thread.
     */
    public static void ParseHttpString(String httpstring) {

        if (httpstring == "") {
            Log.i("111", "ZY httpstring is null");
            jniHelper.CallBackHttpNum(0);
            return;
        }
        int charnum = httpstring.indexOf(",");
        String codeStr = httpstring.substring(0, charnum);
        Log.i("111", "ZY code11" + codeStr);
        int charCode = Integer.parseInt(codeStr);
        //1  表示没有这个兑换码
        //2  表示兑换码是正确的
        if (charCode == 1)
            jniHelper.CallBackHttpNum(-1);
        else if (charCode == 2) {
            String s = httpstring.substring(charnum + 1);
            int num = Integer.parseInt(s);
            jniHelper.CallBackHttpNum(num);

        }

    }


    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Returns an empty string if the package cannot be found.
     */
    public String getVersion(Context context) {// 获取版本号
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 0 if the package cannot be found; its value is the version_code request parameter
     * and the result of handler case 5.
     */
    public int getVersionCode(Context context) {// 获取版本号(内部识别号)
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Handler case 1 creates the app's external files directory if needed and sends its path to
     * native code.
     */
    public static void CreateFile() {
        Message msg = handler.obtainMessage();
        msg.what = 1;//create dir
        handler.sendMessage(msg);
    }

    /**
     * Handler case 3 opens the store page in a new task; a failure to start it is caught and only
     * printed.
     */
    public static void rate() {
        Message msg = handler.obtainMessage();
        msg.what = 3;
        handler.sendMessage(msg);
    }

    /**
     * 0 shows the progress dialog through message 6; any other tag hides it through message 7.
     */
    public static void showOrHideWait(int tag) {
        if (tag == 0) {
            Message msg = handler.obtainMessage();
            msg.what = 6;
            handler.sendMessage(msg);
        } else {
            Message msg = handler.obtainMessage();
            msg.what = 7;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts the same message 4 as getVersionName(0), which sends both version code and name.
     */
    public static void getAppVersion() {
        Message msg = handler.obtainMessage();
        msg.what = 4;
        handler.sendMessage(msg);
    }

    /**
     * 0 sends code and name through message 4; any other tag sends only the code through message
     * 5.
     */
    public static void getVersionName(int tag) {
        if (0 == tag) {
            Message msg = handler.obtainMessage();
            msg.what = 4;
            handler.sendMessage(msg);
        } else {
            Message msg = handler.obtainMessage();
            msg.what = 5;
            handler.sendMessage(msg);
        }
    }

    /**
     * The share chooser opens 300 ms later; picPath is stored first so case 8 reads this path.
     */
    public static void sharePic(String tmppicPath) {

        final Timer timer = new Timer();
        picPath = tmppicPath;
        final TimerTask task = new TimerTask() {
            public void run() {
                // Cancelling inside the task ends the timer's thread after its single run.
                timer.cancel();
                Message msg = handler.obtainMessage();
                msg.what = 8;
                handler.sendMessage(msg);
            }
        };
        timer.schedule(task, 300);


    }

    public static void GameExit() {
        Message msg = handler.obtainMessage();
        msg.what = 9;
        handler.sendMessage(msg);
    }

    //TalkingData解锁关卡
    public static void talkingDataUnlock(int unlocklevel) {
    }

    //TalkingData星级
    public static void talkingDataStar(String overlevel, int starnum) {
        // The event name carries "有" or "无" depending on whether revive ads are enabled, so events
        // can be split by that flag.
        String overStr = "";
        if (isHaveReviewAd) {
            overStr = "有";
        } else {
            overStr = "无";
        }
        System.out.println(overlevel);
        // Only names starting with "v" that contain an underscore and a non-empty prefix are
        // recorded. E.g. "v1_star5" with starnum 3 and revive ads on gives event "v1有关卡3" with
        // label "5星"; a suffix not in the list gets the "0~3星" label.
        if (overlevel.startsWith("v")) {
            String strlevel = "关卡" + starnum;
            String[] strings = overlevel.split("_");
            if (strings.length > 1 && !strings[0].equals("")) {
                if (strings[1].equals("star4")) {
                    TCAgent.onEvent(staticContext, strings[0] + overStr + strlevel, "4星");
                } else if (strings[1].equals("star5")) {
                    TCAgent.onEvent(staticContext, strings[0] + overStr + strlevel, "5星");
                } else if (strings[1].equals("star6")) {
                    TCAgent.onEvent(staticContext, strings[0] + overStr + strlevel, "皇冠");
                } else {
                    TCAgent.onEvent(staticContext, strings[0] + overStr + strlevel, "0~3星");
                }
            }
        }
    }

    //TalkingData回退
    public static void talkingDataBack(int backnum) {
    }

    /**
     * Fills the static versionName and versioncode; on failure it only logs, and the statics keep
     * their earlier values.
     */
    public void getAppVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versioncode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that calls this (onCreate's
     * thread), so every posted case runs there instead of on the native caller's thread.
     */
    public void initHander() {
        //create handler
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                    {
                        String resourceDir = AppActivity.this.getExternalFilesDir(null).getAbsolutePath();
                        File ff = new File(resourceDir);
                        if (!ff.exists()) {
                            ff.mkdirs();
                        }
                        jniHelper.SendVersionResource(resourceDir);
                        break;
                    }
                    case 2://buy
                        // A purchase disarms the reset-ad gate before payment starts, so the
                        // return from the payment screen does not trigger an ad.
                        isResetAdCanShow = false;
                        thirdPay();
                        break;
                    case 3:
                        try {
                            Uri uri = Uri.parse("market://details?id="
                                    + getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        getAppVersionName(AppActivity.this);
                        jniHelper.SendVersion(versioncode, versionName);
                        break;
                    case 5:
                        // This local reads the version code directly and does not touch the static
                        // field of the same name.
                        int versioncode = getVersionCode(AppActivity.this);
                        jniHelper.SendVersionCode(versioncode);
                        break;
                    case 6: {
                        showProgressDialog();
                        break;
                    }
                    case 7: {
                        dismissProgressDialog();
                        break;
                    }
                    case 8: {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/jpeg");
                        // The file path is wrapped as a file URI and handed to the receiving app
                        // as the image stream.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(picPath)));
                        startActivity(Intent.createChooser(shareIntent, "Share"));
                        break;
                    }
                    case 9: {
                        exit();
                        break;
                    }
                    case 2017:
                        JavaCmdImp(msg.arg1, (String) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }


    /**
     * mController holds the ad that is currently loaded; the listener and onDestroy clear it.
     */
    private NGAInsertProperties mProperties;
    private NGAInsertController mController;

    /**
     * Drives the ad lifecycle: a ready ad is shown at once, showing sets isAdShowing, and closing
     * releases the controller and clears the flag. Errors are only logged, so the flag stays as it
     * was.
     */
    NGAInsertListener mAdListener = new NGAInsertListener() {
        @Override
        public void onShowAd() {
            System.out.println("onShowAd");
            isAdShowing = true;
        }

        @Override
        public void onRequestAd() {
            System.out.println("onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            mController = (NGAInsertController) controller;
            if (null != mController) {
                mController.showAd();
            }
            System.out.println("onReadyAd");
        }

        @Override
        public void onCloseAd() {
            System.out.println("onCloseAd");
            if (null != mController) {
                mController.cancelAd();
                mController.closeAd();
            }
            mController = null;
            isAdShowing = false;
        }

        @Override
        public void onClickAd() {
            System.out.println("onClickAd");
        }

        @Override
        public void onErrorAd(int errorCode, String message) {
            System.out.println("onErrorAd errorCode:" + errorCode + ", message:" + message);
        }
    };

    /**
     * Each call builds new properties with the ids from AdConfig and this listener, and then asks
     * the SDK to load.
     */
    private void loadAd(Activity activity) {
        System.out.println("开始载入广告");
        mProperties = new NGAInsertProperties(activity, AdConfig.appId, AdConfig.insertPosId, null);
        mProperties.setListener(mAdListener);
        NGASDK ngaSDK = NGASDKFactory.getNGASDK();
        ngaSDK.loadAd(mProperties);
    }

    /**
     * Waits 500 ms on a new thread and then runs the native call on the GL thread. It carries
     * payment results (a product id, or 0 on failure) and the 102 review-return code.
     */
    private void buyReturn(final int payid) {
        new Thread(new Runnable() {
			@Override
			public void run() {
                SystemClock.sleep(500);

                AppActivity.this.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        jniHelper.BuyAllObject(payid);
                    }
                });

			}
		}).start();

    }


    /**
     * With override true, sets fullscreen and sticky immersive mode; with false, clears both. The
     * layout flags and, on API 19 and above, the translucent status and navigation bars are set in
     * either case. A null activity does nothing.
     */
    public static void setSystemUiVisibility(Activity activity, boolean override) {

        if (null != activity) {
            View decor = activity.getWindow().getDecorView();
            Window window = activity.getWindow();
            if (override) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

            } else {
                //取消 FULL SCREEN
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //Android API 19 及以上
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setFlags(bits, bits);
                final int bits_nav = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setFlags(bits_nav, bits_nav);

                // sticky immersive mode: hide status bar and nav bar, lay out behind them
                final int immersiveFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

                // The current flags are read first; OR adds the immersive bits and AND NOT removes
                // only those bits, so other visibility bits are kept.
                int flag = decor.getSystemUiVisibility();
                if (override) {
                    flag |= immersiveFlags;

                } else {
                    flag &= ~immersiveFlags;

                }
                decor.setSystemUiVisibility(flag);

            }

        }

    }

}
