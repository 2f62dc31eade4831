// Stand-in for MobSDK SecVerify one-tap operator login (com.mob.secverify, not served): there is no
// operator network to verify the number here, so every verification reports failure and the app
// falls back to its phone-number form. No authorization page is ever opened.
package com.mob.secverify;

import android.app.Activity;

import com.mob.secverify.common.exception.VerifyException;

public class SecVerify {
    private static final String UNAVAILABLE = "one-tap login is unavailable: no operator network";

    public static void setTimeOut(int timeoutMillis) {
    }

    public static void setAdapterClass(Class<?> adapterClass) {
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
    }

    public static void otherLoginAutoFinishOAuthPage(boolean autoFinish) {
    }

    public static void preVerify(PreVerifyCallback callback) {
        callback.onFailure(new VerifyException(UNAVAILABLE));
    }

    public static void verify(VerifyCallback callback) {
        callback.onFailure(new VerifyException(UNAVAILABLE));
    }

    public static Activity getAuthPageActivity() {
        return null;
    }

    public static void finishOAuthPage() {
    }
}
