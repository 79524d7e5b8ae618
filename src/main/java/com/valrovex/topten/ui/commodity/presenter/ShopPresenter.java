/*
 * Builds a shop screen with four tabs in a ViewPager, driven by a MagicIndicator title strip, then
 * fetches the shop's details and passes them to the activity view and to two of the tab fragments.
 * It also toggles whether the user has collected the shop. bind must run first. It stores the shop
 * id before the tabs are built, so every fragment's arguments carry it, and it sets up the views
 * that setupViews draws on. The titles and fragments lists run in parallel by index, and
 * loadShopInfo relies on that order to find the home and qualification tabs.
 */
package com.valrovex.topten.ui.commodity.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.valrovex.topten.widget.BaseFragmentAdapter;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.commodity.contract.ShopContract;
import com.valrovex.topten.ui.commodity.fragment.ShopAllMerchandiseFragment;
import com.valrovex.topten.ui.commodity.fragment.ShopClassificationFragment;
import com.valrovex.topten.ui.commodity.fragment.ShopEnterpriseQualificationFragment;
import com.valrovex.topten.ui.commodity.fragment.ShopHomePageFragment;
import com.valrovex.topten.utils.AppStateUtils;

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

public class ShopPresenter extends ShopContract.ShopPresenter {

    /**
     * Supplies the support FragmentManager that the pager adapter is built or refreshed with.
     */
    private ShopActivity activity;

    private MagicIndicator magicIndicator;
    private ViewPager pager;


    /**
     * Index i here matches the fragment that createFragment(i) made, so reordering titles also
     * changes which fragment sits at each position.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private CommonNavigator navigator;

    private BaseFragmentAdapter adapter;

    /**
     * Cleared by the first scroll callback; currentPage below follows the most recently selected
     * page.
     */
    private boolean firstScroll = true;
    private int currentPage = 0;

    /**
     * Stays -1 until bind, which sets it before initTabs so the fragment bundles get the real id.
     */
    private int shopId = -1;

    private int fansCount = 0;

    /**
     * The order matters: the views must be stored before initTabs reaches setupViews, and
     * loadShopInfo comes last because it fills fragments that initTabs creates.
     */
    public void bind(MagicIndicator magicIndicator,
                     ViewPager pager, ShopActivity activity, int id) {

        this.shopId = id;

        this.magicIndicator = magicIndicator;
        this.pager = pager;
        this.activity = activity;

        initTabs();

        loadShopInfo();

    }

