/*
 * Tests the JS-version splash with the agreement already stored and PermissionUtil.PERMISSIONS
 * granted, so the splash goes straight to its ad. The ad view must hold the ad after 100 ms of
 * looper time, and nothing may start until the ad is dismissed at the 5 s mark. The game must then
 * open exactly once, with a later timeout opening nothing more. In multi-window mode the game
 * opens during setup itself.
 */
package org.cocos2dx.javascript.ads;

import android.content.Intent;
import android.view.ViewGroup;

import com.cynovio.qiangpozheng.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ads.util.PermissionUtil;
import org.cocos2dx.javascript.ads.util.SharedInfoService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.idle;

/** The splash of the JS version once the agreement is stored and the permissions granted. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /**
     * A plain MAIN intent without the launcher category, which is enough to build the splash
     * directly.
     */
    private final Intent launch = new Intent(Intent.ACTION_MAIN);

    @Before
    public void agreedAndPermitted() {
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocol(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
    }

    @Test
    public void theSplashAdShowsAndItsDismissalOpensTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs the work posted at startup so the ad has been added before the check.
        idle(100);
        ViewGroup adView = splash.findViewById(R.id.splash_ad_view);
        assertEquals(1, adView.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing 5 s ends the ad, which removes it and starts AppActivity.
        idle(5000);
        assertEquals(0, adView.getChildCount());
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        idle(10000); // the timeout that follows opens nothing more
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void inMultiWindowTheGameOpensAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch);
        // The flag must be set before setup, because the splash checks it while it is created.
        shadowOf(controller.get()).setInMultiWindowMode(true);
        SplashActivity splash = controller.setup().get();
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
