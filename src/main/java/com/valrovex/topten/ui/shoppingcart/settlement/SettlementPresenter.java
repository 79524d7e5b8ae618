/*
 * Runs the checkout screen for either a buy-now list of goods or a set of cart rows grouped by
 * shop. bindSettlement must run first: it creates the adapter, popups and PayHelper, builds
 * orderJson and cartIdsJson, and starts the address and invoice lookups. Adapter and popup
 * callbacks then update shared state: selected coupons per shop, the platform coupon, the
 * discounts list with its JSON form discountJson, freight per shop, and row fields. Most of these
 * callbacks then ask getOrderCoupon for a new quote, which refreshTotalPrice turns into the
 * payable amount. Submitting rebuilds orderJson, sends it to the payment endpoint chosen by pay
 * type, and sends the result to PayHelper or onPayResult.
 */
package com.valrovex.topten.ui.shoppingcart.settlement;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.CollectionUtils;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.Cart;
import com.valrovex.topten.bean.CartAddJsonBean;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.bean.Discount;
import com.valrovex.topten.bean.DiscountAvailableBean;
import com.valrovex.topten.bean.FreightGetfreightBean;
import com.valrovex.topten.bean.GetfreightBean;
import com.valrovex.topten.bean.Goods;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.OrderCoupon;
import com.valrovex.topten.bean.OrderCouponJson;
import com.valrovex.topten.bean.OrderJson;
import com.valrovex.topten.bean.SettlementBean;
import com.valrovex.topten.bean.SettlementDiscountBean;
import com.valrovex.topten.bean.ShoppingCartItemBean;
import com.valrovex.topten.bean.TotalPrice;
import com.valrovex.topten.bean.ViewinvoiceBean;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.popup.FreightCouponPopup;
import com.valrovex.topten.popup.SettlementCouponPopup;
import com.valrovex.topten.popup.SettlementPlatformCouponPopup;
import com.valrovex.topten.ui.shoppingcart.activity.InvoiceInformationActivity;
import com.valrovex.topten.ui.shoppingcart.activity.PaymentResultActivity;
import com.valrovex.topten.ui.shoppingcart.adapter.SettlementAdapter;
import com.valrovex.topten.ui.shoppingcart.contract.SettlementContract;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.PayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 结算页面Presenter
 */
public class SettlementPresenter extends SettlementContract.Presenter implements PayHelper.PayCallback {
    private final String TAG = "SettlementPresenter";

    /**
     * Label that refreshTotalPrice fills with the quote's total price minus its order price, not
     * with the payable amount.
     */
    private TextView totalPriceView;
    /**
     * Sent, converted to a string, as the goods id in every payment request, both for new and for
     * existing orders.
     */
    private int goodsId;
    /**
     * A non-empty value selects the buy-now branch in both bindSettlement and buildOrderJson; an
     * empty value means the order comes from the cart.
     */
    private String goodsJson;
    /**
     * Kept exactly as passed in; the requests send cartIdsJson, which starts with the same value
     * and is later rewritten.
     */
    private String cartJson;
    /**
     * Created once in bindSettlement; its data rows are read and changed in place by almost every
     * method below.
     */
    private SettlementAdapter settlementAdapter;
    /**
     * Source of shop ids and goods lines when orderJson is built. buildOrderJson pairs index i of
     * this list with row i of the adapter data, so both lists need the same order and the same
     * length.
     */
    private List<SettlementBean> settlementBeans;
    /**
     * Stays 0 until setAddress receives an address; it is sent with every getOrderCoupon request
     * and every payment request.
     */
    private int addressId;
    /**
     * Used only when priceMode is neither 0 nor 2: a value of 3 prices goods at getPrice, and any
     * other value prices them at getDiscount_price.
     */
    private int priceType;
    /**
     * Copied from allGoodsType. In the branch of refreshTotalPrice that has no quote, 0 means
     * quantity times unit price and 2 means quantity times the tiered special-zone price.
     */
    private int priceMode;
    /**
     * Created in bindSettlement with this presenter as its callback. The payment replies check it
     * for null before starting an Alipay or WeChat payment.
     */
    private PayHelper payHelper;

    // 结算逻辑状态
    private List<SettlementBean> defaultSettlementList = new ArrayList<>();
    /**
     * Set only through setPayAmount from refreshTotalPrice, clamped at zero there, and read by the
     * view through getPayAmount.
     */
    private double payAmount = 0;
    /**
     * Reset to 0 on each refreshTotalPrice; only the branch with no quote assigns it again.
     */
    private double goodsAmount = 0;
    private double baseAmount = 0;
    /**
     * Address most recently passed to setAddress; the view reads it back through
     * getSelectedAddress.
     */
    private AddressPageBean.ListBean selectedAddress = null;
    /**
     * Each popup content object below is paired with the BasePopupView that wraps it. Data is
     * posted to the content object, and show is called on the wrapper.
     */
    private FreightCouponPopup freightCouponPopup;
    private BasePopupView couponPopupView = null;
    private BasePopupView freightPopupView = null;
    private SettlementCouponPopup shopCouponPopup;
    private BasePopupView platformCouponPopupView = null;
    private SettlementPlatformCouponPopup platformCouponPopup;
    /**
     * Latest quote from getOrderCoupon. requestShopCoupon, requestDiscountCoupons,
     * updatePlatformCoupon and requestCouponPopup replace it; refreshOrderPrice and
     * requestShopFreight read their reply without storing it. refreshTotalPrice uses it when its
     * total price is present.
     */
    private OrderCoupon orderCoupon;
    /**
     * Index into the adapter data of the row last acted on, or -1 before any action. The freight
     * listener and buildFreightJson index rows with it.
     */
    private int selectedShopPosition = -1;
    /**
     * Holds the shopId of the last adapter callback. Replies are matched to it through getShopid,
     * and the freight listener uses it as the key in freightByShop.
     */
    private int selectedItemPosition = -1;

    // 提交流程
    private String cartIdsJson;
    /**
     * Starts equal to goodsJson and is replaced in bindSettlement and again in buildOrderJson. It
     * is the sku JSON sent to getOrderCoupon and to every payment request.
     */
    private String orderJson;
    /**
     * Passed to every getOrderCoupon request so the quote knows which flow it is pricing.
     */
    private String sourceType; // "1" cart, "0" buy-now
    /**
     * Stored by setCouponCallback.
     */
    private CouponCallback couponCallback;
    /**
     * Selected shop coupons keyed by the position the shop-coupon popup reports back. An empty
     * list may stay under a key. Each coupon-selection listener rebuilds discounts from every list
     * in this map.
     */
    private Map<Integer, List<Coupon>> selectedCouponsByShop = new HashMap<>();
    /**
     * Platform coupon chosen in the platform popup, or null. Its entry is added to discounts
     * whenever the shop-coupon listener rebuilds the list.
     */
    private Coupon selectedPlatformCoupon;
    /**
     * Chosen freight per shop id. refreshOrderPrice fills it from flagged defaults, the freight
     * popup fills it from the user's choice, and resetDistribution clears it. buildOrderJson,
     * showFreightPopup and isAllFreightSelected read it.
     */
    private Map<Integer, FreightGetfreightBean.FreightBean> freightByShop = new HashMap<>();
    /**
     * Gson form of discounts. When nothing is selected it holds a single entry whose two ids are
     * both 0.
     */
    private String discountJson = "";
    /**
     * Working list of selected coupons sent as discountJson; both listeners clear it and rebuild
     * it from scratch.
     */
    private List<Discount> discounts = new ArrayList<>();

    /**
     * Callback type for passing a coupon list back to a caller; setCouponCallback stores an
     * instance.
     */
    public interface CouponCallback {
        void onCouponResult(List<Coupon> coupons);
    }

