/*
 * Receives WeChat pay results through the SDK's IWXAPIEventHandler callbacks. onCreate and
 * onNewIntent both pass the incoming intent to the WeChat API, which calls onResp. For a pay
 * response, onResp shows a toast, writes three payment flags through AppStateUtils, posts a
 * payment event and closes the activity. Responses of any other type leave the activity open.
 */
package com.valrovex.topten.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.utils.AppStateUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private SVProgressHUD progressHud;
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The WeChat API is created before handleIntent is called, and onNewIntent depends on this
        // field being set already.
        wxApi.handleIntent(getIntent(), this);
        if (progressHud == null) {
            progressHud = new SVProgressHUD(context);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() consistent with the intent that was just handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        System.out.println("asdfasdfasdf");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5: result of a WeChat pay request
        if (baseResp.getType() == 5) {
            // errCode 0 is a success, and only this branch sets the three flags to true.
            if (baseResp.errCode == 0) {
                ToastUtils.showShort(R.string.payment_success);
                AppStateUtils.setIsActivillFPLast(true);
                AppStateUtils.setIsActivillFP(true);
                AppStateUtils.setPayStatus(true);
                AppStateUtils.postPayActivillEventbus();
            } else if (baseResp.errCode == -1) {
                ToastUtils.showShort(R.string.failure_pay);
                AppStateUtils.setIsActivillFPLast(false);
                AppStateUtils.setIsActivillFP(false);
                AppStateUtils.setPayStatus(false);
                AppStateUtils.postPayActivillEventbus();
            } else {
                ToastUtils.showShort(R.string.cancellation_of_payment);
                AppStateUtils.setIsActivillFPLast(false);
                AppStateUtils.setIsActivillFP(false);
                AppStateUtils.setPayStatus(false);
                AppStateUtils.postPayActivillEventbus();
            }
            // finish() is called only for pay responses, after the flags have been stored and the
            // event posted.
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that BaseActivity inflates for this screen.
        return R.layout.activity_wxpay_entry;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initPresenter() {
    }
}
