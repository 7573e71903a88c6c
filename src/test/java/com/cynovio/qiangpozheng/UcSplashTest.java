/*
 * Robolectric tests of the UC splash screen, each run against a local HTTP server that
 * startWithAdControl starts before it builds SplashActivity from a launcher intent. The server
 * answers the ad-control path with the JSON the test passes and the level-data path with a
 * one-level XML, and it records every request in requests. stopServer reads server, so each test
 * must go through startWithAdControl first. The tests then follow the activity until it finishes
 * and starts AppActivity, checking the ad container, the bottom image and the saved level file
 * along the way.
 */
package com.cynovio.qiangpozheng;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.serve;
import static support.TestSupport.waitUntil;

/** The UC splash: ad control from a local server, level data download, welcome ad or logo timers. */
@RunWith(RobolectricTestRunner.class)
public class UcSplashTest {
    /**
     * Requests are matched first by full path and query, then by path alone, so the ad-control
     * request still gets this answer with its query attached.
     */
    private static final String AD_CONTROL = "/advert/Obsessive/index";
    private static final String LEVEL_DATA = "/gamesetting/qiangpozheng/levelData.xml";
    /**
     * The server's handler thread appends to this list while the test thread reads it. Each entry
     * is the request URI, a space, then the body.
     */
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The answer JSON carries start_advert.open (1 shows the welcome ad, 0 goes to the logo) and
     * time_long.
     */
    private SplashActivity startWithAdControl(String answer) throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put(AD_CONTROL, answer);
        answers.put(LEVEL_DATA, "<levels><level id=\"1\"/></levels>");
        server = serve(answers, requests);
        return Robolectric.buildActivity(SplashActivity.class,
            new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /**
     * waitUntil repeats rounds of 20 ms of looper time plus 20 ms of real sleep, up to 500 rounds,
     * until the splash finishes. Only then is the intent it started expected to name AppActivity.
     */
    private static void assertOpensTheGame(SplashActivity splash) throws InterruptedException {
        waitUntil(splash::isFinishing);
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adControlOpenShowsTheWelcomeAdWhoseCloseOpensTheGame() throws Exception {
        SplashActivity splash = startWithAdControl("{\"start_advert\":{\"open\":1,\"time_long\":3000}}");
        ViewGroup adContainer = splash.findViewById(R.id.ac_splash_fl);
        // The ad is added only after the network answer arrives on another thread, so the test
        // polls instead of checking at once.
        waitUntil(() -> adContainer.getChildCount() == 1);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ac_splash_iv_bottom).getVisibility());
        // The ad-control request must carry these exact query pairs, for example channel=debug
        // from the debug build.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith(AD_CONTROL) && r.contains("version_code=1")
            && r.contains("channel=debug") && r.contains("system=1") && r.contains("is_adsdk=1")));

        assertOpensTheGame(splash);
        // Closing the ad empties its container before the game opens.
        assertEquals(0, adContainer.getChildCount());
        File levels = new File(splash.getFilesDir(), "levelData.xml");
        // The downloaded level data is stored byte for byte as levelData.xml in the app's files
        // directory.
        assertEquals("<levels><level id=\"1\"/></levels>", new String(Files.readAllBytes(levels.toPath()), "UTF-8"));
    }

    @Test
    public void adControlClosedGoesToTheGameAfterTheLogo() throws Exception {
        SplashActivity splash = startWithAdControl("{\"start_advert\":{\"open\":0,\"time_long\":3000}}");
        assertOpensTheGame(splash);
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.ac_splash_fl)).getChildCount());
        // On the logo path the bottom image stays GONE, whereas the ad path in the test above
        // makes it VISIBLE.
        assertEquals(View.GONE, splash.findViewById(R.id.ac_splash_iv_bottom).getVisibility());
    }

    @Test
    public void withoutPhoneStateAccessTheSplashStillOpensTheGame() throws Exception {
        // The shadow TelephonyManager denies READ_PHONE_STATE, so any phone-state read the splash
        // makes fails. The test then only requires that the game still opens.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertOpensTheGame(startWithAdControl("{\"start_advert\":{\"open\":0,\"time_long\":3000}}"));
    }
}
