/*
 * Robolectric tests of AppActivity: each test resets its static ad flags, starts a fresh activity,
 * calls the static methods the native game calls and checks what comes back. Results are read from
 * logs, mostly the cocos2dcpp messages the game receives, plus toasts, dialogs, started intents
 * and SDK logs. Network answers come from a local HTTP server made by serve, which records the
 * requests. idle lets scheduled work run and waitUntil waits for background replies. The paid flag
 * and the server are reset after each test.
 */
package com.cynovio.qiangpozheng;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sun.net.httpserver.HttpServer;

import cn.uc.paysdk.SDKCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.idle;
import static support.TestSupport.logs;
import static support.TestSupport.serve;
import static support.TestSupport.waitUntil;

/** The UC game screen, driven through the static calls that the native game makes. */
@RunWith(RobolectricTestRunner.class)
public class UcGameScreenTest {
    /**
     * Path of the promo code request; the code the game asks about is appended.
     */
    private static final String PROMO = "/gamesetting/qiangpozheng/promocode.php?pwd=PROMO_PASSWORD&code=";
    private final List<String> requests = new ArrayList<>();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private HttpServer server;

    @Before
    public void startGameScreen() {
        // a new process: the ad rules' statics as they are at first
        AppActivity.adShowTime = 0;
        AppActivity.isResetAdCanShow = false;
        AppActivity.isHaveResetAd = false;
        AppActivity.isHaveReviewAd = false;
        AppActivity.isAdShowing = false;
        AppActivity.isShowPinglun = false;
        // setup runs create, start and resume, so the UC life cycle has already begun when each
        // test starts.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void unpaidAndNoServer() {
        // setPaid is static, so it is cleared to keep purchases in later tests unpaid.
        SDKCore.setPaid(false);
        if (server != null) {
            server.stop(0);
        }
    }

    /** What the native game received. */
    private static List<String> game() {
        return logs("cocos2dcpp");
    }

    private static void awaitGame(String call) throws InterruptedException {
        waitUntil(() -> game().contains(call));
    }

