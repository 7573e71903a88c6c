/*
 * A Robolectric test used as a start-up tracer for the app. It picks a launcher entry by the
 * prefix that -Dentry selects and builds that screen. It then advances the main looper 100 ms at a
 * time for 30 s of looper time, sleeping 10 ms of real time per step. Each step it opens every
 * screen that an open screen started, drops screens that finished, and prints each newly shown
 * dialog once. It ends by listing the screens still open.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric from one launcher entry of the manifest (-Dentry=js or uc),
 * runs the main looper and its clock forward, follows each screen that a screen opens, and prints
 * each screen and dialog with the text it shows. It answers nothing on the user's behalf.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static final int STEP_MS = 100;
    private static final int RUN_MS = 30000;

    @Test
    public void start() throws Exception {
        // Any value other than "uc", including none, selects the JS entry.
        String entry = System.getProperty("entry", "js");
        String prefix = entry.equals("uc") ? "com.cynovio.qiangpozheng." : "org.cocos2dx.javascript.";
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Intent first = null;
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.startsWith(prefix)) {
                // No break, so when several entries match the prefix, the last one in the query
                // order is used.
                first = new Intent(launcher).setClassName(app, info.activityInfo.name);
            }
        }
        if (first == null) {
            throw new IllegalArgumentException("no launcher entry for -Dentry=" + entry);
        }
        System.out.println("== launcher entry " + entry + ": " + first.getComponent().getClassName());
        List<Activity> screens = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>();
        screens.add(open(first));
        // 30000 / 100 gives 300 steps. Looper time runs 30 s, while real time takes at least 3 s
        // from the sleeps.
        for (int elapsed = 0; elapsed < RUN_MS; elapsed += STEP_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Thread.sleep(10); // lets the network threads answer
            // Iterates a copy because open() adds to screens and remove() takes from it inside the
            // loop.
            for (Activity screen : new ArrayList<>(screens)) {
                Intent next;
                // Drains every screen started since the last step, not just one.
                while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                    // An implicit intent with no component cannot be built here, so it is only
                    // reported.
                    if (next.getComponent() == null) {
                        System.out.println("-- " + name(screen) + " asks for " + next + ": nothing here answers it");
                    } else {
                        screens.add(open(next));
                    }
                }
                // The screen is removed only after its started intents are drained. A screen that
                // finished during open() therefore still hands over its next screen.
                if (screen.isFinishing() && screens.remove(screen)) {
                    System.out.println("-- " + name(screen) + " finished");
                }
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // A dialog not yet showing is left out of the list, so it is printed in a later
                // step once it shows.
                if (!dialogs.contains(dialog) && dialog.isShowing()) {
                    dialogs.add(dialog);
                    System.out.println("== dialog " + dialog.getClass().getName());
                    if (!printText(dialog.getWindow().getDecorView())) {
                        System.out.println("   (no text)");
                    }
                }
            }
        }
        System.out.println("== after " + RUN_MS / 1000 + " s the open screens are:");
        for (Activity screen : screens) {
            System.out.println("   " + name(screen));
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The screen class is loaded from the intent's component. asSubclass fails with
        // ClassCastException if the class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("== screen " + cls.getName() + (activity.isFinishing() ? " (finished at once)" : ""));
        if (!printText(activity.getWindow().getDecorView())) {
            System.out.println("   (no text)");
        }
        return activity;
    }

    private static String name(Activity activity) {
        return activity.getClass().getName();
    }

    /** Prints the text of each visible TextView under the view; false when there was none. */
    private static boolean printText(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        boolean printed = false;
        // Empty text is not printed and does not count toward the result.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   \"" + ((TextView) view).getText() + "\"");
            printed = true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // |= with the call on its right visits every child, even after one has already
                // printed.
                printed |= printText(((ViewGroup) view).getChildAt(i));
            }
        }
        return printed;
    }
}
