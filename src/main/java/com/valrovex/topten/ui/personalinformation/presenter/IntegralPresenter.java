/*
 * Builds the three-tab integral screen. bind stores the indicator, pager and activity, then
 * applies fixed titles through setTitles, which rebuilds the lists and calls initNavigator.
 * initNavigator creates one IntegralItemFragment per tab through createFragment and attaches them
 * with a BaseFragmentAdapter. It then builds an evenly spread indicator with dividers between
 * tabs, links it to the pager, and adds a listener that lazy-loads each page shown.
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
import com.valrovex.topten.ui.personalinformation.activity.IntegralActivity;
import com.valrovex.topten.ui.personalinformation.contract.IntegralContract;
import com.valrovex.topten.ui.personalinformation.fragment.IntegralItemFragment;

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

public class IntegralPresenter extends IntegralContract.IntegralPresenter {

    private MagicIndicator indicator;
    private ViewPager viewPager;
    private IntegralActivity activity;

    /**
     * Created on the first initNavigator call and reused afterwards. Later calls only replace its
     * adapter.
     */
    private CommonNavigator navigator;
    /**
     * Read live by the navigator adapter for its count and labels, so it must match fragments in
     * size.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Kept in tab order, so index i is page position i. The page listener relies on this when it
     * looks up a fragment by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter adapter;
    /**
     * Lets the first scroll callback load the page that is showing before any selection occurs. It
     * is then false for the life of the presenter.
     */
    private boolean firstScroll = true;
    private int currentPage = 0;

    public void bind(MagicIndicator indicator, ViewPager viewPager, IntegralActivity activity) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.activity = activity;

        // Titles are applied only after the fields are stored, because initNavigator reads all
        // three.
        initTitles();
    }

    private void initTitles() {
        // Each title's position, 0 to 2, becomes its fragment's ID argument.
        List list = Arrays.asList("全部", "获取","支出");
        setTitles(list);
    }

    public void setTitles(List<String> titles) {
        // Clearing both lists makes a repeated call replace the tabs instead of appending.
        // initNavigator refills fragments.
        this.titles.clear();
        this.fragments.clear();
        for (String title : titles) {
            this.titles.add(title);
        }

        initNavigator();
    }

    private void initNavigator() {
        //viewPager设置

        List titlesList = new ArrayList();
        // A separate list of the title strings is given to the adapter as page titles.
        for (int i = 0; i < titles.size(); i++) {
            titlesList.add("" + titles.get(i));
        }

        if (titles != null) {
            // The limit equals the tab count, so all three fragments are kept once created.
            viewPager.setOffscreenPageLimit(titles.size());
            //为每个页面创建对应的Fragment
            for (int i = 0; i < titles.size(); i++)
                fragments.add(createFragment(i));

            // The first call builds the adapter. Later calls hand the new lists to the existing
            // one.
            if (adapter == null)
                adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), fragments, titlesList);
            else
                adapter.setFragments(activity.getSupportFragmentManager(), fragments, titlesList);

            viewPager.setAdapter(adapter);
        }

        //indicator设置
        indicator.setBackgroundColor(Color.WHITE);
        if (navigator == null)
            navigator = new CommonNavigator(context);
        // With adjust mode on, the indicator width is shared among the three tabs, so they fill
        // the row instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Colors come from the presenter's context rather than the context argument
                // supplied by the navigator.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(IntegralPresenter.this.context, R.color.bg_text_99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(IntegralPresenter.this.context, R.color.bg_text_12));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText("" + titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting the page triggers the listener's onPageSelected, which
                        // lazy-loads that tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, not at the tab's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(3.0F);
                indicator.setLineWidth(120.0F); //底线长度
                indicator.setYOffset(20.0F); //底线位置
                indicator.setColors(ContextCompat.getColor(IntegralPresenter.this.context, R.color.main_blue));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // The title container is read after setNavigator because the navigator builds its layout
        // when attached. Dividers go only between tabs and are inset by 15 dp converted to pixels.
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15.0));
        titleContainer.setDividerDrawable(context.getResources().getDrawable(R.drawable.simple_splitter_gray));

        // Forwards pager scroll and selection events to the indicator so the underline tracks
        // swipes.
        ViewPagerHelper.bind(indicator, viewPager);

        addPageListener(viewPager);
    }

    private void addPageListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first scroll callback loads the page at its position once.
                if (firstScroll) {
                    IntegralItemFragment fragment = (IntegralItemFragment) fragments.get(position);
                    fragment.lazyLoad();
                    firstScroll = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Each selection lazy-loads the selected fragment. The cast holds because
                // createFragment only returns IntegralItemFragment.
                IntegralItemFragment fragment = (IntegralItemFragment) fragments.get(position);
                fragment.lazyLoad();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The type is the tab position, stored under the key ID. No other arguments are set.
     */
    private Fragment createFragment(int type) {
        IntegralItemFragment fragment = new IntegralItemFragment();
        Bundle args = new Bundle();
        args.putInt("ID", type);
        fragment.setArguments(args);
        return fragment;
    }
}
