/*
 * Shows the collection screen: a title bar above a MagicIndicator tab strip and a ViewPager. All
 * tab and page setup goes to the presenter, which initView hands the indicator, the pager and this
 * view in one call. The activity itself only sets up the status bar title area and closes itself
 * on title bar position 2.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.contract.CollectionContract;
import com.valrovex.topten.ui.personalinformation.model.CollectionModel;
import com.valrovex.topten.ui.personalinformation.presenter.CollectionTabPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的收藏
 *
 */
public class CollectionActivity extends BaseActivity<CollectionTabPresenter, CollectionModel>
        implements CommonTitleBar.CommonTitleBarListener, CollectionContract.CollectionView {

    /**
     * Passes no extras, so the screen opens the same way every time.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CollectionActivity.class));

    }

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.mi_view)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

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
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // The presenter receives both widgets together. The activity keeps no adapter or page
        // state of its own.
        presenter.bind(magicIndicator, viewPager, this);
    }

    @Override
    public void onTitleBarClick(View view, int position, String title) {
        // Only position 2 reacts, and every other title bar tap is ignored.
        if (position == 2) {
            goBack();
        }
    }

}
