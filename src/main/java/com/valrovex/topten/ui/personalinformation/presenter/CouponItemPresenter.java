/*
 * Manages one list of the user's coupons for a given coupon type. setup stores the type, builds
 * the give-coupon dialog, attaches a MyCouponAdapter over the shared coupons list and wires item
 * taps. loadCoupons keeps the paging state (pageNum, lastPage, isRefresh), and loadCouponPage
 * fetches a page, then replaces or appends items. Tapping share on a coupon records its id and
 * opens the dialog. Confirming with non-empty input calls exchangeCoupon; on success it hides the
 * keyboard, closes the dialog and removes that coupon from the list.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.umeng.socialize.utils.ContextUtil;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.bean.CouponPage;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.personalinformation.adapter.MyCouponAdapter;
import com.valrovex.topten.ui.personalinformation.contract.CouponItemContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CouponItemPresenter extends CouponItemContract.CouponItemPresenter implements MyCouponAdapter.ShareListener {

    /**
     * Mode of the most recent load; stored here because the response callbacks read it later to
     * choose between replace and append.
     */
    private boolean isRefresh = false;
    /**
     * Taken from the last successful response; while true, load-more requests are skipped until a
     * refresh succeeds and resets it.
     */
    private boolean lastPage = false;

    private int pageNum = 1;
    private int pageSize = 10;
    private int couponType;
    private MyCouponAdapter adapter;
    private Dialog dialog;
    /**
     * Written by onShareClick and read both when the dialog is confirmed and when removing the
     * given coupon after success.
     */
    private int selectedCouponId;
    /**
     * Backing list handed to the adapter at setup.
     */
    private List<Coupon> coupons = new ArrayList<Coupon>();

    /**
     * Must run before any load, because the response callbacks and isEmpty use the adapter created
     * here. The dialog is built first, so share taps routed through this listener find it ready.
     */
    public void setup(RecyclerView recyclerView, int couponType) {
        this.couponType = couponType;
        Log.e("CouponItemPresenter",couponType+"");

        initDialog();
        adapter = new MyCouponAdapter(context, R.layout.coupon_layout, coupons);
        adapter.setShareListener(this);
        recyclerView.setAdapter(adapter);
        initItemClick();
    }

    private void initDialog() {
        // The dialog object is reused, but its content view and click listeners are set again on
        // each call.
        if (dialog == null) {
            dialog = new Dialog(context);
        }
        dialog.setContentView(R.layout.dialog_give_coupon);
        final EditText userInput = (EditText) dialog.findViewById(R.id.etShareUser);
        dialog.findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ivShareRightNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored silently: no request and no message.
                if (StringUtils.isEmpty(userInput.getText().toString())){
                    return;
                }
                // The typed text becomes the wechat argument; exchangeCoupon reads the session id
                // from AppStateUtils itself.
                exchangeCoupon(AppStateUtils.getSessionId(), userInput.getText().toString(), selectedCouponId);
            }
        });
    }

    private void initItemClick() {
        adapter.setCallback(new MyCouponAdapter.CouponCallback() {
            @Override
            public void onCouponSelected(int pos, Coupon coupon) {
                // Coupons with use type 5 open the main screen directly. Otherwise the first
                // non-zero field wins, in the order goods class id, goods id, creating shop id,
                // falling back to the main screen. For example, class 0 and goods 42 opens the
                // details page for goods 42. Each branch casts context to Activity, so context
                // must be one.
                if (coupon.getUse_type() == 5) {
                    AppStateUtils.postSwitchViewEvent(0);
                    MainActivity.start((Activity) context);
                } else {
                    // Fields are read from the adapter's item at pos rather than from the coupon
                    // parameter.
                    if (adapter.getData().get(pos).getGoods_class_id() != 0) {
                        GoodsListActivity.start((Activity) context, adapter.getData().get(pos).getGoods_class_id(), "", 3, 0);
                    } else if (adapter.getData().get(pos).getGoods_id() != 0) {
                        CommodityDetailsActivity.start((Activity) context, adapter.getData().get(pos).getGoods_id());
                    } else if (adapter.getData().get(pos).getCreate_shop_id() != 0) {
                        ShopActivity.start((Activity) context, adapter.getData().get(pos).getCreate_shop_id());
                    } else {
                        AppStateUtils.postSwitchViewEvent(0);
                        MainActivity.start((Activity) context);
                    }
                }
            }

            @Override
            public void onAction(int position, int detailType) {
            }
        });
    }

    public boolean isEmpty() {
        // True when the adapter holds no items; needs setup to have run first.
        return adapter.getItemCount() <= 0;
    }

    @Override
    public void loadMore() {

    }

    /**
     * A refresh resets to page 1, and load-more advances pageNum before requesting. Once the
     * server reports the last page, load-more only updates the refresh state and sends nothing.
     * For example, after page 3 is the last, loadCoupons(false) makes no request. A failed
     * load-more rolls pageNum back.
     */
    @Override
    public void loadCoupons(boolean isRefresh) {
        // Kept in the field, not just the parameter, because onSuccess and onError run later and
        // branch on it.
        this.isRefresh = isRefresh;
        if ((lastPage && !this.isRefresh)) {
            view.setRefreshing(this.isRefresh);
            return;
        }
        pageNum = this.isRefresh ? 1 : (pageNum + 1);
        loadCouponPage(couponType);
    }

    @Override
    public void loadCouponPage(int couponType) {

        // The couponType parameter shadows the field. The request uses the current pageNum and a
        // fixed pageSize of 10.
        rxManager.add(model.fetchCouponPage(AppStateUtils.getSessionId(),
                pageNum, pageSize, couponType).subscribe(new ResultCallback<CouponPage>(context) {
            @Override
            protected void onSuccess(BaseRespose<CouponPage> respose) {
                if (respose.success()) {
                    // A refresh replaces the list with the first page; a load-more appends the new
                    // page after the existing items.
                    if (isRefresh) {
                        adapter.replaceAll(respose.data.getList());
                    } else {
                        adapter.addAll(respose.data.getList());
                    }
                    // lastPage changes only on success, so after an error the previous value still
                    // governs load-more.
                    lastPage = respose.data.isLastPage();
                } else {
                    // Both a rejected response and onError undo the load-more increment, so the
                    // next load-more asks for the same page again; after a failed refresh, pageNum
                    // stays at 1.
                    if (!isRefresh) {
                        pageNum--;
                    }
                    view.showMessage(respose.desc);
                }
                // Passes the current isRefresh value to the view after every response.
                view.setRefreshing(isRefresh);
            }

            @Override
            protected void onError(String message) {
                super.onError(message);
                if (!isRefresh) {
                    pageNum--;
                }
                view.setRefreshing(isRefresh);
            }
        }));
    }

    @Override
    public void exchangeCoupon(String invitationCode, String wechat, int couponId) {
        // Only a successful response has an effect here; a rejected one closes nothing and leaves
        // the list as it is.
        rxManager.add(model.exchangeCouponCode(AppStateUtils.getSessionId(), wechat, couponId).subscribe(new ResultCallback(context) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                super.onSuccess(baseRespose);
                if (baseRespose.success()) {
                    ToastUtils.showShort("赠送成功");
                    InputMethodManager imm = (InputMethodManager) ContextUtil.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden using the window token of the dialog's input field
                    // before the dialog is dismissed.
                    imm.hideSoftInputFromWindow(dialog.findViewById(R.id.etShareUser).getWindowToken(), 0);
                    dialog.dismiss();
                    // Removes items through the iterator, so the list can be changed while it is
                    // being walked; every coupon whose id matches is dropped, then the whole list
                    // is redrawn.
                    for (Iterator<Coupon> iterator = adapter.getData().iterator(); iterator.hasNext(); ) {
                        Coupon coupon = iterator.next();
                        if (selectedCouponId == coupon.getId()) {
                            iterator.remove();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    public void onShareClick(int couponId) {
        // The id is stored before the dialog opens, so a confirm always uses the coupon that was
        // tapped; the dialog is centered after it is shown.
        selectedCouponId = couponId;
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
    }
}
