package org.cocos2dx.javascript.util;

public class Config {

    //游戏的 APP ID
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    //游戏的 APP KEY
    public static final String APP_KEY = "YOUR_VIVO_APP_KEY";
    //开发者ID
    public static final String CP_ID = "YOUR_VIVO_CP_ID";

}
