/*
 * Hosts the Cocos2d-x game surface and links the JavaScript game to HMS account sign-in, in-app
 * purchases, ads and app updates. Script code calls the static JavaFunc and BuyFunc entry points.
 * They store settings on the single gActivity instance, then load, show or hide banner, reward and
 * native ads, or start a purchase, posting to the UI thread for the ad work. Results go back to
 * the script by evaluating window.G.JSFunc(...) strings on the GL thread. Sign-in starts in
 * josInit: silent sign-in, then the interactive sign-in screen whose result returns through
 * onActivityResult, then player lookup and a game-begin event. Lifecycle callbacks are forwarded
 * to SDKWrapper and the analytics agent.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.huawei.b.a.c;
import com.huawei.b.a.d;
import com.huawei.b.a.e;
import com.huawei.b.a.f;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.INativeAdLoader;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.cynovio.qiangpozheng.R;
import com.umeng.analytics.game.UMGameAgent;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.javascript.ads.Adids;
import org.cocos2dx.javascript.ads.SplashActivity;
import org.cocos2dx.javascript.ads.protocol.PrivacyPolicyActivity;
import org.cocos2dx.javascript.ads.util.NativeViewFactory;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    public static final String TAG = "AppActivity";
    /**
     * Set in onCreate and read by every static entry point and asynchronous callback, so none of
     * them may run before onCreate.
     */
    public static AppActivity gActivity;
    /**
     * Set by josInit. showFloatWindowNewWay reads it so that josInit still runs once when onCreate
     * skipped it for a non-root task.
     */
    private boolean hasInit;
    /**
     * Empty until getCurrentPlayer succeeds. gameBegin refuses to submit while it is empty, and
     * checkSignStaus compares the current player against it to detect an account switch.
     */
    private String playerId = "";
    /**
     * Chosen by BuyFunc and read later by startBuy after the asynchronous environment check, so it
     * holds whichever product was selected last.
     */
    private String productId = "";
    /**
     * Vertical offset of the native ad, given in units of a 1080-px-wide screen. JavaFunc sets it
     * per layout, and addNativeAdView overwrites it with the value scaled to the real screen
     * width.
     */
    private int nativeY = -10;
//banner广告参数
    public static PPSBannerView bannerView ;
    /**
     * True once a banner has reported onAdLoaded. JavaFunc code 1 does nothing while it is true,
     * and bannerHide(true) clears it.
     */
    public static boolean bannerad = false;
//rewardId页面相关参数
    private RewardAdLoader rewardAdLoader;
    /**
     * Whether Alladmap holds a loaded reward ad. showreward plays only when it is true and
     * otherwise starts a load. It is cleared only when a load fails.
     */
    public static boolean rewardad = false;
//rewarded广告回调参数
    private Map<String, List<IRewardAd>> Alladmap;
    /**
     * Time of the last accepted reward show. isFastClick compares against it with CLICK_INTERVAL
     * (ms) to drop rapid repeats.
     */
    private static long mLastClickTime = 0;
    private static final long CLICK_INTERVAL = 500;
//ActivityAndNative
    private INativeAdLoader adLoader;
    /**
     * Most recently loaded native ad. It stays null until the first load succeeds, and each later
     * successful load replaces it.
     */
    private INativeAd nativeAd;
    /**
     * Overlay container that native ad views are swapped into. It exists only after loadnativeAd
     * has inflated the overlay.
     */
    private LinearLayout nativeAdContainer;
    public View view_native;
    //ActivityBanner
    public View view_interst,view_banner;
    private RelativeLayout bannerAdContainer;
    /**
     * Scale factor passed to NativeViewFactory. JavaFunc sets it together with nativeY before each
     * native show.
     */
    private float scaleAD;

    /**
     * Turned on by JavaFunc code 1001 or by the first successful player lookup. Once set, onResume
     * rechecks the signed-in player, and a later player lookup reloads the purchase history.
     */
    public static boolean hasvipInit;
    /**
     * Payment client shared by buyProduct and confirmBuy. It is created in onCreate before the
     * task-root check, so it exists even when the rest of init is skipped.
     */
    public static IapClient mClient;

    /**
     * Slot ids are copied from Adids once, when the class is initialised.
     */
    public static String rewardAdId = Adids.rewardAdId;
    public static String nativeAdId = Adids.nativeAdId;
    public static String bannerAdId = Adids.bannerIdId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every instance registers itself as gActivity and creates the payment client, even when
        // it then stops early because it is not the task root.
        super.onCreate(savedInstanceState);
        gActivity = this;
        mClient = Iap.getIapClient(this);
