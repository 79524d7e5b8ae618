/*
 * Drives a product details screen. bindBanner wires the banner, the review list and the popups,
 * then loads the product. The success callback stores the values that the spec, parameter, service
 * and coupon popups read each time they are shown. It then starts the cart count, shop coupon and
 * default address requests, and the address result starts the freight query for the default sku.
 * Popup confirmations lead to a view call, an add-to-cart request, or a settlement built from the
 * stored shop id and remark. Every request's subscription is added to rxManager, and each response
 * updates presenter state and calls back into view.
 */
package com.valrovex.topten.ui.commodity.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.CommodityParameter;
import com.valrovex.topten.bean.CommodityService;
import com.valrovex.topten.bean.DiscountAvailableBean;
import com.valrovex.topten.bean.FreightGetfreightBean;
import com.valrovex.topten.bean.GetfreightBean;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.bean.SettlementAllBean;
import com.valrovex.topten.bean.SettlementBean;
import com.valrovex.topten.bean.ShoppingCartItemBean;
import com.valrovex.topten.bean.Sku;
import com.valrovex.topten.popup.CommodityCouponPopup;
import com.valrovex.topten.popup.CommodityParameterPopup;
import com.valrovex.topten.popup.CommodityServicePopup;
import com.valrovex.topten.popup.CommoditySpecificationPopup;
import com.valrovex.topten.ui.commodity.activity.WaitingForGroupActivity;
import com.valrovex.topten.ui.commodity.adapter.CommodityEvaluateAdapter;
import com.valrovex.topten.ui.commodity.adapter.MakingListAdapter;
import com.valrovex.topten.ui.commodity.contract.CommodityDetailsContract;
import com.valrovex.topten.ui.photo.PhotoViewActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter for the commodity details page. It keeps the loaded product, its default sku and four
 * popups. loadDetails fetches the details, then calls loadCartCount, loadDiscounts and
 * loadAddress.
 */
public class CommodityDetailsPresenter extends CommodityDetailsContract.CommodityDetailsPresenter {
    private static final String TAG = "DetailsPresenter";
    //banner绑定
    private BGABanner banner;
    //banner适配器
    private ImageLoader bannerAdapter;
    //轮播图地址
    private List<String> bannerImages = new ArrayList<>();
    //轮播图标题
    private List<String> bannerTitles = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    //评价适配器
    private CommodityEvaluateAdapter evaluateAdapter;
    /**
     * Backs evaluateAdapter; loadDetails replaces its contents through the adapter rather than by
     * reassigning this field.
     */
    private List<GoodsCommodityBean.CommentBean> comments = new ArrayList<>();
    //拼团适配器
    private MakingListAdapter makingListAdapter;
    /**
     * Backs makingListAdapter; it is filled only for goods whose special zone type is 4.
     */
    private List<OrderDetailsBean> makingList = new ArrayList<>();
    //规格弹窗
    private CommoditySpecificationPopup specificationPopup;
    /**
     * Stays null until initPopups runs, and the show methods skip their popup while it is null;
     * the same holds for the other three popup views.
     */
    private BasePopupView specificationPopupView = null;

    //商品
    private GoodsCommodityBean goodsCommodity;
    /**
     * Replaced as a whole by setSkuList when a response has skus, and handed to the spec popup
     * each time it opens.
     */
    private List<GoodsCommodityBean.GoodsSkuBean> skuList = new ArrayList<>();
    //优惠券
    private CommodityCouponPopup couponPopup;
    private BasePopupView couponPopupView = null;
    //参数
    private CommodityParameterPopup parameterPopup;
    private BasePopupView parameterPopupView = null;
    //服务
    private CommodityServicePopup servicePopup;
    private BasePopupView servicePopupView = null;

    //商品id
    private int commodityId = -1;
    //店铺id
    private int shopId = -1;
    //备注
    private String remark = "";
    //轮播图广告
    private List<AdvAdvListBean> advList = new ArrayList<>();

