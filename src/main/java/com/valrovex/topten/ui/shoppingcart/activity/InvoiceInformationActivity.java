/*
 * Collects invoice details in the shopping-cart flow and returns a result to the page that opened
 * it. The caller opens this page for a result through start. initView asks the presenter for
 * invoice data, and submitInvoice, the InvoiceView contract callback, fills the seven text fields
 * and marks a type. The confirm button checks that a type is chosen and that the fields are
 * filled, then hands the trimmed values to the presenter's saveInvoice. When onInvoiceSaved is
 * called, the page sets an OK result and closes. invoiceType is the state shared by the type rows,
 * submitInvoice and the confirm check.
 */
package com.valrovex.topten.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.shoppingcart.settlement.InvoiceInfoPresenter;
import com.valrovex.topten.ui.shoppingcart.contract.InvoiceInformationContract;
import com.valrovex.topten.ui.shoppingcart.model.InvoiceInformationModel;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * @description: 发票信息界面
 */
public class InvoiceInformationActivity extends BaseActivity<InvoiceInfoPresenter, InvoiceInformationModel> implements CommonTitleBar.CommonTitleBarListener, InvoiceInformationContract.InvoiceView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_unit_address)
    EditText etUnitAddress;
    @BindView(R.id.et_telephone_number)
    EditText etTelephoneNumber;
    @BindView(R.id.et_depositary_bank)
    EditText etDepositaryBank;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_mailbox_address)
    EditText etMailboxAddress;
    @BindView(R.id.ll_company)
    View llCompany;
    @BindView(R.id.ll_personal)
    View llPersonal;
    /**
     * Holds the selected invoice type. -1 means none has been chosen yet and blocks confirm.
     * selectInvoiceType sets 0 or 1 from a row click, or whatever value submitInvoice receives.
     */
    private int invoiceType = -1;

    /**
     * Uses startActivityForResult so the caller receives the RESULT_OK intent from onInvoiceSaved
     * under the given requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, InvoiceInformationActivity.class), requestCode);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // keyboardEnable has the bar library handle the soft keyboard for this page, since the
        // page has several text fields.
        immersionBar.titleBar(topView)
                .keyboardEnable(true)
                .init();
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
        // The form starts empty with no type chosen until submitInvoice fills it.
        presenter.requestInvoiceInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_information;
    }

    @Override
    public void submitInvoice(String invoiceTitle, String taxNumber, String companyAddress, String telphone, String depositaryBank, String account, String emailbox, int type) {
        // Any value that StringUtils.isEmpty reports as empty is replaced by an empty string
        // before it is displayed.
        etName.setText(StringUtils.isEmpty(invoiceTitle) ? "" : invoiceTitle);
        etTaxNumber.setText(StringUtils.isEmpty(taxNumber) ? "" : taxNumber);
        etUnitAddress.setText(StringUtils.isEmpty(companyAddress) ? "" : companyAddress);
        etTelephoneNumber.setText(StringUtils.isEmpty(telphone) ? "" : telphone);
        etDepositaryBank.setText(StringUtils.isEmpty(depositaryBank) ? "" : depositaryBank);
        etBankAccount.setText(StringUtils.isEmpty(account) ? "" : account);
        etMailboxAddress.setText(StringUtils.isEmpty(emailbox) ? "" : emailbox);
        // This also sets invoiceType, so a type loaded here counts as chosen for the confirm
        // check. Any value other than 0 highlights the personal row.
        selectInvoiceType(type);
    }

    @OnClick({R.id.btn_confirm, R.id.fl_company, R.id.fl_personal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The type is checked before the fields, so when both are missing only the type
                // message is shown.
                if (invoiceType == -1) {
                    showToast("请选择发票类型");
                    return;
                }
                // All seven values are checked whatever type is selected. Each value is trimmed
                // first, so a field holding only spaces is passed as an empty string.
                if (!AppStateUtils.allNotEmpty(new String[]{etName.getText().toString().trim(),
                        etTaxNumber.getText().toString().trim(),
                        etUnitAddress.getText().toString().trim(),
                        etTelephoneNumber.getText().toString().trim(),
                        etDepositaryBank.getText().toString().trim(),
                        etBankAccount.getText().toString().trim(),
                        etMailboxAddress.getText().toString().trim()})) {
                    showToast("请完善信息");
                    return;
                }
                //发票类型 0 公司 1 个人
                presenter.saveInvoice(etName.getText().toString().trim(),
                        etTaxNumber.getText().toString().trim(),
                        etUnitAddress.getText().toString().trim(),
                        etTelephoneNumber.getText().toString().trim(),
                        etDepositaryBank.getText().toString().trim(),
                        etBankAccount.getText().toString().trim(),
                        etMailboxAddress.getText().toString().trim(),
                        invoiceType + "");
                break;
            case R.id.fl_company:
                //公司
                selectInvoiceType(0);
                break;
            case R.id.fl_personal:
                //个人
                selectInvoiceType(1);
                break;
        }
    }

    /**
     * @description 选中发票类型 0 公司 1 个人
     */
    private void selectInvoiceType(int invoiceType) {
        // Both rows are cleared before one is selected, so exactly one row is highlighted
        // afterwards. 0 selects the company row, and anything else, including -1, selects the
        // personal row.
        this.invoiceType = invoiceType;
        llCompany.setSelected(false);
        llPersonal.setSelected(false);
        if (invoiceType == 0) {
            llCompany.setSelected(true);
        } else {
            llPersonal.setSelected(true);
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String text) {
        // Only action code 2 closes the page; other title bar actions are ignored.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void onInvoiceSaved() {
        // setResult is called before goBack so the result is in place when the page closes.
        Intent intent = new Intent();
        // Returns a TYPE extra of true, together with RESULT_OK, to the caller that opened this
        // page through start.
        intent.putExtra("TYPE", true);
        setResult(RESULT_OK, intent);
        goBack();
    }
}