//        摄像头挡住标题栏解决方案
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // A non-root instance skips SDKWrapper init and josInit. josInit then runs lazily from
        // onResume through showFloatWindowNewWay.
        if (!isTaskRoot()) {
        //如果你就放在launcher Activity中话，这里可以直接return了
            return;
        }

        SDKWrapper.getInstance().init(this);

        josInit();

    }

    /**
     * Builds the GL surface the game renders into and hands it to SDKWrapper.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);

        return glSurfaceView;
    }

    
    @Override
    protected void onResume() {
        super.onResume();

        SDKWrapper.getInstance().onResume();

        UMGameAgent.onResume(this);


        // Shows the floating game buoy, running josInit first if it has not run yet.
        showFloatWindowNewWay();

        // After purchase checks have been enabled, verifies on every resume that the signed-in
        // player has not changed while the app was in the background.
        if (hasvipInit){
            checkSignStaus();
        }



        // A native ad that the user clicked is removed on return, and hidenativeAd also preloads a
        // fresh one.
        if(nativeAd!=null){
            if(nativeAd.isClicked()){
                if(nativeAdContainer!=null){
                    hidenativeAd();
                }
            }
        }


    }
    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();

        UMGameAgent.onPause(this);


        hideFloatWindowNewWay();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Mirrors onCreate: only the task-root instance initialised SDKWrapper, so only that
        // instance tears it down.
        if (!isTaskRoot()) {
            //如果你就放在launcher Activity中话，这里可以直接return了
            return;
        }

        SDKWrapper.getInstance().onDestroy();
    }

    /**
     * Routes results by request code. 8888 comes from getSignInIntent, 6666 from the sign-in
     * resolution in buyProduct, and 7777 from the purchase screen opened by startBuy. SDKWrapper
     * sees every result first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);

        if (8888 == requestCode) {

            handleSignInResult(data);

        }

        if (requestCode == 6666) {
            // The code treats a returnCode extra of 0 as success and then retries sign-in
            // silently. A missing intent or a missing extra counts as 1, so nothing is retried.
            int realRtnCode = (data == null) ? 1 : data.getIntExtra("returnCode", 1);
            if (realRtnCode == 0) {
                silentSignIn();
            }
        }

        // A null intent ends handling here. Otherwise confirmBuy parses and settles the purchase
        // result.
        if (requestCode == 7777) {
            if(data==null){
                Log.e("onActivityResult","data is null");
                return;
            }else {
                Log.e(TAG, "start IAP "+resultCode+data);
                confirmBuy(data);

            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    /**
     * Command dispatcher called from the script; every path returns 0. Code 0 plays the reward ad,
     * 1 shows the banner unless one is already loaded, 2 hides it, 3/33/333 show the native ad, 4
     * hides it, 1000 replays owned purchases, 1001 enables purchase checks, reloads history and
     * preloads the reward ad, 1002 opens the privacy page, and 10086 signs out. Unknown codes do
     * nothing.
     */
    public static int JavaFunc(int cod){

        if(cod==0){
            gActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gActivity.showreward();
                }
            });
            return 0;
        }
        if(cod==1){
            // bannerad turns true only in onAdLoaded. While a load is still pending, a repeated
            // code 1 rebuilds the banner and starts another load.
            if(!bannerad){
                gActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gActivity.bannerHide(false);
                    }
                });
            }

            return 0;
        }
        if(cod==2){
            gActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gActivity.bannerHide(true);
                }
            });
            return 0;
        }
        if(cod==3){
            // nativeY and scaleAD are written on the calling thread before posting, so the posted
            // shownativeAd sees them. Code 3 uses offset -40 with scale 0.8, 33 uses 200 with 0.8,
            // and 333 uses -180 with 0.74.
            gActivity.nativeY = -40;
            gActivity.scaleAD = 0.8f;
            gActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gActivity.shownativeAd();
                }
            });

            return 0;
        }
        if(cod==33){
            gActivity.nativeY = 200;
            gActivity.scaleAD = 0.8f;
            gActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gActivity.shownativeAd();
                }
            });

            return 0;
        }
        if(cod==333){
            gActivity.nativeY = -180;
            gActivity.scaleAD = 0.74f;
            gActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gActivity.shownativeAd();
                }
            });

            return 0;
        }
        if(cod==4){
            gActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gActivity.hidenativeAd();
                }
            });
                return 0;
        }
        if(cod==1000){
            // Purchase queries are asynchronous and their callbacks post script calls to the GL
            // thread, so this branch needs no thread hop.
            checkOrder();
            return 0;
        }
        if(cod==1001){
            // The flag is set before checkHistory runs, so onResume and later player lookups start
            // rechecking from now on.
            hasvipInit = true;
            checkHistory();
            gActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gActivity.loadreward();
                }
            });
            return 0;
        }
        if(cod==1002){
            // Unlike the ad branches, this and the sign-out branch run directly on the calling
            // thread. Both then reach the shared return 0 below.
            gActivity.jump();
        }
        if(cod==10086){
            gActivity.signOut();
        }
        return 0;
    }

    /**
     * Maps script code 6, 12 or 18 to a product id and starts the purchase flow. Any other code
     * leaves productId at the previous selection (empty on the first call) and still calls
     * buyProduct.
     */
    public static int BuyFunc(int cod){
        if(cod==6){
            gActivity.productId = "com.cynovio.qiangpozheng.6clocks";
        }
        if(cod==12){
            gActivity.productId = "com.cynovio.qiangpozheng.12clocks";
        }
        if(cod==18){
            gActivity.productId = "com.cynovio.qiangpozheng.unlocklevels";
        }
        buyProduct();
        return 0;
    }

    private void jump(){
        Intent mIntent = new Intent(this,PrivacyPolicyActivity.class);
        startActivity(mIntent);
    }


    /**
     * Sends a numeric code back to the script on the GL thread, where the JavaScript engine runs.
     * For example, cod 5 evaluates window.G.JSFunc(5).
     */
    public static void JSFunc(int cod){
        final String callStr = Integer.toString(cod);


        gActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String str = "window.G.JSFunc("+callStr+")";
                Cocos2dxJavascriptJavaBridge.evalString(str);
            }
        });
    }

    /**
     * The back key never reaches super, so the activity's own back handling does not run for it.
     * Only the first down event of a press, ignoring auto-repeat, is forwarded to
     * window.ShSdk.onReceiveBack in the script.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {

                    gActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            String str = "window.ShSdk.onReceiveBack();";
                            Cocos2dxJavascriptJavaBridge.evalString(str);
                        }
                    });

                }
            }

            return false;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Initialises the game service, then runs the update check, silent sign-in and the first
     * native ad preload. hasInit is set immediately, so a later resume does not repeat this. The
     * native overlay inflated here is what the native show and hide calls rely on.
     */
    private void josInit() {
        JosApps.getJosAppsClient(this).init();
        hasInit = true;
        checkUpdate();
        Log.e(TAG, "-------------------------------init success");

        silentSignIn();

        loadnativeAd();
    }

    /**
     * Loads the current player and compares its id with playerId. A different id means the account
     * changed, so silentSignIn refreshes the session. The second query only logs the cached player
     * id, and both failure paths only log.
     */
    public void checkSignStaus() {
        PlayersClient playersClient = Games.getPlayersClient(AppActivity.this);
        f<Player> task = playersClient.getCurrentPlayer();
        task.a(new e<Player>() {
            @Override
            public void onSuccess(Player player) {
                onPlayerLoaded(player);
            }

            public void onPlayerLoaded(Player player) {
                if (playerId.equals(player.getPlayerId())) {

                    Log.e(TAG, "没有切换用户");
                } else {
                    Log.e(TAG, "切换了用户，需要重新登录");
                    silentSignIn();
                }
            }
        }).a(new d() {

            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String result = "rtnCode:" + apiException.getStatusCode();

                    Log.e(TAG, "再次登录："+result );

                }
            }
        });

        f<String> task2 = playersClient.getCachePlayerId();

        task2.a(new e<String>() {
            @Override
            public void onSuccess(String s) {
                onCachePlayerId(s);

            }

            public void onCachePlayerId(String cachePlayerId) {

                Log.e(TAG, "onSuccess: "+cachePlayerId);
            }
        }).a(new d() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "OnFail: " + e);

            }
        });

    }

    /**
     * Attempts sign-in without UI. On success the account is stored in SignInCenter and the flow
     * continues with getCurrentPlayer. An ApiException failure opens the interactive sign-in
     * screen instead. Other exception types end the flow with nothing logged.
     */
    public void silentSignIn() {
        f<AuthHuaweiId> task = HuaweiIdAuthManager.getService(AppActivity.this,
                new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                        .createParams()).silentSignIn();
        task.a(new e<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                onAuthResult(authHuaweiId);
            }

            public void onAuthResult(AuthHuaweiId huaweiId) {
                Log.e(TAG, "signIn success");
                Log.e(TAG, "display:" + huaweiId.getDisplayName());
                SignInCenter.get().updateAuthHuaweiId(huaweiId);

                getCurrentPlayer();
            }
        }).a(new d() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    Log.e(TAG, "signIn failed:" + ((ApiException) e).getStatusCode());
                    Log.e(TAG, "start getSignInIntent");
                    getSignInIntent();
                }
            }
        });
    }

    /**
     * Signs the game account out. The completion handler shows a toast without inspecting the
     * task, so the toast appears whatever the outcome.
     */
    private void signOut() {

        HuaweiIdAuthParams authParams =
                new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                        .createParams();
        f<Void> signOutTask = HuaweiIdAuthManager.getService(AppActivity.this, authParams).signOut();
        signOutTask.a(new c<Void>() {
            @Override
            public void onComplete(f<Void> task) {
                Log.e(TAG, "signOut complete");
                Toast.makeText(getContext(),"登出完成！",Toast. LENGTH_SHORT).show();

            }
        });
    }




    /**
     * Launches the interactive sign-in screen with an authorization code requested. Its result
     * comes back through onActivityResult under request code 8888 and is handled by
     * handleSignInResult.
     */
    public void getSignInIntent() {

        HuaweiIdAuthParams authParams =
                new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                        .setAuthorizationCode()
                        .createParams();
        startActivityForResult(HuaweiIdAuthManager.getService(AppActivity.this, authParams).getSignInIntent(), 8888);
    }



    /**
     * A null intent is only logged. When the parsed result passes its a() check, the account is
     * read and getCurrentPlayer continues the flow. Otherwise the status code is logged.
     */
    private void handleSignInResult(Intent data) {
        if (data == null) {
            Log.e(TAG, "signIn inetnt is null");
            return;
        }

        f<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);

        if(authHuaweiIdTask.a()) {
            AuthHuaweiId huaweiId = authHuaweiIdTask.c();
            getCurrentPlayer();

            Log.e(TAG, "Authorization code:" + huaweiId.getAuthorizationCode());
        } else {
            Log.e(TAG, "sign in failed : " +((ApiException)authHuaweiIdTask.d()).getStatusCode());
        }
    }


    /**
     * Loads the signed-in player. On success it records playerId, submits the game-begin event and
     * marks purchase checks as enabled. checkHistory runs only when hasvipInit was already set, so
     * it runs on repeat lookups or after JavaFunc 1001, not on the first lookup after launch.
     */
    public void getCurrentPlayer() {
        PlayersClient playersClient = Games.getPlayersClient(AppActivity.this);
        f<Player> task = playersClient.getCurrentPlayer();
        task.a(new e<Player>() {
            @Override
            public void onSuccess(Player player) {
                onPlayerInfo(player);
            }

            public void onPlayerInfo(Player player) {
                Log.e(TAG, "display:" + player.getDisplayName() + "\nplayerId:"
                        + player.getPlayerId() + "\nplayerLevel:" +player.getLevel()
                        + "\ntimestamp:" +player.getSignTs() + "\nplayerSign:"
                        + player.getPlayerSign());

                if (hasvipInit){
                    checkHistory();
                }
                // playerId must be set before gameBegin, which returns early while it is empty.
                playerId = player.getPlayerId();

                gameBegin();

                hasvipInit = true;
            }
        }).a(new d() {

            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String result = "rtnCode:" + apiException.getStatusCode();
                    Log.e(TAG, result);
                }
            }
        });
    }

    /**
     * Submits a GAMEBEGIN player event with a fresh random UUID as the event id, and needs
     * playerId from getCurrentPlayer. The success response is only checked to be valid JSON and
     * logged; failures only log the status code.
     */
    public void gameBegin() {

        if (TextUtils.isEmpty(playerId)) {
            Log.e(TAG, "GetCurrentPlayer first.");
            return;
        }

        String eventId = UUID.randomUUID().toString();
        PlayersClient playersClient = Games.getPlayersClient(AppActivity.this);
        f<String> task = playersClient.submitPlayerEvent(playerId, eventId,"GAMEBEGIN");
        task.a(new e<String>() {
            @Override
            public void onSuccess(String s) {
                onGameBeginResult(s);
            }

            public void onGameBeginResult(String jsonRequest) {
                if (jsonRequest == null) {
                    Log.e(TAG, "jsonRequest is null");
                    return;
                }

                // only checks that the response is valid JSON
                try {
                    new JSONObject(jsonRequest);
                } catch (JSONException e) {
                    Log.e(TAG, "parse jsonArray meet json exception");
                    return;
                }
                Log.e(TAG, "submitPlayerEvent traceId: " + jsonRequest);
            }
        }).a(new d() {

            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String result = "rtnCode:" + apiException.getStatusCode();
                    Log.e(TAG, result);
                }
            }
        });
    }

    /**
     * Runs josInit lazily when onCreate skipped it, then shows the floating buoy.
     * hideFloatWindowNewWay undoes the show on pause.
     */
    private void showFloatWindowNewWay() {
        if (!hasInit) {
            josInit();
        }

        Games.getBuoyClient(this).showFloatWindow();
    }


    private void hideFloatWindowNewWay() {
        Games.getBuoyClient(this).hideFloatWindow();
    }

    /**
     * Asks the update service about a newer app version, and UpdateCallback reacts to the answer.
     */
    public void checkUpdate() {
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, new UpdateCallback(this));

    }

    /**
     * Static nested class that holds the activity in a field. Only onUpdateInfo acts; the store
     * and install callbacks are left empty.
     */
    private static class UpdateCallback implements CheckUpdateCallBack {
        private AppActivity activity;

        private UpdateCallback(AppActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                Serializable info = intent
                        .getSerializableExtra("updatesdk_update_info");
                // When the extra is an ApkUpgradeInfo, the update dialog is shown with false as
                // its last argument. Any other value, including a missing extra, is only logged.
                if (info instanceof ApkUpgradeInfo) {
                    Log.e(TAG, "check update success");
                    JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
                } else {
                    Log.e(TAG, "111111111111111111111check update failed");

                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {

        }

        @Override
        public void onMarketStoreError(int i) {

        }

        @Override
        public void onUpdateStoreError(int i) {

        }
    }

    /**
     * First step of a purchase: checks that the payment environment is ready, then posts startBuy
     * to the UI thread. Status 60050 launches the account sign-in resolution under request code
     * 6666, whose result leads to silentSignIn. 60054, other codes and non-payment exceptions only
     * log or do nothing.
     */
    private static void buyProduct() {

        f<IsEnvReadyResult> task = mClient.isEnvReady();
        task.a(new e<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult isEnvReadyResult) {
                onEnvReady(isEnvReadyResult);
            }

            public void onEnvReady(IsEnvReadyResult result) {

                gActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startBuy();
                    }
                });
                Log.e(TAG, "-------------can buy");
            }
        }).a(new d() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    if(status.getStatusCode() == 60050){ // not signed in
                        Log.e(TAG, "-------------not sigin cant buy");

                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(Cocos2dxHelper.getActivity(), 6666);
                            } catch (IntentSender.SendIntentException exp) {

                            }
                        }

                    }else if (status.getStatusCode() == 60054) { // account area not supported
                        Log.e(TAG, "------------- cant buy");

                    }
                }
            }
        });
    }

    /**
     * Builds the purchase request from the currently selected productId. When the returned status
     * carries a resolution, it opens the purchase screen under request code 7777, whose result
     * reaches confirmBuy. A failure is only logged.
     */
    private static void startBuy(){
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(gActivity.productId);
        req.setPriceType(0);
        final Activity activity = Cocos2dxHelper.getActivity();
        Iap.getIapClient(activity).createPurchaseIntent(req).a(new e<PurchaseIntentResult>() {

            @Override
            public void onSuccess(PurchaseIntentResult result) {
                onPurchaseIntent(result);
            }

            public void onPurchaseIntent(PurchaseIntentResult result) {
// 获取创建订单状态
                Status status = result.getStatus();

                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, 7777);
                    } catch (IntentSender.SendIntentException exp) {
                    }
                }
            }

        }).a(new d() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();
                    Log.e(TAG, "start buy fail:"+status+returnCode);
                }
            }
        });
    }

    /**
     * Settles the purchase screen's result by its return code. 0 passes the purchase data to
     * deliver. 60051 replays owned purchases through checkOrder, so a still-owned item gets
     * delivered. 60000 tells the script buy6Fail for any cancelled product. Codes without a case
     * are ignored.
     */
    public static void confirmBuy(Intent data){
        PurchaseResultInfo purchaseResultInfo = mClient.parsePurchaseResultInfoFromIntent(data);
        switch (purchaseResultInfo.getReturnCode()) {
            case -1: // order failed
                Log.e(TAG, "buy fail: OrderStatusCode.ORDER_STATE_FAILED"+purchaseResultInfo.getReturnCode());
                checkOrder();

            case 60051: // 重复购买
                // 重复购买去检查是否有未处理的消耗型商品
                checkOrder();
                break;
            case 0: // order success
                deliver(purchaseResultInfo.getInAppPurchaseData());
                Log.e(TAG, "buy success! confirm");
                break;

            case 60000: // order cancelled
                Log.e(TAG, "buy cancel");
                gActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"buy6Fail\")");
                    }
                });


                break;
        }
    }

    /**
     * Lists the purchases currently owned and runs deliver on each, so one call may notify the
     * script several times and consume several items. A null result or null list ends without
     * action, and failures are only logged.
     */
    private static void checkOrder(){
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        f<OwnedPurchasesResult> task = Iap.getIapClient(Cocos2dxHelper.getActivity()).obtainOwnedPurchases(req);
        task.a(new e<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
// Obtain the result.
                onOwnedPurchases(result);
            }

            public void onOwnedPurchases(OwnedPurchasesResult result) {
// Obtain the order information.
                if(result == null || result.getInAppPurchaseDataList() == null) {
                    return;
                }
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                    deliver(inAppPurchaseData);
                }
            }
        }).a(new d() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException)e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    Log.e(TAG, "checkOrder: "+returnCode+status.toString());

                }
            }
        });

    }

    /**
     * Restores the level unlock from the purchase record. The script always receives buyPack1Fail
     * first, then buyPack1Suc if any record has the unlocklevels product id, so it must let a
     * later success override the failure. The loop stops at the first match and skips records that
     * fail to parse.
     */
    private static void checkHistory(){
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        f<OwnedPurchasesResult> task = Iap.getIapClient(Cocos2dxHelper.getActivity()).obtainOwnedPurchaseRecord(req);
        task.a(new e<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
// Obtain the result.
                onPurchaseRecord(result);
            }

            public void onPurchaseRecord(OwnedPurchasesResult result) {

                gActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"buyPack1Fail\")");
                    }
                });
