/*
 * Receives WeChat OpenSDK callbacks and forwards them to listeners held in static fields of
 * WxLoginListener. onCreate creates the API object and hands it the launching intent, and the SDK
 * then calls back onResp on this activity. onResp turns the result code into a failure, a cancel,
 * a login code or a share success, finishing the activity when the matching listener is set. The
 * other lifecycle overrides only wrap the superclass calls with the monitoring agent's tracing
 * hooks.
 */
package com.evsazo.game.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evsazo.game.listener.net.WxLoginListener;

@NBSInstrumented
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the agent times the whole creation, which
        // activityCreateEndIns closes after the intent is handled.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        // The third argument asks the SDK to check the WeChat app's signature.
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // handleIntent reads the result that WeChat placed in the launching intent and dispatches
        // it to onReq or onResp on this handler.
        this.wxApi.handleIntent(this.getIntent(), this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Requests that WeChat starts are ignored; only responses are handled.
     */
    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
        // Codes follow the SDK's BaseResp.ErrCode: -4 is authorization denied, -2 is a user cancel
        // and 0 is success; any other code matches no case, so nothing is reported.
        switch(resp.errCode) {
            case -4:
                if (WxLoginListener.mWxLoginListener != null) {
                    WxLoginListener.mWxLoginListener.onFailure("auth_denied");
                    this.finish();
                }
                break;
            case -2:
                if (WxLoginListener.mWxLoginListener != null) {
                    WxLoginListener.mWxLoginListener.onCancel();
                    this.finish();
                }
                break;
            case 0:
                // A successful login response carries the authorization code, which is passed to
                // the login listener.
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp authResp = (SendAuth.Resp)resp;
                    if (WxLoginListener.mWxLoginListener != null) {
                        WxLoginListener.mWxLoginListener.setWxLoginCode(authResp.code);
                        this.finish();
                    }
                }

                // Share results go to a separate listener field. This check runs even after the
                // login branch, but a response is only one of the two types, so at most one
                // listener fires.
                if (resp instanceof SendMessageToWX.Resp && WxLoginListener.mWxShareListener != null) {
                    WxLoginListener.mWxShareListener.success();
                    this.finish();
                }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
