package org.cocos2dx.javascript.util;

import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;

/** The game's calls into the vivo union SDK for missed-order recovery. */
public class VivoUnionHelper {

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    /** Tells vivo that the order with this transaction number was delivered (or not). */
    public static void reportOrderComplete(String transNo, boolean delivered) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), delivered);
    }
}
