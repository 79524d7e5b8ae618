/*
 * Builds the tabbed coupon-exchange screen and sends the banner and step-upload requests. bind
 * stores the indicator, pager and activity, then passes six fixed titles to setTitles. setTitles
 * rebuilds the title and fragment lists and calls initNavigator. initNavigator makes one
 * ExchangeCouponFragment per title, keyed by its position, and hands them to a BaseFragmentAdapter
 * on the pager. It then builds a scrollable MagicIndicator navigator whose tabs move the pager,
 * links the two, and adds a page listener that lazy-loads each page shown. bind must run before
 * setTitles, because initNavigator uses every view that bind stores.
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
import com.valrovex.topten.ui.personalinformation.activity.ExchangeCouponCenterActivity;
import com.valrovex.topten.ui.personalinformation.contract.CouponContract;
import com.valrovex.topten.ui.personalinformation.fragment.ExchangeCouponFragment;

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

public class ExchangeCouponCenterPresenter extends CouponContract.CouponPresenter {

    /**
     * Set only by bind. initNavigator dereferences all three, so they must be non-null before
     * setTitles is called.
     */
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private ExchangeCouponCenterActivity activity;

    /**
     * Created on the first initNavigator call and reused afterwards. Later calls only swap in a
     * new navigator adapter.
     */
    private CommonNavigator navigator;
    /**
     * The presenter's own copy, filled by setTitles. The navigator adapter reads it live for its
     * count and for each title, so its size must match fragments.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Kept in title order, so index i is page position i. The page listener relies on this when it
     * looks up fragments.get(position).
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Built once with the first fragment list. Later rebuilds pass the new lists through
     * setFragments instead of making a new adapter.
     */
    private BaseFragmentAdapter adapter;
    /**
     * onPageSelected reports only a change of page. This flag lets the first onPageScrolled
     * callback load whichever page is showing, and then it stays false for the life of the
     * presenter.
     */
    private boolean firstScroll = true;
    /**
     * Holds the last position reported by onPageSelected.
     */
    private int currentPage = 0;

    public void bind(MagicIndicator indicator, ViewPager viewPager, ExchangeCouponCenterActivity activity) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.activity = activity;

        // Titles are applied only after the three fields are stored, because initNavigator reads
        // all of them.
        initTitles();
    }

    private void initTitles() {
        // Six tabs. Each title's index in this list becomes its fragment's ID argument and
        // keyword.
        List list = Arrays.asList("全部", "满件满减", "满额满减", "满件打折", "满额打折", "无门槛使用");
        setTitles(list);
    }

    public void setTitles(List<String> titles) {
        // Both lists are cleared so that a repeated call replaces the tabs instead of appending.
        // initNavigator refills fragments from the new titles.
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
        // A second list of the same titles, each made by string concatenation, goes to the adapter
        // as page titles.
        for (int i = 0; i < titles.size(); i++) {
            titlesList.add("" + titles.get(i));
        }

        if (titles != null) {
            // The limit equals the tab count. With six tabs, the pager keeps every created
            // fragment instead of destroying pages far from the current one.
            viewPager.setOffscreenPageLimit(titles.size());
            //为每个页面创建对应的Fragment
            for (int i = 0; i < titles.size(); i++) {
                ExchangeCouponFragment fragment = new ExchangeCouponFragment();
                Bundle args = new Bundle();
                // The position is passed twice, as the int argument ID and as a string keyword.
                // For example, the third tab gets ID 2 and keyword "2".
                args.putInt("ID", i);
                fragment.setKeyword("" + i);
                fragment.setArguments(args);
                fragments.add(fragment);
            }

            if (adapter == null)
                adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), fragments, titlesList);
            else
                adapter.setFragments(activity.getSupportFragmentManager(), fragments, titlesList);

            viewPager.setAdapter(adapter);
        }

        //indicator设置
        indicator.setBackgroundColor(Color.WHITE);
        // Reusing the navigator keeps a single instance attached to the indicator across rebuilds.
        if (navigator == null)
            navigator = new CommonNavigator(context);
        // With adjust mode off, tabs keep their natural width and the strip can scroll, instead of
        // being stretched to share the indicator width.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Colors are resolved with the presenter's context rather than the context
                // argument the navigator passes in.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(ExchangeCouponCenterPresenter.this.context, R.color.bg_text_12));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ExchangeCouponCenterPresenter.this.context, R.color.bg_text_FD1406));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText("" + titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab selects that page. The page listener then calls lazyLoad
                        // on the fragment at this index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 120 width set below, rather than
                // the width of the tab or its text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(3.0F);
                linePagerIndicator.setLineWidth(120.0F);
                linePagerIndicator.setYOffset(20.0F);
                linePagerIndicator.setColors(ContextCompat.getColor(ExchangeCouponCenterPresenter.this.context, R.color.bg_text_FD1406));
                return linePagerIndicator;
            }
        });

        indicator.setNavigator(navigator);
        // Forwards pager scroll and selection events to the indicator, so the underline follows
        // swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);

        addPageListener(viewPager);
    }

    private void addPageListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on the first scroll callback only, loading the page at that position before
                // any selection has happened.
                if (firstScroll) {
                    ExchangeCouponFragment fragment = (ExchangeCouponFragment) fragments.get(position);
                    fragment.lazyLoad();
                    firstScroll = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Each selection calls lazyLoad on the selected fragment. The cast holds because
                // initNavigator adds only ExchangeCouponFragment instances.
                ExchangeCouponFragment fragment = (ExchangeCouponFragment) fragments.get(position);
                fragment.lazyLoad();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void loadBanner(int id) {
        // The subscription is added to rxManager. On a response flagged as success the banner data
        // goes to the view; otherwise the server's desc text is shown.
        rxManager.add(model.fetchBanner(id).subscribe(new ResultCallback<BannerBean>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<BannerBean> s) {
                super.onSuccess(s);
                if (s.success()) {
                    view.showBanner(s.data);
                } else {
                    view.showMessage(s.desc);
                }
            }
        }));
    }

    @Override
    public void uploadSteps(int userId, int steps) {
        // The result only goes through the base callback. The view is not told here whether the
        // upload succeeded.
        rxManager.add(model.uploadSteps(userId, steps).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose s) {
                super.onSuccess(s);
            }

        }));
    }
}
