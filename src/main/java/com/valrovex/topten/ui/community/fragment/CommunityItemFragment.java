/*
 * Shows one community tab: an optional banner of featured circles above a list that the presenter
 * fills. The lists given to the two-list constructor and the int under "ID" in the arguments
 * decide, in initView, whether the banner is built and how refresh is set up. The presenter then
 * gets the list, the id, the banner and topItems. Pull-down refresh and load-more both go to
 * presenter.refreshItems, and the presenter ends them through setRefreshing.
 */
package com.valrovex.topten.ui.community.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.ArticleBean;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.ui.community.activity.CommunityDetailsActivity;
import com.valrovex.topten.ui.community.contract.CommunityItemContract;
import com.valrovex.topten.ui.community.model.CommunityItemModel;
import com.valrovex.topten.ui.community.presenter.CommunityItemPresenter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.countdownview.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityItemFragment extends BaseFragment<CommunityItemPresenter, CommunityItemModel> implements CommunityItemContract.CommunityItemView {
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    /**
     * Both lists are set only by the two-list constructor and stay null after the no-arg one,
     * which sends initView down its no-banner branch.
     */
    private List<CirclePageBean.ListBean> bannerItems;
    private List<CirclePageBean.ListBean> topItems;
    /**
     * Read from the "ID" argument; 0 when there are no arguments or no such key, and only 0 allows
     * the banner branch.
     */
    private int communityId;

    public CommunityItemFragment() {

    }

    /**
     * Lint's ValidFragment check is suppressed so the fragment can take its lists through a
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public CommunityItemFragment(List<CirclePageBean.ListBean> topItems, List<CirclePageBean.ListBean> bannerItems) {
        this.topItems = topItems;
        this.bannerItems = bannerItems;
    }

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    BGABanner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_item;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected void initView() {

        if (getArguments() != null) {
            communityId = getArguments().getInt("ID");
        }
        // Example: with communityId 0, three topItems and an empty bannerItems, the banner is
        // hidden and refresh gets false as its last flag. Any other id, or empty topItems, skips
        // the banner code and passes true.
        if (topItems != null && topItems.size() > 0 && communityId == 0) {
            if (bannerItems != null && bannerItems.size() > 0) {
                List<String> titles = new ArrayList<>();
                List<ArticleBean> models = new ArrayList<>();
                // Each banner item becomes an ArticleBean with its id, image, shop id and title,
                // and its title goes into titles at the same index, so the two lists stay
                // parallel.
                for (CirclePageBean.ListBean bannerItem : bannerItems) {
                    titles.add(bannerItem.getTitle());
                    ArticleBean articleBean = new ArticleBean();
                    articleBean.setId(bannerItem.getId());
                    articleBean.setVideo_iamge(bannerItem.getVideo_iamge());
                    articleBean.setShop_id(bannerItem.getShop_id());
                    articleBean.setTitle(bannerItem.getTitle());
                    models.add(articleBean);
                }
                banner.setData(models, titles);
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.GONE);
            }

            AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(), true, false);
        } else {
            AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(), true, true);
        }
        presenter.bindView(recyclerView, communityId, banner, topItems);
        // The banner height set next divides before it multiplies, so it truncates: at a
        // 1080px-wide screen where 20dp is 60px, (1080 - 60) / 3 * 2 gives 680px.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // banner height: two thirds of the screen width minus 20dp
        banner.getLayoutParams().height = (AppApplication.getInstance().getScreenWidth() - DisplayUtils
                .dp2px(getContext(), 20)) / 3 * 2;
        banner.setAdapter(new BGABanner.Adapter() {

            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                // The casts rely on the banner's item views being ImageViews and on models being
                // the ArticleBeans passed to setData; Glide loads the image, which is cropped to
                // fill.
                ImageView imageView = (ImageView) itemView;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ArticleBean shopBannerModel = (ArticleBean) model;
                Glide
                        .with(getActivity())
                        .load(shopBannerModel.getVideo_iamge())
                        .into(imageView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate() {

            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                ArticleBean bannerModel = (ArticleBean) model;
                // A tap opens the circle's detail screen with the item's id and shop id.
                CommunityDetailsActivity.start(getActivity(), bannerModel.getId(), bannerModel.getShop_id());
            }
        });
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // Skipped while the views are unbound. true ends a pull-down refresh and false ends a
        // load-more, matching the flag passed to refreshItems.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    public void onPageShown() {
        // Does nothing until the presenter exists and has no rows yet (first load of this tab).
        if (presenter != null && presenter.isEmpty()) {
            startRefresh();
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.refreshItems(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.refreshItems(false);
        }
    }
}
