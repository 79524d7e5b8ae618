/*
 * Runs a transfer form where the user enters an amount and a remark. The title text depends on the
 * user's grade. The transfer button checks that both fields are filled and that the amount parses
 * as a number, then shows a loading dialog and asks the presenter to transfer. When the presenter
 * reports completion, the screen posts a VIP_TRANSFER_LIST event and closes.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovex.common.bus.EventBus;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.R;
import com.valrovex.topten.model.VipTransferListEvent;
import com.valrovex.topten.ui.personalinformation.contract.ToTransferContract;
import com.valrovex.topten.ui.personalinformation.model.ToTransferModel;
import com.valrovex.topten.ui.personalinformation.presenter.ToTransferPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class ToTransferActivity extends BaseActivity<ToTransferPresenter, ToTransferModel> implements CommonTitleBar.CommonTitleBarListener, ToTransferContract.ToTransferView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.etMoney)
    TextView etMoney;
    @BindView(R.id.etReMark)
    TextView etRemark;


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ToTransferActivity.class));
    }
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_transfer;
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
        // Grades 2 and 3 each set their own title; any other grade keeps the layout's title text.
        if (AppStateUtils.getUserGrade() == 2) {
            titlebar.getCenterTextView().setText("");
        } else if (AppStateUtils.getUserGrade() == 3) {//高级合伙人转让
            titlebar.getCenterTextView().setText("高级合伙人转让");
        }
        titlebar.setListener(this);
        findViewById(R.id.tvTransfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reMark = etRemark.getText().toString() ;
                String repayMoney = etMoney.getText().toString() ;
                // The remark is checked before the amount. Each failed check shows a toast and
                // returns before any request is made.
                if (StringUtils.isEmpty(reMark)) {
                    showToast("");
                    return;
                }
                if (StringUtils.isEmpty(repayMoney)) {
                    showToast("");
                    return;
                }
                double money;
                // Double.parseDouble accepts text such as "12.50" (giving 12.5) or "1e3" (giving
                // 1000.0) and throws on text such as "12a". The thrown case becomes a toast.
                try {
                    money = Double.parseDouble(repayMoney);
                } catch (NumberFormatException e) {
                    showToast("");
                    return;
                }
                // The dialog appears only after every check has passed, so a rejected form never
                // shows it.
                LoadingDialog.showLoading((Activity)context,"",true);
                presenter.transfer("",reMark,money);
            }
        });
        initPlaceholder();
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            goBack();
        }
    }

    /**
     * Posting happens before finish, so subscribers to the VIP_TRANSFER_LIST key receive the event
     * as this screen closes.
     */
    @Override
    public void onRequestFinished() {
        showToast("");
        EventBus.getInstance().post("VIP_TRANSFER_LIST", new VipTransferListEvent());
        finish();
    }

    private void initPlaceholder(){

    }
}
