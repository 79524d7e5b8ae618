/*
 * Runs the balance top-up screen: bindViews creates the amount and payment adapters and fills them
 * with fixed choices, after which getAmount and getPayType read which rows are flagged selected.
 * The caller passes those strings to createAlipayOrder or createWxOrder, which ask the server for
 * an order and hand its payload to PayHelper. PayHelper reports back through onPayResult, which
 * tells the view. bindViews must run first, because every other method uses the adapters or
 * payHelper it sets.
 */
package com.valrovex.topten.ui.personalinformation.wallet.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.personalinformation.wallet.adapter.BalanceReplenishmentAdapter;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BalanceReplenishmentContract;
import com.valrovex.topten.ui.shoppingcart.adapter.PaymentAdapter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.PayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BalanceReplenishmentPresenter extends BalanceReplenishmentContract.Presenter implements PayHelper.PayCallback {

    private List<ButtonBean> balanceItems = new ArrayList<>();
    private List<ButtonBean> paymentItems = new ArrayList<>();
    private BalanceReplenishmentAdapter balanceAdapter;
    private PaymentAdapter paymentAdapter;
    private PayHelper payHelper;

    /**
     * Each adapter is attached to its RecyclerView before initData fills it, and payHelper
     * registers this presenter as its result callback.
     */
    public void bindViews(MyRecyclerView balanceRecycler, MyRecyclerView paymentRecycler) {
        paymentAdapter = new PaymentAdapter(context, R.layout.adapter_payment, paymentItems);
        paymentRecycler.setAdapter(paymentAdapter);
        balanceAdapter = new BalanceReplenishmentAdapter(context, R.layout.adapter_balance_replenishment, balanceItems);
        balanceRecycler.setAdapter(balanceAdapter);
        payHelper = new PayHelper(context, this);
        initData();
        initListeners();
    }

    private void initData() {
        // The order of these nine beans must match the cases in getAmount, which maps by row
        // index, not by title.
        balanceAdapter.replaceAll(Arrays.asList(new ButtonBean(0, "10元"),
                new ButtonBean(1, "20元"),
                new ButtonBean(2, "50元"),
                new ButtonBean(3, "100元"),
                new ButtonBean(4, "200元"),
                new ButtonBean(5, "500元"),
                new ButtonBean(6, "700元"),
                new ButtonBean(7, "1000元"),
                new ButtonBean(8, "1500元")));
        // Resyncs the adapter's remembered selection with the flags of the freshly loaded beans.
        balanceAdapter.restoreSelection();
        paymentAdapter.replaceAll(Arrays.asList(
                new ButtonBean(1, R.mipmap.d18, "支付宝支付", ""),
                new ButtonBean(2, R.mipmap.d19, "微信支付", "")));
        paymentAdapter.findSelectedPosition();
    }

    private void initListeners() {

    }

    /**
     * Returns the index of the first flagged payment row as a string: "0" for the first option,
     * "1" for the second, or an empty string when none is flagged.
     */
    public String getPayType() {
        int position = -1;
        for (int i = 0; i < paymentAdapter.getItemCount(); i++) {
            if (paymentAdapter.getData().get(i).isSelect()) {
                position = i;
                break;
            }
        }
        if (position == -1) return "";
        String type = "";
        switch (position) {
            case 0:
                type = "0";
                break;
            case 1:
                type = "1";
                break;
        }
        return type;
    }

    /**
     * Finds the first flagged amount row and maps its index to the amount in whole units, e.g. row
     * 3 gives "100". Returns an empty string when no row is flagged or the index has no case.
     */
    public String getAmount() {
        int position = -1;
        for (int i = 0; i < balanceAdapter.getItemCount(); i++) {
            if (balanceAdapter.getData().get(i).isSelect()) {
                position = i;
                break;
            }
        }
        if (position == -1) return "";
        String amount = "";
        switch (position) {
            case 0:
                amount = "10";
                break;
            case 1:
                amount = "20";
                break;

            case 2:
                amount = "50";
                break;
            case 3:
                amount = "100";
                break;
            case 4:
                amount = "200";
                break;
            case 5:
                amount = "500";
                break;
            case 6:
                amount = "700";
                break;
            case 7:
                amount = "1000";
                break;
            case 8:
                amount = "1500";
                break;

        }
        return amount;
    }

    @Override
    public void createAlipayOrder(String amount, String payType) {
        rxManager.add(model.requestAlipayOrder(AppStateUtils.getSessionId(), amount, payType).subscribe(new ResultCallback<String>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<String> respose) {
                super.onSuccess(respose);
                view.showMessage(respose.desc);
                if (respose.success() && !StringUtils.isEmpty(respose.data) && payHelper != null) {
                    payHelper.startAliPay(respose.data);
                }
            }
        }));
    }

    @Override
    public void createWxOrder(String amount, String payType) {
        rxManager.add(model.requestWxOrder(AppStateUtils.getSessionId(), amount, payType).subscribe(new ResultCallback<WxOrderPayBean>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<WxOrderPayBean> respose) {
                super.onSuccess(respose);
                view.showMessage(respose.desc);
                if (respose != null && respose.success() && respose.data != null && payHelper != null) {
                    payHelper.startWechatPay(
                            respose.data.getAppid(),
                            respose.data.getPartnerid(),
                            respose.data.getPrepayid(),
                            respose.data.getPackageX(),
                            respose.data.getNoncestr(),
                            respose.data.getTimestamp(),
                            respose.data.getSign()
                    );
                }
            }
        }));
    }

    @Override
    public void onPayResult(boolean success) {
        view.showMessage(success ? "支付成功" : "支付失败");
        if (success) {
            view.onRechargeSuccess();
        }
    }
}
