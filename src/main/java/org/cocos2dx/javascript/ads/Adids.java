/*
 * Holds static ad slot IDs and a test flag that the splash screen reads when it builds its ad
 * request.
 */
package org.cocos2dx.javascript.ads;

public class Adids {
    public static boolean IsTest=false;//Release版本改为false
    public static String bannerIdId="YOUR_BANNER_AD_ID";
    public static String rewardAdId="YOUR_REWARD_AD_ID";
    public static String nativeAdId="YOUR_NATIVE_AD_ID";
    public static String splashAdId="YOUR_SPLASH_AD_ID";
}
