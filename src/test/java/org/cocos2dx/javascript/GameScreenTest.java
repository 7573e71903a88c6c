/*
 * Tests of AppActivity driven through its static entry points JavaFunc, BuyFunc and JSFunc, with
 * outcomes read from logs. Scripts sent to the game appear under the JSBridge tag, and the SDK
 * stubs log under HMS and VivoUnion. Screens started for a result are told apart by request code:
 * 8888 is the sign-in screen, 7777 the purchase screen and 6666 the sign-in resolution. Each test
 * gets a fresh activity with its statics reset, and afterwards the stub IapClient's paid flag is
 * cleared so the next test starts unpaid.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cynovio.qiangpozheng.R;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.ads.protocol.PrivacyPolicyActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.idle;
import static support.TestSupport.logs;

/** The JS game screen, driven through the static calls that the game's JavaScript makes. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * The player id in this line matches the open ID that the sign-in stub returns,
     * "local-robolectric".
     */
    private static final String GAME_BEGIN = "submitPlayerEvent GAMEBEGIN player=player-local-robolectric";
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void startGameScreen() {
        // a new process: the game screen's statics as they are at first
        AppActivity.hasvipInit = false;
        AppActivity.bannerad = false;
        AppActivity.rewardad = false;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Lets the work posted during startup run, such as the JOS init, silent sign-in and update
        // check that the first test looks for.
        idle(100);
    }

    @After
    public void unpaid() {
        IapClient.setPaid(false);
    }

    /** The scripts that the game received, once the GL queue has run. */
    private static List<String> game() {
        idle(10);
        // The log accumulates over the whole test, so each call returns every script so far. That
        // is why later checks use get(i) or subList rather than the whole list.
        return logs("JSBridge");
    }

    private static String js(String arg) {
        // The expected script for a string argument, e.g. js("buy6Suc") gives
        // window.G.JSFunc("buy6Suc"). JSFunc with an int is not quoted (see the back-key test).
        return "window.G.JSFunc(\"" + arg + "\")";
    }

    private ShadowActivity.IntentForResult nextForResult(int requestCode) {
        // Takes and removes the next screen started for a result and checks its request code.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    private void signInThroughTheSignInScreen() {
        // After a sign-out the silent sign-in fails over to the sign-in screen (8888). A RESULT_OK
        // with an empty intent then completes the sign-in.
        activity.silentSignIn();
        Intent screen = nextForResult(8888).intent;
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void startSignsInSilentlyAndReportsTheGameBeginOfThePlayer() {
        List<String> hms = logs("HMS");
        assertTrue(hms.contains("JOS init"));
        assertTrue(logs("AppActivity").contains("111111111111111111111check update failed"));
        assertTrue(hms.stream().anyMatch(m -> m.startsWith(GAME_BEGIN)));
        assertEquals("local-robolectric", SignInCenter.get().getAuthHuaweiId().getOpenId());
        // The silent sign-in succeeded at startup, so no sign-in screen was started.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void signOutThenTheSignInScreenSignsInAgain() {
        AppActivity.JavaFunc(10086);
        assertEquals("登出完成！", ShadowToast.getTextOfLatestToast());
        signInThroughTheSignInScreen();
        // Two game-begin reports: one from startup and one from the sign-in after the sign-out.
        assertEquals(2, logs("HMS").stream().filter(m -> m.startsWith(GAME_BEGIN)).count());
    }

    @Test
    public void anUnpaidPurchaseTellsTheGameItFailed() {
        AppActivity.BuyFunc(6);
        Intent screen = nextForResult(7777).intent;
        assertEquals("com.cynovio.qiangpozheng.6clocks", screen.getStringExtra("productId"));
        // A cancelled result, passing back the same intent, makes the game receive buy6Fail.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, screen);
        assertEquals(Arrays.asList(js("buy6Fail")), game());
    }

    @Test
    public void aPaidPurchaseIsDeliveredForItsProductAndConsumed() {
        IapClient.setPaid(true);
        // Codes and scripts pair by index: 6 gives buy6Suc, 12 gives buy12Suc, and 18 gives
        // buyPack1.
        int[] codes = {6, 12, 18};
        String[] delivered = {"buy6Suc", "buy12Suc", "buyPack1"};
        for (int i = 0; i < codes.length; i++) {
            AppActivity.BuyFunc(codes[i]);
            Intent screen = nextForResult(7777).intent;
            shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, screen);
            assertEquals(js(delivered[i]), game().get(i));
        }
        // After the three deliveries the owned-purchases query returns an empty list, meaning each
        // purchase was consumed.
        assertTrue(Iap.getIapClient(activity).obtainOwnedPurchases(new OwnedPurchasesReq()).c()
            .getInAppPurchaseDataList().isEmpty());
    }

    @Test
    public void buyingSignedOutAsksForTheSignInResolutionThenSignsInSilently() {
        AppActivity.JavaFunc(10086);
        AppActivity.BuyFunc(6);
        Intent resolution = nextForResult(6666).intent;
        // returnCode 1 in the resolution result starts nothing. returnCode 0 goes on to a silent
        // sign-in.
        shadowOf(activity).receiveResult(resolution, Activity.RESULT_OK, new Intent().putExtra("returnCode", 1));
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(activity).receiveResult(resolution, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0));
        // the silent sign-in still finds the account signed out, so the sign-in screen follows
        Intent screen = nextForResult(8888).intent;
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void restoreDeliversEachOwnedPurchaseOnceAndTheUnlockPackFromTheHistory() {
        IapClient.setPaid(true);
        for (String product : new String[] {"com.cynovio.qiangpozheng.12clocks", "com.cynovio.qiangpozheng.unlocklevels"}) {
            // paid, but the answer never reached the game
            Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(new Intent().putExtra("productId", product));
        }
        // Restore (1000) delivers the 12-clock purchase and the unlock pack. The second call adds
        // nothing, so the total stays 2.
        AppActivity.JavaFunc(1000);
        assertEquals(Arrays.asList(js("buy12Suc"), js("buyPack1")), game());
        AppActivity.JavaFunc(1000);
        assertEquals(2, game().size());

        AppActivity.JavaFunc(1001);
        // Indices 2 to 4 follow the two restored scripts. Code 1001 yields buyPack1Fail, then
        // buyPack1Suc, then a reward reload.
        assertEquals(Arrays.asList(js("buyPack1Fail"), js("buyPack1Suc"), js("rewardLoadSuc")), game().subList(2, 5));
    }

    @Test
    public void rewardVideoLoadsThenRewardsAndTellsItsClose() {
        // The first 0 only loads the reward video. The second shows it as a dialog.
        AppActivity.JavaFunc(0);
        assertEquals(Arrays.asList(js("rewardLoadSuc")), game());
        AppActivity.JavaFunc(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        idle(5000);
        // After 5 s of looper time the reward is granted (videoSuc) and the next video is loaded
        // at once. Dismissing the dialog afterwards sends videoFail as the fourth script.
        assertEquals(Arrays.asList(js("rewardLoadSuc"), js("videoSuc"), js("rewardLoadSuc")), game());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(js("videoFail"), game().get(3));
    }

    @Test
    public void rewardVideoWithoutAnAdIdFailsToLoad() {
        String adId = AppActivity.rewardAdId;
        // With an empty ad id the load fails. finally puts the static back so later tests in this
        // JVM see the real id.
        AppActivity.rewardAdId = "";
        try {
            AppActivity.JavaFunc(0);
            assertEquals(Arrays.asList(js("rewardLoadFail")), game());
        } finally {
            AppActivity.rewardAdId = adId;
        }
    }

    @Test
    public void bannerShowsAndHides() {
        AppActivity.JavaFunc(1);
        idle(10);
        ViewGroup banner = activity.findViewById(R.id.banner_lin);
        PPSBannerView bannerView = activity.findViewById(R.id.banner_view);
        // The banner view is the first child of banner_lin and holds a single ad view. The static
        // bannerad follows the show and hide.
        assertEquals(bannerView, ((ViewGroup) banner.getChildAt(0)));
        assertEquals(1, bannerView.getChildCount());
        assertTrue(AppActivity.bannerad);
        AppActivity.JavaFunc(2);
        assertEquals(0, banner.getChildCount());
        assertFalse(AppActivity.bannerad);
    }

    @Test
    public void nativeAdShowsAtItsOffsetAndScaleAndHides() {
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int[] codes = {3, 33, 333};
        int[] offsets = {-40, 200, -180};
        float[] scales = {0.8f, 0.8f, 0.74f};
        for (int i = 0; i < codes.length; i++) {
            AppActivity.JavaFunc(codes[i]);
            View ad = container.getChildAt(0);
            assertEquals(1, container.getChildCount());
            // The expected offset scales a 1080-px design width with integer math before the float
            // cast. For example, with a 720-px screen -40*720/1080 = -28800/1080 truncates to -26,
            // and 200*720/1080 = 133.
            assertEquals((float) (offsets[i] * dm.widthPixels / 1080), ad.getTranslationY(), 0.01f);
            assertEquals(scales[i], ad.getScaleX(), 0.001f);
        }
        AppActivity.JavaFunc(4);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aClickedNativeAdHidesOnResume() {
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        AppActivity.JavaFunc(3);
        // A pause and resume without a click keeps the ad. After the ad is clicked, the next
        // resume removes it.
        controller.pause().resume();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        controller.pause().resume();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void backKeyAndJsFuncReachTheGameAndThePolicyOpens() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppActivity.JSFunc(7);
        // The back key reaches the game as window.ShSdk.onReceiveBack(); and JSFunc(7) passes its
        // int unquoted.
        assertEquals(Arrays.asList("window.ShSdk.onReceiveBack();", "window.G.JSFunc(7)"), game());
        AppActivity.JavaFunc(1002);
        // Code 1002 opens the privacy policy screen.
        assertEquals(PrivacyPolicyActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missedVivoOrdersAreDeliveredByPrefixAndReportedComplete() {
        VivoUnionSDK.addMissOrder(new OrderResultInfo("6000-1", "t1"));
        VivoUnionSDK.addMissOrder(new OrderResultInfo("1200-1", "t2"));
        VivoUnionSDK.addMissOrder(new OrderResultInfo("1800-1", "t3"));
        // Missed vivo orders are delivered by the prefix of their order number: 6000 gives
        // buy6Suc, 1200 gives buy12Suc, and 1800 gives buyPack1.
        assertEquals(Arrays.asList(js("buy6Suc"), js("buy12Suc"), js("buyPack1")), game());
        // Each order is reported complete with its own token. Index 0 of the VivoUnion log holds
        // an earlier entry, so the reports start at index 1.
        assertEquals(Arrays.asList("reportOrderComplete [t1] true", "reportOrderComplete [t2] true",
            "reportOrderComplete [t3] true"), logs("VivoUnion").subList(1, 4));
    }
}
