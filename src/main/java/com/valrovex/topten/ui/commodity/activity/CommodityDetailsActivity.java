/*
 * Shows the detail screen for one product, identified by the goods id in the starting intent, and
 * dispatches the user's actions from it. initView hands the views and id to the presenter, which
 * calls back into the view methods, mainly onDetailsLoaded. That method reads the special-zone
 * type and inflates either the group-buying views (type 4) or the ordinary price and bottom-bar
 * views into the placeholder frames; only then do the inflated widget fields stop being null.
 * Every click goes through onClick, which ignores taps until the presenter reports loaded and
 * mostly requires login before calling the presenter or opening another screen. specialZoneType,
 * set once details arrive, later decides the cart badge, the price field and the settlement call.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.xiaoneng.coreapi.ChatParamsBody;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.CollectionUtils;
import com.valrovex.common.commonutils.ConvertUtils;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonutils.WebViewUtil;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.OnCommodityDetailsEvent;
import com.valrovex.topten.bean.SettlementAllBean;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.chat.ChatSdk;
import com.valrovex.topten.popup.SecondSharePopup;
import com.valrovex.topten.ui.commodity.presenter.CommodityDetailsPresenter;
import com.valrovex.topten.ui.commodity.adapter.DiscountsTimeAdapter;
import com.valrovex.topten.ui.commodity.contract.CommodityDetailsContract;
import com.valrovex.topten.ui.commodity.model.CommodityDetailsModel;
import com.valrovex.topten.ui.community.activity.CommunityDetailsActivity;
import com.valrovex.topten.ui.home.PopupView.KoulingPopup;
import com.valrovex.topten.ui.home.PopupView.LinkPopup;
import com.valrovex.topten.ui.personalinformation.activity.ReceivingAddressActivity;
import com.valrovex.topten.ui.shoppingcart.activity.SettlementActivity;
import com.valrovex.topten.ui.shoppingcart.activity.ShoppingCartActivity;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.PreferenceStore;
import com.valrovex.topten.utils.ShareUtils;
import com.valrovex.topten.utils.NumberHolder;
import com.valrovex.topten.widget.MyScrollView;
import com.valrovex.topten.widget.ShowImageWebView;
import com.valrovex.topten.widget.countdownview.CountdownView;

import java.util.List;

import rx.functions.Action1;

/**
 * 商品详情（普通、秒杀商品，优惠价商品）
 */
