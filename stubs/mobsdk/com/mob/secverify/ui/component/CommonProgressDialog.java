// Stand-in for MobSDK SecVerify (com.mob.secverify, not served): the SDK's progress dialog. The
// stand-in never opens its pages, so there is never a dialog to dismiss.
package com.mob.secverify.ui.component;

public class CommonProgressDialog {
    public static void dismissProgressDialog() {
    }
}
