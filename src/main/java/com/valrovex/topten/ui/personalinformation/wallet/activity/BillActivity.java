/*
 * Shows the bill screen: a tab indicator above a ViewPager, both handed to the presenter to fill.
 * Through the BaseActivity hooks, initPresenter attaches this activity and its model to the
 * presenter, and initView registers the title bar listener and passes the indicator, the pager and
 * this activity to presenter.init. A title bar action of 2 closes the screen.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BillContract;
import com.valrovex.topten.ui.personalinformation.wallet.model.BillModel;
import com.valrovex.topten.ui.personalinformation.wallet.presenter.BillPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BillActivity extends BaseActivity<BillPresenter, BillModel>
        implements CommonTitleBar.CommonTitleBarListener, BillContract.View2 {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.mi_view)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // topView must already be bound here, because the immersion bar is given it as the title
        // bar view before init().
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

        // No pages or tabs are created in this class; whatever the indicator and pager show comes
        // from presenter.init.
        presenter.init(magicIndicator,viewPager,this);


    }

    /**
     * Builds a plain explicit intent with no extras, so the screen needs no input from the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BillActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled; any other title bar action is ignored.
        if (action == 2) {
            goBack();
        }
    }
}
