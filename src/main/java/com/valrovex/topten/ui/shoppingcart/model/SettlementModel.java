/*
 * Implements the checkout Model as thin pass-throughs. Each method gets an ApiService from
 * ApiClient for the current primary environment. It forwards its arguments in the same order to
 * one service method and composes the result with RxSchedulers.applySchedulers. Nothing is cached
 * or changed on the way, so a wrong argument order in the contract reaches the server unchanged.
 * The three payment groups follow one naming pattern in ApiService. The unsuffixed method serves
 * WeChat, the "2" method serves Alipay and the "3" method serves the balance.
 */
package com.valrovex.topten.ui.shoppingcart.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.ApiService;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.FreightGetfreightBean;
import com.valrovex.topten.bean.OrderCoupon;
import com.valrovex.topten.bean.ViewinvoiceBean;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.shoppingcart.contract.SettlementContract;

import rx.Observable;

/**
 * Checkout requests. New orders go to api/order/pay, re-orders to api/order/reOrder and group
 * orders to api/order/groupPay; each path has one ApiService method per result type.
 */
public class SettlementModel implements SettlementContract.Model {

    /**
     * The service is looked up on every call rather than kept in a field, so each request uses
     * whatever Environment2.getPrimaryType() returns at that moment.
     */
    private ApiService api() {
        return ApiClient.getApiService(Environment2.getPrimaryType());
    }

    @Override
    public Observable<BaseRespose<AddressPageBean.ListBean>> getDefaultAddress(String sessionId) {
        // The contract's getDefaultAddress maps to ApiService.getAddress. The explicit type
        // witness on applySchedulers keeps the transformer's type equal to the Observable's, so
        // compose type-checks.
        return api().getAddress(sessionId).compose(RxSchedulers.<BaseRespose<AddressPageBean.ListBean>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<ViewinvoiceBean>> getInvoice(String sessionId) {
        // getInvoice maps to ApiService.getViewInvoice.
        return api().getViewInvoice(sessionId).compose(RxSchedulers.<BaseRespose<ViewinvoiceBean>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<FreightGetfreightBean>> getFreight(String sessionId, int shopId, String province, String city, String json) {
        // All five arguments go through unchanged, with shopId still an int.
        return api().getFreight(sessionId, shopId, province, city, json).compose(RxSchedulers.<BaseRespose<FreightGetfreightBean>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<OrderCoupon>> getOrderCoupon(String discount, String json, String sessionId, int addressId, String type) {
        // getOrderCoupon is served by ApiService.getOrderDetail. It keeps the contract's order,
        // with discount first and sessionId third.
        return api().getOrderDetail(discount, json, sessionId, addressId, type).compose(RxSchedulers.<BaseRespose<OrderCoupon>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<String>> aliPayOrder(String sessionId, String id, String byUserId, String shareCode, String addressId, String remark, String payType, String code,
                                                       String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount) {
        // Alipay's new order uses payOrder2, whose String result is the order string.
        return api().payOrder2(sessionId, id, byUserId, shareCode, addressId, remark, payType, code, integralType, invoice, discountId, json, type, cartIds, discount)
                .compose(RxSchedulers.<BaseRespose<String>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> wxPayOrder(String sessionId, String id, String byUserId, String shareCode, String addressId, String remark, String payType, String code,
                                                              String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount) {
        // WeChat uses the unsuffixed payOrder, which yields WxOrderPayBean prepay data.
        return api().payOrder(sessionId, id, byUserId, shareCode, addressId, remark, payType, code, integralType, invoice, discountId, json, type, cartIds, discount)
                .compose(RxSchedulers.<BaseRespose<WxOrderPayBean>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose> balancePayOrder(String sessionId, String id, String byUserId, String shareCode, String addressId, String remark, String payType, String code,
                                                   String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount) {
        // The balance uses payOrder3, typed as the raw BaseRespose because no data comes back.
        return api().payOrder3(sessionId, id, byUserId, shareCode, addressId, remark, payType, code, integralType, invoice, discountId, json, type, cartIds, discount)
                .compose(RxSchedulers.<BaseRespose>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<String>> aliPayCartOrder(String sessionId, String id, int orderId, String byUserId, String shareCode, String addressId, String remark, String payType,
                                                           String code, String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount) {
        // Re-order calls use the reOrder family with the same suffix pattern: reOrder2 here for
        // Alipay. The int orderId goes right after id.
        return api().reOrder2(sessionId, id, orderId, byUserId, shareCode, addressId, remark, payType, code, integralType, invoice, discountId, json, type, cartIds, discount)
                .compose(RxSchedulers.<BaseRespose<String>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> wxPayCartOrder(String sessionId, String id, int orderId, String byUserId, String shareCode, String addressId, String remark, String payType,
                                                                  String code, String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount) {
        // WeChat re-order uses the unsuffixed reOrder.
        return api().reOrder(sessionId, id, orderId, byUserId, shareCode, addressId, remark, payType, code, integralType, invoice, discountId, json, type, cartIds, discount)
                .compose(RxSchedulers.<BaseRespose<WxOrderPayBean>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose> balancePayCartOrder(String sessionId, String id, int orderId, String byUserId, String shareCode, String addressId, String remark, String payType,
                                                       String code, String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount) {
        // Balance re-order uses reOrder3, again with the raw BaseRespose type.
        return api().reOrder3(sessionId, id, orderId, byUserId, shareCode, addressId, remark, payType, code, integralType, invoice, discountId, json, type, cartIds, discount)
                .compose(RxSchedulers.<BaseRespose>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<String>> aliPayExistingOrder(String sessionId, String id, String addressId, String remark, String payType, String type, String orderId,
                                                               String json, String integralType, String invoice, String discount) {
        // Group calls use the groupPay family. Here groupPay2 serves Alipay, taking the eleven
        // contract arguments in the same order.
        return api().groupPay2(sessionId, id, addressId, remark, payType, type, orderId, json, integralType, invoice, discount)
                .compose(RxSchedulers.<BaseRespose<String>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> wxPayExistingOrder(String sessionId, String id, String addressId, String remark, String payType, String type, String orderId,
                                                                      String json, String integralType, String invoice, String discount) {
        // WeChat group payment uses the unsuffixed groupPay.
        return api().groupPay(sessionId, id, addressId, remark, payType, type, orderId, json, integralType, invoice, discount)
                .compose(RxSchedulers.<BaseRespose<WxOrderPayBean>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose> balancePayExistingOrder(String sessionId, String id, String addressId, String remark, String payType, String type, String orderId,
                                                           String json, String integralType, String invoice, String discount) {
        // Balance group payment uses groupPay3 and returns only the raw response status.
        return api().groupPay3(sessionId, id, addressId, remark, payType, type, orderId, json, integralType, invoice, discount)
                .compose(RxSchedulers.<BaseRespose>applySchedulers());
    }
}
