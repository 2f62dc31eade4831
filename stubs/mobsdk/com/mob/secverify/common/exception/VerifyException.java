// Stand-in for MobSDK SecVerify (com.mob.secverify, not served): a failed verification.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
