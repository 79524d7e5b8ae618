/*
 * Runs a shopping cart whose rows are shops, each holding cart items. It loads the cart into the
 * adapter, keeps the select-all flag, item selection and total price in step, changes item counts
 * and deletes items on the server, and builds the payloads used for settlement. bindView must run
 * first, since almost every method reads cartAdapter. Adapter callbacks lead either to
 * refreshSelectAll, for selection changes, or to onItemCountChanged, for the plus and minus
 * buttons. refreshTotalPrice rebuilds totalAmount and the selected-item list from the selection
 * flags, while onItemCountChanged adjusts totalAmount by one unit price between rebuilds, and each
 * successful delete reloads the whole cart.
 */
package com.valrovex.topten.ui.shoppingcart.settlement;

import android.app.Activity;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.CartAddJsonBean;
import com.valrovex.topten.bean.CartListBean;
import com.valrovex.topten.bean.SettlementAllBean;
import com.valrovex.topten.bean.SettlementBean;
import com.valrovex.topten.bean.ShoppingCartItemBean;
import com.valrovex.topten.popup.TextHintPopup;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.shoppingcart.adapter.ShoppingCartAdapter;
import com.valrovex.topten.ui.shoppingcart.contract.ShoppingCartContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartPresenter extends ShoppingCartContract.ShoppingCartPresenter {

    private ShoppingCartAdapter cartAdapter;

    private boolean refresh = false;        //是否刷新
    private boolean loadMore = false;       //是否加载
    private int page = 1;
    private int pageSize = 10;
    private boolean isManage = false;       //切换管理
    private boolean isAllCheck = false;     //全选
    private boolean isLoad = false;
    /**
     * refreshTotalPrice sets this to the sum of count times price over selected items: 2 × 5.0
     * plus 1 × 3.0 gives 13.0.
     */
    private double totalAmount = 0;         //总价
    private List<CartListBean> cartLists = new ArrayList<>();
    /**
     * refreshTotalPrice clears and refills this list, and getSelectedItems returns this same
     * instance, so a caller's reference changes along with it.
     */
    private List<ShoppingCartItemBean> itemBeans = new ArrayList<>();

    private int mType = 1;
    /**
     * onItemCountChanged sets these. The delete confirmation reads cartId when
     * it is tapped, so a newer count change before then overwrites it. updateGoodsCount does not
     * read them; it finds the row by the cart id it is given.
     */
    private int position = -1, itemPosition = -1, cartId = -1, number = -1;

    /**
     * The adapter is built over cartLists and its callbacks are attached here; the other methods
     * depend on both.
     */
    public void bindView(MyRecyclerView rv, int type) {
        mType = type;
        cartAdapter = new ShoppingCartAdapter(context, R.layout.adapter_shopping_cart, cartLists);
        rv.setAdapter(cartAdapter);
        setAdapterCallbacks();
    }

    private void setAdapterCallbacks() {
        cartAdapter.setListener(new ShoppingCartAdapter.OnShopActionListener() {

            @Override
            public void onGoodsClick(int id) {//详情
                CommodityDetailsActivity.start((Activity) context, id);
            }

            // Both selection callbacks ignore their arguments and recount everything from the
            // adapter data.
            @Override
            public void onShopSelectionChanged(int position, int id) {
                refreshSelectAll();
            }

            @Override
            public void onItemSelectionChanged(int itemPosition, int cartId) {
                refreshSelectAll();
            }

            @Override
            public void onReduceClick(int position, int itemPosition, int cartId, int number, boolean isSelected) {
                onItemCountChanged(false, cartId, number, position, itemPosition, isSelected);
            }

            @Override
            public void onAddClick(int position, int itemPosition, int cartId, int number, boolean isSelected) {
                onItemCountChanged(true, cartId, number, position, itemPosition, isSelected);
            }
        });
    }

    @Override
    public void loadCartList(boolean isRefresh) {
        refresh = isRefresh;
        // A refresh leaves manage mode, clears every selection and recomputes the total, which
        // gives 0 because nothing is selected, all before the new data arrives. setAllSelection
        // must run before refreshTotalPrice so the total reads the cleared flags.
        if (refresh) {
            isManage = false;
            isAllCheck = false;
            view.updateSelectAll();
            view.updateEditMode();
            setAllSelection(isAllCheck);
            refreshTotalPrice();
        }

        if (loadMore && !refresh) {
            view.setRefreshing(refresh);
        } else {
            // A refresh resets the page to 1; otherwise the page grows by one, so page 3 becomes
            // 4.
            page = refresh ? 1 : page + 1;
            requestCartData();
        }
    }

    @Override
    public void requestCartData() {
        // An empty or failed answer leaves the adapter's old rows in place and only clears the
        // loaded flag. setRefreshing runs in both callbacks so the refresh indicator stops either
        // way.
        rxManager.add(model.getCartList(AppStateUtils.getSessionId()).subscribe(new ResultCallback<List<CartListBean>>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<List<CartListBean>> baseRespose) {
                super.onSuccess(baseRespose);
                if (baseRespose.success()) {
                    if (baseRespose.data != null && baseRespose.data.size() > 0) {
                        cartAdapter.replaceAll(baseRespose.data);
                        // The replaced rows carry their own selection flags, so select-all and the
                        // total are recomputed from them.
                        refreshSelectAll();
                        setLoaded(true);
                    } else {
                        setLoaded(false);
                    }
                } else {
                    setLoaded(false);
                }
                // Every success answer, empty or not, updates the empty state.
                view.updateEmptyState();
                view.setRefreshing(refresh);
            }
            @Override
            protected void onError(String msg) {
                super.onError(msg);
                view.setRefreshing(refresh);
            }
        }));
    }

    @Override
    public void updateGoodsCount(int cartId, int number) {
        rxManager.add(model.updateCartCount(AppStateUtils.getSessionId(), cartId, number).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                super.onSuccess(baseRespose);
                if (baseRespose.success()) {
                    // Writes the requested number into the row whose cart id matches, looked up
                    // when the answer arrives.
                    for (int i = 0; i < cartAdapter.getData().size(); i++) {
                        for (CartListBean.CartBean bean : cartAdapter.getData().get(i).getCart()) {
                            if (bean.getId() == cartId) {
                                bean.setTotal_number(number);
                                // Only the shop row holding the item is redrawn. The loop does not
                                // stop at the first match, so every item with this cart id gets
                                // the new count.
                                cartAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * data is the JSON list of cart ids. The server message is shown either way; only success
     * reloads the cart, which then recomputes select-all and the total.
     */
    @Override
    public void deleteGoods(String data) {
        rxManager.add(model.deleteCartItems(AppStateUtils.getSessionId(), data).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                super.onSuccess(baseRespose);
                view.showMessage(baseRespose.desc);
                if (baseRespose.success()) {
                    requestCartData();
                }
            }
        }));
    }

    /**
     * Collects the ids of selected items across all shops; when none is selected, no request is
     * sent.
     */
    public void deleteSelected() {
        List<CartAddJsonBean> list = new ArrayList<>();
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            for (int j = 0; j < cartAdapter.getData().get(i).getCart().size(); j++) {
                CartListBean.CartBean bean = cartAdapter.getData().get(i).getCart().get(j);
                if (bean.isSelection()) {
                    list.add(new CartAddJsonBean(bean.getId()));
                }
            }
        }
        if (list.size() > 0) {
            deleteGoods(new Gson().toJson(list));
        }
    }

    public SettlementAllBean buildSettlementBean() {
        int integralExchange = 0;
        double integralPrice = 0.0;
        // If either setting fails to parse, both fall back to 0, and the integral value given to
        // each shop becomes 0.
        try {
            integralExchange = Integer.parseInt(AppStateUtils.getIntegralExchange());
            integralPrice = Double.parseDouble(AppStateUtils.getIntegralPriceText());
        } catch (Exception e) {
            integralExchange = 0;
            integralPrice = 0.0;
        }

        SettlementAllBean allBean = new SettlementAllBean();
        List<SettlementBean> listBeans = new ArrayList<>();

        for (int i = 0; i < cartAdapter.getData().size(); i++) {

            CartListBean shopBean = cartAdapter.getData().get(i);
            List<ShoppingCartItemBean> itemBeans = new ArrayList<>();
            int itemNumber = 0;
            for (int j = 0; j < cartAdapter.getData().get(i).getCart().size(); j++) {
                CartListBean.CartBean bean = cartAdapter.getData().get(i).getCart().get(j);
                if (bean.isSelection()) {
                    itemNumber++;
                    // The goods id is passed here, whereas refreshTotalPrice passes the cart id;
                    // the unit price is passed in two places.
                    itemBeans.add(new ShoppingCartItemBean(bean.getGoods_id(), false, 0, bean.getTotal_number(),
                            bean.getPrice(), bean.getImage(), bean.getTitle(), bean.getBuy_remark(),
                            bean.getGoods_sku_id(), bean.getPrice()));
                }
            }
            // Shops with no selected item are left out of the settlement.
            if (itemNumber > 0) {
                // The integral value is the smaller of the user's integral and the exchange limit,
                // times the unit price: with integral 500, limit 300 and price 0.01, 300 × 0.01
                // gives 3.0. Every included shop gets the same value.
                listBeans.add(new SettlementBean(shopBean.getId(), "",
                        "", 0, "", shopBean.getTitle(), 0, 0,
                        Math.min(AppStateUtils.getIntegral(), integralExchange) * integralPrice, false, false, 0, itemBeans));
            }


        }

        allBean.setList(listBeans);

        return allBean;
    }

    /**
     * Walks the same selection as deleteSelected but returns the JSON, or an empty string when
     * nothing is selected.
     */
    public String getSelectedIdsJson() {
        List<CartAddJsonBean> list = new ArrayList<>();
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            for (int j = 0; j < cartAdapter.getData().get(i).getCart().size(); j++) {
                CartListBean.CartBean bean = cartAdapter.getData().get(i).getCart().get(j);
                if (bean.isSelection()) {
                    list.add(new CartAddJsonBean(bean.getId()));
                }
            }
        }
        if (list.size() > 0) {
            return new Gson().toJson(list);
        } else {
            return "";
        }
    }

    private void onItemCountChanged(boolean isAdd, int id, int num, int position, int itemPosition, boolean isSelected) {
        this.position = position;
        this.itemPosition = itemPosition;
        this.cartId = id;
        this.number = num;
        // A count of 0 asks first. The confirmation reads the cartId field when tapped, so a
        // later count change decides which item gets deleted.
        if (num == 0) {
            new XPopup.Builder(context)
                    .asCustom(new TextHintPopup(context, "确认删除该商品？", new TextHintPopup.OnHintConfirmListener() {
                        @Override
                        public void onConfirm() {
                            List<CartAddJsonBean> list = new ArrayList<>();
                            list.add(new CartAddJsonBean(cartId));
                            deleteGoods(new Gson().toJson(list));
                        }

                        @Override
                        public void onCancel() {
                        }
                    })).show();
            // The total stays until the delete reloads the cart, which recomputes it.
            return;
        } else {
            updateGoodsCount(id, num);
        }
        // Unselected items change their count only on the server; the total covers selected items
        // alone.
        if (!isSelected) return;
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            for (int j = 0; j < cartAdapter.getData().get(i).getCart().size(); j++) {
                CartListBean.CartBean bean = cartAdapter.getData().get(i).getCart().get(j);
                if (bean.getId() == id) {
                    // The total moves by one unit price right away, before updateGoodsCount gets
                    // an answer: 13.0 plus an item at 5.0 gives 18.0. No adjustment is made while
                    // the total is negative.
                    if (totalAmount >= 0) {
                        if (isAdd) {
                            totalAmount += bean.getPrice();
                        } else {
                            totalAmount -= bean.getPrice();
                        }
                        view.updatePrice();
                    }
                }
            }
        }
    }

    /**
     * Select-all counts shops, not items, and turns true only when every shop is selected; an
     * empty cart gives 0 == 0, so it turns true.
     */
    private void refreshSelectAll() {
        int temp = 0;
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            if (cartAdapter.getData().get(i).isSelection()) {
                temp++;
            }
        }
        setSelectAll(temp == cartAdapter.getData().size());
        view.updateSelectAll();
        refreshTotalPrice();
    }

    /**
     * Rebuilds the selected-item list and the total from scratch, replacing any adjustments made
     * by onItemCountChanged.
     */
    private void refreshTotalPrice() {
        itemBeans.clear();
        double amount = 0.0d;
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            for (int j = 0; j < cartAdapter.getData().get(i).getCart().size(); j++) {
                CartListBean.CartBean bean = cartAdapter.getData().get(i).getCart().get(j);
                if (bean.isSelection()) {
                    ShoppingCartItemBean itemBean = new ShoppingCartItemBean(bean.getId(), bean.isSelection(),
                            bean.getTotal_number(), bean.getTotal_number(), bean.getPrice(),
                            bean.getTitle(), bean.getGoods_sku_id() + "", bean.getGoodsPutaway());
                    itemBeans.add(itemBean);
                    amount += bean.getTotal_number() * bean.getPrice();
                }
            }
        }
        setTotalPrice(amount);
        view.updatePrice();
    }

    /**
     * Flipping manage mode applies the current select-all flag to every shop and item again and
     * recomputes the total.
     */
    public void toggleManageMode() {
        isManage = !isManage;
        view.updateSelectAll();
        setAllSelection(isAllCheck);
        refreshTotalPrice();
    }

    /**
     * The new flag is pushed down to every shop and item, so the total covers either the whole
     * cart or nothing.
     */
    public void toggleSelectAll() {
        isAllCheck = !isAllCheck;
        view.updateSelectAll();
        setAllSelection(isAllCheck);
        refreshTotalPrice();
    }

    private void setAllSelection(boolean selected) {
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            cartAdapter.getData().get(i).setSelection(selected);
            for (int j = 0; j < cartAdapter.getData().get(i).getCart().size(); j++) {
                cartAdapter.getData().get(i).getCart().get(j).setSelection(selected);
            }
        }
        // Redraws every row, since every shop and item flag may have changed.
        cartAdapter.notifyDataSetChanged();
    }

    public boolean isLoaded() {
        return isLoad;
    }

    public void setLoaded(boolean loaded) {
        isLoad = loaded;
    }

    public boolean isSelectAll() {
        return isAllCheck;
    }

    /**
     * Sets only the flag; the row selections stay unchanged until setAllSelection runs.
     */
    public void setSelectAll(boolean selectAll) {
        isAllCheck = selectAll;
    }

    public boolean isManageMode() {
        return isManage;
    }

    public double getTotalPrice() {
        return totalAmount;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalAmount = totalPrice;
    }

    public List<ShoppingCartItemBean> getSelectedItems() {
        return itemBeans;
    }

    public void setSelectedItems(List<ShoppingCartItemBean> selectedItems) {
        this.itemBeans = selectedItems;
    }

}