    /**
     * Sends the session id with shopId; the reply handling in the callback decides whether the
     * view flips.
     */
    @Override
    public void toggleCollect() {
        // The reply's desc is shown for every response. The view flips only when the request
        // succeeds.
        rxManager.add(model.requestToggleCollect(AppStateUtils.getSessionId(), shopId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);

                        view.showMessage(response.desc);

                        if (response.success()) {
                            view.onCollectToggled();
                        }

                    }
                }));
    }



    private void initTabs() {

        setTitles(Arrays.asList("首页", "全部商品", "分类", "企业资质"));
    }



    /**
     * Clears both lists and makes new fragments for every title, so a second call replaces all
     * pages rather than adding to them. The caller's list is copied, not kept.
     */
    public void setTitles(List<String> titles) {

        this.titles.clear();
        this.fragments.clear();

        for (String title : titles) {
            this.titles.add(title);
        }

        setupViews();
    }

    private void setupViews() {

        // Builds string copies for the adapter; because of the "" + concatenation, a null title
        // becomes the text "null" instead of failing.
        List<String> pageTitles = new ArrayList<>();

        for (int i = 0; i < this.titles.size(); i++) {
            pageTitles.add("" + this.titles.get(i));
        }

        if (this.titles != null) {
            // A limit equal to the page count keeps every tab retained off screen, for example all
            // four here, so the fragments filled by loadShopInfo are not torn down when the user
            // moves to another tab.
            this.pager.setOffscreenPageLimit(this.titles.size());

            for (int i = 0; i < this.titles.size(); i++) {
                Fragment fragment = createFragment(i);
                this.fragments.add(fragment);
            }
            // The adapter is created once and later calls only swap in the new fragments and
            // titles.
            if (this.adapter == null) {
                this.adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), this.fragments, pageTitles);
            } else {
                this.adapter.setFragments(activity.getSupportFragmentManager(), this.fragments, pageTitles);
            }

            this.pager.setAdapter(this.adapter);
        }

        this.magicIndicator.setBackgroundColor(Color.WHITE);

        // The navigator is reused, but it gets a new adapter on each call, so the title strip
        // always reflects the current titles.
        if (this.navigator == null) {
            this.navigator = new CommonNavigator(context);
        }

        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        this.navigator.setAdjustMode(true);

        this.navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titles live, so the count follows the last setTitles call.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(ShopPresenter.this.context, R.color.bg_text_12));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ShopPresenter.this.context, R.color.bg_text_FD1406));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText("" + titles.get(index));
                // A tap on a title moves the pager, and ViewPagerHelper.bind below moves the
                // indicator back in step with it.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 120 width set below, whatever the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(3f);
                indicator.setLineWidth(120f);
                indicator.setYOffset(20f);
                indicator.setColors(ContextCompat.getColor(ShopPresenter.this.context, R.color.bg_text_FD1406));
                return indicator;
            }
        });

        this.magicIndicator.setNavigator(this.navigator);

        // Forwards the pager's scroll and selection events to the indicator, so swipes and taps
        // update the same highlight.
        ViewPagerHelper.bind(this.magicIndicator,  this.pager);

        addPageListener(this.pager);
    }


    /**
     * Sends the id as a string. On success it caches the fan count, gives the view the title, the
     * fan count and a collected flag that is true only when shopCollect equals 1, and then fills
     * two of the tabs.
     */
    @Override
    public void loadShopInfo() {
        rxManager.add(model.requestShopView(AppStateUtils.getSessionId(), ""+ shopId)
                .subscribe(new ResultCallback<ShopViewBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<ShopViewBean> response) {
                        super.onSuccess(response);

                        if (response.success()) {

                            // Cached so getFansCount can return it later, for example after a
                            // collect toggle.
                            setFansCount(response.data.getFans());

                            view.showShopInfo(
                                    response.data.getTitle(),
                                    "" + response.data.getFans(),
                                    (response.data.getShopCollect() == 1));

                            // The casts depend on the tab order from initTabs. Any cast or index
                            // error is logged, so the header above is still shown while these
                            // tabs stay unfilled.
                            try {
                                if (fragments != null) {
                                    ShopHomePageFragment fragment = (ShopHomePageFragment)
                                            fragments.get(0);

                                    fragment.showShopInfo(response.data);

                                    ShopEnterpriseQualificationFragment fragment1 =
                                            (ShopEnterpriseQualificationFragment)
                                                    fragments.get(3);

                                    fragment1.showQualificationImages(response.data.getBusiness_license(),
                                            response.data.getQualifications_one(),
                                            response.data.getQualifications_two(),
                                            response.data.getQualifications_three(),
                                            response.data.getQualifications_four(),
                                            response.data.getQualifications_five());
                                }
                            } catch (Exception e) {
                                Log.e("ShopPresenter", "Failed to fill shop tabs", e);
                            }
                        }

                    }
                }));
    }



    private void addPageListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (firstScroll) {
                    firstScroll = false;

                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The index decides the tab type, 0 to 3 in the order of initTabs. The shop id goes into the
     * bundle under both "ID" and "SHOP_ID", so fragments can read it by either key.
     */
    private Fragment createFragment (int index) {

        Fragment fragment = null;

        switch (index) {
            case 0:
                fragment = new ShopHomePageFragment();
                break;
            case 1:
                fragment = new ShopAllMerchandiseFragment();
                break;
            case 2:
                fragment = new ShopClassificationFragment();
                break;
            case 3:
                fragment = new ShopEnterpriseQualificationFragment();
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("ID", shopId);
        bundle.putInt("SHOP_ID", shopId);
        fragment.setArguments(bundle);

        return fragment;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
}
