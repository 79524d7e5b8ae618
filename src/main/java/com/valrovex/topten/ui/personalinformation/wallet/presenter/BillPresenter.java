/*
 * Builds the bill screen's tabbed pager. init stores the views and activity, then picks six or
 * seven tab titles from the user type. setupIndicator creates one BillItemFragment per title, puts
 * them in a pager adapter, and binds a MagicIndicator navigator to the pager. A page-change
 * listener calls lazyLoad on a fragment when its page is selected, and once on the first scroll
 * callback, so pages fetch records only when shown. init must run after the inherited context is
 * set, because the navigator and title views use it.
 */
package com.valrovex.topten.ui.personalinformation.wallet.presenter;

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
import com.valrovex.topten.ui.personalinformation.wallet.activity.BillActivity;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BillContract;
import com.valrovex.topten.ui.personalinformation.wallet.fragment.BillItemFragment;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.countdownview.DisplayUtils;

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

public class BillPresenter extends BillContract.Presenter{

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private BillActivity activity;
    private BaseFragmentAdapter adapter;
    /**
     * titles and fragments are parallel lists: fragment i belongs to tab i, and createFragment
     * derives its record type from that index.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private CommonNavigator navigator;
    /**
     * Cleared after the first onPageScrolled callback, so only that first callback loads a page;
     * after that, loading follows onPageSelected.
     */
    private boolean firstLoad = true;
    private int currentPage = 0;

    public void init(MagicIndicator magicIndicator,ViewPager viewPager,BillActivity activity) {
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.activity = activity;
        initTitles();
    }

    /**
     * 初始化标题
     */
    private void initTitles() {
        // Any user type string containing 2, 3 or 4 gets a seventh tab; this is a substring test,
        // so a value like "23" also matches.
        if (AppStateUtils.getUserType().contains("2")||AppStateUtils.getUserType().contains("3")||AppStateUtils.getUserType().contains("4")){
            setTitles(Arrays.asList("全部", "充值", "收入", "提现", "支付", "退款","商家入账"));
        }else {
            setTitles(Arrays.asList("全部", "充值", "收入", "提现", "支付", "退款"));
        }
    }

    /**
     * Replaces the titles and drops the old fragments before rebuilding, so tab order and fragment
     * order stay aligned.
     */
    public void setTitles(List<String> titles) {
        this.titles.clear();
        fragments.clear();
        for (String title : titles) {
            this.titles.add(title);
        }
        setupIndicator();
    }

    private void setupIndicator() {
        List<String> mDatas = new ArrayList<>();
        // Copies the titles so the adapter gets its own list rather than the titles field.
        for (int i = 0;i<titles.size();i++){
            mDatas.add(titles.get(i)+"");
        }
        if (titles != null) {
            // An offscreen limit equal to the tab count keeps every tab's page alive when moving
            // away from it.
            viewPager.setOffscreenPageLimit(titles.size());
            for (int i = 0;i<titles.size();i++){
                fragments.add(createFragment(i));
            }
            // The adapter is created once; later rebuilds hand the new fragment list to the
            // existing adapter.
            if (adapter == null) {
                adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), fragments, mDatas);
            }else {
                adapter.setFragments(activity.getSupportFragmentManager(), fragments, mDatas);
            }
            viewPager.setAdapter(adapter);
        }
        magicIndicator.setBackgroundColor(Color.WHITE);
        // The navigator is likewise reused across rebuilds, and only its adapter is replaced.
        if (navigator == null)
            navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title uses text size 14 with 20dp horizontal padding, and tapping it moves
                // the pager to that index.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(BillPresenter.this.context, R.color.bg_text_12));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(BillPresenter.this.context, R.color.bg_text_FD1406));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(titles.get(index)+"");
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setPadding(DisplayUtils.dp2px(BillPresenter.this.context,20),0,
                        DisplayUtils.dp2px(BillPresenter.this.context,20),0);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is 3 high, 120 wide and offset 20, drawn in the main_blue color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(3);
                indicator.setLineWidth(120);
                indicator.setYOffset(20);
                indicator.setColors(ContextCompat.getColor(BillPresenter.this.context, R.color.main_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        // Draws the gray splitter drawable between titles, inset 15dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(context.getResources().getDrawable(R.drawable.simple_splitter_gray));
        ViewPagerHelper.bind(magicIndicator, viewPager);
        addPageListener(viewPager);
    }


    private void addPageListener(ViewPager viewPager){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // fragments holds only BillItemFragment objects made by createFragment, so the cast
               // holds for every position.
               if (firstLoad){
                   ((BillItemFragment)fragments.get(position)).lazyLoad();
                   firstLoad = false;
               }
            }

            @Override
            public void onPageSelected(int position) {
               currentPage = position;
               ((BillItemFragment)fragments.get(position)).lazyLoad();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Maps the tab index to the record type sent as the "ID" argument. Index 0 gives -1, 1 gives
     * 11, and 2 gives 12. Any later index i gives i - 2, so tabs 3 to 6 give 1 to 4.
     */
    private Fragment createFragment(int index) {
        Fragment fragment = new BillItemFragment();
        Bundle bundle = new Bundle();
        int recordType = index;
        int realType;
        if (recordType == 0) {
            realType = recordType - 1;
        } else if (recordType == 1) {
            realType = 11;
        } else if (recordType == 2) {
            realType = 12;
        } else {
            realType = recordType - 2;
        }
        bundle.putInt("ID", realType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
