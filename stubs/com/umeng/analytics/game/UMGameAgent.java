// Stand-in for UMeng's game analytics: logs each resume and pause.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    public static void onResume(Context context) {
        Log.i("UMeng", "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i("UMeng", "onPause " + context.getClass().getName());
    }
}
