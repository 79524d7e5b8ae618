/*
 * Builds a shop's home page as a two-column grid list. Its header holds a banner, a horizontal row
 * of coupon-type labels, a coupon list, a discount container and a special-events list. initView
 * reads the shop id, builds the header, passes the views and the id to the presenter and asks it
 * for the shop's discounts. The presenter calls back through the view interface to fill coupons,
 * add or clear discount views, stop refresh animations and scroll to the top once a shop is bound.
 * Label taps filter a copy of the full coupon list into the adapter.
 */
package com.valrovex.topten.ui.commodity.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.common.commonutils.CollectionUtils;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.ShopCoupon;
import com.valrovex.topten.bean.ShopDiscount;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.ui.commodity.adapter.CouponLabelAdapter;
import com.valrovex.topten.ui.commodity.adapter.ShopCouponAdapter;
import com.valrovex.topten.ui.commodity.adapter.SpaceItemDecoration;
import com.valrovex.topten.ui.commodity.contract.ShopHomePageContract;
import com.valrovex.topten.ui.commodity.model.ShopHomePageModel;
import com.valrovex.topten.ui.commodity.presenter.ShopHomePagePresenter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.CouponItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopHomePageFragment extends BaseFragment<ShopHomePagePresenter, ShopHomePageModel> implements CouponLabelAdapter.OnLabelSelectedListener, ShopCouponAdapter.OnOperationClickListener, ShopHomePageContract.ShopHomePageView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private View headerView;
    // 优惠券标签
    private BGABanner banner;
    private MyRecyclerView couponLabelList;
    private CouponLabelAdapter couponLabelAdapter;
    /**
     * Read from the "ID" argument in initView; it stays 0 when the fragment has no arguments and
     * is passed to the presenter as it is.
     */
    private int shopId;


    private int claimedCouponId;


    // 优惠券
    private MyRecyclerView shopCouponList;

    private MyRecyclerView specialEventsList;

    private LinearLayout couponContainer;

    private ShopCouponAdapter shopCouponAdapter;
    private RelativeLayout shopCouponLayout;

    /**
     * Holds the unfiltered coupons from the last non-empty showDiscount call; onLabelSelected
     * removes items only from a copy, never from this list.
     */
    private List<ShopCoupon> coupons = new ArrayList<>();


    @Override
    public void initPresenter() {
        presenter.attach(this,model);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            shopId = getArguments().getInt("ID");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new PagingRefreshListener(), false, false);
        // initHeader must run first because it creates banner and the header lists that the next
        // lines size and pass to the presenter.
        initHeader();
        // The banner height is a third of the screen width; for example, 1080 px wide gives a 360
        // px tall banner.
        banner.getLayoutParams().height = AppApplication.getInstance().getScreenWidth() / 3;
        presenter.initViews(recyclerView, headerView, banner, specialEventsList, shopId);
        // The session id is sent only for a logged-in user with a non-empty code. Otherwise
        // null is passed.
        if (AppStateUtils.isLoggedIn() && !StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            presenter.loadShopDiscount(shopId, AppStateUtils.getSessionId());
        } else {
            presenter.loadShopDiscount(shopId, null);
        }
    }

    private void initHeader() {
        // Inflated with recyclerView as parent for its layout params but not attached, because the
        // presenter receives it in initViews.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.shop_home_page_heard_layout, recyclerView, false);
        banner = (BGABanner) ButterKnife.findById(headerView, R.id.banner);
        couponLabelList = (MyRecyclerView) headerView.findViewById(R.id.rvCouponLabel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        couponLabelList.setLayoutManager(linearLayoutManager);
        specialEventsList = (MyRecyclerView) ButterKnife.findById(headerView, R.id.rv_special_events);
        couponContainer = (LinearLayout) ButterKnife.findById(headerView, R.id.ll_coupon);
        shopCouponList = (MyRecyclerView) ButterKnife.findById(headerView, R.id.rvShopCoupon);
        shopCouponLayout = (RelativeLayout) ButterKnife.findById(headerView, R.id.rlShopCoupon);
        LinearLayoutManager linear = new LinearLayoutManager(getContext());
        linear.setOrientation(LinearLayoutManager.VERTICAL);
        shopCouponList.setLayoutManager(linear);
        shopCouponList.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(getContext(), 12f)));
        // The adapter starts with the coupons list object itself, which is empty until
        // showDiscount fills it.
        shopCouponAdapter = new ShopCouponAdapter(getContext(), R.layout.coupon_layout, coupons);
        shopCouponAdapter.setOnOperationClickListener(this);
        shopCouponList.setAdapter(shopCouponAdapter);
        specialEventsList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        initCouponLabels();
    }

    // 优惠券标签：全部 满件满减 满额满减 满件打折 满额打折 无门槛使用
    private void initCouponLabels() {
        List<String> labels = Arrays.asList("全部", "满件满减", "满额满减", "满件打折", "满额打折", "无门槛使用");
        couponLabelAdapter = new CouponLabelAdapter(getContext(), R.layout.coupon_label_layout, labels);
        couponLabelAdapter.setSelectedListener(this);
        couponLabelList.setAdapter(couponLabelAdapter);
    }

    @Override
    public void onLabelSelected(int useType) {
        List<ShopCoupon> list = new ArrayList<>();
        // copy data to list
        ShopCoupon[] couponArray = new ShopCoupon[coupons.size()];
        Collections.addAll(list, couponArray);
        Collections.copy(list, coupons);
        Iterator<ShopCoupon> iterator = list.iterator();
        // 根据使用类型筛选优惠券
        if (useType != 0) { // 全部
            while (iterator.hasNext()) {
                ShopCoupon coupon = iterator.next();
                if (coupon.getUse_type() != useType) {
                    iterator.remove();
                }
            }
        }
        shopCouponAdapter.replaceAll(list);
        shopCouponAdapter.notifyDataSetChanged();


    }

    @Override
    public void addDiscount(ShopViewBean.DiscountBean bean) {
        // Each call adds one more view to couponContainer, and clearDiscounts removes them all.
        View couponView = LayoutInflater.from(getContext()).inflate(R.layout.shop_home_page_coupon_layout, recyclerView, false);
        CouponItemView couponItemView = (CouponItemView) couponView.findViewById(R.id.civ_view);
        StringBuilder effective = new StringBuilder();
        // Each time shows only its first 10 characters, and only when the string is at least that
        // long, so a 19-character date-time keeps just its date part. With only an end time the
        // text is a dash and the end date, and with neither time it is just the label.
        if (!StringUtils.isEmpty(bean.getStart_time()) && bean.getStart_time().length() >= 10) {
            effective.append(bean.getStart_time().substring(0, 10));
        }
        if (!StringUtils.isEmpty(bean.getEnd_time()) && bean.getEnd_time().length() >= 10) {
            effective.append("-");
            effective.append(bean.getEnd_time().substring(0, 10));
        }
        String effectiveDate = "有效期 " + effective.toString();
        // Passes icon e48 and the value 3, and the discount id goes last so it comes back in
        // onCouponClick.
        couponItemView.setData(R.mipmap.e48, 3, AppStateUtils.formatPrice(bean.getPrice()),
                "满" + bean.getService_conditions_sum() + "使用", "店铺优惠卷[" + bean.getName() + "]", effectiveDate, bean.getId());
        couponItemView.setListener(new CouponItemView.OnCouponClickListener() {
            @Override
            public void onCouponClick(int id) {
                // A click on a discount view asks the presenter to receive that discount by id;
                // unlike onReceiveClick, no login check is done here.
                presenter.receiveDiscount(id);
            }
        });
        couponContainer.addView(couponView);
    }

    @Override
    public void clearDiscounts() {
        couponContainer.removeAllViews();
    }

    @Override
    public void showDiscount(ShopDiscount shopDiscount) {
        // A null or empty discount list returns early, so the coupon section keeps its previous
        // contents and visibility.
        if (CollectionUtils.isNullOrEmpty(shopDiscount.getDiscount())) {
            return;
        }
        shopCouponLayout.setVisibility(View.VISIBLE);
        // coupons now refers to the server's list, which later label filtering copies from.
        coupons = shopDiscount.getDiscount();
        shopCouponAdapter.replaceAll(coupons);
        shopCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveClick(int position, int couponId) {
        // claimedCouponId is stored even when the user is not logged in and nothing is sent.
        claimedCouponId = couponId;
        // The coupon request is sent only when this login check returns true.
        if (AppStateUtils.checkLoginOrRedirect()) {
            presenter.receiveCoupon(AppStateUtils.getSessionId(), couponId);
        }
    }

    @Override
    public void onCouponReceived() {
        // Reloads discounts with the session id so the coupon section reflects the change.
        presenter.loadShopDiscount(shopId, AppStateUtils.getSessionId());
        ToastUtils.showShort("领取成功");
    }

    public void showShopInfo(ShopViewBean shopViewBean) {
        // Does nothing when either the bean or the presenter is null.
        if (shopViewBean != null && presenter != null) {
            presenter.bindShop(shopViewBean);
        }
    }

    /**
     * Pulling down calls setRefreshing(true) and pulling up calls setRefreshing(false);
     * stopLoading takes the same true/false to end the matching animation.
     */
    class PagingRefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.setRefreshing(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.setRefreshing(false);
        }
    }

    @Override
    public void stopLoading(boolean isRefresh) {
        // refreshLayout is null after the views are unbound, so a late callback does nothing.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onShopBound() {
        scrollToItem(recyclerView, 0);
    }


    // 判断所要滚到的位置是否未可见范围
    private void scrollToItem(RecyclerView manager, int n) {
        // firstItem and lastItem are the positions of the first and last attached children. If n
        // is outside that range, smoothScrollToPosition brings it into view. If n is inside it,
        // the list scrolls by that child's top offset so the child lands at the top edge. For
        // example, n=0 with firstItem 0 and a child top of -40 scrolls by -40.
        int firstItem = manager.getChildLayoutPosition(manager.getChildAt(0));
        int lastItem = manager.getChildLayoutPosition(manager.getChildAt(manager.getChildCount() - 1));
        if (n < firstItem) {
            manager.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int index = n - firstItem;
            if (index >= 0 && index < manager.getChildCount()) {
                int top = manager.getChildAt(index).getTop();
                manager.smoothScrollBy(0, top);
            }
        } else {
            manager.smoothScrollToPosition(n);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home_page;

    }


}
