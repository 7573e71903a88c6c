// Stand-in for HMS account: one local account on the device, signed in until signed out; the
// sign-in screen's answer signs it in again.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.huawei.b.a.f;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.util.UUID;

public class HuaweiIdAuthManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    public static final int SIGN_IN_REQUIRED = 2002;
    private static boolean signedIn = true;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(params);
    }

    /** The sign-in screen's answer: the user signed in there. */
    public static f<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        // Always signs in here, whatever the sign-in screen returned, while HMS fails the task
        // when the user cancels.
        setSignedIn(true);
        return currentAccount(new HuaweiIdAuthParams(data.getBooleanExtra("authorizationCode", false)));
    }

    public static boolean isSignedIn() {
        return signedIn;
    }

    public static void setSignedIn(boolean value) {
        signedIn = value;
    }

    public static Intent signInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public static f<AuthHuaweiId> currentAccount(HuaweiIdAuthParams params) {
        if (!signedIn) {
            return f.failure(new ApiException(new Status(SIGN_IN_REQUIRED, signInIntent())));
        }
        // The authorization code here is a random UUID rather than one issued by HMS, so no server
        // can redeem it.
        return f.success(new AuthHuaweiId("local-" + Build.DEVICE, Build.MODEL,
            params.isAuthorizationCode() ? UUID.randomUUID().toString() : null));
    }
}
