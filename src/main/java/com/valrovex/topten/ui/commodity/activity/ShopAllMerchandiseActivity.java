/*
 * Hosts a single ShopAllMerchandiseFragment under a common title bar. launch packs a shop id and
 * an id into the Intent. initView reads them back and passes them to the fragment's arguments,
 * together with a fixed INTO value of 2, before adding the fragment to the container. The title
 * bar reports clicks here, and only position 2 is acted on, by going back. initPresenter is empty,
 * so no presenter is attached.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.fragment.ShopAllMerchandiseFragment;

public class ShopAllMerchandiseActivity extends BaseActivity implements CommonTitleBar.CommonTitleBarListener {

    private FragmentTransaction fragmentTransaction;
    private ShopAllMerchandiseFragment merchandiseFragment;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;

    /**
     * The keys "ID" and "SHOP_ID" must match the reads in initView; a mismatch is silent, because
     * missing extras read back as 0.
     */
    public static void launch(Activity context, int shopId, int id) {
        Intent intent = new Intent(context, ShopAllMerchandiseActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("SHOP_ID", shopId);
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

    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // Missing extras default to 0, so starting this activity without launch hands 0 for both
        // ids to the fragment.
        int id = getIntent().getIntExtra("ID", 0);
        int SHOP_ID = getIntent().getIntExtra("SHOP_ID", 0);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        merchandiseFragment = new ShopAllMerchandiseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTO", 2);
        bundle.putInt("ID", id);
        bundle.putInt("SHOP_ID", SHOP_ID);
        merchandiseFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fragment_container, merchandiseFragment);
        fragmentTransaction.show(merchandiseFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost that this transaction may not be restored with that state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onTitleBarClick(View view, int position, String msg) {
        if (position == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_all_merchandise;
    }
}
