// Stand-in for TalkingData's analytics: logs pages and events (tag "TalkingData").
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * These calls only log here, while TalkingData records and uploads each page and event.
 */
public class TCAgent {
    public static void onPageStart(Context context, String page) {
        Log.i("TalkingData", "onPageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.i("TalkingData", "onPageEnd " + page);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("TalkingData", "onEvent " + eventId + " " + label);
    }
}
