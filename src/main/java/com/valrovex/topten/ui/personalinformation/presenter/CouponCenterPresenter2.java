/*
 * Builds the coupon-center tab screen. bind stores the indicator, pager and activity, then sets
 * six fixed category titles and creates one CouponCenterFragment per title, keyed by its index. It
 * also links a title strip to the pager, so tapping a title moves the pager. Page changes call
 * lazyLoad on the matching fragment, and the first scroll event loads its page once so the first
 * visible page gets data. loadBanner fetches banner data for a position and passes it to the view,
 * or shows the server's message.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valrovex.topten.widget.BaseFragmentAdapter;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.BannerBean;
import com.valrovex.topten.ui.personalinformation.activity.CouponCenterActivity;
import com.valrovex.topten.ui.personalinformation.contract.CouponContract;
import com.valrovex.topten.ui.personalinformation.fragment.CouponCenterFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CouponCenterPresenter2 extends CouponContract.CouponPresenter {

    /**
     * Tab titles in display order; title i pairs with fragments.get(i), and that fragment gets i
     * as its ID and keyword.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Cleared by the first onPageScrolled callback, so that path loads a page only once; setTitles
     * does not reset it.
     */
    private boolean firstScroll = true;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private BaseFragmentAdapter adapter;
    private CommonNavigator navigator;
    /**
     * Set to the selected page index on each page selection.
     */
    private int currentPage = 0;
    private CouponCenterActivity activity;

    /**
     * Must run before any other method here, because initNavigator dereferences viewPager,
     * indicator and activity; the whole tab UI is built during this call.
     */
    public void bind(MagicIndicator indicator, ViewPager viewPager, CouponCenterActivity activity) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.activity = activity;
        initTitles();
    }

    private void initTitles() {
        // Fixed category titles; their positions 0 to 5 become the fragments' IDs and keywords.
        List<String> titles = Arrays.asList("全部", "满件满减", "满额满减", "满件打折", "满额打折", "无门槛使用");
        setTitles(titles);
    }

    /**
     * Copies each title into this presenter's own list, so later changes to the caller's list do
     * not alter the tabs, then drops the old fragments and rebuilds everything. An empty list
     * yields zero tabs and pages.
     */
    public void setTitles(List<String> titles) {
        this.titles.clear();
        fragments.clear();
        for (String title : titles) {
            this.titles.add(title);
        }
        initNavigator();
    }

    private void initNavigator() {
        List<String> names = new ArrayList<>();
        // Separate list of page titles for the adapter; concatenating with "" turns a null title
        // into the text "null".
        for (int index = 0; index < titles.size(); index++) {
            names.add(titles.get(index) + "");
        }
        if (titles != null) {
            // Setting the offscreen limit to the tab count keeps every created page alive, so
            // switching tabs does not destroy and rebuild fragments; with six titles, up to six
            // pages on each side are retained.
            viewPager.setOffscreenPageLimit(titles.size());
            for (int index = 0; index < titles.size(); index++) {
                CouponCenterFragment fragment = new CouponCenterFragment();
                Bundle bundle = new Bundle();
                // The tab index is stored twice: as the "ID" argument and as a string keyword. For
                // example, the third tab gets ID 2 and keyword "2".
                bundle.putInt("ID", index);
                fragment.setKeyword(index + "");
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // The adapter is created once and reused on later setTitles calls, receiving the
            // freshly built fragment and name lists.
            if (adapter == null) {
                adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), fragments, names);
            } else {
                adapter.setFragments(activity.getSupportFragmentManager(), fragments, names);
            }
            // The adapter is set again even when it is reused, so the pager picks up the new page
            // list.
            viewPager.setAdapter(adapter);
        }
        indicator.setBackgroundColor(Color.WHITE);
        // The navigator is reused across rebuilds; only its adapter is replaced.
        if (navigator == null) {
            navigator = new CommonNavigator(context);
        }
        // With adjust mode off, titles are not spread evenly across the strip as they are in
        // CouponPresenter.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the live titles list, so the count matches whatever setTitles stored last.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Colors are resolved through the presenter's context, not the context passed into
                // getTitleView.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CouponCenterPresenter2.this.context, R.color.bg_text_12));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CouponCenterPresenter2.this.context, R.color.bg_text_FD1406));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(titles.get(index) + "");
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title moves the pager to its own
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // fixed line width mode
                indicator.setMode(2);
                indicator.setLineHeight(3f);
                indicator.setLineWidth(120f);
                indicator.setYOffset(20f);
                // The indicator line uses the same color as the selected title text.
                indicator.setColors(ContextCompat.getColor(CouponCenterPresenter2.this.context, R.color.bg_text_FD1406));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Forwards pager scrolls and selections to the indicator, so the highlighted title and
        // line follow swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        addPageListener(viewPager);
    }

    private void addPageListener(ViewPager viewPager) {
        // Each cast assumes fragments holds CouponCenterFragment instances, which initNavigator
        // guarantees; positions come from the pager, so they stay within the fragment list.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                // load the visible page once on the first scroll event
                if (firstScroll) {
                    ((CouponCenterFragment) fragments.get(i)).lazyLoad();
                    firstScroll = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection, including a return to an earlier tab, calls lazyLoad on that
                // page's fragment.
                currentPage = position;
                ((CouponCenterFragment) fragments.get(position)).lazyLoad();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void loadBanner(int position) {
        // The subscription is registered with rxManager; on a successful response the data goes to
        // showBanner, otherwise the response's desc is shown as a message.
        rxManager.add(model.fetchBanner(position).subscribe(new ResultCallback<BannerBean>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<BannerBean> baseRespose) {
                super.onSuccess(baseRespose);
                if (baseRespose.success()) {
                    view.showBanner(baseRespose.data);
                } else {
                    view.showMessage(baseRespose.desc);
                }
            }
        }));
    }
}
