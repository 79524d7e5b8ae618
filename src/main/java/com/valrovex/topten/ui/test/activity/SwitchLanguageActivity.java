/*
 * Shows a list of languages under a title bar, and the title bar's back action closes the screen.
 * The activity only sets up its views and the status bar. The presenter builds the list, marks the
 * current choice and handles taps on it.
 */
package com.valrovex.topten.ui.test.activity;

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
import com.valrovex.topten.ui.test.contract.SwitchLanguageContract;
import com.valrovex.topten.ui.test.model.SwitchLanguageModel;
import com.valrovex.topten.ui.test.presenter.SwitchLanguagePresenter;

/**
 * 切換語言
 */

public class SwitchLanguageActivity extends BaseActivity<SwitchLanguagePresenter, SwitchLanguageModel> implements CommonTitleBar.CommonTitleBarListener, SwitchLanguageContract.SwitchLanguageContractView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SwitchLanguageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // This runs after the base initStatusBar, so these calls build on the immersionBar it
        // prepared.
        immersionBar.titleBar(topView).statusBarColor(R.color.alpha_40_black).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The activity itself receives title bar clicks, through onTitleBarClick.
        titlebar.setListener(this);
        // A layout manager has to be set here because the presenter only supplies the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        presenter.setupRecyclerView(recyclerView);
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this screen and to the model held by the base class.
        presenter.attach(this, model);
    }

    @Override
    public void onTitleBarClick(View view, int i, String title) {
        // 2: 標題欄左側返回按鈕
        if (i == 2) {
            // Any other index from the title bar is ignored.
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_language;
    }
}
