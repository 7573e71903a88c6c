/*
 * True only in landscape; portrait, square or undefined orientation give false.
 */
package org.cocos2dx.javascript.ads.util;

import android.content.Context;
import android.content.res.Configuration;

public class UiHelper {
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
