/*
 * Receives WeChat SDK callbacks: each incoming intent, at creation or on reuse, goes to
 * handleIntent, which calls back onReq or onResp. A payment response reports its error code to
 * WxListener, shows an UnpaidOrderDialog when WxApiState has a status, and then closes the
 * activity.
 */
package com.evsazo.game.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evsazo.game.base.ActivityTracker;
import com.evsazo.game.listener.net.WxListener;

import app.share.UnpaidOrderDialog;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public IWXAPI wxApi;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
    }

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the intent being handled now.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d("WXPayEntryActivity", "onReq, errCode = " + req.getType());
	}

	// 支付回调的界面
	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			WxListener.INSTANCE.updateWxPayState(resp.errCode);
			WxApiState.Companion state = WxApiState.Companion;
			if (state.getStatus() != null) {
				// The filter leaves this activity out because it finishes right after, so the
				// dialog is built on another activity.
				Activity topActivity = ActivityTracker.findTopActivity(activity -> WXPayEntryActivity.isNotWxPayActivity(activity));
				UnpaidOrderDialog dialog = new UnpaidOrderDialog(topActivity, state.getStatus());
				dialog.show();
			}

			// Only payment responses finish the activity; other response types leave it open.
			finish();
		}
	}

	public static boolean isNotWxPayActivity(Activity activity) {
		return !(activity instanceof WXPayEntryActivity);
	}
}
