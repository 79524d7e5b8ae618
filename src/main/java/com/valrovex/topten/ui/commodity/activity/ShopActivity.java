/*
 * Shows a shop's header (name, fan count and collection state) above a tabbed pager. The shop id
 * arrives as the "ID" extra and goes to the presenter together with the indicator and the pager.
 * The presenter reports shop info back through showShopInfo. Collecting requires a login. The
 * presenter performs the toggle, and onCollectToggled flips the label locally and keeps the
 * presenter's fan count in step.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.contract.ShopContract;
import com.valrovex.topten.ui.commodity.model.ShopModel;
import com.valrovex.topten.ui.commodity.presenter.ShopPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 ******************************************************************************
 * <p>
 * Description: 店铺界面
 ******************************************************************************
 */
public class ShopActivity extends BaseActivity<ShopPresenter, ShopModel> implements ShopContract.ShopView {

    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.mi_view)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Stays -1 when the intent has no "ID" extra.
     */
    private int shopId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    public static void start(Activity context, int id) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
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
        shopId = getIntent().getIntExtra("ID", shopId);
        presenter.bind(magicIndicator, viewPager, this, shopId);
    }

    @Override
    public void showShopInfo(String name, String number, boolean isCollection) {
        // A null or empty name shows as blank text.
        tvName.setText(StringUtils.isEmpty(name) ? "" : name);
        // number is appended as given, with no formatting or check.
        tvNumber.setText("粉丝数" + number);
        // The selected flag holds the collection state that onCollectToggled reads back.
        tvCollection.setSelected(isCollection);
        tvCollection.setText(isCollection ? "已收藏" : "收藏");
    }

    @Override
    public void onCollectToggled() {
        // Starts from the presenter's count, not the text on screen, and writes the new value back
        // at the end.
        int number = presenter.getFansCount();
        if (tvCollection.isSelected()) {
            // Un-collecting never goes below zero: 3 becomes 2, while 0 would become -1 and is
            // clamped to 0.
            if (--number <= 0) {
                number = 0;
            }
            tvNumber.setText("粉丝数" + number);
            tvCollection.setText("收藏");
            tvCollection.setSelected(false);
        } else {
            // Collecting adds one, with no upper bound.
            ++number;
            tvNumber.setText("粉丝数" + number);
            tvCollection.setText("已收藏");
            tvCollection.setSelected(true);
        }
        presenter.setFansCount(number);
    }

    @OnClick({R.id.tv_collection, R.id.view_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                goBack();
                break;
            case R.id.tv_collection:
                // Without a login the method returns before toggleCollect, so nothing changes on
                // screen.
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                presenter.toggleCollect();
                break;
        }
    }
}