// Obtain the order information.
                if (result == null || result.getInAppPurchaseDataList() == null) {
                    return;
                }
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                    try {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        String productId = inAppPurchaseDataBean.getProductId();
                        if (productId.equals("com.cynovio.qiangpozheng.unlocklevels")) {
                            gActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"buyPack1Suc\")");
                                }
                            });
                            break;
                        }

                    }catch (JSONException e){

                    }
                }
            }
        }).a(new d() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {

                    IapApiException apiException = (IapApiException)e;
                    int returnCode = apiException.getStatusCode();
                    Log.e(TAG, "checkHistory: "+returnCode );

                }
            }
        });

    }


    /**
     * Parses one purchase JSON and, when the purchase state is 0, tells the script which product
     * it was (buy6Suc, buy12Suc or buyPack1). It then submits a consume request with the record's
     * purchase token.
     */
    private static void deliver(String inAppPurchaseData){

        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();

        String purchaseToken = "";
        try {
        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
         purchaseToken = inAppPurchaseDataBean.getPurchaseToken();

            String productId = inAppPurchaseDataBean.getProductId();
            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
            if(productId.equals("com.cynovio.qiangpozheng.6clocks")&&purchaseState == 0){
                gActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"buy6Suc\")");
                    }
                });

                Log.e(TAG, "deliver: 6");
            }

            if(productId.equals("com.cynovio.qiangpozheng.12clocks")&&purchaseState == 0){
                gActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"buy12Suc\")");
                    }
                });

                Log.e(TAG, "deliver: 12");
            }

            if(productId.equals("com.cynovio.qiangpozheng.unlocklevels")&&purchaseState == 0){
                gActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"buyPack1\")");
                    }
                });

                Log.e(TAG, "deliver: 18");
            }
        }catch (JSONException e){
            Log.e(TAG, "deliver: "+e.toString() );
        }
        // The consume request is sent whether or not a product matched. Its success and failure
        // handlers take no further action.
        req.setPurchaseToken(purchaseToken);

        f<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(Cocos2dxHelper.getActivity()).consumeOwnedPurchase(req);

        task.a(new e<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
// Consume success
                onConsumeResult(result);
            }

            public void onConsumeResult(ConsumeOwnedPurchaseResult result) {

            }
        }).a(new d() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException)e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();

                }
            }
        });
    }