    //优惠券列表数据
    private List<DiscountAvailableBean> discountList = new ArrayList<>();
    //商品参数
    private List<CommodityParameter> parameters = new ArrayList<>();
    //商品服务
    private List<CommodityService> services = new ArrayList<>();
    /**
     * Comes from the details response and is used as the heading of the service popup.
     */
    private String serviceTitle = "";

    /**
     * The four spec titles are copied from the details response and passed together to the spec
     * popup.
     */
    private String specTitleOne = "";
    private String specTitleTwo = "";
    private String specTitleThree = "";
    private String specTitleFour = "";
    /**
     * Set once per successful details load and passed to the spec popup by showSpecificationPopup.
     */
    private double price;


    //默认规格
    private int skuId = -1;
    /**
     * -1 means no coupon picked yet; receiveCoupon only reloads once this is set.
     */
    private int couponId = -1;
    /**
     * The spec that the popup shows as chosen; selectSpec stores it before the popup reads it.
     */
    private int selectedIndex = 0;
    //享受特价数量
    private int specialNumber = 0;
    /**
     * Set to true when the details response has a special zone; nothing in this class sets it back
     * to false.
     */
    private boolean specialZone = false;
    //是否已经加载完毕
    private boolean loaded = false;
    //特价区价格
    private List<GoodsCommodityBean.GoodsSpecialZonePriceBean> specialZonePrices = new ArrayList<>();

    /**
     * Parsed from tmpAttrArr. The popup gets these attributes only when the list is non-empty, so
     * an empty list leaves whatever the popup already holds.
     */
    private List<Sku> skuAttrs = new ArrayList<>();

    /**
     * Call this first. It sets commodityId, which loadDetails checks, and it runs initPopups
     * before initListeners, which attaches listeners to those popups.
     */
    public void bindBanner(BGABanner banner, MyRecyclerView recyclerView, int commodityId) {
        // The banner has to be stored before initListeners, which sets its delegate, and before
        // loadDetails, whose callback fills it.
        this.banner = banner;
        this.commodityId = commodityId;
        bannerAdapter = new ImageLoader();
        // The adapter wraps the comments list, so replaceAll on the adapter is how reviews reach
        // the screen.
        evaluateAdapter = new CommodityEvaluateAdapter(context, R.layout.adapter_commodity_evaluate, comments);
        recyclerView.setAdapter(evaluateAdapter);
        initPopups();
        initListeners();
        // Started last, so the popups and listeners exist before any response arrives.
        loadDetails();
    }

    public void bindMakingList(RecyclerView recyclerView) {
        // loadDetails calls replaceAll on this adapter for group goods, so this method must run
        // before a details response with special zone type 4 comes back.
        makingListAdapter = new MakingListAdapter(context, R.layout.adapter_making_list, makingList);
        if (recyclerView != null) {
            recyclerView.setAdapter(makingListAdapter);
        }

        //绑定加入拼团点击事件
        makingListAdapter.setDelegationListener(new MakingListAdapter.OnDelegationClickListener() {
            @Override
            public void onDelegationClick(int position, int childPosition) {
                // Without a login, checkLoginOrRedirect returns false and the click ends here.
                if (!AppStateUtils.checkLoginOrRedirect()) return;

                // position indexes the adapter's current data; imageUrl and title hold "" until a
                // details response has set them.
                WaitingForGroupActivity.launch((Activity) context, goodsCommodity,
                        makingListAdapter.getData().get(position), imageUrl,title);
            }
        });
    }

    /**
     * 初始化弹窗
     */
    private void initPopups() {
        //规格
        specificationPopup = new CommoditySpecificationPopup(context);
        // Each popup is wrapped by an XPopup builder into a BasePopupView; the show methods call
        // show() on that wrapper and fill data through the inner popup.
        specificationPopupView = new com.lxj.xpopup.XPopup.Builder(context).asCustom(specificationPopup);
        //优惠券
        couponPopup = new CommodityCouponPopup(context);
        couponPopupView = new com.lxj.xpopup.XPopup.Builder(context).asCustom(couponPopup);
        //参数
        parameterPopup = new CommodityParameterPopup(context);
        parameterPopupView = new com.lxj.xpopup.XPopup.Builder(context).asCustom(parameterPopup);
        //服务
        servicePopup = new CommodityServicePopup(context);
        servicePopupView = new com.lxj.xpopup.XPopup.Builder(context).asCustom(servicePopup);
    }

