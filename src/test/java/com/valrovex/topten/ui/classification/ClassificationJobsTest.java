/*
 * Drives the category tab and the goods list through AppHost as a user would, from the splash
 * screen to the list and the details. Each test asserts screen classes, shown texts and the order
 * of the goods grid. openCategories brings every test to the category tab. listTitles reads the
 * grid's rows in order, so the sort and filter checks compare exact sequences.
 */
package com.valrovex.topten.ui.classification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.main.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The category tab and the goods list it opens: browse, search, sort and filter, as a user does them. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void categoryLevelsLeadToTheirGoodsAndDetails() {
        openCategories();
        host.signIn();
        host.closePopups();
        host.tap("Categories");
        // the new-user notice shows over the tab, and only its details take it away
        host.await("btn_detail");
        host.tap("btn_detail");
        host.back();
        host.await("家居");
        host.tap("家居");
        host.await("锅具");
        host.tap("锅具");
        host.await("不粘炒锅 32cm");
        assertEquals(GoodsListActivity.class, host.current().getClass());
        assertEquals(Arrays.asList("不粘炒锅 32cm"), listTitles());

        host.tap("不粘炒锅 32cm");
        host.await("tv_price");
        assertEquals(CommodityDetailsActivity.class, host.current().getClass());
        host.await("广东省广州市番禺区市桥街 1 号");
        // Price, shop and address are read from the details page of the one good in 锅具, after the
        // await above saw the address load.
        assertEquals("139.0", host.text("tv_price"));
        assertEquals("好厨家居", host.text("tv_shop_name"));
        assertEquals("广东省广州市番禺区市桥街 1 号", host.text("tv_address"));
    }

    @Test
    public void priceSortPutsCheapestFirst() {
        openSmartphones();
        host.tap("fl_price");
        // Sorting reloads the grid in place, so a fixed wait stands in for await: the expected
        // titles are already on screen before the tap.
        host.waitFor(800);
        assertEquals(Arrays.asList("手机壳 透明", "T10 智能手机 128G"), listTitles());
    }

    @Test
    public void categoryBadgeShowsTheUnreadCountHomeGot() throws Exception {
        openCategories();
        host.signIn();
        host.closePopups();
        host.tap("Categories");
        host.await("tvUnRead");
        assertEquals("the demo user's own four notices, not the second user's", "4", host.text("tvUnRead"));
    }

    @Test
    public void secondProvincePickDropsTheFirstCity() {
        openCategories();
        host.tap("view_search");
        host.type("et_search", "刀");
        host.tap("tv_search");
        host.await("厨师刀");
        host.tap("fl_screen");
        host.tap("fl_show");
        host.await("广东省");
        host.tap("广东省");
        host.await("广州市");
        host.tap("广州市");
        // Picking 广州市 filters out 厨师刀, whose goods are not from that city, so the grid is left
        // empty.
        host.tap("tv_confirm");
        host.waitFor(800);
        assertEquals(Arrays.asList(), listTitles());

        // The second pass chooses 北京市. 厨师刀 returns only if this pick replaces 广州市 rather than
        // adding to it.
        host.tap("fl_screen");
        host.await("北京市");
        host.tap("北京市");
        host.tap("tv_confirm");
        host.await("厨师刀");
        assertEquals(Arrays.asList("厨师刀"), listTitles());
    }

    @Test
    public void antiCounterfeitPanelOfAShopCategoryOpensAndCloses() {
        openCategories();
        // Opens goods 4 straight from the category screen. Its shop entry then leads to that
        // shop's own categories rather than the app's.
        CommodityDetailsActivity.start(host.current(), 4);
        host.settle();
        host.await("ll_shop");
        host.waitFor(500);
        host.tap("ll_shop");
        host.await("分类");
        host.tap("分类");
        host.await("家居");
        host.tap("家居");
        host.await("不粘炒锅 32cm");
        assertEquals(GoodsListActivity.class, host.current().getClass());
        assertNotNull(host.find("厨师刀"));
        // The anti-counterfeit panel is absent until its filter button is tapped, and mark_btn
        // removes it again.
        assertNull(host.find("anti_counterfeiting_ll"));
        host.tap("fl_anti_ounterfeiting_screen");
        assertNotNull(host.find("anti_counterfeiting_ll"));
        host.tap("mark_btn");
        assertNull(host.find("anti_counterfeiting_ll"));
    }

    private void openCategories() {
        host.launch(SplashActivity.class);
        host.await("Categories");
        // Waits before closePopups so that it runs on the settled home screen.
        host.waitFor(500);
        host.closePopups();
        host.tap("Categories");
        host.await("数码");
    }

    private void openSmartphones() {
        openCategories();
        host.await("智能手机");
        host.tap("智能手机");
        host.await("手机壳 透明");
    }

    /** The titles of the goods grid, in order. */
    private List<String> listTitles() {
        List<String> titles = new ArrayList<>();
        ViewGroup grid = (ViewGroup) host.find("recyclerView");
        // Counts only the rows the grid holds as children. Each row is expected to hold a
        // tv_title, or the cast to TextView fails.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View title = grid.getChildAt(i).findViewById(com.valrovex.topten.R.id.tv_title);
            titles.add(((TextView) title).getText().toString());
        }
        return titles;
    }
}
