// Stand-in for the cocos2d-x JavaScript bridge: there is no script engine, so each script that
// Java hands the game is written to the log (tag "JSBridge").
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("JSBridge", value);
        return 1;
    }
}