//banner广告代码begin
    /**
     * 标准Banner展示
     */
    public void bannerHide(boolean hide) {
        // hide=true clears the banner content only if the banner layout was ever inflated, and
        // resets bannerad. hide=false inflates the host layout once, replaces its item with a new
        // banner view and starts loading it.
        if (hide) {
            if (view_banner != null) {
                Log.e(TAG,"bannerHide: 成功隐藏");
                bannerAdContainer.removeAllViews();
                bannerad = false;
            }
            return;
        }
        // The host layout is added to the content view once and reused. Later calls only swap the
        // inner item, so banners do not stack.
        if (view_banner == null) {
            view_banner = LayoutInflater.from(this).inflate(R.layout.activity_banner, null);
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            addContentView(view_banner, rllp);
            bannerAdContainer = (RelativeLayout) findViewById(R.id.banner_lin);

        }
        View bannerItem = LayoutInflater.from(this).inflate(R.layout.ad_item_banner_self, null);
        bannerAdContainer.removeAllViews();
        bannerAdContainer.addView(bannerItem);
        // The lookup comes after addView, so the id resolves to the view inside the newly added
        // item.
        bannerView = (PPSBannerView) findViewById(R.id.banner_view);

        bannerView.setAdListener(new BannerAdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG,"Banner:"+"获取广告失败"+errorCode);

            }

            @Override
            public void onAdClosed() {
                //广告关闭通知，不是必须实现的环节
            }

            @Override
            public void onAdLoaded() {
                Log.e(TAG,"Banner:"+"获取广告成功");
                bannerad = true;
            }
        });
        HiAd.getInstance(this).enableUserInfo(true);
        BannerSize bannerSize = BannerSize.BANNER;
        bannerView.setAdId(bannerAdId);
        bannerView.setBannerSize(bannerSize);
        // The refresh interval comes from SplashActivity.bannerTime.
        bannerView.setBannerRefresh(SplashActivity.bannerTime);
        bannerView.loadAd();
    }