    //初始化监听器
    private void initListeners() {
        // Clicks on banner slides go to BannerClickListener, which opens the ad images.
        banner.setDelegate(new BannerClickListener());
        specificationPopup.setListener(new CommoditySpecificationPopup.SpecificationConfirmListener() {
            @Override
            public void onConfirm(String skuJson, int skuType, List<ShoppingCartItemBean> itemBeans) {
                // An empty skuJson ends the confirm with no view call and no request.
                if (StringUtils.isEmpty(skuJson)) {
                    //没有选中规格时直接返回
                    return;
                }
                // 0 hands the sku to the view, 1 submits it through addToCart, and 2 to 4 build
                // a one-shop settlement. Other values are ignored.
                switch (skuType) {
                    case 0:
                        view.showSpecification(skuJson);
                        break;
                    case 1:
                        addToCart(skuJson);
                        break;
                    case 2:
                    case 3:
                    case 4:

                        //立即购买
                        int integralExchange = 0;
                        double integralPrice = 0;
                        try {
                            integralExchange = Integer.parseInt(AppStateUtils.getIntegralExchange());
                            integralPrice = Double.parseDouble(AppStateUtils.getIntegralPriceText());
                        } catch (Exception e) {
                            integralExchange = 0;
                        }
                        // remark is whatever setRemark last stored, "" by default.
                        String goodsRemarl = remark;

                        // The settlement holds one SettlementBean for this presenter's shop,
                        // carrying the items the popup returned.
                        SettlementAllBean bean = new SettlementAllBean();
                        List<SettlementBean> settlementBeans = new ArrayList<>();
                        // The integral amount is getIntegral() capped at integralExchange, times
                        // integralPrice. For example, 500 held, a cap of 200 and 0.01 each give
                        // min(500, 200) × 0.01 = 2.0.
                        settlementBeans.add(
                                new SettlementBean(CommodityDetailsPresenter.this.shopId
                                        , "", "", 0, "", goodsRemarl, 0.0
                                        , 0, Math.min(AppStateUtils.getIntegral(), integralExchange) * integralPrice, false, false, 0, itemBeans));
                        bean.setList(settlementBeans);
                        // The view gets the sku JSON and the buy type along with the settlement,
                        // so it can tell the three buy cases apart.
                        view.toSettlement(skuJson, skuType, bean);
                        break;
                }
            }
        });

        //优惠券领取
        couponPopup.setListener(new CommodityCouponPopup.OnCouponReceiveListener() {
            @Override
            public void onReceive(int position) {
                // Stored before receiveCoupon, whose callback reads couponId; the same position is
                // sent as the request's pid.
                couponId = position;
                receiveCoupon(position);
            }
        });

    }

    /**
     * 展示规格
     */
    private void showSpecificationPopup() {
        // The data is set in a runnable posted to the popup, so the popup receives the field
        // values current when the runnable runs, not those at the moment of the call.
        specificationPopup.post(new Runnable() {
            @Override
            public void run() {
                if (!skuAttrs.isEmpty()) {
                    specificationPopup.setSkuAttr(skuAttrs);
                }
                specificationPopup.setPrice(price);
                // Logs the full sku list at error level each time the popup opens.
                Log.e(TAG, skuList.toString());
                // Passes the stored spec titles, the special price rule, the selected index and
                // the main image and title, all taken from the last details response.
                specificationPopup.setData(skuList, specTitleOne, specTitleTwo, specTitleThree, specTitleFour, specialNumber, selectedIndex, specialZone, getSpecialZonePrices(), imageUrl, title);
            }
        });
    }

    /**
     * 更新优惠券弹窗
     */
    private void updateCouponPopup() {
        couponPopup.post(new Runnable() {
            @Override
            public void run() {
                // Shows the list as it stands now; after loadDiscounts or reloadDiscounts has
                // replaced it, the popup shows the new list on the next call.
                couponPopup.showCoupons(discountList);
            }
        });
    }

