package com.cynovio.qiangpozheng;

/** The NGA ad ids of the UC version. */
public class AdConfig {
    public static String appId = "YOUR_NGA_APP_ID";
    public static String welcomeId = "YOUR_NGA_WELCOME_ID";
    public static String insertPosId = "YOUR_NGA_INSERT_ID";

    public static String toStringFormat() {
        return "AdConfig{appId=" + appId + ", welcomeId=" + welcomeId + ", insertPosId=" + insertPosId + "}";
    }
}