public class CommodityDetailsActivity extends BaseActivity<CommodityDetailsPresenter, CommodityDetailsModel> implements
        View.OnClickListener, CommodityDetailsContract.CommodityDetailsView {

    private static final String TAG = CommunityDetailsActivity.class.getSimpleName();
    private int goodsId = -1;
    /**
     * Stays -1 until onDetailsLoaded resolves it; a missing zone type is then turned into 0, so
     * later readers such as showCartCount and toSettlement see 0, 1, 2 or 4 once details have
     * loaded.
     */
    private int specialZoneType = -1; // 专区类型（0：非活动（普通商品）1：秒杀商品, 2：优惠价商品，4：拼团商品）

    /**
     * Puts the id under the same extra key that initView reads it back from; if the extra is
     * absent, initView keeps the default -1.
     */
    public static void start(Activity activity, int goodsId) {
        Intent intent = new Intent(activity, CommodityDetailsActivity.class);
        intent.putExtra("", goodsId);
        activity.startActivity(intent);
    }

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.m_top_view)
    View mTopView;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.nsv_view)
    MyScrollView nsvView;
    @BindView(R.id.fl_assemble_view)
    FrameLayout flAssembleView;
    @BindView(R.id.fl_price_view)
    FrameLayout flPriceView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_evaluate_number)
    TextView tvEvaluateNumber;
    @BindView(R.id.rv_evaluate)
    MyRecyclerView rvEvaluate;
    @BindView(R.id.web_view)
    ShowImageWebView webView;
    @BindView(R.id.iv_shop_image)
    ImageView ivShopImage;
    @BindView(R.id.fl_bottom_view)
    FrameLayout flBottomView;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;

    @BindView(R.id.tvParameter)
    TextView tvParameter;
    @BindView(R.id.tvService)
    TextView tvService;

    @BindView(R.id.llParameter)
    public LinearLayout llParameter;
    @BindView(R.id.llService)
    public LinearLayout llService;

    /**
     * Bound only by addOrdinaryPriceView and addOrdinaryBottomView, so these stay null for
     * group-buying goods and before details load; the methods that use them check for null where
     * they can be called early.
     */
    TextView priceText;
    RecyclerView countTimeList;
    LinearLayout countDownLayout;
    CountdownView countDownView;
    TextView titleText;
    TextView expressText;
    TextView salesText;
    ImageView collectionIcon;
    TextView cartCountText;
    View addToCartView;
    TextView addToCartText;
    View purchaseImmediatelyView;
    TextView purchaseImmediatelyText;
    /**
     * Created by showKoulingPopupView once the presenter delivers a share password; the share menu
     * shows it on demand instead of rebuilding it.
     */
    private KoulingPopup koulingPopup;
    private LinkPopup linkPopup;
    private String koulingText;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Makes topView act as the title bar under a transparent status bar, so the banner can run
        // up behind it while the scroll listener later tints mTopView.
        immersionBar.titleBar(topView)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private PreferenceStore viewHelper;

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // Falls back to the current field value (-1) when the intent carries no id, and the id is
        // mirrored into NumberHolder.currentGoodsId so other code can see which goods page is open
        // until onDestroy resets it.
        goodsId = getIntent().getIntExtra("", goodsId);
        NumberHolder.currentGoodsId = goodsId;
        rvEvaluate.setLayoutManager(new MyGridLayoutManager(context, 1));
        // Setting the banner height to the screen width makes the banner square at any screen
        // size.
        banner.getLayoutParams().height = AppApplication.getInstance().getScreenWidth();
        // The presenter receives the banner, the review list and the goods id here; the detail
        // data it loads comes back through onDetailsLoaded.
        presenter.bindBanner(banner, rvEvaluate, goodsId);
        setScrollListener();
        subscribeEvents();
        viewHelper = PreferenceStore.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared id so nothing treats this closed page as still showing a product.
        NumberHolder.currentGoodsId = -1;
    }

    // 监听商品详情刷新事件
    private void subscribeEvents() {
        // Any "COMMODITY_DETAILS" event reloads both the details and the cart count; the event
        // object is cast but its fields are not read, so it serves only as a refresh signal.
        rxManager.on("COMMODITY_DETAILS", new Action1() {
            @Override
            public void call(Object message) {
                handleEvent((OnCommodityDetailsEvent) message);
            }

            public void handleEvent(OnCommodityDetailsEvent eventMessage) {
                presenter.loadDetails();
                presenter.loadCartCount();
            }
        });
    }

    @Override
    public void onDetailsLoaded() {
        // The presenter may report loading with no goods object; returning here leaves the
        // placeholders empty and the type at -1.
        if (presenter.getGoodsCommodity() == null) {
            return;
        }
        GoodsCommodityBean bean = presenter.getGoodsCommodity();
        if (bean.getSpecialZone() != null) {
            specialZoneType = bean.getSpecialZone().getType();
        }
        Log.e(TAG, "type" + specialZoneType);
        // Goods without a special zone keep -1 after the check above, so they are treated as type
        // 0, ordinary goods.
        if (specialZoneType == -1) {
            specialZoneType = 0;
        }
        // Builds the link popup now from the share base URL, goods id, user id and share code, so
        // the "link" option in the share menu already has a popup to show.
        showLinkPopup(AppStateUtils.getGoodsShareUrlText() + "?good_id=" + goodsId + "" + AppStateUtils.getUserId() + "&shareCode=" + presenter.getGoodsCommodity().getShare_code());

        // 详情展示（拼团，普通，秒杀，优惠价）
        if (specialZoneType == 4) { // 拼团
            // Group-buying goods get the list of open groups, the group price block and a bottom
            // bar with separate-purchase and start-group buttons, in place of the ordinary views.
            addAssembleListView();
            addAssemblePriceView();
            addAssembleBottomView();
            assemblePriceText.setText(AppStateUtils.formatPrice(bean.getDiscount_price()));
            assembleUnitPriceText.setText(AppStateUtils.formatPrice(bean.getPrice()));
            assembleClusteringText.setText(bean.getGroupNumber() + "");
            if (bean.getSpecialZoneTime() != null) {
                GoodsCommodityBean.SpecialZoneTimeBean specialZoneTime = bean.getSpecialZoneTime();
                // The countdown runs for the milliseconds left until the zone's end time; with no
                // time data the countdown view is left untouched.
                assembleCountDownView.start(AppStateUtils.getMillisUntil(specialZoneTime.getEnd_time()));
            }
            assembleSalesText.setText(new StringBuilder().append("").append(String.valueOf(bean.getSales()) != null ? "" +
                    String.valueOf(bean.getSales()) : "0").toString());
            assembleTitleText.setText(!StringUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
            assembleCollectionIcon.setSelected(bean.getIsCollect() == 1);
            // Freight starts at 0 here; the presenter can overwrite it later through
            // showAssembleFreight.
            showAssembleFreight(0);
            makingListView.setVisibility(View.VISIBLE);
            // Shows the group list container and lets the presenter fill the list; setGroupCount
            // later sizes it to the number of groups.
            presenter.bindMakingList(makingList);
        } else { // 普通、秒杀、优惠价
            addOrdinaryPriceView();
            addOrdinaryBottomView();
            // 立即购买或加入购物车
            if (bean.getSpecialZone() != null) {
                // Any special zone (seckill or discount) gets only the buy-now button; goods with
                // no zone get both add-to-cart and buy-now.
                updateBottomButtons(0);
            } else {
                updateBottomButtons(1);
            }
            if (specialZoneType == 1) { // 秒杀商品
                countDownLayout.setVisibility(View.VISIBLE);
                if (bean.getSpecialZoneTime() != null) {
                    GoodsCommodityBean.SpecialZoneTimeBean specialZoneTime = bean.getSpecialZoneTime();
                    countDownView.start(AppStateUtils.getMillisUntil(specialZoneTime.getEnd_time()));
                }
            } else if (specialZoneType == 2) { // 优惠价商品
                List<GoodsCommodityBean.GoodsSpecialZonePriceBean> goodsSpecialZonePrice = bean.getGoodsSpecialZonePrice();
                if (CollectionUtils.isNullOrEmpty(goodsSpecialZonePrice)) {
                    // Without price tiers the tier list is hidden, yet the countdown below is
                    // still shown for discount goods.
                    countTimeList.setVisibility(View.GONE);
                } else {
                    countTimeList.setVisibility(View.VISIBLE);
                    countTimeList.setLayoutManager(new LinearLayoutManager(this));
                    // Each tier from getGoodsSpecialZonePrice becomes one row of the tier list
                    // through DiscountsTimeAdapter.
                    countTimeList.setAdapter(new DiscountsTimeAdapter(this, R.layout.adapter_discounts_time_item, goodsSpecialZonePrice));
                }
                countDownLayout.setVisibility(View.VISIBLE);
                if (bean.getSpecialZoneTime() != null) {
                    GoodsCommodityBean.SpecialZoneTimeBean specialZoneTime = bean.getSpecialZoneTime();
                    countDownView.start(AppStateUtils.getMillisUntil(specialZoneTime.getEnd_time()));
                }
            } else { // 普通商品
                countDownLayout.setVisibility(View.GONE);
            }
            // Ordinary goods (type 0) show the regular price; seckill and discount goods show the
            // discount price instead.
            priceText.setText(AppStateUtils.formatPrice(specialZoneType == 0 ? bean.getPrice() : bean.getDiscount_price()));
            String title = !StringUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "";
            titleText.setText(title);
            salesText.setText(new StringBuilder().append("").append(String.valueOf(bean.getSales()) != null ? "" +
                    String.valueOf(bean.getSales()) : "0").toString());
            showFreight(0);
            collectionIcon.setSelected(bean.getIsCollect() == 1);
        }
        // Negative comment counts are shown as 0, so a value of -3 displays as "0".
        tvEvaluateNumber.setText(new StringBuilder().append("").append(bean.getCommentNumber() > 0 ? bean.getCommentNumber() : 0)
                .append("").toString());
        Log.e(TAG, "bean.getContent()" + bean.getContent());
        // The product description is HTML rendered into the web view; a null or empty description
        // loads an empty page instead of failing.
        WebViewUtil.loadHtml(!StringUtils.isEmpty(bean.getContent()) ? bean.getContent() : "", webView);
        // Clears the chosen-specification text after each load; the presenter can set it again
        // through showSpecification.
        showSpecification("");
        if (bean.getShop() != null) {
            // Passes the shop title to the presenter, then loads the shop logo with a placeholder
            // drawable shown until Glide finishes.
            presenter.setRemark(bean.getShop().getTitle());
            ((RequestBuilder) Glide.with(context).load(AppStateUtils.getFullImageUrl(bean.getShop().getImage())).placeholder(R.mipmap.zwp02)).into(ivShopImage);
            tvShopName.setText(!StringUtils.isEmpty(bean.getShop().getTitle()) ? bean.getShop().getTitle() : "");
        }
    }

    /**
     * Builds one line per price tier as "<number>/<formatted price>", separated by newlines, and
     * drops the final trailing newline with substring. For tiers (2, p1) and (5, p2) the result is
     * "2/p1" and "5/p2" on two lines; a null or empty list returns an empty string without
     * entering the loop.
     */
    private String buildSpecialPriceText(List<GoodsCommodityBean.GoodsSpecialZonePriceBean> prices) {
        StringBuilder sb = new StringBuilder();
        if (prices != null && prices.size() > 0) {
            for (int i = 0; i < prices.size(); i++) {
                GoodsCommodityBean.GoodsSpecialZonePriceBean p = prices.get(i);
                sb.append("");
                sb.append(p.getNumber() + "/");
                sb.append(AppStateUtils.formatPrice(p.getPrice()));
                sb.append("\n");
            }
            String res = sb.toString();
            return !StringUtils.isEmpty(res) ? res.substring(0, res.length() - 1) : res;
        }
        return "";
    }

    // 普通、秒杀、优惠价
    private void addOrdinaryPriceView() {
        // Inflated without a parent and then added to flPriceView, so the fields bound below point
        // into whatever view the latest call added.
        View view = LayoutInflater.from(context).inflate(R.layout.ordinary_commodity_details_price_layout, null, false);
        priceText = ButterKnife.findById(view, R.id.tv_price);
        countTimeList = ButterKnife.findById(view, R.id.rv_count_time);
        countDownLayout = ButterKnife.findById(view, R.id.ll_count_down);
        countDownView = ButterKnife.findById(view, R.id.cv_count_down);
        titleText = ButterKnife.findById(view, R.id.tv_title);
        expressText = ButterKnife.findById(view, R.id.tv_express);
        // The freight line starts hidden; showFreight only sets its text and does not change its
        // visibility.
        expressText.setVisibility(View.GONE);
        salesText = ButterKnife.findById(view, R.id.tv_sales);
        // The share button inside this inflated layout is wired to the activity's onClick, since
        // @OnClick only covers views present when ButterKnife binds the activity.
        ButterKnife.findById(view, R.id.view_share).setOnClickListener(this);
        flPriceView.addView(view);
    }

    // 普通、秒杀、优惠价
    // 1.客服 2.收藏 3.购物车 4.普通：加入购物车/立即购买
    private void addOrdinaryBottomView() {
        // Binds the bottom-bar widgets whose appearance updateBottomButtons and showCartCount
        // change later, and routes customer service, collect, cart, buy-now and add-to-cart taps
        // to onClick.
        View view = LayoutInflater.from(context).inflate(R.layout.ordinary_commodity_details_bottom_layout, null, false);
        collectionIcon = ButterKnife.findById(view, R.id.iv_collection);
        cartCountText = ButterKnife.findById(view, R.id.tv_shopping_cart_count);
        addToCartView = ButterKnife.findById(view, R.id.view_add_to_cart);
        addToCartText = ButterKnife.findById(view, R.id.tv_add_to_cart);
        purchaseImmediatelyView = ButterKnife.findById(view, R.id.view_purchase_immediately);
        purchaseImmediatelyText = ButterKnife.findById(view, R.id.tv_purchase_immediately);
        ButterKnife.findById(view, R.id.view_customer_service).setOnClickListener(this);
        ButterKnife.findById(view, R.id.view_collection).setOnClickListener(this);
        ButterKnife.findById(view, R.id.view_shopping_cart).setOnClickListener(this);
        purchaseImmediatelyView.setOnClickListener(this);
        addToCartView.setOnClickListener(this);
        flBottomView.addView(view);
    }

    // 拼团价格
    TextView assemblePriceText;
    TextView assembleUnitPriceText;
    TextView assembleClusteringText;
    CountdownView assembleCountDownView;
    TextView assembleTitleText;
    TextView assembleExpressText;
    TextView assembleSalesText;

    // 拼团
    private void addAssemblePriceView() {
        // Same pattern as addOrdinaryPriceView but for group-buying goods: the group price,
        // single-purchase price, group size, countdown, title, freight and sales widgets are bound
        // from the inflated layout.
        View view = LayoutInflater.from(context).inflate(R.layout.assemble_commodity_details_price_layout, null, false);
        assemblePriceText = ButterKnife.findById(view, R.id.tv_assemble_price);
        assembleUnitPriceText = ButterKnife.findById(view, R.id.tv_assemble_unit_purchase_price);
        assembleClusteringText = ButterKnife.findById(view, R.id.tv_assemble_clustering_number);
        assembleCountDownView = ButterKnife.findById(view, R.id.cv_assemble_count_down);
        assembleTitleText = ButterKnife.findById(view, R.id.tv_assemble_title);
        assembleExpressText = ButterKnife.findById(view, R.id.tv_assemble_express);
        assembleSalesText = ButterKnife.findById(view, R.id.tv_assemble_sales);
        ButterKnife.findById(view, R.id.view_assemble_share).setOnClickListener(this);
        flPriceView.addView(view);
    }

    /**
     * 拼团商品
     * 1.店铺、收藏、客服、单独购买、发起拼团
     */
    ImageView assembleCollectionIcon;

    /**
     * Buttons here are dispatched in onClick: shop and service share handling with the ordinary
     * bar, while separate purchase and start group map to presenter.selectSpec(3) and (4).
     */
    private void addAssembleBottomView() {
        View view = LayoutInflater.from(context).inflate(R.layout.assemble_commodity_details_bottom_layout, null, false);
        assembleCollectionIcon = ButterKnife.findById(view, R.id.iv_assemble_collection);
        ButterKnife.findById(view, R.id.view_assemble_shop).setOnClickListener(this);
        ButterKnife.findById(view, R.id.view_assemble_customer_service).setOnClickListener(this);
        ButterKnife.findById(view, R.id.view_assemble_collection).setOnClickListener(this);
        ButterKnife.findById(view, R.id.view_assemble_separate_purchase).setOnClickListener(this);
        ButterKnife.findById(view, R.id.view_assemble_initiate_group).setOnClickListener(this);
        flBottomView.addView(view);
    }

    private View makingListView;
    private RecyclerView makingList;

    /**
     * The list gets its LinearLayoutManager before being attached, so the presenter can set an
     * adapter on it right after; makingList stays null for non-group goods, which setGroupCount
     * checks.
     */
    private void addAssembleListView() {
        View view = LayoutInflater.from(context).inflate(R.layout.assemble_commodity_details_layout, null, false);
        makingListView = ButterKnife.findById(view, R.id.ll_making_list);
        makingList = ButterKnife.findById(view, R.id.rv_making_list);
        makingList.setLayoutManager(new LinearLayoutManager(context));
        flAssembleView.addView(view);
    }

    private void setScrollListener() {
        nsvView.setListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Above 520 on the converted scroll offset, the back icon switches to its selected
                // state, the centred title appears and the top bar turns gray; at or below 520 all
                // three revert. For example scrollY 600 gives the gray bar, and scrolling back to
                // 300 makes it transparent again.
                if (ConvertUtils.px2dp(ConvertUtils.dp2px(scrollY)) > 520) {
                    ivBack.setSelected(true);
                    tvCenter.setVisibility(View.VISIBLE);
                    mTopView.setBackgroundColor(ContextCompat.getColor(context, R.color.line_bright_gray));
                } else {
                    ivBack.setSelected(false);
                    tvCenter.setVisibility(View.GONE);
                    mTopView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                }
            }
        });
    }

    @OnClick({R.id.view_back, R.id.ll_address, R.id.ll_coupon, R.id.ll_specifications, R.id.ll_evaluate,
            R.id.ll_shop, R.id.ivKefu, R.id.llParameter, R.id.llService})
    @Override
    public void onClick(View view) {
        // Every button waits until the presenter reports its data loaded, because most branches
        // read presenter.getGoodsCommodity() and would otherwise act on missing data.
        if (!presenter.isLoaded()) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_back:
                goBack();
                break;
            case R.id.view_share: // 分享
            case R.id.view_assemble_share: // 分享
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                // Without a share password yet, one is requested; the presenter's answer arrives
                // through showKoulingPopup, which fills koulingText and koulingPopup for the share
                // options below.
                if (TextUtils.isEmpty(koulingText)) {
                    presenter.loadSharePassword("2", String.valueOf(presenter.getGoodsCommodity().getId()));
                }
                new XPopup.Builder(context)
                        .asCustom(new SecondSharePopup(context, new SecondSharePopup.OnShareListener() {
                            @Override
                            public void onShare(int type) {
                                // Nothing is shared unless the goods have a share code, because
                                // the share URL needs it.
                                if (presenter.getGoodsCommodity() != null &&
                                        !StringUtils.isEmpty(presenter.getGoodsCommodity().getShare_code()
                                        )) {
                                    String url = AppStateUtils.getGoodsShareUrlText() + "?good_id=" + goodsId + "" + AppStateUtils.getUserId()
                                            + "&shareCode=" + presenter.getGoodsCommodity().getShare_code();
                                    String shareTitle = !StringUtils.isEmpty(presenter.getGoodsCommodity().getTitle()) ? presenter.getGoodsCommodity().getTitle() : "";
                                    String shareContent = !StringUtils.isEmpty(presenter.getGoodsCommodity().getTitle()) ? presenter.getGoodsCommodity().getTitle() : "";
                                    // Goods without ad images share their main image.
                                    String shareImage = presenter.getGoodsCommodity().getAdvImage() != null && !presenter.getGoodsCommodity().getAdvImage().isEmpty()
                                            ? ((AdvAdvListBean) presenter.getGoodsCommodity().getAdvImage().get(0)).getImage() : presenter.getGoodsCommodity().getImage();
                                    if (type == 0) { // 微信好友
                                        ShareUtils.share(CommodityDetailsActivity.this, url, shareTitle, shareContent,
                                                AppStateUtils.getFullImageUrl(shareImage),
                                                R.mipmap.logo_new2,
                                                SHARE_MEDIA.WEIXIN);
                                    } else if (type == 1) { // 朋友圈
                                        ShareUtils.share(CommodityDetailsActivity.this, url, shareTitle, shareContent,
                                                AppStateUtils.getFullImageUrl(shareImage),
                                                R.mipmap.logo_new2,
                                                SHARE_MEDIA.WEIXIN_CIRCLE);
                                    } else if (type == 2) { // QQ
                                        ShareUtils.share(CommodityDetailsActivity.this, url, shareTitle, shareContent,
                                                AppStateUtils.getFullImageUrl(shareImage),
                                                R.mipmap.logo_new2,
                                                SHARE_MEDIA.QQ);
                                    } else if (type == 3) { // 扣令
                                        // Option 3 needs a share password; if it has not arrived
                                        // yet the tap does nothing, and if the text exists but the
                                        // popup was never built a toast is shown.
                                        if (!TextUtils.isEmpty(koulingText)) {
                                            if (koulingPopup != null) {
                                                koulingPopup.show();
                                            } else {
                                                ToastUtils.showShort("");
                                            }
                                        }
                                    } else if (type == 4) { // 链接
                                        if (!TextUtils.isEmpty(koulingText)) {
                                            // linkPopup was already built in onDetailsLoaded, but
                                            // this option is still gated on the share password
                                            // being present.
                                            linkPopup.show();
                                        }
                                    }
                                }

                            }
                        })).show();
                break;
            case R.id.view_customer_service: // 客服
            case R.id.view_assemble_customer_service: // 拼团客服
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                // Chat needs the shop's setting id, so without a shop the tap is ignored; a
                // missing customer username is passed as an empty string.
                if (presenter.getGoodsCommodity() == null || presenter.getGoodsCommodity().getShop() == null) {
                    return;
                }
                ShopViewBean shop = presenter.getGoodsCommodity().getShop();
                ChatSdk.startChat(context, shop.getSettingid(),
                        !StringUtils.isEmpty(shop.getCustomer_username()) ?
                                shop.getCustomer_username() : "", new ChatParamsBody());
                break;
            case R.id.view_collection: // 收藏
            case R.id.view_assemble_collection: // 拼团收藏
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                presenter.collectGoods();
                break;
            case R.id.view_add_to_cart: // 加入购物车
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                // selectSpec distinguishes the purchase path by its argument: 0 only picks a spec,
                // 1 adds to cart, 2 buys now, 3 and 4 are the group-buying separate purchase and
                // start-group paths.
                presenter.selectSpec(1);
                break;
            case R.id.view_purchase_immediately: // 立即购买
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                presenter.selectSpec(2);
                break;
            case R.id.view_shopping_cart: // 购物车
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                ShoppingCartActivity.start(this);
                break;
            case R.id.ll_coupon: // 可享优惠券
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                presenter.showCouponPopup();
                break;
            case R.id.ll_specifications: // 选择商品属性
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                presenter.selectSpec(0);
                break;
            case R.id.ll_evaluate: // 评价
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                CommodityReviewActivity.start(this, goodsId);
                break;
            case R.id.ll_address: // 收货地址
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                // Request code 1 here is the one onActivityResult checks to pick up the chosen
                // address.
                ReceivingAddressActivity.start((Activity) context, 1);
                break;
            case R.id.view_assemble_separate_purchase: // 单独购买
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                presenter.selectSpec(3);
                break;
            case R.id.view_assemble_initiate_group: // 发起拼团
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                presenter.selectSpec(4);
                break;
            case R.id.ll_shop: // 店铺
            case R.id.view_assemble_shop: // 拼团店铺
                // Unlike the other actions, opening the shop requires no login.
                ShopActivity.start(this, presenter.getShopId());
                break;
            case R.id.llParameter:
                presenter.showParameterPopup();
                break;
            case R.id.llService:
                presenter.showServicePopup();
                break;
            case R.id.ivKefu:
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                // This header chat button opens a chat with no shop setting id or username, unlike
                // the shop customer-service button.
                ChatSdk.startChat(CommodityDetailsActivity.this, "", "", new ChatParamsBody());
                break;

        }
    }

    @Override
    public void showKoulingPopup(String kouling) {
        // The password is stored first so the share menu's option 3 and 4 checks pass from now on.
        koulingText = kouling;
        showKoulingPopupView(kouling);
    }

    public void showKoulingPopupView(String kouling) {
        // Builds the popup and keeps it in koulingPopup; the builder chain ends in dismiss, so
        // nothing is shown at this point and the share menu shows it later.
        koulingPopup = new KoulingPopup(context, kouling);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(koulingPopup).dismiss();
    }

    public void showLinkPopup(String url) {
        // Same pattern as showKoulingPopupView: linkPopup is kept for the share menu's link option
        // and not shown here.
        linkPopup = new LinkPopup(context, url);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(linkPopup).dismiss();
    }

    @Override
    public void setGroupCount(int count) {
        // Only group-buying goods create makingList, so for other goods this call does nothing.
        if (makingList == null) {
            return;
        }
        ViewGroup.LayoutParams params = makingList.getLayoutParams();
        // Height grows with the number of groups but is capped: 0 groups collapse the list, 1
        // group gets 65dp, and 2 or more get 130dp.
        if (count == 0) {
            params.height = 0;
        } else if (count == 1) {
            params.height = ConvertUtils.dp2px(65);
        } else {
            params.height = ConvertUtils.dp2px(130);
        }
        makingList.setLayoutParams(params);
    }

    // 0：活动商品（仅立即购买） 1：普通商品（加入购物车和立即购买）
    private static final int SERVICE_TYPE_SECKILL_01 = 0;
    private static final int SERVICE_TYPE_SECKILL_02 = 1;

    /**
     * Called from onDetailsLoaded after addOrdinaryBottomView, which binds the views used here;
     * any other value matches no case and leaves the bar unchanged.
     */
    private void updateBottomButtons(int serviceType) {
        switch (serviceType) {
            case SERVICE_TYPE_SECKILL_01:
                purchaseImmediatelyView.setBackgroundResource(R.mipmap.a112);
                // Only the add-to-cart text is hidden, so goods in a special zone show buy-now as
                // the single labelled action.
                addToCartText.setVisibility(View.GONE);
                purchaseImmediatelyText.setVisibility(View.VISIBLE);
                break;
            case SERVICE_TYPE_SECKILL_02:
                addToCartView.setBackgroundResource(R.mipmap.a113);
                purchaseImmediatelyView.setBackgroundResource(R.mipmap.a114);
                addToCartText.setVisibility(View.VISIBLE);
                purchaseImmediatelyText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showCartCount(int count) {
        // Group-buying goods have no cart badge, and before details load cartCountText is null, so
        // both cases return early.
        if (specialZoneType == 4 || cartCountText == null) {
            return;
        }
        cartCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show "99+", 1 to 99 show the number, and 0 or less hide the badge; for
        // example 150 shows "99+" and 5 shows "5".
        cartCountText.setText(count > 99 ? "99+" : (count > 0 ? "" + count : ""));
    }

    @Override
    public void showFreight(double price) {
        // The freight widget only exists after the ordinary price view is inflated, so earlier
        // calls are dropped.
        if (expressText != null)
            expressText.setText("" + AppStateUtils.formatPrice(price));
    }

    @Override
    public void showAssembleFreight(double freight) {
        if (assembleExpressText != null)
            assembleExpressText.setText("" + AppStateUtils.formatPrice(freight));
    }

    @Override
    public void showAddress(String address) {
        tvAddress.setText(address);
    }

    @Override
    public void onCollected() {
        // Toggles whichever collect icon exists, since each page inflates the ordinary or the
        // group bottom bar; the icon flips locally instead of reloading the collection state.
        if (collectionIcon != null) {
            collectionIcon.setSelected(!collectionIcon.isSelected());
        }
        if (assembleCollectionIcon != null) {
            assembleCollectionIcon.setSelected(!assembleCollectionIcon.isSelected());
        }
    }

    @Override
    public void toSettlement(String skuJson, int orderType, SettlementAllBean bean) {
        //跳转统一结算页面
        SettlementActivity.start(this, orderType, goodsId, skuJson, bean, orderType == 4 ? 4 : 2, "", 0,specialZoneType);
    }

    /**
     * 产品参数和服务
     *
     * @param tvParameterS
     * @param tvserviceS
     */
    @Override
    public void showParameterAndService(String tvParameterS, String tvserviceS) {
        // Each row is shown or hidden from its own text, and both texts are set regardless of
        // visibility.
        if("".equals(tvParameterS)){
            llParameter.setVisibility(View.GONE);
        }else{
            llParameter.setVisibility(View.VISIBLE);
        }
        if("".equals(tvserviceS)){
            llService.setVisibility(View.GONE);
        }else{
            llService.setVisibility(View.VISIBLE);
        }
        tvParameter.setText(tvParameterS);
        tvService.setText(tvserviceS);
    }

    @Override
    public void showSpecification(String text) {
        // Guards against the bound view being null before layout binding completes.
        if (tvSpecifications == null) {
            return;
        }
        tvSpecifications.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker opened with request code 1 is handled;
        // the chosen address arrives as a serialized bean under "BEAN" and is passed to the
        // presenter when present.
        if (resultCode == RESULT_OK && requestCode == 1) {
            AddressPageBean.ListBean bean = (AddressPageBean.ListBean) data.getSerializableExtra("BEAN");
            if (bean != null) {
                presenter.showAddress(bean);
            }
        }
    }
}