    /**
     * 展示优惠券弹窗
     */
    public void showCouponPopup() {
        // Does nothing if initPopups has not run; otherwise refreshes the coupons and then shows
        // the popup.
        if (couponPopupView != null) {
            updateCouponPopup();
            couponPopupView.show();
        }
    }

    /**
     * 展示参数弹窗
     */
    public void showParameterPopup() {
        if (parameterPopupView != null) {
            // The parameter list is set through post and show() follows at once, so the data fill
            // is queued rather than finished before show is called.
            parameterPopupView.post(new Runnable() {
                @Override
                public void run() {
                    // The title is a fixed string; the list is whatever loadDetails last parsed,
                    // and it is empty if no parameters were ever loaded.
                    parameterPopup.showParameters(parameters, "产品参数");
                }
            });
            parameterPopupView.show();
        }
    }

    /**
     * 展示服务弹窗
     */
    public void showServicePopup() {
        if (servicePopupView != null) {
            servicePopupView.post(new Runnable() {
                @Override
                public void run() {
                    // services can be null when the response had no service list; the popup
                    // receives it as is.
                    servicePopup.showServices(services, serviceTitle);
                }
            });
            servicePopupView.show();
        }
    }

    /**
     * 展示规格弹窗
     *
     * @param selectedIndex 默认选中规格
     */
    public void selectSpec(int selectedIndex) {
        // Stored even when the popup view is null, so a later open still uses this index.
        this.selectedIndex = selectedIndex;
        if (specificationPopupView != null) {
            showSpecificationPopup();
            specificationPopupView.show();
        }
    }

