/*
 * Tests the agreement flow of ProtocolActivity, whose dialog is reached through
 * ShadowDialog.getLatestDialog. Agreeing stores the flag in SharedInfoService and requests the
 * permissions not yet granted with request code 0. The activity then moves on to SplashActivity,
 * whether or not the permissions are granted. A stored agreement skips the dialog, and disagreeing
 * or closing finishes the activity without storing anything. Each clickable title in the tip text
 * opens its own screen, and that screen shows its text resource.
 */
package org.cocos2dx.javascript.ads.protocol;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cynovio.qiangpozheng.R;

import org.cocos2dx.javascript.ads.SplashActivity;
import org.cocos2dx.javascript.ads.util.PermissionUtil;
import org.cocos2dx.javascript.ads.util.SharedInfoService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    private ProtocolActivity showAgreement() {
        return Robolectric.buildActivity(ProtocolActivity.class).setup().get();
    }

    /**
     * Acts on the latest dialog, so it must follow showAgreement in the same test.
     */
    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void agreeStoresTheAgreementAndAsksForTheDeniedPermissionsThenGoesToTheSplash() {
        ProtocolActivity activity = showAgreement();
        click(R.id.dialog_agree);

        assertTrue(SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).getIsAgreeProtocol());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 0 identifies the permission request. Every permission in
        // PermissionUtil.PERMISSIONS is asked for, in its order.
        assertEquals(0, request.requestCode);
        assertArrayEquals(PermissionUtil.PERMISSIONS, request.requestedPermissions);

        // Each result is -1, which is PackageManager.PERMISSION_DENIED, and the splash still
        // follows.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[] {-1, -1});
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeWithThePermissionsGrantedGoesStraightToTheSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        ProtocolActivity activity = showAgreement();
        click(R.id.dialog_agree);
        // With every permission already granted, no request is made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAgreementStoredEarlierSkipsTheDialog() {
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocol(true);
        ProtocolActivity activity = showAgreement();
        // No dialog was shown in this test, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeOrCloseEndsTheAppWithoutAgreement() {
        // Both buttons are tried in one test. The stored agreement is checked once after both, and
        // it must still be false.
        for (int button : new int[] {R.id.dialog_disagree, R.id.dialog_close}) {
            ProtocolActivity activity = showAgreement();
            click(button);
            assertTrue(activity.isFinishing());
            // The dialog is dismissed as the activity finishes.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertFalse(SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).getIsAgreeProtocol());
    }

    @Test
    public void eachLinkOpensItsOwnScreen() {
        ProtocolActivity activity = showAgreement();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog.findViewById(R.id.agree_tip);
        Spanned text = (Spanned) tip.getText();
        String[] titles = {"《服务协议》", "《隐私政策》"};
        Class<?>[] screens = {TermsActivity.class, PrivacyPolicyActivity.class};
        int[] texts = {R.string.terms_text, R.string.privacy_text};
        for (int i = 0; i < titles.length; i++) {
            int start = text.toString().indexOf(titles[i]);
            // The span is looked up at the first character of the title. Exactly one ClickableSpan
            // must cover it.
            ClickableSpan[] spans = text.getSpans(start, start + 1, ClickableSpan.class);
            assertEquals(1, spans.length);
            // The span must end where the title ends. For example, a title starting at index 10
            // with its 6 characters (《 and 》 included) must have its span end at 16.
            assertEquals(start + titles[i].length(), text.getSpanEnd(spans[0]));
            // The click is delivered with the tip view as the widget, as a real tap on the link
            // would.
            spans[0].onClick(tip);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());

            android.app.Activity screen = Robolectric.buildActivity(
                screens[i].asSubclass(android.app.Activity.class), started).setup().get();
            android.view.ViewGroup content = screen.findViewById(android.R.id.content);
            // The screen's text sits in the first TextView of the first child of the content view.
            // contains() allows text around the resource.
            String shown = ((TextView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
            assertTrue(shown.contains(screen.getString(texts[i])));
        }
    }
}
