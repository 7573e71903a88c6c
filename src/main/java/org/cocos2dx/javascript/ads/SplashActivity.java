/*
 * Shows a full-screen splash ad at launch, then hands off to AppActivity. onCreate calls loadAd.
 * loadAd sends the user to ProtocolActivity when the launch intent has an action but permissions
 * or protocol consent are missing. It goes straight on when in multi-window mode or when no ad is
 * available. Otherwise the splash view loads the ad, and either its dismissal or a 10-second
 * timeout calls jump. The hasPaused flag makes jump start AppActivity at most once while the
 * activity is visible; onStop sets it, and onRestart clears it and jumps again.
 */
package org.cocos2dx.javascript.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.cynovio.qiangpozheng.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ads.protocol.ProtocolActivity;
import org.cocos2dx.javascript.ads.util.PermissionUtil;
import org.cocos2dx.javascript.ads.util.SharedInfoService;
import org.cocos2dx.javascript.ads.util.UiHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Standard Splash Page of Application
 *
 */
public class SplashActivity extends Activity {

    /**
     * Copied from Adids when this class is initialised, so later changes to Adids.splashAdId do
     * not reach it.
     */
    public static final String SPLASH_ADID = Adids.splashAdId;
    private static final String TAG = "SplashActivity";
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * Delay in milliseconds; loadAd posts MSG_AD_TIMEOUT this long after starting the ad load.
     */
    private static final int AD_TIMEOUT = 10000;

    /**
     * 超时码，媒体也可以采用自己的机制达到超时目的
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Without window focus the timeout does nothing, and only the ad's dismissal or
            // onRestart can then call jump.
            if (hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });
    // 1 = portrait, 0 = landscape
    private int orientation = 1;
    /**
     * Passed unchanged to the ad slot builder in loadAd.
     */
    private int deviceType = 4;
    private int defaultSlogan = R.mipmap.ic_launch;
    /**
     * Also jump's one-shot guard: once true, jump does nothing until onRestart clears it.
     */
    private boolean hasPaused = false;

    /**
     * Public default of 60; parseJsonData writes its fetched value to preferences, not to this
     * field.
     */
    public static int bannerTime=60;
    private Object Service;
    private StringBuffer stringBuffer;
    private BufferedReader bufferedReader;
    public static boolean   Isads = false;
    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    static    SplashActivity spActivity;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Buffer that getData appends response lines to.
        stringBuffer=new StringBuffer();


        // lock the current orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // Full screen plus a translucent navigation bar; the translucent flag needs API 19
        // (KitKat).
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        spActivity = this;
        loadAd();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onPause() {
        super.onPause();

    }