    /**
     * 初始化结算页面
     */
    public void bindSettlement(TextView totalPriceView, MyRecyclerView mRecyclerView, List<SettlementBean> settlementBeans, int goodsId, String goodsJson, String json, int allGoodsType, int priceType) {
        // All of the fields set below must be in place before the popups, listeners and request
        // callbacks that read them are set up.
        this.totalPriceView = totalPriceView;
        this.goodsId = goodsId;
        this.goodsJson = goodsJson;
        this.cartJson = json;
        this.settlementBeans = settlementBeans;
        this.orderJson = goodsJson;
        this.cartIdsJson = json;
        this.priceMode = allGoodsType;
        this.priceType = priceType;
        // PayHelper needs the context to start Alipay or WeChat payments and reports back through
        // onPayResult.
        payHelper = new PayHelper(context, this);
        // 初始化Adapter
        settlementAdapter = new SettlementAdapter(
                context,
                R.layout.adapter_settlement,
                settlementBeans != null ? settlementBeans : defaultSettlementList,
                allGoodsType,
                priceType
        );
        // The adapter is attached before the address and invoice lookups start, because their
        // callbacks change adapter rows.
        mRecyclerView.setAdapter(settlementAdapter);

        // 加载默认地址
        loadDefaultAddress();

        // 加载发票信息
        loadInvoiceInfo();

        // 初始化弹窗
        initPopups();

        // 设置Adapter监听器
        bindListeners();

        // Seeds discounts with a single entry whose ids are both 0, so the first quote requests
        // carry a non-empty discount list.
        Discount discount = new Discount();
        discount.setUser_discount_id(0);
        discount.setDiscountId(0);
        discounts.add(discount);

        discountJson = new Gson().toJson(discounts);
        // Buy-now: every goods line goes into a single OrderJson under the first shop row. For
        // example, goodsJson for one product with quantity 2 gives one order with one Goods of
        // number 2.
        if (!StringUtils.isEmpty(goodsJson)) {
            sourceType = "0";
            // Each CartAddJsonBean supplies id, skuId and number; skuId is stored as the Goods
            // skuid.
            List<CartAddJsonBean> orderJsonList = new Gson().fromJson(goodsJson, new TypeToken<List<CartAddJsonBean>>() {
            }.getType());
            List<Goods> goodsList = new ArrayList<>();
            OrderJson order = new OrderJson();
            for (int i = 0; i < orderJsonList.size(); i++) {
                Goods goods = new Goods();
                goods.setId(orderJsonList.get(i).getId());
                goods.setSkuid(orderJsonList.get(i).getSkuId());
                goods.setNumber(orderJsonList.get(i).getNumber());
                goodsList.add(goods);
            }
            // 直接购买时取第一家店铺的id
            order.setShopid(settlementBeans.get(0).getId());
            order.setGoodsList(goodsList);
            List<OrderJson> jsonList = new ArrayList<>();
            jsonList.add(order);
            orderJson = new Gson().toJson(jsonList);
        } else {
            // Cart flow: the cart ids become cartIdsJson, and each shop row becomes one OrderJson.
            sourceType = "1";
            // Gson returns null for a null or empty string, and that null selects the fallback
            // that uses only the first shop row.
            List<CartAddJsonBean> cartJsonList = new Gson().fromJson(json, new TypeToken<List<CartAddJsonBean>>() {
            }.getType());
            if (cartJsonList != null) {
                List<Cart> cartList = new ArrayList<>();
                for (int i = 0; i < cartJsonList.size(); i++) {
                    Cart cart = new Cart();
                    cart.setId(cartJsonList.get(i).getId());
                    cartList.add(cart);
                }
                // Only the cart id is kept from each parsed entry.
                cartIdsJson = new Gson().toJson(cartList);
                List<OrderJson> jsonList = new ArrayList<>();
                // One order per shop row, with each cart item's getSpecificationsId sent as its
                // skuid. Two shops with three items in total give two OrderJson entries holding
                // three Goods.
                for (int i = 0; i < settlementBeans.size(); i++) {
                    OrderJson order = new OrderJson();
                    order.setShopid(settlementBeans.get(i).getId());
                    List<Goods> goodsList = new ArrayList<>();
                    for (int j = 0; j < settlementBeans.get(i).getList().size(); j++) {
                        Goods goods = new Goods();
                        goods.setId(settlementBeans.get(i).getList().get(j).getId());
                        goods.setNumber(settlementBeans.get(i).getList().get(j).getNumber());
                        goods.setSkuid(settlementBeans.get(i).getList().get(j).getSpecificationsId());
                        goodsList.add(goods);
                    }
                    order.setGoodsList(goodsList);
                    jsonList.add(order);
                }
                orderJson = new Gson().toJson(jsonList);
            } else {
                // Fallback with no cart JSON: only the first shop row and its items are turned
                // into a single order.
                if (StringUtils.isEmpty(goodsJson)) {
                    OrderJson order = new OrderJson();
                    order.setShopid(settlementBeans.get(0).getId());
                    List<Goods> goodsList = new ArrayList<>();
                    List<ShoppingCartItemBean> shoppingCartItemBeans = settlementBeans.get(0).getList();
                    for (int i = 0; i < shoppingCartItemBeans.size(); i++) {
                        Goods goods = new Goods();
                        goods.setId(shoppingCartItemBeans.get(i).getId());
                        goods.setSkuid(shoppingCartItemBeans.get(i).getSpecificationsId());
                        goods.setNumber(shoppingCartItemBeans.get(i).getNumber());
                        goodsList.add(goods);
                    }
                    order.setGoodsList(goodsList);
                    List<OrderJson> jsonList = new ArrayList<>();
                    jsonList.add(order);
                    orderJson = new Gson().toJson(jsonList);
                    Log.e(TAG, "this.json" + orderJson);
                }
            }
        }
        // No quote exists yet, so this first total is summed from row prices and fees in the
        // branch of refreshTotalPrice that has no quote.
        refreshTotalPrice(false);
    }

    /**
     * Each content object is wrapped once by XPopup.Builder.asCustom; the same wrapper is shown
     * again on every later show call.
     */
    private void initPopups() {
        shopCouponPopup = new SettlementCouponPopup(context);
        couponPopupView = new XPopup.Builder(context)
                .asCustom(shopCouponPopup);

        // 平台优惠券弹窗
        platformCouponPopup = new SettlementPlatformCouponPopup(context);
        platformCouponPopupView = new XPopup.Builder(context)
                .asCustom(platformCouponPopup);


        // 物流弹窗
        freightCouponPopup = new FreightCouponPopup(context);
        freightPopupView = new XPopup.Builder(context)
                .asCustom(freightCouponPopup);
    }