//banner代码end

//reward广告代码begin
    /**
     * 激励广告
     */
    private void loadreward() {
        // Creates a new loader for the reward slot and requests ads. On success it stores the map
        // in Alladmap, sets rewardad and tells the script rewardLoadSuc. On failure it clears
        // rewardad and sends rewardLoadFail. A map rejected by checkAdMap changes nothing and
        // notifies no one.
        rewardAdLoader = new RewardAdLoader(this, new String[]{rewardAdId});
        HiAd.getInstance(this).enableUserInfo(true);
        rewardAdLoader.setListener(new RewardAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<IRewardAd>> ad) {
                if (!checkAdMap(ad)) {
                    Log.e(TAG,"RewardAdListener.onAdsLoaded, ad.size:" + (ad == null ? null : ad.size()));
                    return;
                }
                rewardad = true;
                gActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"rewardLoadSuc\")");
                    }
                });
                Alladmap = ad;
            }

            @Override
            public void onAdFailed(int reason) {
                Log.e(TAG,"RewardAdListener.onAdFailed, errorCode:" + reason);
                rewardad = false;
                gActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"rewardLoadFail\")");
                    }
                });
            }
        });
        rewardAdLoader.loadAds(4, Adids.IsTest);
    }

    /**
     * Plays the loaded ad when rewardad is true. Otherwise it starts a load, and the script then
     * hears rewardLoadSuc or rewardLoadFail rather than a video result.
     */
    private void showreward() {
        if(rewardad){
            // rewardad stays true after a show until a later load fails, so this may read the same
            // map again. addRewardAdView reloads instead of playing when the first ad is expired
            // or invalid.
            addRewardAdView(Alladmap.get(rewardAdId));
        }else {
            loadreward();
        }
    }

    /**
     * Rejects a load result that arrives after the activity is finishing or destroyed, and a null
     * or empty map. Both the reward and native listeners stop on false.
     */
    private boolean checkAdMap(Map ad) {
        if (isDestroyed() || isFinishing()) {
            Log.e(TAG,"checkAdMap failed, activity.isDestoryed:" + isDestroyed() + ", activity.isFinishing:" + isFinishing());
            return false;
        }
        if (ad == null || ad.isEmpty()) {
            Log.e(TAG,"checkAdMap failed, ad.size:" + (ad == null ? null : ad.size()));            return false;
        }
        return true;
    }

    /**
     * Checks the first ad in the list and plays it muted. An empty list, a null first entry, or an
     * expired or invalid ad starts a new load instead of playing. Only element 0 is ever used.
     */
    private void addRewardAdView(List<IRewardAd> rewardAdList) {
        if (rewardAdList == null || rewardAdList.isEmpty()) {
            Log.e(TAG,"addRewardAdView, rewardAdList is empty");
            loadreward();
            return;
        }
        Log.e(TAG,"addRewardAdView, ad.id:" + rewardAdId + ", ad.size:" + rewardAdList.size());
        IRewardAd rewardAd = rewardAdList.get(0);
        if (rewardAd == null) {
            Log.e(TAG, "rewardAd: null");
            loadreward();
            return;
        }
        if (rewardAd.isExpired() || !rewardAd.isValid()) {
            Log.e(TAG,"rewardAd:失效或是过期");
            loadreward();
            return;  // Indicate video expired or invalid.
        }
        // start of rewardAd play, user takes a video ad.
        rewardAd.setMute(true);  // Mute video when playing video ad.
        // Debounce: a show requested within 500 ms of the last accepted one is dropped without
        // playing or reloading.
        if (isFastClick()) {
            return;
        }
        // onRewarded sends videoSuc and onAdClosed sends videoFail, and each starts the next load.
        // onAdError reloads without notifying the script.
        rewardAd.show(this, new IRewardAdStatusListener() {
            @Override
            public void onRewarded() {
                Log.e(TAG,"激励广告任务完成，发放奖励");
                gActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"videoSuc\")");
                    }
                });
                Log.e(TAG,"onAdCompleted: " + "视频播放结束啦！");
                loadreward();
            }

            @Override
            public void onAdCompleted() {
                Log.e(TAG,"onAdCompleted: " + "视频播放结束啦！");
            }

            @Override
            public void onAdError(int errorCode, int extra) {
                Log.e(TAG,"onAdCompleted: " + "视频播放结束啦！");
                loadreward();
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG,"激励广告任务未完成，不发放奖励");
                gActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.G.JSFunc(\"videoFail\")");
                    }
                });
                loadreward();
                Log.e(TAG,"onAdCompleted: " + "视频播放结束啦！");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShown() {
            }
        });
    }
    /**
     * Returns true when called within CLICK_INTERVAL ms of the last accepted call, and only
     * accepted calls update mLastClickTime. For example, with calls at 1000, 1300 and 1600 ms:
     * 1000 is accepted, 1300 is rejected (300 < 500), and 1600 is accepted because it is 600 ms
     * after 1000.
     */
    protected static boolean isFastClick() {
        if (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL) {
            return true;

        }
        mLastClickTime = System.currentTimeMillis();return false;

    }

