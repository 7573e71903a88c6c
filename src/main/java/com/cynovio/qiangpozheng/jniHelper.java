/*
 * Declares static native entry points through which Java passes version details, numbers, flags
 * and status codes to native code. Each call needs its native library to be loaded first, or it
 * throws UnsatisfiedLinkError.
 */
package com.cynovio.qiangpozheng;

public class jniHelper{
    static public native void SendInfoForintegral(int num);
    static public native void SendInfo();
    static public native void SendInfoPur();
    static public native void SendInfoNotDoing();
    static public native void CallBackHttpNum(int num);
    static public native void SendWhichNum(boolean bVideo);
    static public native void BuyAllObject(int data);

    static public native void SendVersion(int theVersionNum, String version);
    static public native void SendVersionCode(int theVersionCodeNum);
    static public native void SendVersionName(String theVersionName);
    static public native void SendVersionResource(String theVersionResource);
    static public native void JavaReturnCode(int Code, String information);
}
