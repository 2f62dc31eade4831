// Stand-in for MobSDK SecVerify (com.mob.secverify, not served): pre-verification result.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class PreVerifyCallback {
    public abstract void onComplete(Void result);

    public abstract void onFailure(VerifyException e);
}