    /**
     * Leaves the screen and comes back through the full pause-to-resume sequence, as when the user
     * returns to the game.
     */
    private void restart() {
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void startRunsTheUcLifeCycleAndInitCallbacks() {
        assertTrue(logs("UCGameSdk").contains("LIFE_ON_CREATE " + AppActivity.class.getName()));
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        // A second activity's start is captured from System.out, where the init callbacks print;
        // the old stream is put back in finally.
        System.setOut(new java.io.PrintStream(printed, true));
        try {
            Robolectric.buildActivity(AppActivity.class).setup();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("UCGameSDKStatusCode.SUCCESS\n支付初始化成功，可以调用支付接口了"));
    }

    @Test
    public void anUnpaidPurchaseFails() throws Exception {
        // Unpaid: the game receives BuyAllObject(0) and a payment-failed toast shows.
        AppActivity.buy("shop6");
        awaitGame("BuyAllObject(0)");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidPurchaseDeliversTheOrderAskedFor() throws Exception {
        SDKCore.setPaid(true);
        String[] shops = {"shop6", "shop12", "shop18"};
        // Delivery codes by shop: shop6 gives 2, shop12 gives 3, shop18 gives 1.
        String[] delivered = {"BuyAllObject(2)", "BuyAllObject(3)", "BuyAllObject(1)"};
        for (int i = 0; i < shops.length; i++) {
            AppActivity.buy(shops[i]);
            awaitGame(delivered[i]);
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void adControlValuesReachTheGameAndTheInterstitialKeepsItsInterval() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Ad control answer without start_advert: the game receives the interval 30, the reset
        // ad's length 5, a true flag and the revive ad's length 4, in that order.
        answers.put("/advert/Obsessive/index", "{\"reset_advert\":{\"open\":1,\"time_long\":5,\"interval_length\":30},"
            + "\"revive_advert\":{\"open\":1,\"time_long\":4}}");
        server = serve(answers, requests);
        AppActivity.JavaCmd(3, "");
        // Waits for the last expected message before checking the whole list.
        awaitGame("JavaReturnCode(6, 4)");
        assertEquals(Arrays.asList("JavaReturnCode(3, 30)", "JavaReturnCode(4, 5)", "JavaReturnCode(5, true)",
            "JavaReturnCode(6, 4)"), game());

        restart(); // coming back to the game shows the interstitial
        idle(10);
        Dialog insert = ShadowDialog.getLatestDialog();
        assertTrue(insert.isShowing() && AppActivity.isAdShowing);
        insert.dismiss();
        idle(10);
        assertFalse(AppActivity.isAdShowing);

        // Right after an interstitial, this call shows no ad because less than the 30 s interval
        // has passed.
        AppActivity.JavaCmd(1, "3000"); // within the 30 s interval: no interstitial
        idle(10);
        assertFalse(AppActivity.isAdShowing);
        // Moving adShowTime back by 30 000 ms, the 30 s interval in milliseconds, lets the next
        // call show a new interstitial.
        AppActivity.adShowTime -= 30_000; // as if the last interstitial showed 30 s ago
        AppActivity.JavaCmd(1, "3000");
        idle(10);
        assertTrue(AppActivity.isAdShowing && ShadowDialog.getLatestDialog() != insert);
    }

    @Test
    public void aRewardAdWatchedToTheEndRewardsTheGame() {
        AppActivity.JavaCmd(1, "3000");
        idle(10);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof AdDialog && ad.isShowing());
        // 3000 ms of showing plus 5000 ms of waiting plus a 100 ms margin, 8100 ms in all, after
        // which the dialog has closed itself.
        idle(3000 + 5000 + 100); // shown for 3 s, then it closes itself after the 5 s wait
        assertFalse(ad.isShowing());
        // The reward message has an empty value and is the only one sent.
        assertEquals(Arrays.asList("JavaReturnCode(1, )"), game());
    }

    @Test
    public void javaCmdTwoSendsTheTimeInSeconds() {
        AppActivity.JavaCmd(2, "");
        idle(10);
        java.util.regex.Matcher sent = java.util.regex.Pattern.compile("JavaReturnCode\\(2, (\\d+)\\)").matcher(game().get(0));
        assertTrue(sent.matches());
        long seconds = Long.parseLong(sent.group(1));
        // Seconds since the epoch, allowed to differ from the test clock by 2.
        assertEquals(System.currentTimeMillis() / 1000, seconds, 2);
    }

    @Test
    public void reviewOpensTheMarketAndTheReturnRewardsIt() throws Exception {
        // Registers a store activity for VIEW with the market scheme so the review intent can
        // resolve.
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, market);

        AppActivity.JavaCmd(4, "");
        idle(10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.cynovio.qiangpozheng"), started.getData());
        restart();
        // Coming back from the store gives the review reward BuyAllObject(102).
        awaitGame("BuyAllObject(102)");
    }

    @Test
    public void promoCodeAnswersAreParsed() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put(PROMO + "111", "1,unknown");
        answers.put(PROMO + "222", "2,30");
        answers.put(PROMO + "333", "");
        server = serve(answers, requests);
        AppActivity.CallHttp("abc");
        // A non-numeric code is answered with 0 at once, with no wait.
        assertEquals(Arrays.asList("CallBackHttpNum(0)"), game());
        AppActivity.CallHttp("111");
        // A reply of "1,unknown" gives -1, while "2,30" below gives 30.
        awaitGame("CallBackHttpNum(-1)");
        AppActivity.CallHttp("222");
        awaitGame("CallBackHttpNum(30)");
        AppActivity.CallHttp("333");
        // An empty reply gives 0; the test waits for a fourth message because 0 already appeared.
        waitUntil(() -> game().size() == 4);
        assertEquals("CallBackHttpNum(0)", game().get(3));
    }

    @Test
    public void filesAndVersionsReachTheGame() {
        AppActivity.CreateFile();
        AppActivity.getAppVersion();
        AppActivity.getVersionName(1);
        idle(10);
        assertEquals(Arrays.asList(
            "SendVersionResource(" + activity.getExternalFilesDir(null).getAbsolutePath() + ")",
            "SendVersion(1, 1.0)", "SendVersionCode(1)"), game());
        assertTrue(activity.getExternalFilesDir(null).isDirectory());
    }

    @Test
    public void rateAndShareSendTheirIntents() throws Exception {
        AppActivity.rate();
        idle(10);
        assertEquals(Uri.parse("market://details?id=com.cynovio.qiangpozheng"),
            shadowOf(activity).getNextStartedActivity().getData());

        AppActivity.sharePic("/sdcard/shot.jpg");
        idle(10);
        // The share intent is not started at once but later, wrapped in a chooser whose
        // EXTRA_INTENT holds the picture as a file URI.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file:///sdcard/shot.jpg"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void waitDialogShowsAndHides() {
        AppActivity.showOrHideWait(0);
        idle(10);
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // The wait dialog's message is the loading text "加载中...".
        assertEquals("加载中...", shadowOf(wait).getMessage().toString());
        AppActivity.showOrHideWait(1);
        idle(10);
        assertFalse(wait.isShowing());
    }

    @Test
    public void gameExitAsksTheUcSdkAndItsConfirmEndsTheGame() {
        AppActivity.GameExit();
        idle(10);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into a SecurityException naming the status so the test process
        // survives; all other checks pass, and the previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(10);
            // Reached only if confirming did not call System.exit.
            fail("the game did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void analyticsGetStarEventsPagesAndBugHooks() {
        AppActivity.talkingDataStar("v1_star5", 3);
        // Setting isHaveReviewAd changes the events' level text from 无关卡 (as for v1 above) to 有关卡;
        // the x_ name below produces no event.
        AppActivity.isHaveReviewAd = true;
        AppActivity.talkingDataStar("v2_star6", 4);
        AppActivity.talkingDataStar("v3_star1", 5);
        AppActivity.talkingDataStar("x_star5", 6);
        controller.pause();
        // A touch while paused is still reported to Bugtags as "touch 0", 0 being ACTION_DOWN.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(Arrays.asList("onPageStart AppActivity", "onEvent v1无关卡3 5星", "onEvent v2有关卡4 皇冠",
            "onEvent v3有关卡5 0~3星", "onPageEnd AppActivity"), logs("TalkingData"));
        assertEquals(Arrays.asList("onResume " + AppActivity.class.getName(), "onPause " + AppActivity.class.getName(),
            "touch 0"), logs("Bugtags"));
    }
}
