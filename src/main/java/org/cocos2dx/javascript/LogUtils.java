/*
 * Sends messages to the Android error log under tag QPZ2, only while bDebug is true.
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class LogUtils {
    public static  boolean bDebug = false;
    public static final String TAG="QPZ2";
    public static void log(String value) {
        if(bDebug==true){
            Log.e(TAG,value);
        }
    }
}