    //加载商品详情
    @Override
    public void loadDetails() {
        // Logs the id at error level on each load.
        Log.e(TAG, "id:" + commodityId);

        // A commodityId of zero or below, including the -1 default when bindBanner was not given a
        // real id, shows a message and leaves the screen without sending a request.
        if (commodityId <= 0) {
            view.showMessage("商品不存在");
            view.goBack();
            return;
        }
        // The subscription is added to rxManager, and the callback runs once per response.
        rxManager.add(
                CommodityDetailsPresenter.this.model.
                        requestGoodsCommodity(AppStateUtils.getSessionId(), commodityId)
                        .subscribe(new ResultCallback<GoodsCommodityBean>(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose<GoodsCommodityBean> respose) {
                                super.onSuccess(respose);
                                // Only a successful response with data updates state; otherwise
                                // the else branch shows desc and leaves the screen.
                                if (respose.success() && respose.data != null) {
                                    // Marks that one load has succeeded; isLoaded reports this
                                    // flag.
                                    loaded = true;
                                    setGoodsCommodity(respose.data);

                                    // imageUrl and title are later used by the spec popup and by
                                    // the group join click.
                                    imageUrl = respose.data.getImage();
                                    title = respose.data.getTitle();


                                    // Each ad image becomes a slide through getFullImageUrl, and
                                    // advList is kept for clicks. With no ads, the main image is
                                    // the only slide, so autoplay is off and banner clicks do
                                    // nothing.
                                    if (respose.data.getAdvImage() != null && respose.data.getAdvImage().size() > 0) {
                                        setAdvList(respose.data.getAdvImage());
                                        List<String> images = new ArrayList<>();
                                        for (int i = 0; i < respose.data.getAdvImage().size(); i++) {
                                            images.add(AppStateUtils.getFullImageUrl(respose.data.getAdvImage().get(i).getImage()));
                                        }
                                        setBannerImages(images);
                                    } else {
                                        setBannerImages(Arrays.asList(AppStateUtils.getFullImageUrl(imageUrl)));
                                    }
                                    // Runs before price, shop id, skus, parameters and services
                                    // are set from this response.
                                    view.onDetailsLoaded();
                                    // The price handed to the spec popup is discount_price when
                                    // the goods is in a special zone, otherwise price.
                                    price = respose.data.getSpecial_zone() != 0 ? respose.data.getDiscount_price() : respose.data.getPrice();
                                    //店铺id
                                    setShopId(respose.data.getShop_id());

                                    //设置规格
                                    if (respose.data.getGoodsSku() != null && respose.data.getGoodsSku().size() > 0) {
                                        // The first sku is the default: it is marked selected and
                                        // its id becomes skuId, which queryFreight uses. With no
                                        // skus, skuId stays -1 and skuList keeps its previous
                                        // value.
                                        respose.data.getGoodsSku().get(0).setSelected(true);
                                        skuId = respose.data.getGoodsSku().get(0).getId();
                                        // The attribute JSON is parsed only when there is at least
                                        // one sku; with no skus, skuAttrs keeps its earlier value.
                                        if (!StringUtils.isEmpty(respose.data.getTmpAttrArr())) {
                                            skuAttrs = new Gson().fromJson(respose.data.getTmpAttrArr(), new TypeToken<List<Sku>>() {
                                            }.getType());
                                        }

                                        setSkuList(respose.data.getGoodsSku());
                                    }

                                    //加载商品参数
                                    if (!StringUtils.isEmpty(respose.data.getGoods_parameter())) {
                                        // An empty goods_parameter leaves parameters as it was,
                                        // which is the empty initial list on a first load.
                                        parameters = new Gson().fromJson(respose.data.getGoods_parameter(),
                                                new TypeToken<List<CommodityParameter>>() {
                                                }.getType());
                                    }
                                    //显示数量控制
                                    String parameterResult = "";
                                    // Only the first two parameter names appear, each followed by
                                    // a space, with "..." added when there are more. For A, B and
                                    // C the result is "A B ...", and for A and B it is "A B ".
                                    if (parameters != null) {
                                        for (int i = 0; i < parameters.size(); i++) {
                                            if (i < 2) {
                                                parameterResult += parameters.get(i).getParameterName() + " ";
                                            }
                                        }
                                        if (parameters.size() > 2) {
                                            parameterResult += "...";
                                        }
                                    }

                                    //服务
                                    services = respose.data.getServicePromiseList();
                                    serviceTitle = respose.data.getServicePromiseTitle();
                                    // Service titles are joined with "•" and nothing follows the
                                    // last title, so x and y give "x•y".
                                    String serviceResult = "";
                                    if (services != null) {
                                        for (int i = 0; i < services.size(); i++) {
                                            serviceResult += (services.get(i).getTitle());
                                            if (i != services.size() - 1) {
                                                serviceResult += "•";
                                            }
                                        }
                                    }

                                    //显示参数和服务
                                    showParameterAndService(parameterResult, serviceResult);

                                    //规格
                                    specTitleOne = respose.data.getSpec_title_one();
                                    specTitleTwo = respose.data.getSpec_title_two();
                                    specTitleThree = respose.data.getSpec_title_three();
                                    specTitleFour = respose.data.getSpec_title_four();

                                    //评论
                                    if (respose.data.getComment() != null) {
                                        // The comments come back as an array and are wrapped with
                                        // Arrays.asList before replacing the adapter's data.
                                        evaluateAdapter.replaceAll(Arrays.asList(respose.data.getComment()));
                                    }
                                    //特价区
                                    if (respose.data.getSpecialZone() != null) {
                                        specialZone = true;
                                        // For type 2, specialNumber is the number on the first
                                        // special price entry, and the whole price list goes to
                                        // the spec popup.
                                        if (respose.data.getSpecialZone().getType() == 2) {
                                            if (respose.data.getGoodsSpecialZonePrice() != null
                                                    && respose.data.getGoodsSpecialZonePrice().size() > 0) {
                                                specialNumber = respose.data.getGoodsSpecialZonePrice().get(0).getNumber();
                                                //设置特价区价格
                                                setSpecialZonePrices(respose.data.getGoodsSpecialZonePrice());
                                            }
                                        }
                                        //拼团区
                                        if (respose.data.getSpecialZone().getType() == 4) {
                                            if (respose.data.getGroup() != null && respose.data.getGroup().size() > 0) {
                                                makingListAdapter.replaceAll(respose.data.getGroup());
                                                // The count shown is the adapter's item count after
                                                // replaceAll, which is the size of the group list.
                                                view.setGroupCount(makingListAdapter.getItemCount());
                                            } else {
                                                view.setGroupCount(0);
                                            }
                                        } else {
                                            view.setGroupCount(0);
                                        }
                                    }

                                    // These run only after a successful details response, so
                                    // shopId is already set when loadDiscounts sends it. Each returns
                                    // early when there is no session id. loadAddress leads
                                    // on to showAddress and then to queryFreight.
                                    loadCartCount();
                                    loadDiscounts();
                                    loadAddress();
                                } else {
                                    // desc is shown, and the screen closes as it does on a network
                                    // error.
                                    view.showMessage(respose.desc);
                                    view.goBack();
                                }
                            }

                            @Override
                            protected void onError(String t) {
                                super.onError(t);
                                // The error text is shown and the screen is closed.
                                view.showMessage(t);
                                view.goBack();
                            }
                        }));
    }

    //获取数量并显示
    @Override
    public void loadCartCount() {
        // Without a session id no count is requested and the view keeps its current count.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) return;
        rxManager.add(CommodityDetailsPresenter.this.model.requestCartNumber(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<String>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<String> respose) {
                        super.onSuccess(respose);
                        if (respose.success()) {
                            if (!StringUtils.isEmpty(respose.data)) {
                                String collectCountStr = respose.data;
                                int collectCount = 0;
                                try {
                                    // A value that does not parse as an int is shown as 0; an
                                    // empty value shows nothing.
                                    collectCount = Integer.parseInt(collectCountStr);
                                } catch (NumberFormatException e) {
                                }
                                view.showCartCount(collectCount);
                            }
                        }
                    }
                }));
    }

    //加载地址
    @Override
    public void loadAddress() {
        // Without a session id the address, and with it the freight query, is skipped.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) return;
        rxManager.add(CommodityDetailsPresenter.this.model.requestAddress(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<AddressPageBean.ListBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<AddressPageBean.ListBean> respose) {
                        super.onSuccess(respose);
                        // Only a non-null address reaches showAddress, which also sends the
                        // freight query.
                        if (respose.success() && respose.data != null) {
                            showAddress(respose.data);
                        }
                    }
                }));
    }

    //加载店铺优惠券
    @Override
    public void loadDiscounts() {
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) return;
        // shopId is the value that loadDetails set just before calling this method.
        rxManager.add(CommodityDetailsPresenter.this.model.requestDiscountList(AppStateUtils.getSessionId(), shopId)
                .subscribe(new ResultCallback<List<DiscountAvailableBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<DiscountAvailableBean>> respose) {
                        super.onSuccess(respose);
                        // An empty or failed result leaves the previous list in place rather than
                        // clearing it.
                        if (respose.success() && respose.data != null && respose.data.size() > 0) {
                            setDiscountList(respose.data);
                        }
                    }
                }));
    }

    //重新加载优惠券并刷新弹窗
    public void reloadDiscounts() {
        // Unlike loadDiscounts, this also refreshes the popup and passes couponId to onCouponReceived,
        // but only when the new list is non-empty.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) return;
        rxManager.add(CommodityDetailsPresenter.this.model.requestDiscountList(AppStateUtils.getSessionId(), shopId)
                .subscribe(new ResultCallback<List<DiscountAvailableBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<DiscountAvailableBean>> respose) {
                        super.onSuccess(respose);
                        // When the result is empty or failed, neither the popup nor couponId is
                        // touched.
                        if (respose.success() && respose.data != null && respose.data.size() > 0) {
                            setDiscountList(respose.data);
                            updateCouponPopup();
                            couponPopup.onCouponReceived(couponId);
                        }
                    }
                }));
    }

    //查询运费
    @Override
    public void queryFreight(String provice, String city) {
        // The freight body lists this goods with the constant 1 and the default sku. When skuId is
        // still -1 the list stays empty and is sent as "[]".
        List<GetfreightBean> list = new ArrayList<>();
        if (skuId > -1) {
            list.add(new GetfreightBean(commodityId, 1, skuId));

        }
        // shopId and the session id are read when the request is sent; the list is sent as JSON.
        rxManager.add(CommodityDetailsPresenter.this.model.requestFreight(AppStateUtils.getSessionId(), shopId, provice, city, new Gson().toJson(list))
                .subscribe(new ResultCallback<FreightGetfreightBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<FreightGetfreightBean> respose) {
                        super.onSuccess(respose);
                        if (respose.success() && respose.data != null) {
                            if (respose.data.getFreight() != null && respose.data.getFreight().size() > 0) {
                                // Only the first freight entry is used, and it goes to both
                                // freight views. This local price is separate from the price
                                // field.
                                double price = respose.data.getFreight().get(0).getPrice();
                                view.showAssembleFreight(price);
                                view.showFreight(price);
                            }
                        }
                    }
                }));
    }

    //优惠券领取
    @Override
    public void receiveCoupon(int pid) {
        // pid is sent as given, which is the popup position that onReceive also stores in
        // couponId.
        rxManager.add(CommodityDetailsPresenter.this.model.requestAddDiscount(AppStateUtils.getSessionId(), pid)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        // The list is reloaded only when the request succeeds and couponId has
                        // been set. Any other case shows desc, including a success with couponId
                        // still -1.
                        if (respose.success() && couponId != -1) {
                            CommodityDetailsPresenter.this.reloadDiscounts();
                        } else {
                            CommodityDetailsPresenter.this.view.showMessage(respose.desc);


                        }
                    }
                }));
    }

    @Override
    public void collectGoods() {
        // The id is sent as a string; with the -1 default it would be "-1".
        rxManager.add(CommodityDetailsPresenter.this.model.requestCollect(AppStateUtils.getSessionId(), commodityId + "")
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        // desc is shown whatever the outcome; onCollected runs only on success.
                        CommodityDetailsPresenter.this.view.showMessage(respose.desc);
                        if (respose.success()) {
                            CommodityDetailsPresenter.this.view.onCollected();
                        }
                    }
                }));
    }

    //提交所选规格，成功后刷新数量
    @Override
    public void addToCart(String skuJson) {
        // skuJson is the selection string from the spec popup, sent unchanged with commodityId.
        rxManager.add(CommodityDetailsPresenter.this.model.requestAddCart(AppStateUtils.getSessionId(), commodityId, skuJson)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        // desc is shown whatever the outcome, and the cart count is refreshed only
                        // on success.
                        CommodityDetailsPresenter.this.view.showMessage(respose.desc);
                        if (respose.success()) {
                            loadCartCount();
                        }
                    }
                }));
    }

    //创建订单
    @Override
    public void loadSharePassword(String pageType, String goodsId) {
        // The last argument is always an empty string here.
        rxManager.add(CommodityDetailsPresenter.this.model.requestSharePassword(AppStateUtils.getSessionId(), pageType, goodsId, "")
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        if (respose.success()) {
                            // The response data is shown through its toString form.
                            view.showKoulingPopup(respose.data.toString());
                        }
                    }
                }));
    }

    //显示参数和服务
    @Override
    public void showParameterAndService(String parameterResult, String serviceResult) {
        // Skips the call when no view is attached.
        if (view != null) {

            // An empty summary is replaced by a fixed placeholder, one for parameters and one for
            // services.
            view.showParameterAndService(StringUtils.isEmpty(parameterResult) ? "暂无参数" : parameterResult, StringUtils.isEmpty(serviceResult) ? "暂无服务" : serviceResult);
        }
    }

    //显示地址
    public void showAddress(AddressPageBean.ListBean bean) {
        // Parts are joined with no separator. Province and city also go to queryFreight on their
        // own, as empty strings when missing.
        if (bean == null) return;
        // For province A, city B, an empty region and detail C, the view shows "ABC" and freight
        // is queried with A and B.
        String provice = "";
        String city = "";
        //地址
        StringBuilder addressBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(bean.getProvince())) {
            provice = bean.getProvince();
            addressBuilder.append(bean.getProvince());
        }
        if (!StringUtils.isEmpty(bean.getCity())) {
            city = bean.getCity();
            addressBuilder.append(bean.getCity());
        }
        if (!StringUtils.isEmpty(bean.getRegion())) {
            addressBuilder.append(bean.getRegion());
        }
        if (!StringUtils.isEmpty(bean.getDetailed_address())) {
            addressBuilder.append(bean.getDetailed_address());
        }
        view.showAddress(addressBuilder.toString());
        queryFreight(provice, city);
    }

    /**
     * imageUrls and bannerImages are cleared and refilled from the same list, so both hold the
     * latest images only.
     */
    private void setBannerImages(List<String> images) {
        imageUrls.clear();
        bannerImages.clear();
        imageUrls.addAll(images);
        for (int i = 0; i < images.size(); i++) {
            bannerImages.add(images.get(i));
        }
        // The data is set before the adapter; the adapter is created again here if it is missing.
        banner.setData(bannerImages, bannerTitles);
        if (bannerAdapter == null) {
            bannerAdapter = new ImageLoader();
        }
        banner.setAdapter(bannerAdapter);
        // Autoplay runs only with two or more slides; a single image stays still.
        banner.setAutoPlayAble(bannerImages.size() > 1);
    }

    /**
     * Each slide loads its URL with Glide, center-cropped, with a placeholder drawable shown until
     * the image arrives.
     */
    class ImageLoader implements BGABanner.Adapter<ImageView, String> {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(model)
                    .placeholder(R.mipmap.zwp04)
                    .into(itemView);
        }
    }

    /**
     * A click on a slide opens every ad image, at the clicked one. With no ads, as with the
     * fallback banner, it does nothing.
     */
    class BannerClickListener implements BGABanner.Delegate {

        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            // advList can be replaced through setAdvList, including with null, so both checks
            // guard the loop.
            if (advList != null && advList.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (AdvAdvListBean bean : advList) {
                    list.add(AppStateUtils.getFullImageUrl(bean.getImage()));
                }
                // position is the clicked slide; it matches an ad index because ad slides are
                // built from advList in the same order.
                PhotoViewActivity.start((Activity) context, list, position);
            }
        }
    }

    /**
     * Read and written by the screen; the buy path copies it into the settlement.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The list is kept by reference, not copied, and is read on banner clicks.
     */
    public void setAdvList(List<AdvAdvListBean> advList) {
        this.advList = advList;
    }

    public GoodsCommodityBean getGoodsCommodity() {
        return goodsCommodity;
    }

    /**
     * Stores the bean from the last successful load; the group join click passes it on.
     */
    public void setGoodsCommodity(GoodsCommodityBean goodsCommodity) {
        this.goodsCommodity = goodsCommodity;
    }

    public int getShopId() {
        return shopId;
    }

    /**
     * Set from each successful details response; the coupon, freight and settlement requests use
     * it.
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public List<DiscountAvailableBean> getDiscountList() {
        return discountList;
    }

    /**
     * The list is kept by reference; the coupon popup shows it the next time it is refreshed.
     */
    public void setDiscountList(List<DiscountAvailableBean> discountList) {
        this.discountList = discountList;
    }

    public List<GoodsCommodityBean.GoodsSkuBean> getSkuList() {
        return skuList;
    }

    /**
     * Also called by loadDetails, which replaces the list only when the response has skus.
     */
    public void setSkuList(List<GoodsCommodityBean.GoodsSkuBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * True once any details response has succeeded; it is not reset afterwards.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public List<GoodsCommodityBean.GoodsSpecialZonePriceBean> getSpecialZonePrices() {
        return specialZonePrices;
    }

    /**
     * Only special zone type 2 with at least one price entry sets this list.
     */
    public void setSpecialZonePrices(List<GoodsCommodityBean.GoodsSpecialZonePriceBean> specialZonePrices) {
        this.specialZonePrices = specialZonePrices;
    }
    /**
     * imageUrl and title hold "" until a details load succeeds; they go to the spec popup and to
     * WaitingForGroupActivity.
     */
    private String imageUrl = "";
    private String title = "";
}
