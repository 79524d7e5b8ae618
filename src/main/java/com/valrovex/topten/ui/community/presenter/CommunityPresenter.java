/*
 * Builds the community screen's tab strip and pager from three requests. bindViews must run first,
 * since buildTabs uses the pager, the indicator and the host fragment. loadAll starts
 * loadRecommend, then after 100 ms loadCircles; loadCircles always goes on to loadCategories,
 * whose result reaches setTitles and then buildTabs. Because that chain is sequential, circleList
 * is already known when buildTabs decides whether a leading "关注" tab with id 0 exists. Every tab
 * fragment is handed the same circleList and recommendList references.
 */
package com.valrovex.topten.ui.community.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.CollectionUtils;
import com.valrovex.common.commonutils.ConvertUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.bean.CommunityRecommend;
import com.valrovex.topten.bean.GoodsClasifyBean;
import com.valrovex.topten.ui.community.contract.CommunityContract;
import com.valrovex.topten.ui.community.fragment.CommunityFragment;
import com.valrovex.topten.ui.community.fragment.CommunityItemFragment;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommunityPresenter extends CommunityContract.CommunityBasePresenter {

    private static final String TAG = "e";
    private MagicIndicator indicator;
    private ViewPager viewPager;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private CommonNavigator navigator;
    private BaseFragmentAdapter pagerAdapter;
    private boolean initialized = true;
    private int currentIndex = 0;

    /**
     * Category list whose order matches the category titles. When the "关注" tab leads, category i
     * sits under tab i + 1.
     */
    private List<GoodsClasifyBean> categories = new ArrayList<>();
    /**
     * Replaced by loadCircles, and null when there are no circles or the request fails. Its
     * contents decide whether the "关注" tab is shown.
     */
    private List<CirclePageBean.ListBean> circleList = new ArrayList<>();
    private CommunityFragment fragment;

    public void bindViews(MagicIndicator indicator, ViewPager viewPager, CommunityFragment fragment) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.fragment = fragment;
    }

    public void loadAll() {
        loadRecommend();
        // new Handler() binds to the calling thread's looper, so loadCircles runs on that thread
        // after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCircles();
            }
        }, 100);
    }

    public void setTitles(List<String> titles) {
        // Both lists are cleared before rebuilding so that repeated loads do not stack duplicate
        // tabs.
        this.titles.clear();
        fragments.clear();
        // The "關注" tab is added only for a logged-in user who follows at least one circle.
        if(AppStateUtils.isLoggedIn()&&!CollectionUtils.isNullOrEmpty(circleList)&&circleList.size()>0){
            this.titles.add("关注");
        }
        // A null list yields only the "关注" tab, or no tabs at all when it does not apply.
        if (titles != null) {
            for (String title : titles) {
                this.titles.add(title);
            }
        }
        buildTabs();
    }

    private void buildTabs() {
        viewPager.removeAllViews();
        List<String> itemTitles = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // String concatenation turns a null title into the text "null".
            itemTitles.add(titles.get(i) + "");
        }
        if (titles != null) {
            // Example: logged in, two followed circles, categories A (id 7) and B (id 9) give
            // titles 关注, A, B and fragment ids 0, 7, 9. Logged out, the same categories give ids 7
            // and 9.
            for (int i = 0; i < titles.size(); i++) {
               // when the followed tab is shown first, category tabs are shifted by one
               if(AppStateUtils.isLoggedIn()){
                   if(!CollectionUtils.isNullOrEmpty(circleList)&&circleList.size()>0){
                       if(i==0){
                           Log.e(TAG,"itemFragment.add(createListFragments(0))");
                           fragments.add(createFragment(0));
                       }else {
                           fragments.add(createFragment(categories.get(i - 1).getId()));
                       }
                   }else {
                       fragments.add(createFragment(categories.get(i).getId()));
                   }
               }else {
                   fragments.add(createFragment(categories.get(i).getId()));
               }
            }
            Log.e("itemFragment", "itemFragment" + fragments.size());
            pagerAdapter = new BaseFragmentAdapter(fragment.getChildFragmentManager(), fragments, itemTitles);
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            // The limit equals the tab count, so no tab fragment is destroyed while swiping.
            viewPager.setOffscreenPageLimit(titles.size());
            viewPager.setCurrentItem(0);
        }
        indicator.setBackgroundColor(Color.WHITE);
        navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Reads the live titles field, so the strip always matches the most recent
                // setTitles.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(CommunityPresenter.this.context, R.color.bg_text_12));
                titleView.setSelectedColor(ContextCompat.getColor(CommunityPresenter.this.context, R.color.bg_text_FD1406));
                titleView.setTextSize(14);
                titleView.setText(titles.get(index) + "");
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper then moves the
                        // indicator to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ConvertUtils.dp2px(4));
                indicator.setLineWidth(ConvertUtils.dp2px(4));
                indicator.setYOffset(ConvertUtils.dp2px(10));
                indicator.setRoundRadius(10);
                indicator.setColors(ContextCompat.getColor(CommunityPresenter.this.context, R.color.bg_text_FD1406));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Keeps the indicator's selection and scroll in step with the pager's page changes.
        ViewPagerHelper.bind(indicator, viewPager);
        addPageListener(viewPager);
    }

    private void addPageListener(ViewPager viewPager) {
        // The casts hold because createFragment is the only source of these fragments and it
        // always builds a CommunityItemFragment.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("onPageScrolled", "position" + position);
                currentIndex = position;
                ((CommunityItemFragment) fragments.get(position)).onPageShown();
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "position" + position);
                currentIndex = position;
                ((CommunityItemFragment) fragments.get(position)).onPageShown();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The id is stored under "ID": 0 for the "关注" tab, otherwise the category's id. The lists are
     * passed as references, not copies.
     */
    private Fragment createFragment(int id) {
        Fragment fragment = new CommunityItemFragment(circleList,recommendList);
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void setCategories(List<GoodsClasifyBean> categories) {
        this.categories = categories;
    }

    @Override
    public void loadCategories() {
        // On success with data, the categories are stored before setTitles so buildTabs can index
        // them. Otherwise setTitles gets null and the previous categories stay.
        rxManager.add(model.fetchCategories()
                .subscribe(new ResultCallback<List<GoodsClasifyBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<GoodsClasifyBean>> respose) {
                        super.onSuccess(respose);
                        if (respose.success() && respose.data != null && respose.data.size() > 0) {
                            setCategories(respose.data);
                            List<String> titles = new ArrayList<>();
                            for (int i = 0; i < respose.data.size(); i++) {
                                titles.add(respose.data.get(i).getName());
                            }
                            setTitles(titles);
                        } else {
                            setTitles((List<String>) null);
                        }
                    }
                })
        );
    }

    @Override
    public void loadCircles() {
        // Every successful delivery ends in loadCategories whatever it holds, so the tabs are
        // still built when the user follows nothing.
        rxManager.add(model.fetchCircles(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<List<CirclePageBean.ListBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<CirclePageBean.ListBean>> respose) {
                        super.onSuccess(respose);
                        if (respose.success()) {
                            if (respose.data != null && respose.data.size() > 0) {
                                circleList = respose.data;
                            }else {
                                circleList =null;
                            }
                        } else {
                            circleList = null;
                        }
                        loadCategories();
                    }
                })
        );
    }

    /**
     * Shared with every tab fragment built by createFragment, and filled in place when
     * recommendations arrive.
     */
    private List<CirclePageBean.ListBean> recommendList=new ArrayList<>();
    @Override
    public void loadRecommend(){
        rxManager.add(model.fetchRecommend(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<CommunityRecommend>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<CommunityRecommend> respose) {
                        super.onSuccess(respose);
                        // Any failure, or a missing recd list, sets the field to null, so
                        // fragments created afterwards receive null.
                        if (respose.success()&&respose.data!=null&&respose.data.getRecd()!=null) {
                            // Fill the existing list in place so tab fragments built earlier see
                            // the recommendations.
                            if (recommendList == null) {
                                recommendList = new ArrayList<>();
                            }
                            recommendList.clear();
                            recommendList.addAll(respose.data.getRecd());
                        }else {
                            recommendList=null;
                        }
                    }
                })
        );
    }

}
