/*
 * Runs the settings screen, which has a list bound by the presenter, an account cancellation
 * button and a logout button. Button clicks call the presenter, and the presenter reports back
 * through showLogoutSuccess or showCancellationStarted. Cancellation state is shared through
 * AppStateUtils.getCancelDay and setCancelDay. Its value decides between a confirmation dialog and
 * going straight to CancellationActivity, and a started cancellation stores 15. Logout resets the
 * session while keeping the token, posts a view-switch event and a COMMUNITY_ITEM event, and then
 * closes the screen.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.bus.EventBus;
import com.valrovex.topten.R;
import com.valrovex.topten.event.CommunityItemEvent;
import com.valrovex.topten.popup.TextHintContentPopup;
import com.valrovex.topten.ui.me.contract.SetUpContract;
import com.valrovex.topten.ui.me.model.SetUpModel;
import com.valrovex.topten.ui.me.presenter.SetUpPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class SetUpActivity extends BaseActivity<SetUpPresenter, SetUpModel> implements CommonTitleBar.CommonTitleBarListener, SetUpContract.SetUpView {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_view)
    View topView;

    public static void start(Activity activity) {
        Intent temp = new Intent(activity, SetUpActivity.class);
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
        ((SetUpPresenter) presenter).attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // The layout manager is set before the presenter binds the list, because a RecyclerView
        // without a layout manager lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        presenter.bindRecyclerView(recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up;
    }


    @OnClick({R.id.btn_cancellation,R.id.btn_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancellation:
                // Ask for confirmation first unless a cancellation countdown is already running
                if (AppStateUtils.getCancelDay()==0||AppStateUtils.getCancelDay()==20){
                    showCancelDialog();
                }else {
                    CancellationActivity.launch((Activity) context);
                }
                break;
            case R.id.btn_exit:
                presenter.logout();
                break;
        }
    }

    private void showCancelDialog() {
        // Confirming calls presenter.cancelAccount, whose result returns through
        // showCancellationStarted. Dismissing with cancel does nothing.
        new XPopup.Builder(context)
                .asCustom(new TextHintContentPopup(context, "提示", "注销账户可15天内撤回注销状态，15天内待注销用户依然可正常使用平台功能，确定注销吗？",new TextHintContentPopup.OnContentConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.cancelAccount();
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    @Override
    public void onTitleBarClick(View v, int action, String titleBarText) {
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void showLogoutSuccess() {
        // The order is: reset the session first, then post the view-switch event with 0 and the
        // COMMUNITY_ITEM event, and close the screen last.
        AppStateUtils.resetSessionKeepToken();
        AppStateUtils.postSwitchViewEvent(0);
        EventBus.getInstance().post("COMMUNITY_ITEM",new CommunityItemEvent());
        goBack();
    }

    @Override
    public void showCancellationStarted() {
        // The cancellation screen is launched and the cancel day is set to 15 in the same call.
        // The next cancellation click on this screen therefore finds 15 and skips the dialog.
        CancellationActivity.launch((Activity) context);
        AppStateUtils.setCancelDay(15);
    }
}
