/*
 * Drives the withdrawal form. initView limits the amount field with a decimal filter, sets payType
 * to "1", shows a summary built from AppStateUtils values and asks the presenter for the bound
 * accounts. The presenter answers through showWalletInfo, which lists a WeChat entry ("2") and/or
 * an Alipay entry ("3") and selects the first; the picker opens only when both exist. The submit
 * button sends the trimmed amount with the current payType, and onWithdrawSuccess posts a user
 * information event and closes the form.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.wallet.contract.PutForwardContract;
import com.valrovex.topten.ui.personalinformation.wallet.model.PutForwardModel;
import com.valrovex.topten.ui.personalinformation.wallet.presenter.PutForwardPresenter;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.PayTypeItem;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.DecimalInputFilter;

import java.util.ArrayList;

public class PutForwardActivity extends BaseActivity<PutForwardPresenter, PutForwardModel>
        implements CommonTitleBar.CommonTitleBarListener,
        PutForwardContract.View2 {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;

    /**
     * Stays null until showWalletInfo runs; onViewClicked checks for that.
     */
    private WithdrawalInfo withdrawInfo;
    /**
     * The code passed with every withdrawal request.
     */
    private String payType;

    /**
     * payTypes and payTypeNames are parallel: the name at index i labels payTypes.get(i), and the
     * picker's chosen index reads payTypes; showWalletInfo is the only place they are appended to.
     */
    private ArrayList<PayTypeItem> payTypes = new ArrayList<>();
    private ArrayList<String> payTypeNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_forward;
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
        // setFilters replaces every filter etPrice had with this single DecimalInputFilter.
        InputFilter[] filters = {new DecimalInputFilter()};
        etPrice.setFilters(filters);
        titlebar.setListener(this);
        // This is the starting value, until the bound accounts load (showWalletInfo) or the picker
        // sets "2" or "3".
        payType = "1";

        showBalanceInfo();

    }

    private void showBalanceInfo() {
        // Each of the four values is read from AppStateUtils, and an empty result per
        // StringUtils.isEmpty becomes "0", so the summary never shows a blank amount.
        String phone = !StringUtils.isEmpty(AppStateUtils.getBalance()) ? AppStateUtils.getBalance() : "0";
        String balance1 = !StringUtils.isEmpty(AppStateUtils.getFrozenBalance()) ? AppStateUtils.getFrozenBalance() : "0";
        String balance2 = !StringUtils.isEmpty(AppStateUtils.getMinimumPrice()) ? AppStateUtils.getMinimumPrice() : "0";
        String balance = !StringUtils.isEmpty(AppStateUtils.getWithdrawBalance()) ? AppStateUtils.getWithdrawBalance() : "0";
        // The font tags colour the phone and balance2 values red; inside Html.fromHtml the "\n"
        // counts as plain whitespace.
        String content = "可用金额<font color='#FC1406'>" + phone + "</font>元，冻结金额" +
                balance1 + "元，可提现余额" + balance + "元" +
                " \n(需要达到规定的最低金额<font color='#FC1406'>" + balance2 + "</font>才能申请）";
        tvContent.setText(Html.fromHtml(content));

        // The wallet request is sent after the summary is drawn; its result arrives later through
        // showWalletInfo.
        presenter.loadWalletInfo();
    }

    @OnClick(R.id.btn_put_forward)
    public void onClick(View v) {
        int id = v.getId();
        // The binding routes only btn_put_forward here, so this check always matches for bound
        // clicks.
        if (id == R.id.btn_put_forward) {
            // An empty or whitespace-only amount shows a toast and sends nothing; no other check
            // on the amount happens here.
            if (StringUtils.isEmpty(etPrice.getText().toString().trim())) {
                showToast(context.getString(R.string.please_enter_the_amount));
                return;
            }
            // payType is "1" if no accounts have loaded or none are bound, otherwise the first
            // listed or the picked entry's code.
            presenter.withdrawWithAccount(etPrice.getText().toString().trim(), payType);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PutForwardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onTitleBarClick(View view, int action, String extra) {
        if (action == 2) {
            goBack();
        }
    }


    @Override
    public void onWithdrawSuccess() {
        // Posts the user information event with true, then closes the form.
        AppStateUtils.postUserInformationEvent(true);
        goBack();
    }


    @Override
    public void showWalletInfo(WithdrawalInfo withdrawInfo) {
        // Kept so onViewClicked can tell whether both account kinds exist.
        this.withdrawInfo = withdrawInfo;

        // With neither kind bound, the label says so and payType keeps its current value.
        if (withdrawInfo.getWxWithdrawal().size() == 0 && withdrawInfo.getZfbWithdrawal().size() == 0) {
            payTypeTv.setText("未绑定提现账号");
        } else {
            // WeChat is added before Alipay, so with both bound the default is "2"; with only
            // Alipay, index 0 is Alipay and the default is "3".
            if (withdrawInfo.getWxWithdrawal().size() > 0) {
                PayTypeItem item1 = new PayTypeItem();
                item1.setTypeStr("微信");
                item1.setType("2");
                payTypes.add(item1);
                payTypeNames.add("微信");
            }

            if (withdrawInfo.getZfbWithdrawal().size() > 0) {
                PayTypeItem item2 = new PayTypeItem();
                item2.setTypeStr("支付宝");
                item2.setType("3");
                payTypes.add(item2);
                payTypeNames.add("支付宝");
            }

            // The first option is the one used until the picker picks another.
            payTypeTv.setText(payTypes.get(0).getTypeStr());
            payType = payTypes.get(0).getType();
        }
    }

    @OnClick(R.id.pay_type_ll)
    public void onViewClicked() {
        // wallet info may not have loaded yet
        if (withdrawInfo != null && withdrawInfo.getWxWithdrawal().size() > 0 && withdrawInfo.getZfbWithdrawal().size() > 0) {
            // With only one account kind there is nothing to choose, so tapping the row does
            // nothing.
            showPayTypePicker();
        }
    }

    private void showPayTypePicker() {
        // options1 indexes payTypeNames, which matches payTypes, so it reads the chosen entry; the
        // wheel starts on index 0 and a tap outside does not dismiss it.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                PayTypeItem item = payTypes.get(options1);
                payTypeTv.setText(item.getTypeStr());
                payType = item.getType();
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();

        // payTypeNames supplies the single wheel, in the same order as payTypes.
        pvCustomOptions.setPicker(payTypeNames);
        pvCustomOptions.show();
    }
}
