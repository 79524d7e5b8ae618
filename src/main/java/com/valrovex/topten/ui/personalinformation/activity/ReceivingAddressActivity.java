/*
 * Lists the user's shipping addresses in a pull-to-refresh list and, when opened in pick mode,
 * returns the chosen address to the caller. The presenter fills the RecyclerView and loads the
 * data. This activity maps refresh and load-more gestures to presenter.loadAddresses and ends the
 * matching animation in setRefreshing. Each time the screen resumes or a presenter request
 * finishes, a refresh is started, which calls loadAddresses(true) again.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lxj.xpopup.XPopup;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.popup.TextHintPopup;
import com.valrovex.topten.ui.personalinformation.contract.ReceivingAddressContract;
import com.valrovex.topten.ui.personalinformation.model.ReceivingAddressModel;
import com.valrovex.topten.ui.personalinformation.presenter.ReceivingAddressPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class ReceivingAddressActivity extends BaseActivity<ReceivingAddressPresenter, ReceivingAddressModel> implements CommonTitleBar.CommonTitleBarListener, ReceivingAddressContract.ReceivingAddressView {


    /**
     * requestCode also serves as the mode stored under INTO: only 1 starts the screen for a
     * result, and any other value opens it plainly.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ReceivingAddressActivity.class);
        intent.putExtra("INTO", requestCode);
        if(requestCode == 1){
            activity.startActivityForResult(intent, requestCode);
        }else{
            activity.startActivity(intent);
        }
    }

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView)//设置顶部view
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting the refresh here reloads the list each time the screen comes back, for
        // example after returning from the edit screen.
        onRequestFinished();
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
        // Read before the list is set up; it is 0 when the extra is absent.
        intoMode = getIntent().getIntExtra("INTO",0);
        titlebar.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), true, true);

        presenter.setupRecyclerView(recyclerView);
    }

    @OnClick(R.id.btn_new_address)
    public void onClick(View v){
        if(v.getId() == R.id.btn_new_address){
            EditAddressActivity.start(this,0,null);
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The null check covers the unbound state. true ends a pull-to-refresh, and false ends a
        // load-more.
        if (refreshLayout != null) {
            if (isRefreshing) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void onRequestFinished() {
        if (refreshLayout != null) {
            // startRefresh triggers RefreshListener.onRefresh, so this reloads the list through
            // the presenter.
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onAddressChosen(AddressPageBean.ListBean list) {
        // Outside pick mode (intoMode 1), a chosen address is ignored. In pick mode the result is
        // RESULT_OK, with the address under BEAN when it is not null, and the screen closes.
        if(intoMode != 1){
            return;
        }
        Intent intent = new Intent();
        if (list != null) {
            intent.putExtra("BEAN",list);
        }
        setResult(Activity.RESULT_OK,intent);
        goBack();
    }

    @Override
    public void onTitleBarClick(View v, int type, String time) {
        if (type == 2) {
            goBack();
        }
        // Type 3 asks for confirmation first. Only confirming calls clearAddresses, and cancelling
        // does nothing.
        if (type == 3) {
            // 清空地址
            new XPopup.Builder(context)
                    .asCustom(new TextHintPopup(context, "确定清空收货地址吗？", new TextHintPopup.OnHintConfirmListener() {
                        @Override
                        public void onConfirm() {
                            presenter.clearAddresses();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }))
                    .show();
        }
    }


    /**
     * Entry mode read from the INTO extra; 1 means the caller is waiting for a chosen address.
     */
    private int intoMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiving_address;
    }

    /**
     * Maps a pull-down to loadAddresses(true) and a pull-up to loadAddresses(false).
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadAddresses(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadAddresses(false);
        }
    }

}
