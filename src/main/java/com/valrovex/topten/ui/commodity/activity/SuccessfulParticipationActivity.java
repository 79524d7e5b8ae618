/*
 * Shows a screen with a title bar, a horizontal list and a button that leads home. The presenter
 * is attached with the model in initPresenter, then handed the RecyclerView in initView once its
 * layout manager is set. The home button posts a switch-view event with index 0 and then starts
 * MainActivity. Title-bar clicks at position 2 call goBack.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.contract.SuccessfulParticipationContract;
import com.valrovex.topten.ui.commodity.model.SuccessfulParticipationModel;
import com.valrovex.topten.ui.commodity.presenter.SuccessfulParticipationPresenter;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.utils.AppStateUtils;

public class SuccessfulParticipationActivity extends BaseActivity<SuccessfulParticipationPresenter, SuccessfulParticipationModel> implements CommonTitleBar.CommonTitleBarListener, SuccessfulParticipationContract.SuccessfulParticipationView {
    @BindView(R.id.top_view)
    View topView;

    public static void launch(Activity context) {
        Intent intent = new Intent(context, SuccessfulParticipationActivity.class);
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
        titlebar.setListener(this);
        // A one-span StaggeredGridLayoutManager in horizontal orientation gives a single row that
        // scrolls sideways. It is set before presenter.bind so the presenter receives a list that
        // already has a layout manager.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        presenter.bind(recyclerView);
    }


    @OnClick(R.id.btn_look_back_at_the_home_page)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_look_back_at_the_home_page://回到首页
                // Every tap does both steps: index 0 is posted as a switch-view event first, and
                // MainActivity is started after it.
                AppStateUtils.postSwitchViewEvent(0);
                MainActivity.start(this);
                break;
        }
    }

    @Override
    public void onTitleBarClick(View view, int position, String msg) {
        // Only position 2 of the title bar leads back; clicks at other positions are ignored.
        if (position == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_successful_participation;
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

}
