/*
 * Runs a paged order list with per-state row actions and a flow for submitting a courier tracking
 * number. bindRecyclerView attaches the adapter and its listener, then fetches the courier company
 * list; setAgreementChecked drives paging through sendCode, which replaces or appends orders and
 * tells the view the load finished. Row actions open web pages, confirm receipt through
 * checkInput, or open the courier popup through startCountdown, whose submission goes to
 * submitValidation. The paging fields, orderId, courierCompanyId and courierPopup are shared
 * across these callbacks, so each step relies on the values the previous one left.
 */
package com.valrovex.topten.ui.me.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.XPopup;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.popup.SettlementPayPopup;
import com.valrovex.topten.ui.me.PopUpView.CourierNumberPopup;
import com.valrovex.topten.ui.me.adapter.ValidationRecyclerViewAdapter;
import com.valrovex.topten.ui.me.bean.ExpressCompany;
import com.valrovex.topten.ui.me.bean.PagedList;
import com.valrovex.topten.ui.me.contract.ValidationContract;
import com.valrovex.topten.ui.personalinformation.activity.CommonScondWebViewActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class ValidationPresenter extends ValidationContract.ValidationPresenter {

    /**
     * Set by setAgreementChecked and read by sendCode's callbacks to choose between replacing and
     * appending rows.
     */
    private boolean refreshing = false;
    private boolean lastPage = false;
    /**
     * The page number last requested; lastPage comes from the most recent successful response and
     * stops further load-more requests.
     */
    private int page = 1;
    private ValidationRecyclerViewAdapter adapter;
    /**
     * Replaced by the server's list on refresh and appended to on load-more, then handed to the
     * adapter each time.
     */
    private ArrayList<PagedList.OrderItem> orders = new ArrayList<>();
    private CourierNumberPopup courierPopup;
    /**
     * Stays null until a non-empty company list has loaded.
     */
    private ArrayList<ExpressCompany> courierCompanies;
    /**
     * Id of the company picked for the open popup, as a string; null until the picker is used.
     */
    private String courierCompanyId;
    /**
     * Order that the open courier popup belongs to; submission reads this field at the moment the
     * user submits.
     */
    private String orderId;

    public void bindRecyclerView(RecyclerView recyclerView) {
        adapter = new ValidationRecyclerViewAdapter(context, orders);
        adapter.setListener(new ValidationRecyclerViewAdapter.OrderActionListener() {
            @Override
            public void onPrimaryAction(PagedList.OrderItem item) {
                // Of these states only 6 acts, opening the logistics page with the session id
                // as sessionId.
                if (item.getOrder_state() == 1 ||item.getOrder_state() == 2 ) {

                } else if (item.getOrder_state() == 3) {

                } else if (item.getOrder_state() == 6) {
                    CommonScondWebViewActivity.start((Activity) context, "查看物流", "https://www.shop.example/h5/#/newlogistics?sessionId=" + AppStateUtils.getSessionId()+ "&headerStatus=1&platform=2");
                }
            }

            @Override
            public void onSecondaryAction(PagedList.OrderItem item) {
                // In state 6 this button is "确认收货".
                if (item.getOrder_state() == 6) {
                    // Sends the order id to checkInput, which reloads the list when the server
                    // accepts it.
                    checkInput(String.valueOf(item.getId()));
                    return;
                }
                // For every state other than 6, the secondary button opens the details page with
                // the session id.
                CommonScondWebViewActivity.start((Activity) context, "查看详情", "https://www.shop.example/h5/#/checkdetail?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=1&platform=2");

            }

            @Override
            public void onTertiaryAction(PagedList.OrderItem item) {
                // Dispatch on order state: 0 shows the payment popup, 1 and any state not listed
                // open the courier popup, 2 opens logistics, 6 opens details, and 3 does nothing.
                if (item.getOrder_state() == 0) {
                    SettlementPayPopup settlementPayPopup = new SettlementPayPopup(context);
                    new XPopup.Builder(context).asCustom(settlementPayPopup).show();
                    settlementPayPopup.setListener(new SettlementPayPopup.OnPaymentSelectedListener() {
                        @Override
                        public void onPaymentSelected(int position) {

                        }
                    });

                } else if (item.getOrder_state() == 1) {
                    //弹框提交
                    orderId = String.valueOf(item.getId());
                    // orderId must be set before the popup opens, since its submit handler reads
                    // the field rather than receiving the id.
                    startCountdown();

                } else if (item.getOrder_state() == 2) {
                    CommonScondWebViewActivity.start((Activity)context,"查看物流", "https://www.shop.example/h5/#/newlogistics?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=1&platform=2");
                } else if (item.getOrder_state() == 3) {

                } else if (item.getOrder_state() == 6) {
                    CommonScondWebViewActivity.start((Activity)context,"查看详情", "https://www.shop.example/h5/#/checkdetail?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=1&platform=2");

                } else {
                    //弹框提交快递单号
                    orderId = String.valueOf(item.getId());
                    startCountdown();
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // Requests courier companies up front so the picker can open without waiting; the order
        // list itself is not requested here.
        nextStep();
    }

    @Override
    public void setAgreementChecked(boolean refreshing) {
        // A refresh resets page to 1; a load-more advances it, so page 2 becomes 3 and "3" is
        // sent. Once lastPage is set, a load-more sends no request and the view is told at once
        // that the load finished.
        this.refreshing = refreshing;
        if (lastPage && !this.refreshing) {
            view.showAgreementChecked(this.refreshing);
        } else {
            this.page = this.refreshing ? 1 : this.page + 1;
            sendCode(page+"");
        }
    }

    @Override
    public void sendCode(String validationCode) {
        // The code argument carries the page number as a string, as passed from
        // setAgreementChecked.
        rxManager.add(model.fetchValidationInfo(AppStateUtils.getSessionId(), validationCode).subscribe(new ResultCallback<PagedList>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<PagedList> baseRespose) {
                super.onSuccess(baseRespose);
                if (baseRespose.success() && baseRespose.data != null) {
                    PagedList pagedList = baseRespose.data;
                    if (refreshing) {
                        // On refresh the field takes the server's list itself, and later load-more
                        // calls append to it; the cast requires getList to return an ArrayList.
                        orders = (ArrayList<PagedList.OrderItem>) pagedList.getList();
                    } else {
                        orders.addAll(pagedList.getList());
                    }
                    adapter.setOrders(orders);
                    lastPage = pagedList.isLastPage();
                } else {
                    if (!refreshing) {
                        // A failed load-more rolls page back so the same page is asked for next
                        // time, e.g. 3 back to 2, so the next call sends 3 again.
                        page--;
                    }
                    view.showMessage(baseRespose.desc);
                }
                System.out.println("isRefresh:"+ lastPage);
                // Reached on success and failure alike, so the view always learns that this load
                // ended.
                view.showAgreementChecked(refreshing);
            }

            @Override
            protected void onError(String err) {
                if (!refreshing) {
                    page--;
                }
                view.showAgreementChecked(refreshing);
            }

        }));
    }

    private void showCourierCompanyPicker() {
        // the company list is only set once it has been loaded successfully
        if (courierCompanies == null) {
            // When the list is still missing it is requested again and the picker is not shown;
            // the user must tap again once it has loaded.
            nextStep();
            return;
        }
        ArrayList<String> companyNames = new ArrayList<>();
        // Names are added in list order so the picker's index maps straight back to
        // courierCompanies.
        for (int i = 0; i < courierCompanies.size(); i++) {
            companyNames.add(courierCompanies.get(i).getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index in companyNames, which matches the same index in
                // courierCompanies.
                ExpressCompany ec = courierCompanies.get(options1);
                courierPopup.setWuliuTvStr(ec.getName());
                courierCompanyId = ec.getId()+"";
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(companyNames);
        pvOptions.show();
    }

    @Override
    public void startCountdown() {

        // A new popup each call. courierCompanyId is reset, so a company must be picked for this
        // order to pass the check below.
        courierCompanyId = null;
        courierPopup = new CourierNumberPopup(context);
        courierPopup.setToggleClickListener(new CourierNumberPopup.CourierActionListener() {
            @Override
            public void onNumberSubmitted(String number) {
                // The number is checked before the company, so an empty number is reported first
                // even when no company has been picked either.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showShort("请填写快递单号");
                    return;
                }
                if (TextUtils.isEmpty(courierCompanyId)) {
                    ToastUtils.showShort("请选择物流公司");
                    return;
                }
                // Sends the order id held in the field, set by the row action that opened this
                // popup.
                submitValidation(orderId, number, courierCompanyId);
            }

            @Override
            public void onLogisticsClicked() {
                    showCourierCompanyPicker();
            }
        });

        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(courierPopup)
                .show();
    }

    @Override
    public void nextStep() {
        // Companies are stored only for a non-empty successful list; otherwise the field stays
        // null and opening the picker requests the list again.
        rxManager.add(model.fetchValidationList(AppStateUtils.getSessionId()).subscribe(new ResultCallback<List<ExpressCompany>>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<List<ExpressCompany>> baseRespose) {
                super.onSuccess(baseRespose);

                if (baseRespose.success()) {
                    if (baseRespose.data != null && baseRespose.data.size() > 0) {
                        // The cast requires the parsed list to be an ArrayList; an empty list
                        // leaves the field unchanged.
                        courierCompanies = (ArrayList<ExpressCompany>) baseRespose.data;
                    }
                }
            }

            @Override
            protected void onError(String err) {
                ToastUtils.showShort(err);
            }
        }));
    }

    @Override
    public void submitValidation(String orderId, String num, String scid) {
        rxManager.add(model.submitValidationData(AppStateUtils.getSessionId(), orderId, num, scid).subscribe(new ResultCallback<Object>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<Object> baseRespose) {
                super.onSuccess(baseRespose);
                // The popup closes only on success (and the list reloads to show the new state);
                // on failure it stays open with the server message so the user can retry.
                if (baseRespose.success()) {
                    courierPopup.dismiss();
                    setAgreementChecked(true);
                } else {
                    ToastUtils.showShort(baseRespose.desc);
                }
            }

            @Override
            protected void onError(String err) {
                ToastUtils.showShort(err);
            }
        }));
    }

    @Override
    public void checkInput(String validationCode) {
        rxManager.add(model.checkValidation(AppStateUtils.getSessionId(), validationCode).subscribe(new ResultCallback<Object>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<Object> baseRespose) {
                super.onSuccess(baseRespose);
                // Failures are shown; success reloads the list so the row shows its new state.
                if (!baseRespose.success()) {
                    ToastUtils.showShort(baseRespose.desc);
                } else {
                    setAgreementChecked(true);
                }
            }

            @Override
            protected void onError(String err) {
            }
        }));
    }
}