    private void loadAd() {
        Log.e(TAG,"loadAd");
        // Only a launch whose intent has an action gets this consent check; ProtocolActivity
        // restarts this activity with an explicit intent that has no action, so that return skips
        // the check and cannot bounce back.
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(this);
        // Check whether we can enter the application.
        if (getIntent().getAction() != null &&
            (!PermissionUtil.verifyPermissions(SplashActivity.this, PermissionUtil.PERMISSIONS) || !sharedInfoService.getIsAgreeProtocol())) {
            startActivity(new Intent(SplashActivity.this, ProtocolActivity.class));
            finish();
            return;
        }
        // Set before the early returns below; findViewById for the splash view depends on this
        // layout.
        setContentView(R.layout.activity_splash);

        if (isMultiWin()) {
            // Jump without loading ad in multi-window mode
            jump();
            return;
        }

        // Get single instance of HiAd class.
        HiAd.getInstance(this).enableUserInfo(true);

        // Create an ad slot object
        AdSlotParam.Builder adSlotParam = new AdSlotParam.Builder();

        List<String> adIds = new ArrayList<>(1);
        adIds.add(SPLASH_ADID);
        // Orientation code for the ad request: landscape gives 0, portrait 1.
        orientation = UiHelper.isLandscape(this) ? 0 : 1;
        adSlotParam.setAdIds(adIds).setDeviceType(deviceType)
            .setOrientation(orientation).setTest(Adids.IsTest);

        // Set default slogan time in milliseconds
        HiAdSplash.getInstance(this).setSloganDefTime(2000);
        // Check whether ad is available or not. In case ad is not available
        // it is advised not to display pure advertising splash screen.
        if (!HiAdSplash.getInstance(this).isAvailable(adSlotParam.build())) {
            // Ad is not available jump to main page. Here you can add media splash screen if required.
            jump();
            return;
        }

        // splash_ad_view must exist in activity_splash; the same slot parameters used for the
        // availability check are built again for the view.
        PPSSplashView splashView = findViewById(R.id.splash_ad_view);
        splashView.setAdSlotParam(adSlotParam.build());
        splashView.setSloganResId(defaultSlogan);
        splashView.setLogo(findViewById(R.id.logo));
        splashView.setLogoResId(R.mipmap.ic_launcher);
        splashView.setMediaNameResId(com.umeng.umzid.R.string.app_name);
        //细粒度退出时间控制对象，默认情况下，开屏欢迎语结束后退出
        splashView.setAdListener(new AdListener() {
            // Only logged; when no dismissal follows, the timeout posted below is the path to
            // AppActivity.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed");
                // Normal exit after the ad; if the timeout already jumped, hasPaused makes this
                // call do nothing.
                jump();
            }
        }); // set splash ad listener
        splashView.loadAd();

        // Clear any earlier pending timeout so only one is queued, then arm a fresh one.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    /**
     * Example: a dismissal at 6 s starts AppActivity and sets hasPaused, so a later timeout starts
     * nothing more; finish then leads to onStop, which removes the pending timeout.
     */
    private void jump() {
        if (!hasPaused) {
            hasPaused = true;
            Log.e(TAG, "jump into application");
            startActivity(new Intent(this, AppActivity.class));
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Entering multi-window after launch skips the rest of the ad, matching the check in
        // loadAd.
        if (isMultiWin()) {
            jump();
            return;
        }
    }

    @Override
    protected void onStop() {
        // While stopped, the timeout is cancelled and hasPaused blocks jump, so nothing starts
        // AppActivity from the background.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hasPaused = false; // once the activity has been restarted, media should reset the hasPaused flag
        // Returning to a stopped splash goes straight into the app; the timeout removed in onStop
        // is not re-armed.
        jump();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private boolean isMultiWin() {
        // isInMultiWindowMode exists only from API 24 (N), so the version check must come first;
        // older devices report false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }

    /**
     * Expects a JSON object with a bannerRefresh field; its value is read as a string, parsed as
     * an int and committed to the private "data" preferences. Example: {"bannerRefresh": 30}
     * stores 30. A JSONException is only printed, and the preferences stay unchanged.
     */
    private void parseJsonData(String jsonData){

        try {

            JSONObject jsonObject = new JSONObject(jsonData);
            int bannerTime=Integer.parseInt(jsonObject.get("bannerRefresh").toString());

            SharedPreferences sharedPreferences=getSharedPreferences("data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putInt("bannerRefresh",bannerTime);
            editor.commit();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Blocking HTTP GET, so it must run off the main thread, where Android rejects network calls.
     * Each response line goes into the stringBuffer field followed by CRLF; charset names are
     * case-insensitive, so "UTf-8" decodes as UTF-8. Errors are only printed, so the result is
     * whatever was read before a failure, possibly empty. Because the buffer is a field, text from
     * earlier calls stays at the front.
     */
    private String getData(){

        try {
            URL url=new URL("https://config.example/file/sudokuHuawei.json");
            HttpURLConnection connection=(HttpURLConnection)url.openConnection();
            connection.setRequestMethod("GET");

            InputStream inputStream=connection.getInputStream();
            bufferedReader=new BufferedReader(new InputStreamReader(inputStream,"UTf-8"));

            String temp;
            while((temp=bufferedReader.readLine())!=null){
                stringBuffer.append(temp);
                stringBuffer.append("\r\n");
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuffer.toString();

    }

}
