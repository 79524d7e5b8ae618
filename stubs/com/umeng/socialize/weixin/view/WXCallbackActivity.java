// Stand-in for Umeng share's WXCallbackActivity (not served on Maven Central): the base of the app's
// wxapi.WXEntryActivity, which WeChat starts. No Umeng flow waits for WeChat's answers here, so the
// default handlers just close the screen.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
