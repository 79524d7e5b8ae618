/*
 * Receives WeChat SDK callbacks for the Umeng share/login flow through WXCallbackActivity. On each
 * resume, if the application-wide login flag is set, it posts a user-information event, clears the
 * flag and finishes. It then creates the WeChat API and passes it the current intent, so that
 * onReq or onResp is called.
 */
package com.valrovex.topten.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.utils.AppStateUtils;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the event is posted, so the event is sent only once per
        // flag set. finish() does not return early, so the intent handling below still runs.
        if (AppApplication.loginFlag) {
            AppStateUtils.postUserInformationEvent(true);
            AppApplication.loginFlag = false;
            finish();
        }
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        System.out.println("2352342sdfgsdfgsdfg");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("Asdfasdfadsfasf");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that a later onResume, which reads getIntent(), handles this new
        // intent rather than the one that first started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

}
