/*
 * Builds the two-tab pager on the collections screen. It creates one CollectionItemFragment per
 * title, with its index passed under the "ID" argument, puts them in a fragment adapter, and ties
 * a MagicIndicator tab strip to the ViewPager. bind must be called first, because it stores the
 * views and activity that refreshTabs uses, and it then loads the fixed titles. setTitles clears
 * and rebuilds both titles and fragments, and reuses the pager adapter and navigator if they
 * already exist. Fragments load their data lazily: the page listener calls lazyLoad on the first
 * scroll callback and on every page selection.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.valrovex.topten.widget.BaseFragmentAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.activity.CollectionActivity;
import com.valrovex.topten.ui.personalinformation.contract.CollectionContract;
import com.valrovex.topten.ui.personalinformation.fragment.CollectionItemFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CollectionTabPresenter extends CollectionContract.CollectionPresenter {

    private ViewPager viewPager;

    private CommonNavigator navigator;
    private MagicIndicator indicator;

    /**
     * Created on the first refresh. Later refreshes hand it the new lists through setFragments.
     */
    private BaseFragmentAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private CollectionActivity activity;
    /**
     * Stays true until the first onPageScrolled callback, so the initially shown page is loaded
     * exactly once from there.
     */
    private boolean firstPage = true;
    private int currentIndex = 0;

    public CollectionTabPresenter() {
    }

    public void bind(MagicIndicator indicator, ViewPager viewPager, CollectionActivity activity) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.activity = activity;
        initTitles();
    }

    private void initTitles() { setTitles(Arrays.asList("商品", "店铺")); }

    public void setTitles(List<String> list) {
        // Both lists are cleared so the rebuilt fragments match the titles one to one: fragment i
        // belongs to title i.
        titles.clear(); fragments.clear();
        for (String title : list) titles.add(title);
        refreshTabs();
    }

    private void refreshTabs() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) list.add("" + titles.get(i));
        if (titles != null) {
            // An offscreen limit equal to the tab count keeps every tab's fragment alive, so
            // switching tabs does not recreate a fragment and its loaded list.
            viewPager.setOffscreenPageLimit(titles.size());
            for (int i = 0; i < titles.size(); i++) {
                fragments.add(createFragment(i));
            }
            if(pagerAdapter == null) {
                pagerAdapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), fragments, list);
            } else {
                pagerAdapter.setFragments(activity.getSupportFragmentManager(), fragments, list);
            }
            viewPager.setAdapter(pagerAdapter);
        }

        indicator.setBackgroundColor(Color.WHITE);
        // The navigator is reused across refreshes. A new CommonNavigatorAdapter is set each time,
        // and it reads titles when called.
        if (navigator==null) navigator = new CommonNavigator(context);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The colors are resolved from the presenter's context, not from the context
                // passed into getTitleView.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CollectionTabPresenter.this.context, R.color.bg_text_12));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CollectionTabPresenter.this.context, R.color.bg_text_FD1406));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText("" + titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the page here also fires onPageSelected, which triggers that
                        // fragment's lazyLoad.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(3);
                indicator.setLineWidth(120);
                indicator.setYOffset(20);
                indicator.setColors(ContextCompat.getColor(CollectionTabPresenter.this.context, R.color.main_blue));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // The title container is read after setNavigator, once the navigator has been attached to
        // the indicator.
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(context.getResources().getDrawable(R.drawable.simple_splitter_gray));
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator so the
        // line follows the current tab.
        ViewPagerHelper.bind(indicator, viewPager);
        addPageListener(viewPager);
    }

    private void addPageListener(ViewPager vp) {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The first scroll callback loads the initially shown page
                if(firstPage) { ((CollectionItemFragment)fragments.get(i)).lazyLoad(); firstPage = false; }
            }
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                ((CollectionItemFragment)fragments.get(position)).lazyLoad();
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private Fragment createFragment(int position){
        CollectionItemFragment fragment = new CollectionItemFragment();
        Bundle bundle = new Bundle();
        // The position is stored under "ID", so index 0 is the first title's fragment and index 1
        // the second's.
        bundle.putInt("ID",position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
