// Stand-in for Bugtags' bug reporting hooks: logs each one (tag "Bugtags").
package com.bugtags.library;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Only logs; Bugtags uses these hooks for its bug reports.
 */
public class Bugtags {
    public static void onResume(Activity activity) {
        Log.i("Bugtags", "onResume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        Log.i("Bugtags", "onPause " + activity.getClass().getName());
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
        Log.i("Bugtags", "touch " + event.getActionMasked());
    }
}
