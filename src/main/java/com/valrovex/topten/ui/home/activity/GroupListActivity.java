/*
 * Shows a screen with a title bar: start launches it with no extras, and the title bar's back
 * action closes it.
 */
package com.valrovex.topten.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.home.presenter.GroupListPresenter;
import com.valrovex.topten.ui.home.contract.GroupListContract;
import com.valrovex.topten.ui.home.model.GroupListModel;

public class GroupListActivity extends BaseActivity<GroupListPresenter, GroupListModel>
        implements CommonTitleBar.CommonTitleBarListener, GroupListContract.GroupListView {

    @BindView(R.id.titlebar)
    CommonTitleBar    titlebar;
    @BindView(R.id.top_view)
    View              topView;

    /**
     * Any extras the screen needs would have to be added here; none are read now.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,GroupListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Hands topView to the immersion bar as the title-bar view, so topView must already be
        // bound when initStatusBar runs.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this screen as its view, together with the model field.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // titlebar must already be bound when initView runs, or setListener fails on null.
        titlebar.setListener(this);
    }

    @Override
    public void onTitleBarClick(View v, int action, String title) {
        // Only action 2 is handled, by going back; any other title bar action is ignored.
        switch (action){
            case 2:
                goBack();
                break;
        }
    }
}
