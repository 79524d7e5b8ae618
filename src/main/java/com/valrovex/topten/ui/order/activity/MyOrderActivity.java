/*
 * Hosts the order list screen: a title bar, a MagicIndicator tab strip and a ViewPager. start
 * sends the tab index to open under "INTO". initView reads it back, with -1 when absent, and
 * passes the indicator, pager, this activity and the tab to presenter.init, which sets up the
 * tabs. The TAB_ constants give the indices 0 to 5 for the six order states. Title bar action 2
 * closes the screen.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.order.contract.MyOrderContract;
import com.valrovex.topten.ui.order.model.MyOrderModel;
import com.valrovex.topten.ui.order.presenter.MyOrderPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter, MyOrderModel> implements CommonTitleBar.CommonTitleBarListener, MyOrderContract.MyOrderView {
    //tab
    public static final int TAB_ALL = 0; //全部
    public static final int TAB_PENDING_PAY = 1; //待支付
    public static final int TAB_PENDING_SHIP = 2; //待发货
    public static final int TAB_PENDING_RECEIVE = 3; //待收货
    public static final int TAB_PENDING_COMMENT = 4; //待评价
    public static final int TAB_AFTER_SALE = 5; //售后


    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.mi_view)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * -1 is also the getIntExtra default, so it is kept when the intent has no "INTO" extra.
     */
    private int initialTab = -1;

    /**
     * The tab goes under "INTO", the same key initView reads back.
     */
    public static void start(Activity activity, int initialTab) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        intent.putExtra("INTO", initialTab);
        activity.startActivity(intent);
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
        // Gives the presenter this activity as its view and the model from BaseActivity.
        presenter.attach(MyOrderActivity.this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(MyOrderActivity.this);

        initialTab = getIntent().getIntExtra("INTO", initialTab);
        // The tab index is passed on as received, so -1 reaches the presenter when no tab was
        // sent.
        presenter.init(magicIndicator, viewPager, this, initialTab);
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled, and it calls goBack.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }
}
