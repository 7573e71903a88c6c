// Stand-in for HMS account's signed-in account.
package com.huawei.hms.support.hwid.result;

/**
 * Just three fields; HMS's account also has tokens, email and avatar.
 */
public class AuthHuaweiId {
    private final String openId;
    private final String displayName;
    private final String authorizationCode;

    public AuthHuaweiId(String openId, String displayName, String authorizationCode) {
        this.openId = openId;
        this.displayName = displayName;
        this.authorizationCode = authorizationCode;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
