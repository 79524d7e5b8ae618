/*
 * Builds the order screen's six tabs and keeps them in step with a ViewPager. init stores the
 * indicator, pager and activity, then creates one fragment per title and binds a title strip to
 * the pager before jumping to the requested tab. Index 5 holds a RefundOrderFragment, and every
 * other index holds a MyOrderItemFragment that receives its index under "ID". A page listener asks
 * the shown fragment to refresh if needed whenever a page is selected, and once on the first
 * scroll event, casting by the same index rule. forceCurrentItem must follow initTitles, because
 * it uses the fragment adapter that initTab creates.
 */
package com.valrovex.topten.ui.order.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valrovex.topten.widget.BaseFragmentAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.order.activity.MyOrderActivity;
import com.valrovex.topten.ui.order.contract.MyOrderContract;
import com.valrovex.topten.ui.order.fragment.MyOrderItemFragment;
import com.valrovex.topten.ui.order.fragment.RefundOrderFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderPresenter extends MyOrderContract.MyOrderPresenter {

    private MagicIndicator indicator;
    private ViewPager viewPager;
    private MyOrderActivity activity;
    private CommonNavigator commonNavigatorTab;
    private BaseFragmentAdapter fragmentAdapter;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Cleared after the first onPageScrolled call, so that callback refreshes at most one page.
     */
    private boolean firstScroll = true;
    private int selectedPage = 0;
    /**
     * The tab index passed to init, which is opened once the tabs are built.
     */
    private int initialPosition = -1;

    public void init(MagicIndicator indicator, ViewPager viewPager, MyOrderActivity activity, int position) {
        this.initialPosition = position;
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.activity = activity;
        initTitles();
        forceCurrentItem();
    }

    private void initTitles() {
        setTitles(Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价", "退款/售后"));
    }

    private void forceCurrentItem() {
        // 通过反射直接写入ViewPager的当前页字段
        try {
            // Writes the pager's private current-item field through reflection before the adapter
            // is notified, so the pager already holds initialPosition when it re-reads the
            // adapter. If the lookup fails, the error is printed and setCurrentItem still runs.
            Field mCurItem = ViewPager.class.getDeclaredField("mCurItem");
            mCurItem.setAccessible(true);
            mCurItem.setInt(viewPager, initialPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragmentAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(initialPosition);
    }

    /**
     * 设置标题
     */
    public void setTitles(List<String> titles) {
        // Both lists are cleared, so a later call rebuilds titles and fragments rather than
        // appending to them.
        this.titles.clear();
        this.fragments.clear();
        for (String title : titles) {
            this.titles.add(title);
        }
        initTab();
    }

    /**
     * 创建标题
     */
    private void initTab() {

        List<String> list = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            list.add(titles.get(i) + "");
        }

        if (titles != null) {
            // With the limit equal to the page count, each tab's fragment stays alive once
            // created, for example all 6 here.
            viewPager.setOffscreenPageLimit(titles.size());
            for (int i = 0; i < titles.size(); i++) {
                fragments.add(createFragment(i));
            }

            // The first call creates the adapter, and later calls hand the new fragments and
            // titles to the existing one.
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), fragments, list);
            } else {
                fragmentAdapter.setFragments(activity.getSupportFragmentManager(), fragments, list);
            }
            viewPager.setAdapter(fragmentAdapter);
        }

        indicator.setBackgroundColor(Color.WHITE);
        if (commonNavigatorTab == null) {
            commonNavigatorTab = new CommonNavigator(context);
        }
        commonNavigatorTab.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; only the title colours show which tab is selected.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyOrderPresenter.this.context, R.color.bg_text_12));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyOrderPresenter.this.context, R.color.bg_text_FD1406));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(titles.get(position) + "");
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager, and ViewPagerHelper.bind keeps the
                        // strip in step with swipes.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });

        indicator.setNavigator(commonNavigatorTab);
        ViewPagerHelper.bind(indicator, viewPager);
        addPageListener(viewPager);
    }

    private void addPageListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (firstScroll) {
                    // Index 5 is a RefundOrderFragment because createFragment puts it there. Every
                    // other index is a MyOrderItemFragment, so the casts match.
                    if (position == 5) {
                        ((RefundOrderFragment) fragments.get(position)).refreshIfNeeded();
                    } else {
                        ((MyOrderItemFragment) fragments.get(position)).refreshIfNeeded();
                    }
                    firstScroll = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Records the shown tab and refreshes its fragment, using the same cast rule as
                // onPageScrolled.
                selectedPage = position;
                if (position == 5) {
                    ((RefundOrderFragment) fragments.get(position)).refreshIfNeeded();
                } else {
                    ((MyOrderItemFragment) fragments.get(position)).refreshIfNeeded();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private Fragment createFragment(int position){
        Fragment fragment = null;
        if (position == 5) {
            fragment = new RefundOrderFragment();
        } else {
            fragment = new MyOrderItemFragment();
        }

        Bundle bundle = new Bundle();
        // The fragment gets its tab index as the "ID" argument.
        bundle.putInt("ID", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
