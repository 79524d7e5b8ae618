/*
 * Builds the user's coupon tab screen in the same way as CouponCenterPresenter2, but with three
 * fixed titles and one CouponItemFragment per title. bind stores the indicator, pager and
 * activity, then sets the titles, which builds the fragments, adapter and title strip. Tab taps
 * move the pager, and page changes call lazyLoad on the matching fragment, with a one-time load on
 * the first scroll event. loadBanner does nothing here.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.valrovex.topten.widget.BaseFragmentAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.activity.CouponActivity;
import com.valrovex.topten.ui.personalinformation.contract.CouponContract;
import com.valrovex.topten.ui.personalinformation.fragment.CouponItemFragment;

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

public class CouponPresenter extends CouponContract.CouponPresenter {
    /**
     * Tab titles in order; title i matches fragments.get(i), whose ID and keyword are i.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Cleared after the first onPageScrolled callback, so that path triggers only one load.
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
    private CouponActivity activity;

    /**
     * Must run before anything else, because initNavigator uses viewPager, indicator and activity;
     * the tabs are built during this call.
     */
    public void bind(MagicIndicator indicator, ViewPager viewPager, CouponActivity activity) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.activity = activity;
        initTitles();
    }

    private void initTitles() {
        // Three fixed status titles; positions 0 to 2 become the fragments' IDs and keywords.
        List<String> titles = Arrays.asList("可使用", "已使用", "已过期");
        setTitles(titles);
    }

    /**
     * Copies the given titles into this presenter's list, clears old fragments and rebuilds the
     * pages and title strip; an empty list leaves no tabs.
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
        for (int index = 0; index < titles.size(); index++) {
            names.add(titles.get(index) + "");
        }
        if (titles != null) {
            // With three titles, the limit of 3 keeps all pages alive once created.
            viewPager.setOffscreenPageLimit(titles.size());
            for (int index = 0; index < titles.size(); index++) {
                CouponItemFragment fragment = new CouponItemFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("ID", index);
                // The tab index doubles as the fragment's keyword; for example, the second tab
                // gets "1" and ID 1.
                fragment.setKeyword(index + "");
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // The adapter is created on first use and then refilled with the new lists on
            // rebuilds.
            if (adapter == null) {
                adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), fragments, names);
            } else {
                adapter.setFragments(activity.getSupportFragmentManager(), fragments, names);
            }
            viewPager.setAdapter(adapter);
        }
        indicator.setBackgroundColor(Color.WHITE);
        if (navigator == null) {
            navigator = new CommonNavigator(context);
        }
        // With adjust mode on, the three titles share the strip width evenly instead of keeping
        // their own widths.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Colors come from the presenter's context, not the context passed in.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CouponPresenter.this.context, R.color.bg_text_12));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CouponPresenter.this.context, R.color.bg_text_FD1406));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(titles.get(index) + "");
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index sends the pager to the tapped title's page.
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
                indicator.setColors(ContextCompat.getColor(CouponPresenter.this.context, R.color.bg_text_FD1406));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Keeps the indicator's selection and line position in step with pager swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        addPageListener(viewPager);
    }

    private void addPageListener(ViewPager viewPager) {
        // The casts rely on fragments holding only CouponItemFragment instances, as initNavigator
        // builds them.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                // load the visible page once on the first scroll event
                if (firstScroll) {
                    ((CouponItemFragment) fragments.get(i)).lazyLoad();
                    firstScroll = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection calls lazyLoad on the newly selected fragment.
                currentPage = position;
                ((CouponItemFragment) fragments.get(position)).lazyLoad();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void loadBanner(int position) {
    }

    private Fragment createFragment(int ID) {
        CouponItemFragment fragment = new CouponItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        Log.e("TAG", ID + "");
        return fragment;
    }
}
