/*
 * Reads and writes the agreement flag in the private shared_info preferences of the application
 * context; it is false until set. getInstance makes a new wrapper on each call, but all wrappers
 * share the same preferences, and apply makes the new value readable at once.
 */
package org.cocos2dx.javascript.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/** What the game keeps between runs: whether the user agreed to the agreement. */
public class SharedInfoService {
    private static final String PREFS = "shared_info";
    private static final String KEY_AGREE_PROTOCOL = "is_agree_protocol";
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        preferences.edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }
}
