/*
 * Drives a shop's home page: a top banner, a list of shop activities, a discount area and a
 * recommended-goods list with a header view. initViews must run before anything else, since it
 * creates both adapters, wraps the goods adapter with the header and keeps the banner. bindShop
 * then fills each part from one ShopViewBean. receiveDiscount removes a claimed discount from the
 * shared discounts list and redraws it. The other contract calls fetch discount or coupon data and
 * pass the outcome to the view.
 */
package com.valrovex.topten.ui.commodity.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.common.commonrvadapter.wrapper.HeaderAndFooterWrapper;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.ShopDiscount;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopAllMerchandiseActivity;
import com.valrovex.topten.ui.commodity.adapter.ShopHomePageAdapter;
import com.valrovex.topten.ui.commodity.contract.ShopHomePageContract;
import com.valrovex.topten.ui.home.adapter.HomeRecommendAdapter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopHomePagePresenter extends ShopHomePageContract.ShopHomePagePresenter {
    private BGABanner banner;
    private ShopHomePageAdapter shopAdapter;
    /**
     * Set on the RecyclerView in place of recommendAdapter, so refreshes are announced on the
     * wrapper.
     */
    private HeaderAndFooterWrapper wrapper;
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Never filled here, so the banner always gets an empty title list.
     */
    private List<String> bannerTitles = new ArrayList<>();
    private List<String> bannerUrls = new ArrayList<>();
    private HomeRecommendAdapter recommendAdapter;
    private List<ShopViewBean.ShopAdvBean> shopAdvs = new ArrayList<>();
    private boolean loadMore = false;
    private boolean lastPage = false;
    private int page = 1;
    private int pageSize = 10;
    private List<GoodsCommodityBean> goods = new ArrayList<>();
    private List<ShopViewBean.ShopActivitiesBean> activities = new ArrayList<>();
    private List<ShopViewBean.DiscountBean> discounts = new ArrayList<>();
    private ShopBannerLoader bannerAdapter;
    private int pendingDiscountId = -1;
    private int shopId = -1;


    /**
     * Builds the adapters and the header wrapper, then binds listeners. bindListeners needs banner
     * and both adapters to be set, so it runs last.
     */
    public void initViews(RecyclerView rv, View headTopView, BGABanner topBanner, MyRecyclerView hotActivityRv, int shoId) {
        this.shopId = shoId;
        this.banner = topBanner;
        shopAdapter = new ShopHomePageAdapter(context,R.layout.adapter_shop_home_page,activities);
        hotActivityRv.setAdapter(shopAdapter);
        recommendAdapter = new HomeRecommendAdapter(context, R.layout.adapter_home_recommend, goods);
        recommendAdapter.setDisplayMode(0);
        wrapper = new HeaderAndFooterWrapper(recommendAdapter);
        wrapper.addHeaderView(headTopView);
        rv.setAdapter(wrapper);
        wrapper.notifyDataSetChanged();
        bindListeners();
    }

    public void bindShop(ShopViewBean shop) {
        // With ads, each ad image becomes a full URL; without any, the shop's own image is the
        // only banner entry.
        if (shop.getShopAdv() != null && shop.getShopAdv().size() > 0) {
            setShopAdvs(shop.getShopAdv());
            List<String> images = new ArrayList<>();
            for (int i = 0; i < shop.getShopAdv().size(); i++) {
                images.add(AppStateUtils.getFullImageUrl(shop.getShopAdv().get(i).getImage()));
            }
            setBannerImages(images);
        } else {
            List images = Arrays.asList(new String[]{AppStateUtils.getFullImageUrl(shop.getImage())});
            setBannerImages(images);
        }
        // An empty or missing activities list keeps the rows already shown.
        if (shop.getShopActivities() != null && shop.getShopActivities().size() > 0) {
            shopAdapter.replaceAll(shop.getShopActivities());
        }
        // Likewise, with no discounts the previous list and view entries stay.
        if (shop.getDiscount() != null && shop.getDiscount().size() > 0) {
            // setDiscounts keeps this same list, so removals in receiveDiscount change the list
            // inside shop.
            setDiscounts(shop.getDiscount());
            refreshDiscounts();
        }
        // Goods are replaced unconditionally, unlike the sections above.
        recommendAdapter.replaceAll(shop.getGoods());
        view.onShopBound();
        wrapper.notifyDataSetChanged();
    }

    /**
     * Rebuilds the view's discount entries from discounts in order, clearing first so none are
     * shown twice.
     */
    private void refreshDiscounts() {
        view.clearDiscounts();
        if (discounts != null && discounts.size() > 0) {
            for (int i = 0; i < discounts.size(); i++) {
                view.addDiscount(discounts.get(i));
            }
        }
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void receiveDiscount(final int discountId) {
        // The field holds the latest claimed id; the callback matches on the id this call claimed,
        // so a second call before the reply does not change which discount is removed.
        this.pendingDiscountId = discountId;
        rxManager.add(model.requestReceiveDiscount(AppStateUtils.getSessionId(), discountId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose result) {
                        super.onSuccess(result);
                        // The server message is shown whether or not the claim succeeded.
                        view.showMessage(result.desc);
                        if (result.success()) {
                            // 移除已领取的优惠券
                            if (discounts != null && discounts.size() > 0) {
                                // Removes only the first entry whose id matches; an unknown id
                                // leaves the list unchanged, but it is still redrawn.
                                for (int i = 0; i < discounts.size(); i++) {
                                    if (discountId == discounts.get(i).getId()) {
                                        discounts.remove(i);
                                        break;
                                    }
                                }
                            }
                            refreshDiscounts();
                        }
                    }
                }));
    }

    /**
     * Only a successful response with data reaches the view; otherwise nothing is shown here.
     */
    @Override
    public void loadShopDiscount(int shopId, String sessionId) {
        rxManager.add(model.requestDiscounts(shopId, sessionId)
                .subscribe(new ResultCallback<ShopDiscount>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<ShopDiscount> result) {
                        super.onSuccess(result);
                        if (result.success() && result.data != null) {
                            view.showDiscount(result.data);
                        }
                    }
                }));
    }

    /**
     * Success calls onCouponReceived on the view; failure only shows the server message as a toast.
     */
    @Override
    public void receiveCoupon(String sessionId, int couponId) {
        // Uses the session id given by the caller, not AppStateUtils as receiveDiscount does.
        rxManager.add(model.requestReceiveCoupon(sessionId, couponId)
                .subscribe(new ResultCallback(context) {
                    @Override
                    protected void onSuccess(BaseRespose result) {
                        super.onSuccess(result);
                        if (result.success()) {
                            view.onCouponReceived();
                        } else {
                            ToastUtils.showShort(result.desc);
                        }
                    }
                }));
    }

    private void bindListeners() {
        banner.setDelegate(new BannerClickListener());
        recommendAdapter.setListener(new HomeRecommendAdapter.RecommendItemListener() {
            @Override
            public void onCountdownFinished() {
                // On this page a finished countdown asks the view to refresh.
                view.startRefresh();
            }

            @Override
            public void onItemClick(int i, int commodityId, int dis) {
                CommodityDetailsActivity.start((Activity) context, commodityId);
            }

            @Override
            public void onAttached() {

            }
        });
        shopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the activity list the adapter currently holds; that activity's
                // id is passed as the second launch argument.
                ShopAllMerchandiseActivity.launch((Activity) context,shopId,shopAdapter.getData().get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Uses the same page arithmetic as the list presenters: true resets to 1 and false advances by
     * one. It makes no request, and each path ends in stopLoading(loadMore).
     */
    @Override
    public void setRefreshing(boolean appended) {
        this.loadMore = appended;
        if (lastPage && !loadMore) {
            view.stopLoading(loadMore);
            return;
        }
        if (!loadMore) {
            page++;
        } else {
            page = 1;
        }
        view.stopLoading(loadMore);
    }

    /**
     * Installed on the banner by bindListeners.
     */
    class BannerClickListener implements BGABanner.Delegate {
        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            if (shopAdvs != null) {
                shopAdvs.size();
            }
        }
    }

    private void setBannerImages(List<String> images) {
        // Both lists are cleared before refilling, so a rebind does not stack images from an
        // earlier shop.
        bannerUrls.clear();
        bannerImages.clear();
        bannerUrls.addAll(images);
        for (int i = 0; i < images.size(); i++) {
            bannerImages.add(images.get(i));
        }
        banner.setData(bannerImages, bannerTitles);
        // One loader is created lazily and reused on later binds.
        if (bannerAdapter == null) {
            bannerAdapter = new ShopBannerLoader();
        }
        banner.setAdapter(bannerAdapter);
        // Auto-play runs only with more than one image; for example, the single fallback image
        // from shop.getImage() gives a still banner.
        banner.setAutoPlayAble(bannerImages.size() > 1);
    }

    class ShopBannerLoader implements BGABanner.Adapter<ImageView, String> {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            // FIT_XY stretches each image to the item's bounds regardless of aspect ratio.
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            Log.e("fillBannerItem", "model" + model);
            // The placeholder shows until Glide finishes loading the URL.
            Glide.with(context).load(model).placeholder(R.mipmap.zwp04).into(itemView);
        }

    }

    private void setShopAdvs(List<ShopViewBean.ShopAdvBean> shopAdvs) {
        // Keeps the given list itself, so later changes to it show up here.
        this.shopAdvs = shopAdvs;
    }

    /**
     * Public, so callers can also replace the list that refreshDiscounts draws from.
     */
    public void setDiscounts(List<ShopViewBean.DiscountBean> discounts) {
        this.discounts = discounts;
    }
}
