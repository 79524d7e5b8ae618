/*
 * Shows a two-column grid of goods for a category, shop and search keyword taken from the launch
 * intent, and turns taps on the header into sort codes for the presenter. start writes the extras
 * under the same keys that initView reads back, and initView passes them with the RecyclerView to
 * presenter.setup. The current sort code is held by the presenter: onClick reads it with
 * getSortType and writes it with setSortType, and selectSort repaints the header for a given code.
 * The anti-counterfeiting panel keeps its own open flag, which resetAntiCounterfeiting clears.
 * Pull-down and pull-up gestures call presenter.loadGoods with true or false, and finishLoading
 * stops the matching animation.
 */
package com.valrovex.topten.ui.classification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.classification.presenter.GoodsListPresenter;
import com.valrovex.topten.ui.classification.contract.GoodsListContract;
import com.valrovex.topten.ui.classification.model.GoodsListModel;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * 商品列表页面
 */
public class GoodsListActivity extends BaseActivity<GoodsListPresenter, GoodsListModel> implements GoodsListContract.GoodsListView {

    /**
     * Only these four sort codes have constants. Code 4 (new products) and code 5
     * (anti-counterfeiting) appear as bare literals in onClick and selectSort, so all three
     * places must stay in step.
     */
    public static final int SORT_DEFAULT = 0;
    public static final int SORT_PRICE_UP = 1;
    public static final int SORT_PRICE_DOWN = 2;
    public static final int SORT_SALES = 3;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_top)
    ImageView ivPriceTop;
    @BindView(R.id.iv_price_bottom)
    ImageView ivPriceBottom;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_new_products)
    TextView tvNewProducts;
    @BindView(R.id.fl_screen)
    View flScreen;
    @BindView(R.id.fl_anti_ounterfeiting_screen)
    LinearLayout flAntiOunterfeitingScreen;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_anti_ounterfeiting_screen)
    TextView tvAntiOunterfeitingScreen;
    @BindView(R.id.anti_counterfeiting_ll)
    LinearLayout antiCounterfeitingLl;
    @BindView(R.id.anti_counterfeiting_iv)
    ImageView antiCounterfeitingIv;


    /**
     * Zero serves as the fallback that initView passes to getIntExtra when the launching intent
     * has no ID extra; shopId is handled the same way.
     */
    private int categoryId = 0;
    private int shopId = 0;
    private String searchKeyword = "";

    /**
     * Entry mode from the INTO extra. With 2, the filter button is hidden, the anti-counterfeiting
     * bar is shown instead, and a filter tap returns early.
     */
    private int into;
    //防伪
    private Boolean mAntiCounterfeitingChecked = false;


    /**
     * The extra keys here must match the ones initView reads. A change to either side leaves the
     * field at its default.
     */
    public static void start(Activity activity, int categoryId, String keyword, int into, int shopId) {
        Intent intent = new Intent(activity, GoodsListActivity.class);
        intent.putExtra("ID", categoryId);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("SEARCH", keyword);
        intent.putExtra("INTO", into);
        activity.startActivity(intent);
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
        shopId = getIntent().getIntExtra("SHOP_ID", shopId);
        categoryId = getIntent().getIntExtra("ID", categoryId);
        // When SEARCH is absent, getStringExtra returns null, and that null replaces the
        // empty-string default before it reaches presenter.setup.
        searchKeyword = getIntent().getStringExtra("SEARCH");
        into = getIntent().getIntExtra("INTO", 0);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), true, true);
        presenter.setup(recyclerView, categoryId, searchKeyword, into, shopId);
        // The two bars are exclusive. With into 2 the filter bar is GONE and the
        // anti-counterfeiting bar is VISIBLE, and any other value gives the reverse.
        flScreen.setVisibility(into == 2 ? View.GONE : View.VISIBLE);
        flAntiOunterfeitingScreen.setVisibility(into == 2 ? View.VISIBLE : View.GONE);
        // Starts with the same icon that resetAntiCounterfeiting restores, so the panel opens in
        // its closed look.
        antiCounterfeitingIv.setImageResource(R.mipmap.xz_icon_xl);

    }

    /**
     * Context.getColor(int) needs API 23, which is why this method and resetAntiCounterfeiting
     * both carry the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.tv_search, R.id.fl_price, R.id.fl_sales_volume, R.id.fl_new_products, R.id.fl_screen, R.id.view_back, R.id.mark_btn, R.id.fl_anti_ounterfeiting_screen, R.id.anti_counterfeiting_check_ll, R.id.code_check_ll})
    public void onClick(View view) {
        // Runs before the switch, so every handled tap, including back, closes the keyboard first.
        hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.view_back:
                goBack();
                break;
            case R.id.tv_search:  //搜索
                // The keyword is trimmed first, so "  shoes " is sent as "shoes".
                presenter.setKeyword(etSearch.getText().toString().trim());
                presenter.resetAndLoad();
                break;
            case R.id.fl_price: //排序
                // Price taps cycle UP, DOWN, DEFAULT. Any code other than 1 or 2, such as sales
                // (3), goes to UP. So starting from 3, three taps give 1, 2 and then 0.
                if (presenter.getSortType() == SORT_PRICE_UP) {
                    presenter.setSortType(SORT_PRICE_DOWN);
                } else if (presenter.getSortType() == SORT_PRICE_DOWN) {
                    presenter.setSortType(SORT_DEFAULT);
                } else {
                    presenter.setSortType(SORT_PRICE_UP);
                }
                presenter.resetAndLoad();
                // Each real sort change also closes the anti-counterfeiting panel and clears its
                // flag.
                resetAntiCounterfeiting();
                break;
            case R.id.fl_sales_volume:
                // This toggles between 3 and 0 only. From price-up (1), one tap gives 3 and a
                // second tap gives 0.
                presenter.setSortType(presenter.getSortType() == SORT_SALES ? SORT_DEFAULT : SORT_SALES);
                presenter.resetAndLoad();
                resetAntiCounterfeiting();
                break;
            case R.id.fl_new_products:
                presenter.setSortType(presenter.getSortType() == 4 ? 0 : 4);
                presenter.resetAndLoad();
                resetAntiCounterfeiting();
                break;
            case R.id.fl_screen://筛选
                // The button is already GONE in mode 2. This check also keeps the filter popup
                // from opening in that mode.
                if (into == 2) {
                    return;
                }
                presenter.showFilterPopup();
                break;
            case R.id.fl_anti_ounterfeiting_screen:
                // 防伪
                presenter.setSortType(presenter.getSortType() == 5 ? 0 : 5);
                // This branch calls reloadList, where the other sort branches call resetAndLoad.
                presenter.reloadList();
                mAntiCounterfeitingChecked = !mAntiCounterfeitingChecked;
                if (mAntiCounterfeitingChecked) {
                    antiCounterfeitingLl.setVisibility(View.VISIBLE);
                    tvAntiOunterfeitingScreen.setTextColor(getColor(R.color.second_red));
                    antiCounterfeitingIv.setImageResource(R.mipmap.xz_icon_sh);
                } else {
                    resetAntiCounterfeiting();
                }
                break;
            // These three panel entries only close the panel. They leave the presenter's sort code
            // unchanged.
            case R.id.anti_counterfeiting_check_ll:
                resetAntiCounterfeiting();
                System.out.println("fff");
                break;
            case R.id.mark_btn:
                resetAntiCounterfeiting();
                break;
            case R.id.code_check_ll:
                resetAntiCounterfeiting();
                System.out.println("ff1f");
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void resetAntiCounterfeiting() {
        antiCounterfeitingLl.setVisibility(View.GONE);
        mAntiCounterfeitingChecked = false;
        tvAntiOunterfeitingScreen.setTextColor(getColor(R.color.bg_text_12));
        antiCounterfeitingIv.setImageResource(R.mipmap.xz_icon_xl);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void selectSort(int sortType) {
        tvPrice.setSelected(false); //价格
        ivPriceTop.setSelected(false);
        ivPriceBottom.setSelected(false);
        tvSalesVolume.setSelected(false); //销量
        tvNewProducts.setSelected(false); //新品
        tvAntiOunterfeitingScreen.setSelected(false);//防伪
        switch (sortType) {
            case SORT_DEFAULT: // 默认
                break;
            // The two price arrows share tvPrice: ascending lights the top arrow and descending
            // lights the bottom one.
            case SORT_PRICE_UP: //价格升序
                tvPrice.setSelected(true);
                ivPriceTop.setSelected(true);
                break;
            case SORT_PRICE_DOWN: //价格降序
                tvPrice.setSelected(true);
                ivPriceBottom.setSelected(true);
                break;
            case SORT_SALES: //销量
                tvSalesVolume.setSelected(true);
                break;
            case 4: //新品
                tvNewProducts.setSelected(true);
                break;
            case 5: //防伪
                tvAntiOunterfeitingScreen.setSelected(true);
                break;
        }
    }

    @Override
    public void finishLoading(boolean isRefresh) {
        if (refreshLayout != null) {
            // isRefresh uses the same meaning RefreshListener passes to loadGoods: true ends a
            // pull-down refresh and false ends a load-more.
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

    /**
     * Links the layout's two gestures to one presenter method. onRefresh passes true and
     * onLoadMore passes false.
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadGoods(false);
        }

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadGoods(true);
        }
    }
}
