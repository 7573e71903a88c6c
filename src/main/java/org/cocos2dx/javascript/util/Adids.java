/*
 * Holds the vivo ad identifiers: the media ID used by ad start-up and the position IDs of each ad
 * type.
 */
package org.cocos2dx.javascript.util;

public class Adids {

    // 媒体ID
    public static String MediaID = "YOUR_MEDIA_ID";
    // 横幅广告位ID
    public static String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";
    // 插屏广告位ID
    public static String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";
    // 开屏广告位ID
    public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";

    /**
     * Like the other fields, this is non-final and can be reassigned at runtime.
     */
    public static String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";

}
