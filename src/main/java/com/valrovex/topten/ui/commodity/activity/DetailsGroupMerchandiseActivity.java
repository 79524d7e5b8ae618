/*
 * Shows a details screen whose only wiring is the title bar. It attaches the presenter to this
 * view and model, styles the status bar around topView, and closes on title bar action 2. start
 * launches it with no extras, so nothing passes it a product id.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.contract.DetailsGroupMerchandiseContract;
import com.valrovex.topten.ui.commodity.model.DetailsGroupMerchandiseModel;
import com.valrovex.topten.ui.commodity.presenter.DetailsGroupMerchandisePresenter;

/**
 ******************************************************************************
 * <p>
 * Description: 拼团商品详情
 ******************************************************************************
 */
public class DetailsGroupMerchandiseActivity extends BaseActivity<DetailsGroupMerchandisePresenter, DetailsGroupMerchandiseModel> implements
        CommonTitleBar.CommonTitleBarListener, DetailsGroupMerchandiseContract.DetailsGroupMerchandiseView {


    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_group_merchandise;
    }

    /**
     * Passes no extras, so no product identifier reaches this screen.
     */
    public static void start(Activity context){
        context.startActivity(new Intent(context, DetailsGroupMerchandiseActivity.class));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
    }

    @Override
    public void onTitleBarClick(View view, int action, String title) {
        // Only action 2 closes the screen; other title bar actions do nothing.
        if (action == 2) {
            goBack();
        }
    }
}
