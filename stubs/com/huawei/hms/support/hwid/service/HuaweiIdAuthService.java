// Stand-in for HMS account's sign-in service, on the device's one local account.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.b.a.f;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(HuaweiIdAuthParams params) {
        this.params = params;
    }

    /** Succeeds while the local account is signed in; else fails with 2002 (sign-in needed). */
    public f<AuthHuaweiId> silentSignIn() {
        return HuaweiIdAuthManager.currentAccount(params);
    }

    public f<Void> signOut() {
        HuaweiIdAuthManager.setSignedIn(false);
        return f.success(null);
    }

    /** The sign-in screen; its answer goes to HuaweiIdAuthManager.parseAuthResultFromIntent. */
    public Intent getSignInIntent() {
        return HuaweiIdAuthManager.signInIntent()
            .putExtra("authorizationCode", params.isAuthorizationCode());
    }
}