    /**
     * Must run after initPopups, because it sets listeners on the popup content objects created
     * there.
     */
    private void bindListeners() {
        settlementAdapter.setListener(new SettlementAdapter.OnCouponActionListener() {

            // The row position is passed as the shopId parameter of requestShopCoupon, and
            // selectedItemPosition keeps the real shop id used to find that shop in the reply.
            @Override
            public void onCouponClick(int position, int shopId) {
                LoadingDialog.showLoading((Activity) context);
                selectedShopPosition = position;
                selectedItemPosition = shopId;
                requestShopCoupon(orderJson, position, addressId, sourceType);
            }

            @Override
            public void onDistributionFeeClick(int position, int shopId, int distributionId) {
                selectedItemPosition = shopId;
                selectShopItem(position, shopId);
            }

            @Override
            public void onDeductionClick(int position, int shopId) {
                // Records the row so later freight or coupon actions refer to the same shop.
                selectedShopPosition = position;
                selectedItemPosition = shopId;
                // This toggles the row's deduction flag; refreshTotalPrice subtracts getDeductionPrice.
                settlementAdapter.getData().get(position).setDeduction(!settlementAdapter.getData().get(position).isDeduction());
                settlementAdapter.notifyItemChanged(position);
                refreshTotalPrice(false);
            }

            @Override
            public void onInvoiceClick(int position, int shopId) {
                // The result of InvoiceInformationActivity comes back to the hosting Activity
                // under request code 10001.
                selectedShopPosition = position;
                selectedItemPosition = shopId;
                InvoiceInformationActivity.start((Activity) context, 10001);
            }

            @Override
            public void onPlatformCouponClick(int position) {
                // Loading is dismissed in the reply of requestDiscountCoupons.
                LoadingDialog.showLoading((Activity) context);

                // With a platform coupon already chosen, the current discounts are copied, each
                // logged against that coupon's id. An empty copy gets a single entry with both ids
                // 0 before it is sent, so the request never carries an empty list.
                if (selectedPlatformCoupon != null) {
                    List<Discount> tempList = new ArrayList<>();
                    for (Discount discount : discounts) {
                        Log.e(TAG, "selectPlatformCoupon" + selectedPlatformCoupon.getUser_discount_id() + "\n" + discount.getUser_discount_id());
                        tempList.add(discount);
                    }
                    if (tempList.size() == 0) {
                        Discount discount = new Discount();
                        discount.setDiscountId(0);
                        discount.setUser_discount_id(0);
                        tempList.add(discount);
                        requestDiscountCoupons(orderJson, new Gson().toJson(tempList));
                    } else {
                        requestDiscountCoupons(orderJson, new Gson().toJson(tempList));
                    }

                } else {
                    // With no platform coupon, the last serialised discountJson is sent unchanged.
                    Log.e(TAG, "discounts----" + discountJson);
                    requestDiscountCoupons(orderJson, discountJson);
                }
            }
        });

        // Rebuilds discounts from every shop's selection plus the platform coupon, so the request
        // always reflects all choices. Example: two coupons kept for position 0 and a platform
        // coupon chosen gives three entries. Clearing position 1 while position 0 holds coupon A
        // gives the 0/0 entry followed by A.
        shopCouponPopup.setSelectedCouponListener(new SettlementCouponPopup.OnSelectedCouponListener() {
            @Override
            public void onCouponSelected(int position, List<String> couponNames, List<Coupon> selectedCoupons) {
                // Stored even when empty, so clearing a shop leaves an empty list under its key,
                // which adds nothing when discounts is rebuilt.
                selectedCouponsByShop.put(position, selectedCoupons);
                if (discounts != null) {
                    discounts.clear();
                }
                // An empty selection zeroes the row's discount, restores the default coupon label
                // and adds the 0/0 entry before the other shops' coupons are appended.
                if (selectedCoupons.isEmpty() || selectedCoupons.size() == 0) {
                    settlementAdapter.getData().get(position).setDiscountPrice(0);
                    settlementAdapter.getData().get(position).setCouponName("选择优惠券");
                    Discount discount = new Discount();
                    discount.setDiscountId(0);
                    discount.setUser_discount_id(0);
                    discounts.add(discount);
                    discountJson = new Gson().toJson(discounts);
                } else {
                    // Two or more names are joined with commas, for example "A,B,C". A single name
                    // is used as it is, and no names give an empty label.
                    StringBuilder couponNameStr = new StringBuilder();
                    if (couponNames.size() >= 2) {
                        for (int i = 0; i < couponNames.size(); i++) {
                            couponNameStr.append(couponNames.get(i));
                            if (i != couponNames.size() - 1) {
                                couponNameStr.append(",");
                            }
                        }
                    } else if (couponNames.size() > 0) {
                        couponNameStr.append(couponNames.get(0));
                    }
                    settlementAdapter.getData().get(position).setCouponName(couponNameStr.toString());
                }
                // Adds one Discount per coupon for every shop key, including the one just set,
                // carrying both the coupon id and its user discount id.
                for (Integer integer : selectedCouponsByShop.keySet()) {
                    for (int i = 0; i < selectedCouponsByShop.get(integer).size(); i++) {
                        Discount discount = new Discount();
                        discount.setDiscountId(selectedCouponsByShop.get(integer).get(i).getId());
                        discount.setUser_discount_id(selectedCouponsByShop.get(integer).get(i).getUser_discount_id());
                        discounts.add(discount);
                    }
                }
                if (selectedPlatformCoupon != null) {
                    Discount discount = new Discount();
                    discount.setDiscountId(selectedPlatformCoupon.getId());
                    discount.setUser_discount_id(selectedPlatformCoupon.getUser_discount_id());
                    discounts.add(discount);
                }
                // Serialised only after the platform coupon is appended, so the later requests
                // carry every selection.
                discountJson = new Gson().toJson(discounts);
                settlementAdapter.notifyItemChanged(position);

                // requestCouponPopup re-quotes with the new discountJson, refreshes the open
                // popup's list and recalculates the totals.
                LoadingDialog.showLoading((Activity) context);
                requestCouponPopup(orderJson, position);
            }
        });

        // Chooses the platform coupon, stores its label on the last adapter row, and rebuilds
        // discounts.
        platformCouponPopup.setSelectedCouponListener(new SettlementPlatformCouponPopup.OnPlatformCouponSelectedListener() {
            @Override
            public void onCouponSelected(String couponName, Coupon selectedCoupon) {
                // The platform coupon label is kept on the last row, which the view presumably
                // draws as the order footer.
                settlementAdapter.getData().get(settlementAdapter.getData().size() - 1).setPlatformCouponName(couponName);
                settlementAdapter.notifyItemChanged(settlementAdapter.getData().size() - 1);
                // discounts is emptied here, so the filter loops below walk an empty list. Each
                // branch ends with either the new coupon's entry alone, nothing, or the 0/0 entry,
                // and the shop coupons are appended after that.
                if (discounts != null) {
                    discounts.clear();
                }
                if (selectedPlatformCoupon != null) {
                    // isTempUse on the popup's coupon marks it as chosen. A chosen coupon replaces
                    // the previous one, whether its user discount id is the same or different, and
                    // becomes selectedPlatformCoupon.
                    if (selectedCoupon.isTempUse()) {
                        if (selectedPlatformCoupon.getUser_discount_id() != selectedCoupon.getUser_discount_id()) {
                            List<Discount> tempList = new ArrayList<>();
                            for (Discount discount : discounts) {
                                if (selectedPlatformCoupon.getUser_discount_id() != discount.getUser_discount_id()) {
                                    tempList.add(discount);
                                }
                            }
                            Discount discount = new Discount();
                            discount.setDiscountId(selectedCoupon.getId());
                            discount.setUser_discount_id(selectedCoupon.getUser_discount_id());
                            tempList.add(discount);
                            if (discounts != null) {
                                discounts.clear();
                                discounts.addAll(tempList);
                            } else {
                                discounts = new ArrayList<>();
                                discounts.addAll(tempList);
                            }
                        } else {
                            Discount discount = new Discount();
                            discount.setDiscountId(selectedCoupon.getId());
                            discount.setUser_discount_id(selectedCoupon.getUser_discount_id());
                            discounts.add(discount);
                        }
                        selectedPlatformCoupon = selectedCoupon;
                    } else {
                        // Unchosen while a coupon was held: the previous coupon's entry is
                        // filtered out and selectedPlatformCoupon becomes null.
                        List<Discount> tempList = new ArrayList<>();
                        if (discounts != null) {
                            for (Discount discount : discounts) {
                                if (selectedPlatformCoupon.getUser_discount_id() != discount.getUser_discount_id()) {
                                    tempList.add(discount);
                                }
                            }
                        }
                        if (discounts != null) {
                            discounts.clear();
                            discounts.addAll(tempList);
                        } else {
                            discounts = new ArrayList<>();
                            discounts.addAll(tempList);
                        }
                        selectedPlatformCoupon=null;
                    }
                } else {
                    // No previous coupon: a chosen coupon is added and stored, and an unchosen one
                    // adds the 0/0 entry and leaves the selection null.
                    if (selectedCoupon.isTempUse()) {
                        Discount discount = new Discount();
                        discount.setDiscountId(selectedCoupon.getId());
                        discount.setUser_discount_id(selectedCoupon.getUser_discount_id());
                        discounts.add(discount);
                        selectedPlatformCoupon = selectedCoupon;
                    } else {
                        Discount discount = new Discount();
                        discount.setDiscountId(0);
                        discount.setUser_discount_id(0);
                        discounts.add(discount);
                        selectedPlatformCoupon=null;
                    }
                }
                // Shop coupons are appended after the platform entry, so the platform coupon, when
                // present, is first in the list.
                for (Integer integer : selectedCouponsByShop.keySet()) {
                    for (int i = 0; i < selectedCouponsByShop.get(integer).size(); i++) {
                        Discount discount = new Discount();
                        discount.setDiscountId(selectedCouponsByShop.get(integer).get(i).getId());
                        discount.setUser_discount_id(selectedCouponsByShop.get(integer).get(i).getUser_discount_id());
                        discounts.add(discount);
                    }
                }
                if (discounts.size() == 0) {
                    Discount discount = new Discount();
                    discount.setDiscountId(0);
                    discount.setUser_discount_id(0);
                    discounts.add(discount);
                }
                discountJson = new Gson().toJson(discounts);
                Log.e(TAG, "mDiscountJson" + discountJson);
                LoadingDialog.showLoading((Activity) context);
                // updatePlatformCoupon stores the new quote and, on success, recalculates the
                // totals with it.
                updatePlatformCoupon(orderJson);
            }
        });
        // Applies the freight chosen in the popup to the row at selectedShopPosition and to the
        // shop key selectedItemPosition.
        freightCouponPopup.setListener(new FreightCouponPopup.FreightSelectListener() {
            @Override
            public void onFreightSelected(double money, int items, String text, boolean selected) {
                // Each pass writes to selectedShopPosition, so only that one row is reset,
                // whatever the number of rows.
                for (int i = 0; i < settlementAdapter.getData().size(); i++) {
                    settlementAdapter.getData().get(selectedShopPosition).setDistributionFee(0);
                    settlementAdapter.getData().get(selectedShopPosition).setDistributionId(0);
                    settlementAdapter.getData().get(selectedShopPosition).setDistributionName("");
                }
                // The shop's old entry is dropped first. A deselection therefore leaves no entry,
                // and isAllFreightSelected reports false until freight is chosen again.
                if (freightByShop.get(selectedItemPosition) != null) {
                    freightByShop.remove(selectedItemPosition);
                }
                if (selected) {
                    //选择了物流
                    FreightGetfreightBean.FreightBean freightBean=new FreightGetfreightBean.FreightBean();
                    freightBean.setId(items);
                    freightBean.setPrice(money);
                    freightByShop.put(selectedItemPosition, freightBean);
                    settlementAdapter.getData().get(selectedShopPosition).setDistributionFee(money);
                    settlementAdapter.getData().get(selectedShopPosition).setDistributionId(items);
                    settlementAdapter.getData().get(selectedShopPosition).setDistributionName(text);
                }
                // The row is redrawn, and the new fee goes into payAmount through
                // refreshTotalPrice.
                settlementAdapter.notifyItemChanged(selectedShopPosition);
                refreshTotalPrice(false);
            }
        });
    }

