/*
 * Shows one group-buy order that is waiting for more members. launch passes the goods bean, the
 * order bean, an image URL and a title as Intent extras, and initView reads them back and fills
 * the header views. bindData copies goods data into the presenter (price, sku attributes, spec
 * titles, shop id and shop title). From the order it starts the countdown and asks the presenter
 * to load the group members. Tapping the join button asks the presenter for its popup, and the
 * presenter works with the activity through onGroupSettled and getGroupSize.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.bean.SettlementAllBean;
import com.valrovex.topten.bean.Sku;
import com.valrovex.topten.ui.commodity.contract.WaitingForGroupContract;
import com.valrovex.topten.ui.commodity.model.WaitingForGroupModel;
import com.valrovex.topten.ui.commodity.presenter.WaitingForGroupPresenter;
import com.valrovex.topten.ui.shoppingcart.activity.SettlementActivity;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待成团
 */
public class WaitingForGroupActivity extends BaseActivity<WaitingForGroupPresenter, WaitingForGroupModel> implements CommonTitleBar.CommonTitleBarListener, WaitingForGroupContract.WaitingForGroupView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unit_purchase_price)
    TextView tvUnitPurchasePrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cv_count_down)
    CountdownView cvCountDown;

    /**
     * initView reads both beans back with getSerializableExtra and casts them, so they travel as
     * Serializable extras under these exact keys.
     */
    public static void launch(Activity context, GoodsCommodityBean goodsBean, OrderDetailsBean orderBean, String image, String title) {
        Intent intent = new Intent(context, WaitingForGroupActivity.class);
        intent.putExtra("COMMODITY_BEAN", goodsBean);
        intent.putExtra("ORDER_DETAILS_BEAN", orderBean);
        intent.putExtra("IMAGE", image);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // The extras are read before bindData because it uses imageUrl, goodsBean and orderBean.
        // presenter.bind comes last and receives the same image URL and title.
        imageUrl = getIntent().getStringExtra("IMAGE");
        title = getIntent().getStringExtra("TITLE");
        goodsBean = (GoodsCommodityBean) getIntent().getSerializableExtra("COMMODITY_BEAN");
        orderBean = (OrderDetailsBean) getIntent().getSerializableExtra("ORDER_DETAILS_BEAN");
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        bindData();
        presenter.bind(recyclerView, imageUrl, title);
    }

    private void bindData() {
        if (goodsBean != null) {
            // The goods image is preferred, and the IMAGE extra is used when it is empty. Either
            // value is expanded by getFullImageUrl before Glide loads it, with a placeholder shown
            // meanwhile.
            Glide.with(context).load(AppStateUtils.getFullImageUrl(StringUtils.isEmpty(goodsBean.getImage()) ? imageUrl : goodsBean.getImage()))
                    .placeholder(R.mipmap.zwp02).into(ivImage);
            tvTitle.setText(!StringUtils.isEmpty(goodsBean.getTitle()) ? goodsBean.getTitle() : "");
            // The unit price gets a ￥ prefix while the discount price is shown without one. For
            // example, sales of 12 give the text 已拼团12件.
            tvUnitPurchasePrice.setText("￥" + AppStateUtils.formatPrice(goodsBean.getPrice()));
            tvNumber.setText("已拼团" + goodsBean.getSales() + "件");
            tvPrice.setText(AppStateUtils.formatPrice(goodsBean.getDiscount_price()));

            goodsId = goodsBean.getId();
            price = goodsBean.getDiscount_price();
            // When the attribute JSON is empty, skus keeps its initial empty list, and that empty
            // list is what setSkuAttrs receives.
            if (!StringUtils.isEmpty(goodsBean.getTmpAttrArr())) {
                skus = new Gson().fromJson(goodsBean.getTmpAttrArr(), new TypeToken<List<Sku>>() {
                }.getType());
            }
            presenter.setPrice(price);
            presenter.setSkuAttrs(skus);
            presenter.setSkus(goodsBean.getGoodsSku());
            presenter.setFirstAttr(goodsBean.getSpec_title_one());
            presenter.setSecondAttr(goodsBean.getSpec_title_two());
            presenter.setThirdAttr(goodsBean.getSpec_title_three());
            presenter.setFourthAttr(goodsBean.getSpec_title_four());
            presenter.setCommodityId(goodsBean.getShop_id());
            // The remark falls back to an empty string when the shop or its title is missing.
            presenter.setRemark(goodsBean.getShop() != null && !StringUtils.isEmpty(goodsBean.getShop().getTitle()) ? goodsBean.getShop().getTitle() : "");
        }
        if (orderBean != null) {
            // The countdown starts only when an end time is present; otherwise the view stays as
            // laid out.
            if (!StringUtils.isEmpty(orderBean.getAssemble_end_time()))
                cvCountDown.start(AppStateUtils.getMillisUntil(orderBean.getAssemble_end_time()));
            orderId = orderBean.getId();
            assembleNeeded = orderBean.getAssemble_needed();
            // The int order id is turned into a string for the request; for example, 42 becomes
            // "42".
            presenter.loadGroupMembers(orderId + "");
        }

    }

    /**
     * goBack is called before SettlementActivity starts. goodsId and orderId are the values
     * captured in bindData and stay 0 if the matching bean was absent.
     */
    @Override
    public void onGroupSettled(String firstAttr, int num, SettlementAllBean bean) {
        goBack();
        SettlementActivity.start(this, num,
                goodsId, firstAttr, bean, 5, "", orderId, 4);
    }

    private GoodsCommodityBean goodsBean;
    private OrderDetailsBean orderBean;
    private String imageUrl;
    private String title;
    private double price;
    private List<Sku> skus = new ArrayList<>();
    private int orderId;
    /**
     * Returned by getGroupSize; it stays 0 when no order bean arrived.
     */
    private int assembleNeeded = 0;
    private int goodsId;


    @OnClick(R.id.btn_join_in_the_competition)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_join_in_the_competition://参加比赛
                presenter.showPopup();
                break;
        }
    }

    @Override
    public void onTitleBarClick(View view, int position, String msg) {
        // Only position 2 of the title bar leads back; other positions do nothing.
        if (position == 2) {
            goBack();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_waiting_for_group;
    }

    @Override
    public int getGroupSize() {
        return assembleNeeded;
    }


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

}
