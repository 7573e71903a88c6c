/*
 * Starts each launcher entry of the manifest through TestSupport.launch, which resolves
 * MAIN/LAUNCHER activities and builds the first whose class name has the given prefix. On a first
 * run the JS entry hands over to ProtocolActivity, whose agreement dialog must show. The UC entry
 * must reach AppActivity even with no server answering.
 */
package launch;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.cynovio.qiangpozheng.R;

import org.cocos2dx.javascript.ads.protocol.ProtocolActivity;
import org.cocos2dx.javascript.ads.protocol.ProtocolDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each launcher entry of the manifest, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherEntriesTest {

    @Test
    public void jsEntryOnFirstRunShowsTheAgreement() throws Exception {
        Activity splash = support.TestSupport.launch("org.cocos2dx.javascript.");
        // The JS splash has already finished during setup, with no clock advanced, so no waiting
        // is needed here.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), next.getComponent().getClassName());

        // ProtocolActivity is built from the very intent the splash started, so the test exercises
        // the real hand-over.
        Robolectric.buildActivity(ProtocolActivity.class, next).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        // The dialog's title and tip must show these string resources, compared as plain text with
        // spans ignored.
        assertEquals(splash.getString(R.string.users_note),
            ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(splash.getString(R.string.privacy_tips),
            ((TextView) dialog.findViewById(R.id.agree_tip)).getText().toString());
    }

    @Test
    public void ucEntryWithoutAdControlAnswerReachesTheGame() throws Exception {
        Activity splash = support.TestSupport.launch("com.cynovio.qiangpozheng.");
        // no server answers the ad-control request: the logo timers (0.5 s + 2 s) lead to the game
        support.TestSupport.waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(com.cynovio.qiangpozheng.AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building AppActivity from the started intent checks that the game screen can be created
        // as the splash opens it.
        Robolectric.buildActivity(com.cynovio.qiangpozheng.AppActivity.class, next).setup();
    }
}
