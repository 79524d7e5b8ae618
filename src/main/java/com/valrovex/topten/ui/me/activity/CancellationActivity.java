/*
 * Account-cancellation screen that shows the user's avatar and sends a cancel request through the
 * presenter when the submit button is pressed. When the onCancelled callback arrives, it shows a
 * short toast, stores a cancel-day value in app state and closes itself. Status-bar setup,
 * presenter attachment and view setup follow the BaseActivity hooks; views are bound through
 * CancellationActivity_ViewBinding.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.me.presenter.CancellationPresenter;
import com.valrovex.topten.ui.me.contract.CancellationContract;
import com.valrovex.topten.ui.me.model.CancellationModel;
import com.valrovex.topten.utils.AppStateUtils;

public class CancellationActivity extends BaseActivity<CancellationPresenter, CancellationModel> implements CommonTitleBar.CommonTitleBarListener, CancellationContract.CancellationView {
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_image)
    RCImageView ivImage;


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // The base status-bar setup runs first, and then topView is registered as the title bar so
        // the header sits below the status bar.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titleBar.setListener(this);
        // The avatar URL is built from the stored head value, and the placeholder image shows
        // until the load completes.
        Glide.with(this).load(AppStateUtils.getFullImageUrl(AppStateUtils.getHead())).placeholder(R.mipmap.zwt02).into(ivImage);
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // No local checks are made before the request is sent; the only response handled
                // here is onCancelled.
                presenter.cancelRequest();
                break;


        }
    }


    @Override
    public void onCancelled() {
        ToastUtils.showShort("撤销成功");
        // The fixed value 20 is stored before the screen closes.
        AppStateUtils.setCancelDay(20);
        goBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 closes the screen; the title bar's other actions are ignored.
        if (action == 2) {
            goBack();
        }
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CancellationActivity.class));
    }
}
