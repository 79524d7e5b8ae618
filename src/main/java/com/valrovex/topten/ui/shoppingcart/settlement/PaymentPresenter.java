/*
 * Offers three payment choices in a list and, when asked to pay, routes the order by the id of the
 * first selected row: id 0 pays from the balance on the server, id 1 fetches an order string and
 * hands it to PayHelper for Alipay, and any other id fetches WeChat parameters and hands them to
 * PayHelper. bindView must run first, because it stores the order id and creates the PayHelper and
 * adapter that requestPayment reads. Failures and balance results end in onPayResult, the
 * PayCallback method this presenter gives to PayHelper, which refreshes orders and the cart and
 * opens the result screen.
 */
package com.valrovex.topten.ui.shoppingcart.settlement;

import android.app.Activity;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.shoppingcart.activity.PaymentResultActivity;
import com.valrovex.topten.ui.shoppingcart.adapter.PaymentAdapter;
import com.valrovex.topten.ui.shoppingcart.contract.PaymentContract;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.PayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentPresenter extends PaymentContract.PaymentPresenter implements PayHelper.PayCallback {

    private PaymentAdapter paymentAdapter;
    private PayHelper payHelper;

    private List<ButtonBean> buttonList = new ArrayList<>();

    /**
     * -1 means no order is bound; requestPayment then stops without sending anything.
     */
    private int orderId = -1;

    public void bindView(MyRecyclerView rv, int orderId) {
        this.orderId = orderId;
        payHelper = new PayHelper(context, this);
        paymentAdapter = new PaymentAdapter(context, R.layout.adapter_payment, buttonList);
        rv.setAdapter(paymentAdapter);
        initPayMethods();
    }

    private void initPayMethods() {
        // The ids given here are the values requestPayment compares against 0 and 1 to pick the
        // payment route.
        paymentAdapter.replaceAll(Arrays.asList(
                new ButtonBean(0, R.mipmap.d17, "余额付款", ""),
                new ButtonBean(1, R.mipmap.d18, "支付宝支付", ""),
                new ButtonBean(2, R.mipmap.d19, "微信支付", "")
        ));
    }

    @Override
    public void requestPayment() {
        // The first selected row wins; if none is selected, payId stays -1 and the user is
        // prompted.
        int payId = -1;
        for (int i = 0; i < paymentAdapter.getItemCount(); i++) {
            if (paymentAdapter.getData().get(i).isSelect()) {
                payId = paymentAdapter.getData().get(i).getId();
                break;
            }
        }

        if (payId == -1) {
            view.showMessage("请选择支付方式");
            return;
        }

        // A method is chosen but no order is bound, so nothing happens and no message is shown.
        if (orderId == -1) return;
        if (payId == 0) {
            // The balance payment is settled by this one request, so its success flag goes
            // straight to onPayResult.
            rxManager.add(model.payWithBalance(AppStateUtils.getSessionId(), orderId, 2).subscribe(new ResultCallback(context, true) {
                @Override
                protected void onSuccess(BaseRespose baseRespose) {
                    super.onSuccess(baseRespose);
                    view.showMessage(baseRespose.desc);
                    if (baseRespose.success()) {
                        onPayResult(true);
                    } else {
                        onPayResult(false);
                    }
                }
            }));
        } else if (payId == 1) {
            rxManager.add(model.createAlipayOrder(AppStateUtils.getSessionId(), orderId, 0).subscribe(new ResultCallback<String>(context, true) {
                @Override
                protected void onSuccess(BaseRespose<String> baseRespose) {
                    super.onSuccess(baseRespose);
                    view.showMessage(baseRespose.desc);
                    // Only a successful answer with a non-empty order string starts Alipay; every
                    // other answer opens the failure screen. The server message is shown either
                    // way.
                    if (baseRespose.success() && !StringUtils.isEmpty(baseRespose.data) && payHelper != null) {
                        payHelper.startAliPay(baseRespose.data);
                    } else {
                        onPayResult(false);
                    }
                }
            }));
        } else {
            // Every id other than 0 and 1 takes this branch.
            rxManager.add(model.createWxOrder(AppStateUtils.getSessionId(), orderId, 1).subscribe(new ResultCallback<WxOrderPayBean>(context, true) {
                @Override
                protected void onSuccess(BaseRespose<WxOrderPayBean> baseRespose) {
                    super.onSuccess(baseRespose);
                    view.showMessage(baseRespose.desc);
                    if (baseRespose != null && baseRespose.success() && baseRespose.data != null && payHelper != null) {
                        payHelper.startWechatPay(baseRespose.data.getAppid(), baseRespose.data.getPartnerid(),
                                baseRespose.data.getPrepayid(), baseRespose.data.getPackageX(), baseRespose.data.getNoncestr(),
                                baseRespose.data.getTimestamp(), baseRespose.data.getSign());
                    } else {
                        onPayResult(false);
                    }
                }
            }));
        }
    }

    @Override
    public void onPayResult(boolean isSuccess) {
        // Both events are posted before the result screen opens, and the view is told last.
        AppStateUtils.postOrderItemEvent();
        AppStateUtils.postShoppingCartSettlementEvent();
        // The context is cast to Activity, so this presenter must run with an Activity context.
        PaymentResultActivity.start((Activity) context, isSuccess);
        view.onPaymentDone();
    }

}