    /**
     * Shows loading and records the row and shop; requestShopFreight dismisses loading and opens
     * the freight popup for the matching shop.
     */
    private void selectShopItem(int position, int shopId) {
        LoadingDialog.showLoading((Activity) context);
        selectedShopPosition = position;
        selectedItemPosition = shopId;
        requestShopFreight(orderJson, shopId, addressId);
    }


    /**
     * 加载默认地址
     */
    @Override
    public void loadDefaultAddress() {
        // No request is made without a session id. In that case setAddress is never called
        // from here, addressId stays 0 and refreshOrderPrice is not triggered.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            return;
        }
        // Only a successful reply with data reaches setAddress. A failure or a null address leaves
        // addressId and the rows as they were.
        rxManager.add(((SettlementContract.Model) model).getDefaultAddress(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<AddressPageBean.ListBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<AddressPageBean.ListBean> respose) {
                        super.onSuccess(respose);
                        if (respose.success() && respose.data != null) {
                            setAddress(respose.data);
                        }
                    }
                }));
    }

    @Override
    public void loadInvoiceInfo() {
        // With no session id nothing is requested and no row is marked.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            return;
        }
        rxManager.add(((SettlementContract.Model) model).getInvoice(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<ViewinvoiceBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<ViewinvoiceBean> respose) {
                        super.onSuccess(respose);
                        // Any invoice record marks every row as having invoice data; the record's
                        // contents are not read here.
                        if (respose.success() && respose.data != null) {
                            markAllInvoiced();
                        }
                    }
                }));
    }

    @Override
    public void loadFreight(int shopId) {
        // buildFreightJson reads the row at selectedShopPosition, so a row must have been selected
        // first; with -1 the list lookup throws. Province and city come from the view.
        rxManager.add(((SettlementContract.Model) model).getFreight(AppStateUtils.getSessionId(), shopId, ((SettlementContract.View) view).getProvince(), ((SettlementContract.View) view).getCity(), buildFreightJson())
                .subscribe(new ResultCallback<FreightGetfreightBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<FreightGetfreightBean> respose) {
                        super.onSuccess(respose);
                        if (respose.success() && respose.data != null) {
                            respose.data.getDiscountUser();
                        }
                    }
                }));
    }

    @Override
    public void requestShopCoupon(String skuJson, int shopId, int addressId, String sourceType) {
        Log.e(TAG, "orderCoupon json" + skuJson);
        rxManager.add(((SettlementContract.Model) model).getOrderCoupon(discountJson, skuJson, AppStateUtils.getSessionId(), addressId, sourceType)
                .subscribe(new ResultCallback<OrderCoupon>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<OrderCoupon> respose) {
                        super.onSuccess(respose);
                        LoadingDialog.dismiss();
                        if (respose.success()) {
                            orderCoupon = respose.data;
                            // In the matching shop's coupon list, a coupon already held by a
                            // different key is removed so it cannot be picked twice. A coupon held
                            // under this key is marked tempUse so it shows as chosen. Example: A
                            // held by position 0 and opening position 1 removes A from that list.
                            for (int i = 0; i < orderCoupon.getJson().size(); i++) {
                                if (orderCoupon.getJson().get(i).getShopid() == selectedItemPosition) {
                                    List<Coupon> coupons = orderCoupon.getJson().get(i).getDiscount();
                                    if (!selectedCouponsByShop.isEmpty()) {
                                        for (Integer integer : selectedCouponsByShop.keySet()) {
                                            if (integer.intValue() != shopId) {
                                                List<Coupon> selectCoupon = selectedCouponsByShop.get(integer);
                                                Iterator<Coupon> iterator = coupons.iterator();
                                                while (iterator.hasNext()) {
                                                    Coupon coupon = iterator.next();
                                                    for (Coupon selectcoupon : selectCoupon) {
                                                        try {
                                                            if (coupon.getUser_discount_id() == selectcoupon.getUser_discount_id()) {
                                                                // Removing through the iterator keeps the iteration
                                                                // valid. A coupon that matches several held coupons
                                                                // reaches remove again, and the empty catch absorbs
                                                                // the exception that follows.
                                                                iterator.remove();
                                                            }
                                                        } catch (Exception e) {
                                                            // 忽略异常
                                                        }

                                                    }
                                                }
                                            } else {
                                                List<Coupon> selectCoupon = selectedCouponsByShop.get(integer);
                                                for (int coupon_coordinate = 0; coupon_coordinate < coupons.size(); coupon_coordinate++) {
                                                    for (int selectCoupon_coordinate = 0; selectCoupon_coordinate < selectCoupon.size(); selectCoupon_coordinate++) {
                                                        if (coupons.get(coupon_coordinate).getUser_discount_id() == selectCoupon.get(selectCoupon_coordinate).getUser_discount_id()) {
                                                            coupons.get(coupon_coordinate).setTempUse(true);
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                    // The popup gets the row position back as its id, and
                                    // onCouponSelected receives it later as position.
                                    showShopCouponPopup(shopId, coupons, "选择优惠券");
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Uses the same quote endpoint as the coupon requests but reads only the freight options of
     * the shop whose id equals selectedItemPosition.
     */
    public void requestShopFreight(String skuJson, int shopId, int addressId) {
        Log.e(TAG, "orderCoupon json" + skuJson);
        rxManager.add(((SettlementContract.Model) model).getOrderCoupon(discountJson, skuJson, AppStateUtils.getSessionId(), addressId, sourceType)
                .subscribe(new ResultCallback<OrderCoupon>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<OrderCoupon> respose) {
                        super.onSuccess(respose);
                        LoadingDialog.dismiss();
                        if (respose.success()) {
                            OrderCoupon coupon = respose.data;
                            if (coupon != null && coupon.getJson() != null) {
                                for (int i = 0; i < coupon.getJson().size(); i++) {
                                    if (coupon.getJson().get(i).getShopid() == selectedItemPosition) {
                                        // Here shopId is the real shop id, so showFreightPopup can
                                        // find the shop's current choice in freightByShop.
                                        showFreightPopup(coupon.getJson().get(i).getFreights(), shopId, "选择物流信息");
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Re-quotes after an address change and sets, on each row, the coupon flags and the default
     * freight. The reply is not stored in orderCoupon, so the totals still use the previous quote
     * or, with none, the row prices.
     */
    public void refreshOrderPrice(String skuJson) {
        Log.e(TAG, "orderCoupon json" + skuJson);
        rxManager.add(((SettlementContract.Model) model).getOrderCoupon(discountJson, skuJson, AppStateUtils.getSessionId(), addressId, sourceType)
                .subscribe(new ResultCallback<OrderCoupon>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<OrderCoupon> respose) {
                        super.onSuccess(respose);
                        LoadingDialog.dismiss();
                        if (respose.success()) {
                            OrderCoupon coupon = respose.data;
                            if (coupon != null && coupon.getJson() != null) {
                                // Flags on the last row whether any platform coupon is offered.
                                if (CollectionUtils.isNullOrEmpty(respose.data.getDiscount()) || respose.data.getDiscount().size() == 0) {
                                    settlementAdapter.getData().get(settlementAdapter.getData().size() - 1).setHasPlatformCoupon(false);
                                } else {
                                    settlementAdapter.getData().get(settlementAdapter.getData().size() - 1).setHasPlatformCoupon(true);
                                }
                                // Reply entry i is applied to adapter row i, so the reply must
                                // list shops in row order and have no more entries than there are
                                // rows.
                                for (int i = 0; i < coupon.getJson().size(); i++) {
                                    boolean status = false;
                                    OrderCouponJson orderCouponJson = coupon.getJson().get(i);
                                    if (CollectionUtils.isNullOrEmpty(orderCouponJson.getDiscount()) || orderCouponJson.getDiscount().size() == 0) {
                                        settlementAdapter.getData().get(i).setHasCoupon(false);
                                    } else {
                                        settlementAdapter.getData().get(i).setHasCoupon(true);
                                    }
                                    if (orderCouponJson.getFreights() != null) {
                                        // The first freight with flag 1 becomes the default and is
                                        // written to freightByShop and to the row. Each option
                                        // seen before one is found zeroes the row. Example: flags
                                        // 0, 1, 0 zero the row once, set it from the second
                                        // option, and skip the third.
                                        for (int j = 0; j < orderCouponJson.getFreights().size(); j++) {
                                            FreightGetfreightBean.FreightBean freightBean = orderCouponJson.getFreights().get(j);
                                            if (freightBean.getFlag() == 1 && !status) {
                                                status = true;
                                                freightByShop.put(orderCouponJson.getShopid(), freightBean);
                                                settlementAdapter.getData().get(i).setDistributionFee(freightBean.getPrice());
                                                settlementAdapter.getData().get(i).setDistributionId(freightBean.getId());
                                                settlementAdapter.getData().get(i).setDistributionName(freightBean.getLogistics_name());
                                            } else if (!status) {
                                                settlementAdapter.getData().get(i).setDistributionFee(0);
                                                settlementAdapter.getData().get(i).setDistributionId(0);
                                                settlementAdapter.getData().get(i).setDistributionName("");
                                            }
                                        }
                                    }
                                }
                                // Redraws all rows, then recalculates payAmount with the new fees.
                                settlementAdapter.notifyDataSetChanged();
                                refreshTotalPrice(false);
                            }
                        }
                    }
                }));
    }

    /**
     * Uses the discount JSON passed in rather than the field, so the caller can send a copy. The
     * reply's platform coupons open in the platform popup.
     */
    public void requestDiscountCoupons(String skuJson, String discount) {
        Log.e(TAG, "mDiscountJson" + discount);
        Log.e(TAG, "platformCoupon json" + skuJson);
        rxManager.add(((SettlementContract.Model) model).getOrderCoupon(discount, skuJson, AppStateUtils.getSessionId(), addressId, sourceType)
                .subscribe(new ResultCallback<OrderCoupon>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<OrderCoupon> respose) {
                        super.onSuccess(respose);
                        LoadingDialog.dismiss();
                        if (respose.success()) {
                            orderCoupon = respose.data;
                            List<Coupon> coupons = orderCoupon.getDiscount();
                            // The coupon currently selected is marked tempUse so the popup shows
                            // it as chosen.
                            if (selectedPlatformCoupon != null) {
                                if (coupons != null) {
                                    for (int i = 0; i < coupons.size(); i++) {
                                        if (coupons.get(i).getUser_discount_id() == selectedPlatformCoupon.getUser_discount_id()) {
                                            coupons.get(i).setTempUse(true);
                                        }
                                    }
                                }
                            }
                            showPlatformCouponPopup(coupons, "选择优惠券");
                        }
                    }
                }));
    }

    public void updatePlatformCoupon(String skuJson) {
        Log.e(TAG, "updatePlatformCoupon" + skuJson);
        // Sends the discountJson just rebuilt by the platform listener.
        rxManager.add(((SettlementContract.Model) model).getOrderCoupon(discountJson, skuJson, AppStateUtils.getSessionId(), addressId, sourceType)
                .subscribe(new ResultCallback<OrderCoupon>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<OrderCoupon> respose) {
                        super.onSuccess(respose);
                        LoadingDialog.dismiss();
                        // orderCoupon is replaced before success is checked, while totals are
                        // recalculated only on success.
                        orderCoupon = respose.data;
                        if (respose.success()) {
                            refreshTotalPrice(true);
                        }
                    }
                }));
    }

    /**
     * Same filtering as requestShopCoupon, but it updates the popup already on screen instead of
     * showing it again, then recalculates totals from the new quote. shopId again holds the row
     * position.
     */
    public void requestCouponPopup(String skuJson, int shopId) {
        rxManager.add(((SettlementContract.Model) model).getOrderCoupon(discountJson, skuJson, AppStateUtils.getSessionId(), addressId, sourceType)
                .subscribe(new ResultCallback<OrderCoupon>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<OrderCoupon> respose) {
                        super.onSuccess(respose);
                        LoadingDialog.dismiss();
                        if (respose.success()) {
                            orderCoupon = respose.data;
                            for (int i = 0; i < orderCoupon.getJson().size(); i++) {
                                if (orderCoupon.getJson().get(i).getShopid() == selectedItemPosition) {
                                    List<Coupon> coupons = orderCoupon.getJson().get(i).getDiscount();
                                    if (!selectedCouponsByShop.isEmpty()) {
                                        for (Integer integer : selectedCouponsByShop.keySet()) {
                                            if (integer.intValue() != shopId) {
                                                List<Coupon> selectCoupon = selectedCouponsByShop.get(integer);
                                                Iterator<Coupon> iterator = coupons.iterator();
                                                while (iterator.hasNext()) {
                                                    Coupon coupon = iterator.next();
                                                    for (Coupon selectcoupon : selectCoupon) {
                                                        try {
                                                            if (coupon.getUser_discount_id() == selectcoupon.getUser_discount_id()) {
                                                                iterator.remove();
                                                            }
                                                        } catch (Exception e) {
                                                            // 忽略异常
                                                        }

                                                    }
                                                }
                                            } else {
                                                List<Coupon> selectCoupon = selectedCouponsByShop.get(integer);
                                                for (int coupon_coordinate = 0; coupon_coordinate < coupons.size(); coupon_coordinate++) {
                                                    for (int selectCoupon_coordinate = 0; selectCoupon_coordinate < selectCoupon.size(); selectCoupon_coordinate++) {
                                                        if (coupons.get(coupon_coordinate).getUser_discount_id() == selectCoupon.get(selectCoupon_coordinate).getUser_discount_id()) {
                                                            coupons.get(coupon_coordinate).setTempUse(true);
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                    // The update is posted to the popup's own view queue, so it
                                    // runs on that view's thread after this callback returns.
                                    shopCouponPopup.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            shopCouponPopup.updateData(shopId, coupons, "选择优惠券");
                                        }
                                    });
                                }
                            }
                            // Runs even when no shop in the reply matches, so the totals still
                            // follow the stored quote.
                            refreshTotalPrice(false);
                        }
                    }
                }));
    }

    @Override
    public void showFreightOptions(int shopId) {
        // Same freight endpoint as loadFreight, with the same need for a selected row; the freight
        // list it gets back opens the freight popup.
        rxManager.add(((SettlementContract.Model) model).getFreight(AppStateUtils.getSessionId(), shopId, ((SettlementContract.View) view).getProvince(), ((SettlementContract.View) view).getCity(), buildFreightJson())
                .subscribe(new ResultCallback<FreightGetfreightBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<FreightGetfreightBean> respose) {
                        super.onSuccess(respose);
                        LoadingDialog.dismiss();
                        if (respose.success() && respose.data != null && respose.data.getFreight() != null) {
                            showFreightPopup(respose.data.getFreight(), shopId, "选择物流信息");
                        }
                    }
                }));
    }

    @Override
    public void submitOrder(int type, int payType) {
        String logistics_id = "";
        String message = "", deduction = "", invoice = "", coupon_id = "";
        // Empty adapter data ends the method with nothing sent.
        if (settlementAdapter.getData() == null || settlementAdapter.getData().size() <= 0) {
            return;
        } else {
            if (type == 0) {
                SettlementBean settlementBean = settlementAdapter.getData().get(0);
                if (settlementBean == null) {
                    return;
                }
                // A distribution id of 0 or less means no freight was chosen, so the user gets a
                // message and nothing is sent.
                if (settlementBean.getDistributionId() <= 0) {
                    ((SettlementContract.View) view).showMessage("请选择快递类型");
                    return;
                } else {
                    logistics_id = settlementBean.getDistributionId() + "";
                }
                message = !StringUtils.isEmpty(settlementBean.getMessage()) ? settlementBean.getMessage() : "";
                deduction = settlementBean.isDeduction() ? "1" : "0";
                invoice = settlementBean.isInvoice() ? "1" : "0";
                // A coupon id of 0 or less is sent as an empty string; 12 is sent as "12".
                coupon_id = settlementBean.getCouponId() > 0 ? settlementBean.getCouponId() + "" : "";
            } else {
                if (!settlementAdapter.getData().isEmpty()) {
                    logistics_id = settlementAdapter.getData().get(0).getDistributionId() + "";
                }
                List<SettlementDiscountBean> list = new ArrayList<>();
                for (int i = 0; i < settlementAdapter.getItemCount(); i++) {
                    SettlementBean bean = settlementAdapter.getData().get(i);
                    list.add(new SettlementDiscountBean(bean.getId() + "",
                            bean.getCouponId() + "",
                            bean.getDistributionId() + "",
                            bean.isDeduction() ? 1 : 0,
                            !StringUtils.isEmpty(bean.getMessage()) ? bean.getMessage() : "",
                            bean.isInvoice() ? 1 : 0));
                    if (bean.isDeduction()) {
                        deduction = "1";
                    }
                }
                if (list.size() > 0) {
                    new Gson().toJson(list);
                }
            }
            // Rebuilds orderJson with freight price and id, remarks and invoice flags before it is
            // sent.
            buildOrderJson();
            Log.e(TAG, "json:" + orderJson + "\ncartids" + cartIdsJson + "\ndiscountJson:" + discountJson + "---logisticsId" + logistics_id + "payType+" + payType);
            if (payType == 0) {
                rxManager.add(((SettlementContract.Model) model).aliPayOrder(AppStateUtils.getSessionId(), goodsId + "", "", "", addressId + "", message, payType + "", "", deduction, invoice, coupon_id, orderJson, type + "", cartIdsJson, discountJson)
                        .subscribe(new ResultCallback<String>(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose<String> respose) {
                                super.onSuccess(respose);
                                ((SettlementContract.View) view).showMessage(respose.desc);
                                // Only a successful reply with a non-empty order string starts
                                // Alipay. Any other reply goes to onPayResult(false), which still
                                // posts the refresh events and closes the screen.
                                if (respose.success() && !StringUtils.isEmpty(respose.data) && payHelper != null) {
                                    payHelper.startAliPay(respose.data);
                                } else {
                                    onPayResult(false);
                                }
                            }
                        }));
            } else if (payType == 1) {
                rxManager.add(((SettlementContract.Model) model).wxPayOrder(AppStateUtils.getSessionId(), goodsId + "", "", "", addressId + "", message, payType + "", "", deduction, invoice, coupon_id, orderJson, type + "", cartIdsJson, discountJson)
                        .subscribe(new ResultCallback<WxOrderPayBean>(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose<WxOrderPayBean> respose) {
                                super.onSuccess(respose);
                                ((SettlementContract.View) view).showMessage(respose.desc);
                                // The WeChat pay request is built from the reply's appid,
                                // partnerid, prepayid, package, nonce, timestamp and sign.
                                if (respose != null && respose.success() && respose.data != null && payHelper != null) {
                                    payHelper.startWechatPay(respose.data.getAppid(), respose.data.getPartnerid(), respose.data.getPrepayid(),
                                            respose.data.getPackageX(), respose.data.getNoncestr(), respose.data.getTimestamp(), respose.data.getSign());
                                } else {
                                    onPayResult(false);
                                }
                            }
                        }));
            } else if (payType == 2) {
                rxManager.add(((SettlementContract.Model) model).balancePayOrder(AppStateUtils.getSessionId(), goodsId + "", "", "", addressId + "", message, payType + "", "", deduction, invoice, coupon_id, orderJson, type + "", cartIdsJson, discountJson)
                        .subscribe(new ResultCallback(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose respose) {
                                super.onSuccess(respose);
                                ((SettlementContract.View) view).showMessage(respose.desc);
                                // Balance payment has no external step, so success goes straight
                                // to onPayResult(true). A failure only shows the reply's message.
                                if (respose.success()) {
                                    onPayResult(true);
                                }
                            }
                        }));
            }
        }
    }

    @Override
    public void payOrder(int orderId, int shopId, int type) {
        SettlementBean settlementBean = settlementAdapter.getData().get(0);
        if (settlementBean == null) {
            return;
        }
        if (settlementBean.getDistributionId() <= 0) {
            ((SettlementContract.View) view).showMessage("请选择快递类型");
            return;
        }
        Log.e(TAG, "orderId" + orderId);
        String logistics_id = settlementBean.getDistributionId() + "";
        String message = !StringUtils.isEmpty(settlementBean.getMessage()) ? settlementBean.getMessage() : "";
        String deduction = settlementBean.isDeduction() ? "1" : "0";
        String invoice = settlementBean.isInvoice() ? "1" : "0";
        String coupon_id = settlementBean.getCouponId() > 0 ? settlementBean.getCouponId() + "" : "";
        // orderJson is rebuilt so the freight and remarks chosen on this screen go with the
        // payment.
        buildOrderJson();
        Log.e(TAG, "Json" + orderJson + "\ngoodId" + goodsId + "\nmDiscountJson" + discountJson);
        if (type == 0) {
            rxManager.add(((SettlementContract.Model) model).aliPayExistingOrder(AppStateUtils.getSessionId(), goodsId + "", addressId + "", message, type + "", shopId + "", orderId + "", orderJson, deduction, invoice, discountJson)
                    .subscribe(new ResultCallback<String>(context, true) {
                        @Override
                        protected void onSuccess(BaseRespose<String> respose) {
                            super.onSuccess(respose);
                            ((SettlementContract.View) view).showMessage(respose.desc);
                            if (respose.success() && !StringUtils.isEmpty(respose.data) && payHelper != null) {
                                payHelper.startAliPay(respose.data);
                            } else {
                                onPayResult(false);
                            }
                        }
                    }));
        } else if (type == 1) {
            rxManager.add(((SettlementContract.Model) model).wxPayExistingOrder(AppStateUtils.getSessionId(), goodsId + "", addressId + "", message, type + "", shopId + "", orderId + "", orderJson, deduction, invoice, discountJson)
                    .subscribe(new ResultCallback<WxOrderPayBean>(context, true) {
                        @Override
                        protected void onSuccess(BaseRespose<WxOrderPayBean> respose) {
                            super.onSuccess(respose);
                            ((SettlementContract.View) view).showMessage(respose.desc);
                            if (respose != null && respose.success() && respose.data != null && payHelper != null) {
                                payHelper.startWechatPay(respose.data.getAppid(), respose.data.getPartnerid(), respose.data.getPrepayid(),
                                        respose.data.getPackageX(), respose.data.getNoncestr(), respose.data.getTimestamp(), respose.data.getSign());
                            } else {
                                onPayResult(false);
                            }
                        }
                    }));
        } else if (type == 2) {
            rxManager.add(((SettlementContract.Model) model).balancePayExistingOrder(AppStateUtils.getSessionId(), goodsId + "", addressId + "", message, type + "", shopId + "", orderId + "", orderJson, deduction, invoice, discountJson)
                    .subscribe(new ResultCallback(context, true) {
                        @Override
                        protected void onSuccess(BaseRespose respose) {
                            super.onSuccess(respose);
                            ((SettlementContract.View) view).showMessage(respose.desc);
                            if (respose.success()) {
                                onPayResult(true);
                            }
                        }
                    }));
        }
    }

    @Override
    public void submitCartOrder(int shoppingCardId, int type, int payType) {
        String message = "", deduction = "", invoice = "", coupon_id = "";
        if (settlementAdapter.getData() == null || settlementAdapter.getData().size() <= 0) {
            return;
        } else {
            if (type == 0) {
                SettlementBean settlementBean = settlementAdapter.getData().get(0);
                if (settlementBean == null) {
                    return;
                }
                // Same freight check as submitOrder; a missing choice stops the request with a
                // message.
                if (settlementBean.getDistributionId() <= 0) {
                    ((SettlementContract.View) view).showMessage("请选择快递类型");
                    return;
                }
                message = !StringUtils.isEmpty(settlementBean.getMessage()) ? settlementBean.getMessage() : "";
                deduction = settlementBean.isDeduction() ? "1" : "0";
                invoice = settlementBean.isInvoice() ? "1" : "0";
                coupon_id = settlementBean.getCouponId() > 0 ? settlementBean.getCouponId() + "" : "";
            } else {
                List<SettlementDiscountBean> list = new ArrayList<>();
                for (int i = 0; i < settlementAdapter.getItemCount(); i++) {
                    SettlementBean bean = settlementAdapter.getData().get(i);
                    list.add(new SettlementDiscountBean(bean.getId() + "",
                            bean.getCouponId() + "",
                            bean.getDistributionId() + "",
                            bean.isDeduction() ? 1 : 0,
                            !StringUtils.isEmpty(bean.getMessage()) ? bean.getMessage() : "",
                            bean.isInvoice() ? 1 : 0));
                }
            }
            // Rebuilt before sending, as in submitOrder, so freight and remarks are included.
            buildOrderJson();
            if (payType == 0) {
                rxManager.add(((SettlementContract.Model) model).aliPayCartOrder(AppStateUtils.getSessionId(), goodsId + "", shoppingCardId, "", "", addressId + "", message, payType + "", "", deduction, invoice, coupon_id, orderJson, "4", cartIdsJson, discountJson)
                        .subscribe(new ResultCallback<String>(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose<String> respose) {
                                super.onSuccess(respose);
                                ((SettlementContract.View) view).showMessage(respose.desc);
                                if (respose.success() && !StringUtils.isEmpty(respose.data) && payHelper != null) {
                                    payHelper.startAliPay(respose.data);
                                } else {
                                    onPayResult(false);
                                }
                            }
                        }));
            } else if (payType == 1) {
                rxManager.add(((SettlementContract.Model) model).wxPayCartOrder(AppStateUtils.getSessionId(), goodsId + "", shoppingCardId, "", "", addressId + "", message, payType + "", "", deduction, invoice, coupon_id, orderJson, "4", cartIdsJson, discountJson)
                        .subscribe(new ResultCallback<WxOrderPayBean>(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose<WxOrderPayBean> respose) {
                                super.onSuccess(respose);
                                ((SettlementContract.View) view).showMessage(respose.desc);
                                if (respose != null && respose.success() && respose.data != null && payHelper != null) {
                                    payHelper.startWechatPay(respose.data.getAppid(), respose.data.getPartnerid(), respose.data.getPrepayid(),
                                            respose.data.getPackageX(), respose.data.getNoncestr(), respose.data.getTimestamp(), respose.data.getSign());
                                } else {
                                    onPayResult(false);
                                }
                            }
                        }));
            } else if (payType == 2) {
                rxManager.add(((SettlementContract.Model) model).balancePayCartOrder(AppStateUtils.getSessionId(), goodsId + "", shoppingCardId, "", "", addressId + "", message, payType + "", "", deduction, invoice, coupon_id, orderJson, "4", cartIdsJson, discountJson)
                        .subscribe(new ResultCallback(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose respose) {
                                super.onSuccess(respose);
                                ((SettlementContract.View) view).showMessage(respose.desc);
                                if (respose.success()) {
                                    onPayResult(true);
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Lists id, quantity and specification id for each item in the row at selectedShopPosition,
     * for the freight request.
     */
    public String buildFreightJson() {
        SettlementBean settlementBean = settlementAdapter.getData().get(selectedShopPosition);
        List<GetfreightBean> goods_list = new ArrayList<>();
        for (int i = 0; i < settlementBean.getList().size(); i++) {
            GetfreightBean freightBean = new GetfreightBean(settlementBean.getList().get(i).getId(), settlementBean.getList().get(i).getNumber(), settlementBean.getList().get(i).getSpecificationsId());
            goods_list.add(freightBean);
        }
        Gson gson = new Gson();
        return gson.toJson(goods_list);
    }

    /**
     * 标记所有Item已开票
     */
    public void markAllInvoiced() {
        // Sets the invoice data flag on every row, using the adapter's item count.
        for (int i = 0; i < settlementAdapter.getItemCount(); i++) {
            settlementAdapter.getData().get(i).setInvoiceData(true);
        }
    }


    /**
     * Marks the shop's current choice in the list, then posts the list and shows the popup. With
     * shopId 0 or less, or no stored choice, no option is marked.
     */
    public void showFreightPopup(List<FreightGetfreightBean.FreightBean> freightGetfreightBean, int shopId, String title) {
        if (freightPopupView != null) {
            // 标记该店铺已选中的物流
            if (shopId > 0) {
                FreightGetfreightBean.FreightBean selected = freightByShop.get(shopId);
                if (selected != null) {
                    for (int i = 0; i < freightGetfreightBean.size(); i++) {
                        // Only sets selection to true when ids match; options are not cleared
                        // first.
                        if (selected.getId() == freightGetfreightBean.get(i).getId()) {
                            freightGetfreightBean.get(i).setSelection(true);
                        }
                    }
                }
            }
            // 更新弹窗数据
            postFreightList(freightGetfreightBean, title);
            freightPopupView.show();
        }
    }


    /**
     * setData is posted to the popup view's queue, so it runs after this method returns, while
     * show is called directly by the caller.
     */
    private void postFreightList(List<FreightGetfreightBean.FreightBean> items, String title) {
        // 使用主线程post确保UI更新
        freightCouponPopup.post(new Runnable() {
            @Override
            public void run() {
                freightCouponPopup.setData(items, title);
            }
        });
    }


    /**
     * 显示优惠券选择弹窗
     */
    public void showDiscountPopup(List<DiscountAvailableBean> couponBeans, String orderId) {
        if (couponPopupView != null) {
            couponPopupView.show();
        }
    }


    /**
     * The coupon list is posted to the popup before show is called on its wrapper, and only when
     * the wrapper exists.
     */
    public void showShopCouponPopup(int shopId, List<Coupon> coupons, String title) {
        if (couponPopupView != null) {
            // 使用post确保在主线程更新
            postShopCoupons(shopId, coupons, title);
            couponPopupView.show();
        }
    }

    /**
     * Same order as showShopCouponPopup: the list is posted first, then the wrapper is shown.
     */
    public void showPlatformCouponPopup(List<Coupon> coupons, String title) {
        if (platformCouponPopupView != null) {
            // 使用post确保在主线程更新
            postPlatformCoupons(coupons, title);
            platformCouponPopupView.show();
        }
    }


    /**
     * Builds the same order list as bindSettlement, adding per-shop logistics price and id from
     * freightByShop and each row's remark and invoice. It needs a non-empty settlementBeans and
     * row 0 in the adapter data.
     */
    private void buildOrderJson() {
        if (!StringUtils.isEmpty(goodsJson)) {
            //直接购物
            List<CartAddJsonBean> orderJsonList = new Gson().fromJson(goodsJson, new TypeToken<List<CartAddJsonBean>>() {
            }.getType());
            List<Goods> goodsList = new ArrayList<>();
            OrderJson order = new OrderJson();
            for (int i = 0; i < orderJsonList.size(); i++) {
                Goods goods = new Goods();
                goods.setId(orderJsonList.get(i).getId());
                goods.setSkuid(orderJsonList.get(i).getSkuId());
                goods.setNumber(orderJsonList.get(i).getNumber());
                goodsList.add(goods);
            }
            // 直接购买时取第一家店铺的id
            order.setShopid(settlementBeans.get(0).getId());
            // The buy-now order looks up freight by the first shop's id, the same key the freight
            // listener and refreshOrderPrice use.
            FreightGetfreightBean.FreightBean bean = freightByShop.get(settlementBeans.get(0).getId());
            if (bean != null) {
                // The price is multiplied by 100 and rounded to the nearest cent, so 12.5
                // becomes 1250. A shop with no entry leaves both logistics fields unset.
                order.setLogisticsPrice((int) Math.round(bean.getPrice() * 100));
                order.setLogisticsId(bean.getId());
            }
            order.setGoodsList(goodsList);
            // Invoice and remark come from row 0 of the adapter data, the row shown for the single
            // shop.
            SettlementBean settlementBean = settlementAdapter.getData().get(0);
            order.setInvoice(settlementBean.getInvoice());
            order.setRemark(settlementBean.getMessage());
            List<OrderJson> orderJsonList1 = new ArrayList<>();
            orderJsonList1.add(order);
            orderJson = new Gson().toJson(orderJsonList1);
        } else {
            // cartIdsJson is parsed again and serialised once more as id-only Cart objects on each
            // call.
            List<CartAddJsonBean> cartJsonList = new Gson().fromJson(cartIdsJson, new TypeToken<List<CartAddJsonBean>>() {
            }.getType());
            if (cartJsonList != null) {
                List<Cart> cartList = new ArrayList<>();
                for (int i = 0; i < cartJsonList.size(); i++) {
                    Cart cart = new Cart();
                    cart.setId(cartJsonList.get(i).getId());
                    cartList.add(cart);
                }
                cartIdsJson = new Gson().toJson(cartList);
                List<OrderJson> jsonList = new ArrayList<>();
                // Shop i of settlementBeans takes its remark and invoice from adapter row i.
                // Freight is looked up by that shop's id; a shop with no stored freight sends no
                // logistics fields.
                for (int i = 0; i < settlementBeans.size(); i++) {
                    OrderJson order = new OrderJson();
                    order.setShopid(settlementBeans.get(i).getId());
                    FreightGetfreightBean.FreightBean bean = freightByShop.get(settlementBeans.get(i).getId());
                    if (bean != null) {
                        order.setLogisticsPrice((int) Math.round(bean.getPrice() * 100));
                        order.setLogisticsId(bean.getId());
                    }
                    List<Goods> goodsList = new ArrayList<>();
                    for (int j = 0; j < settlementBeans.get(i).getList().size(); j++) {
                        Goods goods = new Goods();
                        goods.setId(settlementBeans.get(i).getList().get(j).getId());
                        goods.setNumber(settlementBeans.get(i).getList().get(j).getNumber());
                        goods.setSkuid(settlementBeans.get(i).getList().get(j).getSpecificationsId());
                        goodsList.add(goods);
                    }
                    order.setRemark(settlementAdapter.getData().get(i).getMessage());
                    order.setInvoice(settlementAdapter.getData().get(i).getInvoice());
                    order.setGoodsList(goodsList);
                    jsonList.add(order);
                }
                orderJson = new Gson().toJson(jsonList);
            } else {
                // Fallback with no cart JSON: only the first shop, with its freight, remark,
                // invoice and items, makes up the single order.
                if (StringUtils.isEmpty(goodsJson)) {
                    OrderJson order = new OrderJson();
                    order.setShopid(settlementBeans.get(0).getId());
                    SettlementBean settlementBean = settlementAdapter.getData().get(0);
                    order.setInvoice(settlementBean.getInvoice());
                    order.setRemark(settlementBean.getMessage());
                    FreightGetfreightBean.FreightBean bean = freightByShop.get(settlementBeans.get(0).getId());
                    if (bean != null) {
                        order.setLogisticsPrice((int) Math.round(bean.getPrice() * 100));
                        order.setLogisticsId(bean.getId());
                    }
                    List<Goods> goodsList = new ArrayList<>();
                    List<ShoppingCartItemBean> shoppingCartItemBeans = settlementBeans.get(0).getList();
                    for (int i = 0; i < shoppingCartItemBeans.size(); i++) {
                        Goods goods = new Goods();
                        goods.setId(shoppingCartItemBeans.get(i).getId());
                        goods.setSkuid(shoppingCartItemBeans.get(i).getSpecificationsId());
                        goods.setNumber(shoppingCartItemBeans.get(i).getNumber());
                        goodsList.add(goods);
                    }
                    order.setGoodsList(goodsList);
                    List<OrderJson> jsonList = new ArrayList<>();
                    jsonList.add(order);
                    orderJson = new Gson().toJson(jsonList);
                    Log.e(TAG, "this.json" + orderJson);
                }
            }
        }
    }

    /**
     * The popup keeps shopId and returns it through onCouponSelected as position.
     */
    private void postShopCoupons(int shopId, List<Coupon> coupons, String title) {
        shopCouponPopup.post(new Runnable() {
            @Override
            public void run() {
                shopCouponPopup.setData(shopId, coupons, title);
            }
        });
    }

    /**
     * Posted like the other popup updates, so the data is set on the popup view's queue.
     */
    private void postPlatformCoupons(List<Coupon> coupons, String title) {
        platformCouponPopup.post(new Runnable() {
            @Override
            public void run() {
                platformCouponPopup.setData(coupons, title);
            }
        });
    }

    public void setAddress(AddressPageBean.ListBean data) {
        // A null address only refreshes the address view; the stored id, freight and totals stay
        // unchanged.
        if (data == null) {
            ((SettlementContract.View) view).refreshAddress();
            return;
        }
        // addressId must be set before refreshOrderPrice, which sends it with the quote request.
        addressId = data.getId();
        setSelectedAddress(data);
        ((SettlementContract.View) view).refreshAddress();
        // Any earlier freight belongs to the old address, so it is cleared before the new quote
        // fills in defaults.
        resetDistribution();
        refreshTotalPrice(false);
        refreshOrderPrice(orderJson);
    }

    /**
     * Clears freightByShop and every row's freight name, id and fee, then redraws all rows.
     */
    private void resetDistribution() {
        distributionTotal = 0;
        if (freightByShop != null) {
            freightByShop.clear();
        }
        for (int i = 0; i < settlementAdapter.getItemCount(); i++) {
            SettlementBean settlementBean = settlementAdapter.getData().get(i);
            settlementBean.setDistributionName("");
            settlementBean.setDistributionId(0);
            settlementBean.setDistributionFee(0);
        }
        settlementAdapter.notifyDataSetChanged();
    }

    /**
     * Set back to 0 in resetDistribution.
     */
    private double distributionTotal = 0;

    public void refreshTotalPrice(boolean addressBack) {
        // There are two modes (each less the points of every row that ticks them). With a stored
        // quote, payAmount is order_price plus every row's fee,
        // and the label shows total_price − order_price. For example, total 130, order 100 and
        // fees 8 + 5 give payAmount 113 and "¥ 30.00". Without a quote, the rows are summed and
        // the label stays "¥ 0.00" because discountBase remains 0.
        goodsAmount = 0;
        double orderPrice = 0;
        double discountBase = 0;
        if (orderCoupon != null && orderCoupon.getTotal_price() != null) {
            Log.e(TAG, "orderDetail" + orderCoupon.toString());
            TotalPrice totalPrice = orderCoupon.getTotal_price();
            orderPrice = totalPrice.getOrder_price();
            // Row fees are added to the quote's order price, and the deduction of each ticked row
            // is subtracted.
            for (int i = 0; i < settlementAdapter.getItemCount(); i++) {
                SettlementBean bean = settlementAdapter.getData().get(i);
                orderPrice = orderPrice + bean.getDistributionFee();
                if (bean.isDeduction()) {
                    orderPrice = orderPrice - bean.getDeductionPrice();
                }
            }
            // 总价与订单价的差额
            discountBase = totalPrice.getTotal_price() - totalPrice.getOrder_price();
        } else {
            for (int i = 0; i < settlementAdapter.getItemCount(); i++) {
                SettlementBean data = settlementAdapter.getData().get(i);
                orderPrice = orderPrice + data.getDistributionFee();
                for (int j = 0; j < data.getList().size(); j++) {
                    if (priceMode == 0) {
                        orderPrice += (data.getList().get(j).getNumber() * data.getList().get(j).getPrice());
                    } else if (priceMode == 2) {
                        // Tiered pricing: the quantity picks a tier price through
                        // calculateSpecialPrice, which is then multiplied by the quantity.
                        orderPrice += (data.getList().get(j).getNumber() * calculateSpecialPrice(data.getList().get(j).getNumber(), data.getList().get(j).getGoodsSpecialZonePrice()));
                    } else {
                        if (priceType == 3) {
                            orderPrice += (data.getList().get(j).getNumber() * data.getList().get(j).getPrice());
                        } else {
                            orderPrice += (data.getList().get(j).getNumber() * data.getList().get(j).getDiscount_price());
                        }
                    }
                }
                // goodsAmount takes the running total after each row's goods, fees included and
                // deduction not yet applied. Rows 1 and 2 at 50 and 30 with fee 5 on each end at
                // 90.
                goodsAmount = orderPrice;
                if (data.isDeduction()) {
                    orderPrice = orderPrice - data.getDeductionPrice();
                }
            }
        }
        // A negative result, such as deductions larger than the price, is clamped to 0.
        setPayAmount(orderPrice > 0 ? orderPrice : 0);
        // The label gets discountBase formatted to two decimals; payAmount goes to the view
        // through updatePrice.
        totalPriceView.setText("¥ " + String.format("%.2f", discountBase));
        ((SettlementContract.View) view).updatePrice();
    }

    public AddressPageBean.ListBean getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(AddressPageBean.ListBean selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Counts shops with stored freight against adapter rows. Two rows with one stored freight
     * return false, and a deselected freight removes its entry.
     */
    public boolean isAllFreightSelected() {
        // 检查每个店铺都有物流
        if (freightByShop != null) {
            return freightByShop.size() == ((SettlementAdapter) settlementAdapter).getItemCount() ? true : false;
        }
        return false;
    }


    /**
     * 支付回调方法
     */
    @Override
    public void onPayResult(boolean success) {
        // Runs for success and failure alike: it posts the cart, order and user-information
        // events, opens the result page with the flag and closes this screen.
        AppStateUtils.postShoppingCartSettlementEvent();
        AppStateUtils.postOrderItemEvent();
        AppStateUtils.postUserInformationEvent(true);
        PaymentResultActivity.start((Activity) context, success);
        ((SettlementContract.View) view).goBack();
    }

    /**
     * Stores the callback in couponCallback.
     */
    public void setCouponCallback(CouponCallback callback) {
        this.couponCallback = callback;
    }

    private double calculateSpecialPrice(int quantity, List<GoodsCommodityBean.GoodsSpecialZonePriceBean> goodsSpecialZonePriceList) {
        // Sorts the caller's list in place by threshold, highest first, and returns the price of
        // the first tier whose threshold is not above quantity. Example: tiers 1→10, 5→8, 10→7 and
        // quantity 7 give 8. A null or empty list, or quantity 0, gives 0.
        List<GoodsCommodityBean.GoodsSpecialZonePriceBean> goodsSpecialZonePrice = goodsSpecialZonePriceList;
        if (goodsSpecialZonePrice == null || goodsSpecialZonePrice.size() <= 0 || quantity == 0) {
            return 0;
        }
        // 按数量降序排序（从大到小）
        Collections.sort(goodsSpecialZonePrice, new Comparator<GoodsCommodityBean.GoodsSpecialZonePriceBean>() {
            @Override
            public int compare(GoodsCommodityBean.GoodsSpecialZonePriceBean a, GoodsCommodityBean.GoodsSpecialZonePriceBean b) {
                // Subtracting b from a orders larger thresholds first; the tie branch repeats the
                // same difference, so equal thresholds compare as 0.
                int i = b.getNumber() - a.getNumber();
                if (i == 0) i = b.getNumber() - a.getNumber();
                return i;
            }
        });
        // 找到第一个数量小于等于当前购买数量的区间
        for (GoodsCommodityBean.GoodsSpecialZonePriceBean price : goodsSpecialZonePrice) {
            if (quantity >= price.getNumber()) {
                return price.getPrice();
            }
        }
        // Reached when quantity is below every threshold, for example quantity 2 with tiers
        // starting at 5.
        return 0.0;
    }


}