//reward代码end

//ActivityAndNative代码begin
    //加载原生广告
    private void loadnativeAd() {
        // Inflates the full-screen native overlay once and makes the GL surface translucent so the
        // overlay can show with the game. It then requests ads and keeps the first ad for the
        // native slot in nativeAd. Loading shows nothing; shownativeAd does the showing.
        if (view_native == null) {
            view_native = LayoutInflater.from(this).inflate(R.layout.activity_native, null);
            LinearLayout.LayoutParams rllp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addContentView(view_native, rllp);
            getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);//设置背景透明
            nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        }
        HiAd.getInstance(this).enableUserInfo(true);
        adLoader = new NativeAdLoader(this, new String[]{nativeAdId});
        adLoader.enableDirectReturnVideoAd(true);
        adLoader.setListener(new NativeAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<INativeAd>> ad) {
                if (!checkAdMap(ad)) {
                    Log.e(TAG,"NativeAdListener.onAdsLoaded, ad.size:" + (ad == null ? null : ad.size()));
                    return;
                }
                Log.e(TAG, "nativeAd:获取广告成功");
                // Keeps only the first ad listed under the native slot, and each newer load
                // replaces it.
                nativeAd = ad.get(nativeAdId).get(0);

            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.e(TAG, "nativeAd:获取广告失败:"+errorCode);
            }
        });
        adLoader.loadAds(4, Adids.IsTest);
    }
    /**
     * Shows the preloaded nativeAd using the nativeY and scaleAD that JavaFunc set just before.
     */
    private void shownativeAd(){
            addNativeAdView(nativeAd);
    }

    /**
     * A missing, imageless, expired or invalid ad triggers a reload and shows nothing, so the
     * script must call again after the load. An unsupported creative type builds no view and
     * leaves the current overlay content in place.
     */
    private void addNativeAdView(INativeAd nativeAd) {
        if (nativeAd == null || nativeAd.getImageInfos() == null || nativeAd.getImageInfos().isEmpty()) {
            loadnativeAd();
            return;
        }

        if (nativeAd.isExpired() || !nativeAd.isValid()) {
            loadnativeAd();
            return;
        }
        View nativeView = createNativeView(nativeAd);
        if (nativeView == null) {
            return;
        }
        nativeAdContainer.removeAllViews();
        //G 设置广告位置
        //G 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        // offset is given for a 1080px wide screen
        nativeY = (nativeY * width)/1080;
       // For example, code 3 on a 1440-px-wide screen: -40 * 1440 / 1080 = -57600 / 1080, which
       // truncates toward zero to -53 px. The scaled value is written back into nativeY.
       nativeView.setTranslationY(nativeY);


        nativeAdContainer.addView(nativeView);




    }

    /**
     * Chooses a layout by creative type: the video view for 106 or 6, big image for 103 or 3, and
     * small image for 107/7 and 110/10. Any other type returns null. Each view is built by
     * NativeViewFactory with scaleAD and the container.
     */
    private View createNativeView(INativeAd nativeAd) {

        // video creatives
        if (nativeAd.getCreativeType() == 106
                || nativeAd.getCreativeType() == 6) {
            return NativeViewFactory.createVideoAdView(nativeAd, nativeAdContainer,scaleAD,gActivity);
        } else if (nativeAd.getCreativeType() == 103  //G图片广告形状
                || nativeAd.getCreativeType() == 3) {
            return NativeViewFactory.createBigImgAdView(nativeAd, nativeAdContainer,scaleAD,gActivity);
        } else if (nativeAd.getCreativeType() == 107
                || nativeAd.getCreativeType() == 7) {
            return NativeViewFactory.createSmallImgAdView(nativeAd, nativeAdContainer,scaleAD,gActivity);
        } else if (nativeAd.getCreativeType() == 110
                || nativeAd.getCreativeType() == 10) {
            return NativeViewFactory.createSmallImgAdView(nativeAd, nativeAdContainer,scaleAD,gActivity);
        } else {
            return null;
        }
    }

    /**
     * Clears the overlay and immediately preloads a replacement, so the next show has a fresh ad.
     * The container must already exist, which loadnativeAd ensures during josInit.
     */
    public void hidenativeAd() {
            nativeAdContainer.removeAllViews();
        loadnativeAd();
    }

}
