/*
 * Drives the home screen: it binds the recommend list, banner, marquee and special-area list to
 * their adapters, then fills them from model requests and hands the results to the view. initViews
 * must run first, because it creates the adapters and the header wrapper that every later callback
 * updates, and it starts the category, start-image and advertising-page loads. refresh reloads the
 * banner, special zones and circle posts on a pull-down, and pages the recommend goods through
 * page, isRefresh and isLastPage, which the paging callback reads and rolls back. Taps on banners,
 * categories, zones and marquee items become activity launches, some of them gated on login.
 */
package com.valrovex.topten.ui.home.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.wrapper.HeaderAndFooterWrapper;
import com.valrovex.common.commonutils.CollectionUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.common.commonwidget.horseracelamp.MarqueeFactory;
import com.valrovex.common.commonwidget.horseracelamp.MarqueeView;
import com.valrovex.common.commonwidget.horseracelamp.OnItemClickListener;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.AdvertisingPageBean;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.GoodsMainBean;
import com.valrovex.topten.bean.GoodsSpecialZoneBean;
import com.valrovex.topten.bean.MainGoodsType;
import com.valrovex.topten.bean.RecevieCoupon;
import com.valrovex.topten.bean.SpecialZoneBean;
import com.valrovex.topten.bean.StartImgBean;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.community.activity.CommunityDetailsActivity;
import com.valrovex.topten.ui.home.activity.AdDetailsActivity;
import com.valrovex.topten.ui.home.activity.DistrictListActivity;
import com.valrovex.topten.ui.home.activity.EasyCaptureActivity;
import com.valrovex.topten.ui.home.activity.GeneralSearchActivity;
import com.valrovex.topten.ui.home.adapter.HomeRecommendAdapter;
import com.valrovex.topten.ui.home.adapter.HomeSpecialAreaAdapter;
import com.valrovex.topten.ui.home.adapter.MarqueeItemAdapter;
import com.valrovex.topten.ui.home.adapter.SpecialZoneItemType;
import com.valrovex.topten.ui.home.contract.HomeContract;
import com.valrovex.topten.ui.personalinformation.activity.CommonWebViewActivity;
import com.valrovex.topten.ui.personalinformation.activity.CouponCenterActivity;
import com.valrovex.topten.ui.personalinformation.activity.ExchangeCouponCenterActivity;
import com.valrovex.topten.ui.personalinformation.activity.VipActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HomePresenter extends HomeContract.HomePresenter {
    private HomeSpecialAreaAdapter specialAreaAdapter;
    private BGABanner banner;
    /**
     * Image URLs the banner shows; showBanner clears and refills this list on every banner load.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerDescs = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    private BannerImageLoader bannerAdapter;
    /**
     * Banner entries from the last successful non-empty banner response. A tap on banner page p
     * opens advList.get(p), which lines up because loadClassifies builds one image per entry in
     * the same order.
     */
    private List<AdvAdvListBean> advList = new ArrayList<>();
    /**
     * True while the latest paging request is a pull-down. The paging callback reads it when the
     * response arrives, to choose between replacing and appending goods.
     */
    private boolean isRefresh = false;
    /**
     * Set from the server's page info after each non-empty page. Once it is true, load-more calls
     * stop in refresh and send no request.
     */
    private boolean isLastPage = false;
    /**
     * One-based page number of the recommend goods. refresh sets it before each request, and a
     * failed load-more rolls it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private HomeRecommendAdapter recommendAdapter;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private List<GoodsCommodityBean> goodsList = new ArrayList<>();
    private List<MainGoodsType> mainGoodsTypes = new ArrayList<>();
    private List<SpecialZoneBean> specialZoneList = new ArrayList<>();
    private MarqueeView marqueeView;
    /**
     * Circle posts behind the marquee. Marquee taps index into this list by position, so it must
     * hold the same list the marquee was built from.
     */
    private List<GoodsMainBean.CircleBean> circleList = new ArrayList<>();

    //绑定推荐列表、Banner、跑马灯和特色专区
    public void initViews(RecyclerView recyclerView, View headerView, BGABanner banner, MarqueeView marqueeView,
            MyRecyclerView specialAreaList) {
        this.banner = banner;
        this.marqueeView = marqueeView;
        bannerAdapter = new BannerImageLoader();
        specialAreaAdapter = new HomeSpecialAreaAdapter(context, specialZoneList,
                new SpecialZoneItemType());
        specialAreaList.setAdapter(specialAreaAdapter);
        recommendAdapter = new HomeRecommendAdapter(context, R.layout.adapter_home_recommend, goodsList);
        recommendAdapter.setDisplayMode(0);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(recommendAdapter);
        headerAndFooterWrapper.addHeaderView(headerView);

        recyclerView.setAdapter(headerAndFooterWrapper);
        headerAndFooterWrapper.notifyDataSetChanged();

        initListeners();
        view.onMainLoaded();
        // Starts three independent requests: the category groups for the view, the first start
        // image, and the advertising pages. The last two are only stored in AppStateUtils.
        loadGoodsTypes();
        loadFixedClassify();
        loadSpecialZone();
    }

    /**
     * Wires the taps. Banner taps go through BannerClickListener, special-area goods and recommend
     * goods open the goods detail page, and a special-area header opens the district list.
     */
    private void initListeners() {
        BannerClickListener listener = new BannerClickListener();
        banner.setDelegate(listener);
        specialAreaAdapter.setListener(new HomeSpecialAreaAdapter.SpecialAreaListener() {
            @Override
            public void onItemClick(int areaPos, int type, int goodsId) {
                CommodityDetailsActivity.start((Activity) context, goodsId);
            }

            @Override
            public void onCountdownFinished(int position) {
            }

            @Override
            public void onHeaderClick(int typePos, int type, String title) {
                // Maps the zone type to the first argument of the district list. Types 1 and 2
                // give 1, type 4 gives 3, type 3 gives 2, and any other type gives 0. For example,
                // a type 4 header opens it with 3, its title and its position.
                if (type == 1 || type == 2) {
                    DistrictListActivity.start((Activity) context, 1, title, typePos);
                } else if (type == 4) {
                    DistrictListActivity.start((Activity) context, 3, title, typePos);
                } else if (type == 3) {
                    DistrictListActivity.start((Activity) context, 2, title, typePos);
                } else {
                    DistrictListActivity.start((Activity) context, 0, title, typePos);
                }
            }
        });
        recommendAdapter.setListener(new HomeRecommendAdapter.RecommendItemListener() {
            @Override
            public void onItemClick(int pos, int itemType, int headerPos) {
                // pos is the item's index in the recommend adapter; the wrapper's header is not
                // counted in it.
                CommodityDetailsActivity.start((Activity) context,
                        ((GoodsCommodityBean) recommendAdapter.getData().get(pos)).getId());
            }

            @Override
            public void onCountdownFinished() {
            }

            @Override
            public void onAttached() {
                // When the recommend list reports that it is attached, the special-area list is
                // redrawn.
                specialAreaAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            loadClassifies();
            loadStartImages();
        }

        if (isLastPage && !this.isRefresh) { //上拉刷新,到最后
            view.showRefresh(isRefresh);
            return;
        } else {
            // Worked example: on page 3, a load-more sets page to 4 before the request. If that
            // request fails, the callback puts it back to 3, so the next load-more asks for 4
            // again. A pull-down always restarts at 1.
            this.page = this.isRefresh ? 1 : this.page + 1;//下拉刷新，上拉刷新page加1
        }
        loadAdvertisingPages();
        // The indicator is set here as soon as the request is sent, and set again by the callback
        // when the request ends.
        view.showRefresh(this.isRefresh);
    }

    //启动图
    @Override
    public void loadFixedClassify() {
        rxManager.add(model.getStartImages()
                .subscribe(new ResultCallback<List<StartImgBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<StartImgBean>> respose) {
                        super.onSuccess(respose);
                        Log.d("HomeLog", "_onNext: startImg");
                        if (respose.data == null || CollectionUtils.isNullOrEmpty(respose.data)) {
                            return;
                        }
                        AppStateUtils.setStartPage(respose.data.get(0).getImage());
                    }

                    @Override
                    protected void onError(String msg) {
                        super.onError(msg);
                        Log.d("HomeLog", "_onError: startImg" + msg);
                    }
                }));
    }

    @Override
    public void loadSpecialZone() {
        rxManager.add(model.getAdvertisingPages()
                .subscribe(new ResultCallback<List<AdvertisingPageBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<AdvertisingPageBean>> respose) {
                        super.onSuccess(respose);
                        Log.d("HomeLog", "_onNext: advertisingPage");
                        if (respose.data == null) return;
                        AppStateUtils.setAdvertisingPages(respose.data);
                    }

                    @Override
                    protected void onError(String msg) {
                        super.onError(msg);
                        Log.d("HomeLog", "_onError: advertisingPage" + msg);
                    }
                }));
    }

    @Override
    public void loadClassifies() {
        rxManager.add(model.getAdvList(0)
                .subscribe(new ResultCallback<List<AdvAdvListBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<AdvAdvListBean>> respose) {
                        super.onSuccess(respose);
                        if (respose.success() && respose.data != null && respose.data.size() > 0) {
                            setAdvList(respose.data);
                            List<String> images = new ArrayList<>();
                            for (int i = 0; i < respose.data.size(); i++) {
                                images.add(AppStateUtils.getFullImageUrl(respose.data.get(i).getImage()));
                            }
                            showBanner(images);
                        } else {
                            // A single entry keeps the banner from being empty. showBanner then
                            // turns autoplay off, because there is only one item.
                            showBanner(Arrays.asList(""));
                        }
                    }
                }));
    }

    //专区和圈子动态
    @Override
    public void loadStartImages() {
        rxManager.add(model.getMainGoods()
                .subscribe(new ResultCallback<GoodsMainBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<GoodsMainBean> respose) {
                        super.onSuccess(respose);
                        if (respose.success() && respose.data != null) {
                            if (respose.data.getSpecialZone() != null && respose.data.getSpecialZone().size() > 0) {
                                showSpecialZones(respose.data.getSpecialZone());
                            }

                            if (respose.data.getCircle() != null && respose.data.getCircle().size() > 0) {
                                // setCircleList must run before showCircleMarquee, because marquee
                                // taps look posts up in circleList by position.
                                setCircleList(respose.data.getCircle());
                                showCircleMarquee(respose.data.getCircle());
                            }
                            // One redraw per successful response, so the list and its header pick
                            // up the new zones and marquee.
                            headerAndFooterWrapper.notifyDataSetChanged();
                        }
                    }
                }));
    }

    //推荐商品分页
    @Override
    public void loadAdvertisingPages() {
        // requestPage records which page this request was for. The rollback below then happens
        // only if no later refresh or load-more has changed page in the meantime.
        final int requestPage = page;
        rxManager.add(model.getSpecialZoneGoods("", page, pageSize, "", "")
                .subscribe(new ResultCallback<GoodsSpecialZoneBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<GoodsSpecialZoneBean> respose) {
                        super.onSuccess(respose);
                        // Only a page with at least one item counts as data. An empty list takes
                        // the failure branch, which shows the server message, rolls the page back,
                        // and leaves isLastPage as it was.
                        if (respose.success() && respose.data != null && respose.data.getPage()!=null && respose.data
                                .getPage().getList() != null&&respose.data
                                .getPage().getList().size()>0) {
                            // isRefresh is read when the response arrives, not when the request
                            // was sent, so a pull-down replaces the list and a load-more appends
                            // to it.
                            if (isRefresh) {
                                recommendAdapter.replaceAll(respose.data.getPage().getList());
                            } else {
                                recommendAdapter.addAll(respose.data.getPage().getList());
                            }
                            isLastPage = respose.data.getPage().isLastPage();
                        } else {
                            view.showMessage(respose.desc);
                            if (!isRefresh && page == requestPage) {
                                page = requestPage - 1;
                            }
                        }
                        // The empty state follows the whole adapter, not this page. After a failed
                        // load-more, the goods already loaded still count as data.
                        view.setHasData(recommendAdapter.getData().size() > 0);
                        headerAndFooterWrapper.notifyDataSetChanged();
                        // The refresh state is passed to the view on every outcome, including
                        // onError, so the view is told each time a request ends.
                        view.showRefresh(isRefresh);
                    }

                    @Override
                    protected void onError(String msg) {
                        super.onError(msg);
                        // Same rollback as a failed response: only a load-more whose page has not
                        // changed since the request goes back one page.
                        if (!isRefresh && page == requestPage) {
                            page = requestPage - 1;
                        }
                        view.showRefresh(isRefresh);
                    }
                }));
    }

    //商品分类,按页分组
    @Override
    public void loadGoodsTypes() {
        rxManager.add(model.getGoodsTypes()
                .subscribe(new ResultCallback<List<MainGoodsType>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<MainGoodsType>> baseRespose) {
                        super.onSuccess(baseRespose);
                        List<MainGoodsType> mainGoodsTypeBeanList = baseRespose.data;
                        // A response without the success flag, or with null or empty data, ends
                        // here without calling the view.
                        if (!baseRespose.success() || mainGoodsTypeBeanList == null || mainGoodsTypeBeanList.size() <= 0) {
                            return;
                        }
                        // The group size is 4 for up to 12 categories, and ceil(n / 3) above that,
                        // so there are never more than three groups. Example: 14 categories give
                        // 14 / 3 = 4, plus 1 for the remainder, so 5, which makes groups of 5, 5
                        // and 4 under keys 0, 1 and 2.
                        int pageSize = 4;//分页条数
                        if (mainGoodsTypeBeanList.size() > 12) {
                            pageSize = mainGoodsTypeBeanList.size() / 3;
                            if (mainGoodsTypeBeanList.size() % 3 != 0) {
                                pageSize++;
                            }
                        }

                        HashMap<Integer, ArrayList<MainGoodsType>> typeDataMap = new HashMap<>();
                        ArrayList<MainGoodsType> list = new ArrayList<>();
                        int groupIndex = 0;
                        int index = 0;
                        for (MainGoodsType goodsTypeBean : mainGoodsTypeBeanList) {
                            // The current list is put under its key before an item is added, so a
                            // key appears only once it holds an item. With 8 categories and size
                            // 4, the fresh list made after the eighth item is never stored, which
                            // leaves keys 0 and 1.
                            typeDataMap.put(groupIndex, list);
                            index++;
                            list.add(goodsTypeBean);
                            if (index >= pageSize) {
                                groupIndex++;
                                index = 0;
                                list = new ArrayList<>();
                            }
                        }
                        view.showGoodsTypes(typeDataMap);
                        headerAndFooterWrapper.notifyDataSetChanged();
                    }
                }));
    }

    //圈子动态跑马灯
    private void showCircleMarquee(List<GoodsMainBean.CircleBean> textList) {
        MarqueeFactory<RelativeLayout, GoodsMainBean.CircleBean> mMarqueeFactory1 = new MarqueeItemAdapter(
                context);
        mMarqueeFactory1.setData(textList);
        marqueeView.setOnItemClickListener(new OnItemClickListener<RelativeLayout, GoodsMainBean.CircleBean>() {
            @Override
            public void onItemClick(RelativeLayout view, GoodsMainBean.CircleBean data,
                    int position) {
                if (circleList != null && circleList.size() > 0) {
                    CommunityDetailsActivity.start((Activity) context,
                            circleList.get(position).getId(), circleList.get(position).getShop_id());
                }
            }
        });
        marqueeView.setMarqueeFactory(mMarqueeFactory1);
        marqueeView.startFlipping();
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    //专区按类型排序
    private void showSpecialZones(List<SpecialZoneBean> specialZones) {
        List<SpecialZoneBean> sortList = new ArrayList<>();
        for (int i = 0; i < specialZones.size(); i++) {
            SpecialZoneBean specialZoneBean = specialZones.get(i);
            if (specialZoneBean.getGoods() == null || specialZoneBean.getGoods().size() == 0) {
                continue;
            }
            if (specialZoneBean.getType() == 1 || specialZoneBean.getType() == 2 || specialZoneBean.getType() == 4) {
                if (specialZoneBean.getSpecialZoneTime() == null) {
                    continue;
                }
                int sort = 0;
                switch (specialZoneBean.getType()) {
                    case 1:
                        sort = 0;
                        break;
                    case 2:
                        sort = 2;
                        break;
                    case 4:
                        sort = 1;
                        break;
                    default:
                        break;
                }
                specialZoneBean.setMySort(sort);
                sortList.add(specialZoneBean);
            } else {
                specialZoneBean.setMySort(3);
                sortList.add(specialZoneBean);
            }
        }

        // Collections.sort is stable, so zones with equal keys keep the server's order. For
        // example, types 3, 2, 1, 5 get keys 3, 2, 0, 3 and end up ordered as types 1, 2, 3, 5.
        // The subtraction cannot overflow because keys run from 0 to 3.
        Collections.sort(sortList, new Comparator<SpecialZoneBean>() {
            @Override
            public int compare(SpecialZoneBean zoneBean, SpecialZoneBean zoneBean1) {
                return zoneBean.getMySort() - zoneBean1.getMySort();
            }
        });
        specialAreaAdapter.replaceAll(sortList);
    }

    @Override
    public void selectGoodsType(MainGoodsType mainGoodsType) {
        String jumpType = mainGoodsType.getJumpType();
        switch (jumpType) {
            case "GOODS_DETAIL":
                CommodityDetailsActivity.start((Activity) context, mainGoodsType.getGoods_id());
                break;
            case "TOP":
                VipActivity.start((Activity) context);
                break;
            case "GOODS_LIST":
                GoodsListActivity.start((Activity) context, mainGoodsType.getLabel_id(), "", 3, 0);
                break;
            case "SHOP_SEARCH":
                GeneralSearchActivity.start((Activity) context, 1);
                break;
            case "SHOP":
                ShopActivity.start((Activity) context, mainGoodsType.getShop_id());
                break;
            case "MERCHANT":
                // If the login check fails, the method sets AppApplication.clipboardChecked and
                // stops, so the web page opens only after a successful check.
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    AppApplication.clipboardChecked = true;
                    return;
                }
                // The session id is sent as the page's sessionId query value.
                CommonWebViewActivity.start((Activity) context, "推广商家",
                        "https://www.shop.example/h5/#/taskBusiness?sessionId="
                                + AppStateUtils.getSessionId() + "&headerStatus=2&device=app");
                break;
            case "COMMUNITY":
                // COMMUNITY opens no screen here; it leaves the action to the view's
                // onStartLoaded.
                view.onStartLoaded();
                break;
            case "TS_VERIFY":
                requestCameraPermission();
                break;
            case "COUPON":
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                CouponCenterActivity.start((Activity) context);
                break;
            case "STEP":
                // pendingText is set before the login check, so it is set even when the check
                // fails and the exchange page is not opened.
                AppApplication.getInstance().pendingText = "100";
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                ExchangeCouponCenterActivity.start((Activity) context);
                break;
            case "SPECIAL":
                // Passes the category's special zone id as the last argument, with 0 and an empty
                // title before it.
                DistrictListActivity
                        .start((Activity) context, 0, "", mainGoodsType.getSpecial_zone_id());
                break;
            case "TASK":
                CommonWebViewActivity.start((Activity) context, "优选帮小忙",
                        "https://www.shop.example/h5/#/taskHelpMain?sessionId="
                                + AppStateUtils.getSessionId() + "&headerStatus=2&device=app");
                break;
            case "INFORMATION":
                CommonWebViewActivity.start((Activity) context, "帮助中心", "https://www.shop.example/h5/#/pcBottomDetail?id=&headerStatus=2");
                break;
        }
    }

    /**
     * With camera permission already granted, the scanner opens at once. Otherwise only the system
     * request is made, with request code 101, and this method does not open the scanner.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 101);
        } else {
            loadShopList();
        }
    }

    @Override
    public void loadShopList() {
        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeCustomAnimation(context, R.anim.in, R.anim.out);
        Intent intent = new Intent(context, EasyCaptureActivity.class);
        intent.putExtra("title", "").putExtra("type", "0");
        ActivityCompat
                .startActivityForResult((Activity) context, intent, 1, compat.toBundle());
    }

    /**
     * Refills the title and image lists from images, hands the banner the image list together with
     * bannerDescs, and turns autoplay on only for two or more images.
     */
    private void showBanner(List<String> images) {
        bannerTitles.clear();
        bannerImages.clear();
        bannerTitles.addAll(images);
        for (int i = 0; i < images.size(); i++) {
            bannerImages.add(images.get(i));
        }
        banner.setData(bannerImages, bannerDescs);
        if (bannerAdapter == null) {
            bannerAdapter = new BannerImageLoader();
        }
        banner.setAdapter(bannerAdapter);
        banner.setAutoPlayAble(bannerImages.size() > 1);
    }

    public void setAdvList(List<AdvAdvListBean> advList) {
        // Keeps a reference to the given list, not a copy; banner taps index into it.
        this.advList = advList;
    }

    public void setCircleList(List<GoodsMainBean.CircleBean> circleList) {
        this.circleList = circleList;
    }

    /**
     * Loads each banner URL with Glide into its page. The image is scaled to fit inside the view,
     * with the view bounds adjusted to the image, and the zwp04 mipmap shows until loading
     * finishes.
     */
    class BannerImageLoader implements BGABanner.Adapter<ImageView, String> {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            itemView.setAdjustViewBounds(true);
            ((RequestBuilder) Glide.with(context)
                    .load(model)
                    .placeholder(R.mipmap.zwp04))
                    .into(itemView);
        }
    }

    //首页Banner点击，按广告类型跳转
    class BannerClickListener implements BGABanner.Delegate {
        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            if (advList != null && advList.size() > 0) {
                AdvAdvListBean item = advList.get(position);
                // Dispatches on the entry type. Type 0 shows the ad's image and content, 1 opens
                // goods, 2 opens a goods list by label, 3 opens search, 4 opens the VIP page, and
                // 5 and 6 open coupon pages after a login check. Types 7 to 11, 13 and 14 open
                // district lists, the community handler, web pages or a shop. Types not listed,
                // such as 12, do nothing.
                switch (item.getType()) {
                    case 0:
                        AdDetailsActivity.start((Activity) context, item.getImage(), item.getContent());
                        break;
                    case 1:
                        CommodityDetailsActivity.start((Activity) context, item.getGoods_id());
                        break;
                    case 2:
                        GoodsListActivity.start((Activity) context, item.getLabel_id(), "", 3, 0);
                        break;
                    case 3:
                        GeneralSearchActivity.start((Activity) context, 1);
                        break;
                    case 4:
                        VipActivity.start((Activity) context);
                        break;
                    case 5:
                        if (!AppStateUtils.checkLoginOrRedirect()) {
                            return;
                        }
                        CouponCenterActivity.start((Activity) context);
                        break;
                    case 6:
                        AppApplication.getInstance().pendingText = "100";
                        if (!AppStateUtils.checkLoginOrRedirect()) {
                            return;
                        }
                        ExchangeCouponCenterActivity.start((Activity) context);
                        break;
                    case 7:
                        // A null zone id opens nothing. Integer.valueOf throws
                        // NumberFormatException if the id is not numeric.
                        if (item.getSpecial_zone_id() != null) {
                            DistrictListActivity
                                    .start((Activity) context, 0, "",
                                            Integer.valueOf(item.getSpecial_zone_id()));
                        }
                        break;
                    case 8:
                        view.onStartLoaded();
                        break;
                    case 9:
                        CommonWebViewActivity
                                .start((Activity) context, "帮助中心", "https://www.shop.example/h5/#/pcBottomDetail?id="
                                        + item.getInformation_id() + "&headerStatus=2");
                        break;
                    case 10:
                        CommonWebViewActivity.start((Activity) context, "优选商城", item.getUrl());
                        break;
                    case 11:
                        ShopActivity.start((Activity) context, item.getShop_id());
                        break;
                    // The same login-gated page as the MERCHANT category in selectGoodsType,
                    // including the clipboardChecked flag on failure.
                    case 13:
                        if (!AppStateUtils.checkLoginOrRedirect()) {
                            AppApplication.clipboardChecked = true;
                            return;
                        }
                        CommonWebViewActivity.start((Activity) context, "推广商家",
                                "https://www.shop.example/h5/#/taskBusiness?sessionId="
                                        + AppStateUtils.getSessionId() + "&headerStatus=2&device=app");

                        break;
                    case 14:
                        CommonWebViewActivity.start((Activity) context, "优选帮小忙",
                                "https://www.shop.example/h5/#/taskHelpMain?sessionId="
                                        + AppStateUtils.getSessionId() + "&headerStatus=2&device=app");
                        break;
                }
            }
        }
    }

    @Override
    public void loadCouponState() {
        rxManager.add(model.receiveCoupon(AppStateUtils.getSessionId(), 2)
                .subscribe(new ResultCallback<RecevieCoupon>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<RecevieCoupon> respose) {
                        super.onSuccess(respose);
                        if (!respose.success() || respose.data == null) {
                            return;
                        }
                        view.showCoupon(respose.data);
                    }
                }));
    }

    @Override
    public void loadAdvList(int id) {
        rxManager.add(model.updateCollect(AppStateUtils.getSessionId(), id)
                .subscribe(new ResultCallback(context) {
                    @Override
                    protected void onSuccess(BaseRespose baseRespose) {
                        super.onSuccess(baseRespose);
                        if (baseRespose.success()) {
                            view.onErrorResult();
                        } else {
                            ToastUtils.showShort(baseRespose.desc);
                        }
                    }
                }));
    }

    @Override
    public void receiveCoupon(String id) {
        rxManager.add(model.saveSetting(AppStateUtils.getSessionId(), id, "ANDROID")
                .subscribe(new ResultCallback(context) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                    }
                }));
    }

    @Override
    public void loadMainGoods() {
        if (!AppStateUtils.isLoggedIn()) {
            return;
        }
        rxManager.add(model.getPointCount(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<Integer>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<Integer> respose) {
                        super.onSuccess(respose);
                        if (respose.success()) {
                            view.showAdvCount(respose.data);
                        }
                    }
                }));
    }
}
