/*
 * Displays the products of one order in a list. The caller passes the order as a Serializable
 * extra under the key BEAN. initView reads it back, sets up the RecyclerView, lets the presenter
 * bind it, and then hands the order's products to the presenter. Without the extra the list is
 * still bound, but it receives no products.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.me.contract.TransactionSnapshotContract;
import com.valrovex.topten.ui.me.model.TransactionSnapshotModel;
import com.valrovex.topten.ui.me.presenter.TransactionSnapshotPresenter;

public class TransactionSnapshotActivity extends BaseActivity<TransactionSnapshotPresenter, TransactionSnapshotModel> implements CommonTitleBar.CommonTitleBarListener, TransactionSnapshotContract.TransactionSnapshotView {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_view)
    View topView;

    private OrderPageUserBean.ListBean orderBean;

    /**
     * The bean travels through putExtra and is read back with getSerializableExtra, and the key
     * BEAN must match the one used in initView.
     */
    public static void start(Activity activity, OrderPageUserBean.ListBean bean) {
        Intent temp = new Intent(activity, TransactionSnapshotActivity.class);
        temp.putExtra("BEAN",bean);
        activity.startActivity(temp);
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
        ((TransactionSnapshotPresenter) presenter).attach(this, model);
    }

    @Override
    public void initView() {
           // getSerializableExtra returns null when the extra is absent, and the null check below
           // handles that case.
           orderBean  = (OrderPageUserBean.ListBean) getIntent().getSerializableExtra("BEAN");
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The presenter binds the list before any products are set, so setProducts has a bound
        // list to fill.
        presenter.bindRecyclerView(recyclerView);
        // A null order skips setProducts and leaves the list empty instead of dereferencing null.
        if (orderBean !=null){
            ((TransactionSnapshotPresenter) presenter).setProducts(orderBean.getOrderProduct());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_snapshot;
    }

    @Override
    public void onTitleBarClick(View v, int action, String titleBarText) {
        // Only action code 2 returns from the screen.
        if (action == 2) {
            goBack();
        }
    }
}
