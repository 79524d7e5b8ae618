/*
 * Shows whether a payment succeeded, using a flag passed by whoever starts the page. start puts
 * the flag in the TYPE extra, initView reads it, and showResult picks the image and title from it.
 * If the extra is missing, the page shows the failure state. The class uses BaseActivity without a
 * presenter or model, so initPresenter does nothing.
 */
package com.valrovex.topten.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

/**
 * @description: 支付结果
 */
public class PaymentResultActivity extends BaseActivity implements CommonTitleBar.CommonTitleBarListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Defaults to false, so a missing extra reads as a failed payment.
     */
    private boolean isSuccess = false;

    public static void start(Activity activity, boolean isSuccess) {
        Intent intent = new Intent(activity, PaymentResultActivity.class);
        intent.putExtra("TYPE", isSuccess);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        isSuccess = getIntent().getBooleanExtra("TYPE", isSuccess);
        titlebar.setListener(this);
        showResult();
    }

    private void showResult() {
        // The placeholder image is shown until Glide has loaded the success or failure image.
        Glide.with(context)
                .load(isSuccess ? R.mipmap.d20 : R.mipmap.d21)
                .placeholder(R.mipmap.zwp02)
                .into(ivImage);
        // The title reads payment succeeded or payment failed, matching the image chosen above.
        tvTitle.setText(isSuccess ? "支付成功" : "支付失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    @Override
    public void onTitleBarClick(View v, int action, String text) {
        // Only action code 2 closes the page.
        if (action == 2) {
            goBack();
        }
    }
}
