/*
 * Lets the user add a bank card by entering four details: bank name, the province of the deposit
 * bank, account number and account holder name. A press on the save button checks that every field
 * is filled in and then passes the values to the presenter. If a field is blank, the user sees a
 * prompt instead. When the presenter reports onAddSuccess, the screen closes.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.wallet.contract.AddBankCardContract;
import com.valrovex.topten.ui.personalinformation.wallet.model.AddBankCardModel;
import com.valrovex.topten.ui.personalinformation.wallet.presenter.AddBankCardPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter, AddBankCardModel> implements CommonTitleBar.CommonTitleBarListener, AddBankCardContract.View2 {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_province_where_the_deposit_bank_is_located)
    EditText etProvinceWhereTheDepositBankIsLocated;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_username_of_bank_account)
    EditText etUsernameOfBankAccount;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Applies the immersive status bar with topView as its title-bar spacer, so the title bar
        // is not drawn under the system status bar.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddBankCardActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model. The presenter needs both before
        // addBankCard can run and call onAddSuccess.
        presenter.attach(this, model);
    }


    @Override
    public void initView() {
        titlebar.setListener(this);
    }

    @OnClick(R.id.btn_preservation)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_preservation) {
            // Each field is trimmed before the check, so a field that holds only spaces counts as
            // empty and blocks the save.
            if (AppStateUtils.allNotEmpty(new String[]{etBankName.getText().toString().trim(), etProvinceWhereTheDepositBankIsLocated.getText().toString().trim(),
                    etBankAccount.getText().toString().trim(), etUsernameOfBankAccount.getText().toString().trim()})) {
                // The presenter takes its arguments in the order name, province, holder name,
                // account number. This differs from the field order in the check above, so keep
                // the two lists aligned by meaning and not by position.
                presenter.addBankCard(etBankName.getText().toString().trim(), etProvinceWhereTheDepositBankIsLocated.getText().toString().trim()
                        , etUsernameOfBankAccount.getText().toString().trim(), etBankAccount.getText().toString().trim());
            } else {
                showToast(context.getString(R.string.please_perfect_the_information));
            }
        }
    }

    @Override
    public void onTitleBarClick(View view, int action, String actionName) {
        // Of the title-bar actions, this screen handles only action 2, which goes back. It ignores
        // every other action.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void onAddSuccess() {
        // Back to the card list, which reloads on resume.
        goBack();
    }
}
