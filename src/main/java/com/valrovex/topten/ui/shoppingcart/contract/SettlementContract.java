/*
 * Declares the checkout screen's three roles. The View supplies the chosen province and city and
 * takes refresh, price, coupon and back callbacks. The Model turns each server call into an
 * Observable of BaseRespose. The Presenter is bound to both through BasePresenter's type
 * parameters and exposes the actions the screen starts. Every Model call takes the session id as a
 * String. Order fields that are numbers at the Presenter, such as pay type, are Strings at the
 * Model.
 */
package com.valrovex.topten.ui.shoppingcart.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.FreightGetfreightBean;
import com.valrovex.topten.bean.OrderCoupon;
import com.valrovex.topten.bean.ViewinvoiceBean;
import com.valrovex.topten.bean.WxOrderPayBean;

import rx.Observable;

/**
 * Checkout contract. Each way of paying has three calls, one per channel: Alipay answers with the
 * order string, WeChat with the prepay data, the balance with no data.
 */
public interface SettlementContract {
    /**
     * Callbacks the presenter drives. getProvince and getCity return plain Strings, the same type
     * as the province and city parameters of Model.getFreight.
     */
    interface View extends BaseView {
        String getProvince();

        String getCity();

        void refreshAddress();

        void updatePrice();

        /**
         * Receives a single OrderCoupon, the same type Model.getOrderCoupon wraps in its response.
         */
        void onCouponSelected(OrderCoupon coupon);

        void goBack();
    }

    interface Model extends BaseModel {
        /**
         * Wraps a single AddressPageBean.ListBean rather than a page, so the default address
         * arrives as one entry.
         */
        Observable<BaseRespose<AddressPageBean.ListBean>> getDefaultAddress(String sessionId);

        Observable<BaseRespose<ViewinvoiceBean>> getInvoice(String sessionId);

        /**
         * shopId is the only int here; province, city and json pass through as Strings.
         */
        Observable<BaseRespose<FreightGetfreightBean>> getFreight(String sessionId, int shopId, String province, String city, String json);

        /**
         * Unlike the other calls, the session id is not first: discount and json come before it,
         * so arguments must be given in this order.
         */
        Observable<BaseRespose<OrderCoupon>> getOrderCoupon(String discount, String json, String sessionId, int addressId, String type);

        /** A new order (buy-now or cart). */
        Observable<BaseRespose<String>> aliPayOrder(String sessionId, String id, String byUserId, String shareCode, String addressId, String remark, String payType, String code,
                                                    String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount);

        /**
         * Takes the same fifteen parameters, in the same order, as aliPayOrder; only the wrapped
         * result type differs.
         */
        Observable<BaseRespose<WxOrderPayBean>> wxPayOrder(String sessionId, String id, String byUserId, String shareCode, String addressId, String remark, String payType, String code,
                                                           String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount);

        /**
         * The raw BaseRespose carries no typed data, so callers can only read its status.
         */
        Observable<BaseRespose> balancePayOrder(String sessionId, String id, String byUserId, String shareCode, String addressId, String remark, String payType, String code,
                                                String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount);

        /** An earlier order placed again. */
        Observable<BaseRespose<String>> aliPayCartOrder(String sessionId, String id, int orderId, String byUserId, String shareCode, String addressId, String remark, String payType,
                                                        String code, String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount);

        /**
         * The re-order variants insert an int orderId as the third parameter; the rest match the
         * new-order calls.
         */
        Observable<BaseRespose<WxOrderPayBean>> wxPayCartOrder(String sessionId, String id, int orderId, String byUserId, String shareCode, String addressId, String remark, String payType,
                                                               String code, String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount);

        Observable<BaseRespose> balancePayCartOrder(String sessionId, String id, int orderId, String byUserId, String shareCode, String addressId, String remark, String payType,
                                                    String code, String integralType, String invoice, String discountId, String json, String type, String cartIds, String discount);

        /** A group order: opening one or joining one. */
        Observable<BaseRespose<String>> aliPayExistingOrder(String sessionId, String id, String addressId, String remark, String payType, String type, String orderId,
                                                            String json, String integralType, String invoice, String discount);

        Observable<BaseRespose<WxOrderPayBean>> wxPayExistingOrder(String sessionId, String id, String addressId, String remark, String payType, String type, String orderId,
                                                                   String json, String integralType, String invoice, String discount);

        /**
         * The group variants take eleven parameters. They drop byUserId, shareCode, code,
         * discountId and cartIds, put type before orderId, and take orderId as a String rather
         * than an int.
         */
        Observable<BaseRespose> balancePayExistingOrder(String sessionId, String id, String addressId, String remark, String payType, String type, String orderId,
                                                        String json, String integralType, String invoice, String discount);
    }

    /**
     * Presenter actions take ints where the Model takes Strings. Any value passed on to the Model
     * must be converted first.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadDefaultAddress();

        public abstract void loadInvoiceInfo();

        public abstract void loadFreight(int shopId);

        public abstract void requestShopCoupon(String skuJson, int shopId, int addressId, String sourceType);

        public abstract void showFreightOptions(int shopId);

        /**
         * submitOrder takes type then payType, while submitCartOrder puts shoppingCardId before
         * the same two.
         */
        public abstract void submitOrder(int type, int payType);

        /**
         * payOrder's parameters are orderId, shopId and type, with no pay type among them.
         */
        public abstract void payOrder(int orderId, int shopId, int type);

        public abstract void submitCartOrder(int shoppingCardId, int type, int payType);
    }
}
