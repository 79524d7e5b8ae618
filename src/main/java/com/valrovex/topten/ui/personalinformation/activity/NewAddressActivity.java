/*
 * Shows the new-address screen. It lays out activity_new_address, makes room for the status bar
 * above the title bar, attaches the presenter to this view and its model, and handles the title
 * bar's back action. The only way in shown here is start, which launches the screen without
 * extras.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.contract.NewAddressContract;
import com.valrovex.topten.ui.personalinformation.model.NewAddressModel;
import com.valrovex.topten.ui.personalinformation.presenter.NewAddressPresenter;

public class NewAddressActivity extends BaseActivity<NewAddressPresenter, NewAddressModel> implements CommonTitleBar.CommonTitleBarListener, NewAddressContract.NewAddressView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewAddressActivity.class));
    }

    @Override
    protected void initStatusBar() {
        // The base setup runs first. Then topView is registered with ImmersionBar as the title bar
        // view, so the content starts below the status bar.
        super.initStatusBar();
        immersionBar.titleBar(topView)//设置顶部view
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this,model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
    }

    @Override
    public void onTitleBarClick(View v, int type, String time) {
        // Only type 2, going back, is handled here; any other title bar event is ignored.
        if (type == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }


}
