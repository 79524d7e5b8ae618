/*
 * Drives a three-level category browser: top-level categories become tabs, the selected tab's
 * children fill the first list, and the selected first-list item's children fill the second list.
 * reload fetches the top level, stores it, and passes its names to showTabs. showTabs selects tab
 * 0 and cascades through requestClassify and requestSubClassify. Tab taps and first-list taps
 * restart the cascade from their level and clear the lists below first. Tab titles and
 * firstLevelGoods share indices because both come from the same response in the same order, and
 * bindViews must run before any load because every callback writes through the adapters it
 * creates.
 */
package com.valrovex.topten.ui.classification.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.GoodsClasifyBean;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.classification.adapter.ClassificationOneAdapter;
import com.valrovex.topten.ui.classification.adapter.ClassificationTwoAdapter;
import com.valrovex.topten.ui.classification.contract.ClassificationContract;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ClassificationPresenter extends ClassificationContract.ClassificationPresenter {
    /**
     * Titles shown in the indicator; an empty list is how loadIfEmpty tells that the top level has
     * not been loaded yet.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Once attachMagicIndicator has run, this helper moves the indicator's highlighted title when
     * a tab is selected.
     */
    private FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();
    private MagicIndicator indicator;
    private CommonNavigator navigator;
    /**
     * Top-level categories from reload; index i matches tab i, so a tab index picks its parent id
     * from here.
     */
    private List<GoodsClasifyBean> firstLevelGoods = new ArrayList<>();
    /**
     * Starting data handed to the two adapters in bindViews; later updates go through the
     * adapters' replaceAll and clear.
     */
    private List<GoodsClasifyBean> oneLevelGoods = new ArrayList<>();
    private List<GoodsClasifyBean> twoLevelGoods = new ArrayList<>();

    private ClassificationOneAdapter oneLevelAdapter;
    private ClassificationTwoAdapter twoLevelAdapter;

    /**
     * -1 means nothing is selected yet; showTabs sets the tab to 0, and selectOneLevel records the
     * first-list choice.
     */
    private int selectedTabIndex = -1;
    private int selectedOneLevelIndex = -1;

    /**
     * rv1 shows the children of the selected tab and rv2 the children of the selected rv1 item;
     * click handlers are attached here, so this must be called before reload.
     */
    public void bindViews(MagicIndicator indicator, RecyclerView rv1, RecyclerView rv2) {
        this.indicator = indicator;

        oneLevelAdapter = new ClassificationOneAdapter(context, R.layout.adapter_classification_one, oneLevelGoods);
        rv1.setAdapter(oneLevelAdapter);

        twoLevelAdapter = new ClassificationTwoAdapter(context, R.layout.adapter_classification_two, twoLevelGoods);
        rv2.setAdapter(twoLevelAdapter);

        bindItemClickListeners();
    }

    /**
     * Skips the request when tabs already exist, so coming back to the screen keeps the current
     * selection instead of restarting at tab 0.
     */
    public void loadIfEmpty() {
        if (tabTitles.size() <= 0) {
            reload();
        }
    }

    private void bindItemClickListeners() {
        oneLevelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clears the old subcategories first so they are not shown under the newly tapped
                // item while its request runs.
                twoLevelAdapter.clear();
                // The selection must be recorded before loading, since loadSecondLevelForSelected
                // reads selectedOneLevelIndex.
                selectOneLevel(position);
                loadSecondLevelForSelected();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        twoLevelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Log.e("TTT",""+twoLevelAdapter.getData().get(position).getId());
                // Opens the goods list for the tapped subcategory's id; the context is cast to
                // Activity, so the presenter must hold an activity context.
                GoodsListActivity.start((Activity) context, twoLevelAdapter.getData().get(position).getId(), "", 1, 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Uses the id of the item that selectOneLevel last chose as the parent for the second-level
     * request.
     */
    private void loadSecondLevelForSelected() {
        requestSubClassify(oneLevelAdapter.getData().get(selectedOneLevelIndex).getId() + "");
    }

    /**
     * Sets the select flag only on the item at index and clears it on every other item, then
     * redraws the whole list so the highlight moves.
     */
    private void selectOneLevel(int index) {
        for (int i = 0; i < oneLevelAdapter.getItemCount(); i++) {
            oneLevelAdapter.getData().get(i).setSelect(index == i);
        }
        oneLevelAdapter.notifyDataSetChanged();
        selectedOneLevelIndex = index;
    }

    /**
     * Titles are copied rather than kept, so later changes to the caller's list do not alter the
     * tabs.
     */
    public void showTabs(List<String> titles) {
        tabTitles.clear();
        for (String title : titles) {
            tabTitles.add(title);
        }
        setupMagicIndicator();

        selectedTabIndex = 0;
        // Highlights the first tab without animation, matching selectedTabIndex before that tab's
        // children are requested.
        indicatorHelper.handlePageSelected(selectedTabIndex, false);
        String topLevelId = "";
        // With no stored top level the id stays empty, and requestClassify is still sent with an
        // empty parent.
        if (firstLevelGoods != null && firstLevelGoods.size() > 0) {
            topLevelId = "" + firstLevelGoods.get(selectedTabIndex).getId();
        }
        requestClassify(topLevelId);
    }

    /**
     * The navigator is created once and reused, but a new adapter is set on every call so that it
     * reads the current tabTitles.
     */
    private void setupMagicIndicator() {
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            titleList.add("" + tabTitles.get(i));
        }
        indicator.setBackgroundColor(Color.WHITE);
        if (navigator == null) {
            navigator = new CommonNavigator(context);
        }
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Colors are resolved with the presenter's context, not the one the navigator
                // passes in.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(ClassificationPresenter.this.context, R.color.bg_text_12));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ClassificationPresenter.this.context, R.color.bg_text_FD1406));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText("" + tabTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the highlighted title to the tapped tab, then reloads both lists
                        // for it.
                        indicatorHelper.handlePageSelected(index);
                        selectTab(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is drawn; only the title colors mark the selected tab.
                return null;
            }
        });
        indicator.setNavigator(navigator);
        // Attaching lets later handlePageSelected calls move the selection on this indicator.
        indicatorHelper.attachMagicIndicator(indicator);

    }

    /**
     * Both lists are cleared before the request, so an empty or failed response leaves them empty
     * rather than showing the previous tab's data. For example, with tabs whose ids are 5, 8 and
     * 9, tapping the second tab sends requestClassify("8").
     */
    private void selectTab(int index) {
        oneLevelAdapter.clear();
        twoLevelAdapter.clear();
        selectedTabIndex = index;
        String topLevelId = "";
        if (firstLevelGoods != null && firstLevelGoods.size() > 0) {
            topLevelId = "" + firstLevelGoods.get(selectedTabIndex).getId();
        }
        requestClassify(topLevelId);
    }

    @Override
    public void reload() {
        // Sent with both ids empty; the result is treated as the top level.
        rxManager.add(model.requestGoodsClassify("", "").subscribe(new ResultCallback<List<GoodsClasifyBean>>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<List<GoodsClasifyBean>> response) {
                super.onSuccess(response);
                // A failed or empty response changes nothing, so any previous tabs stay.
                if (response.success()) {
                    if (response.data != null && response.data.size() > 0) {
                        // 记录一级分类数据
                        ClassificationPresenter.this.setFirstLevelGoods(response.data);

                        // 设置一级分类数据
                        List<String> title = new ArrayList<>();
                        for (int i = 0; i < response.data.size(); i++) {
                            title.add(response.data.get(i).getName());
                        }
                        ClassificationPresenter.this.showTabs(title);
                    }
                }
            }

        }));
    }

    @Override
    public void requestClassify(String pid) {
        // The parent id goes in the first argument here, while requestSubClassify passes it in the
        // second.
        rxManager.add(model.requestGoodsClassify(pid, "").subscribe(new ResultCallback<List<GoodsClasifyBean>>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<List<GoodsClasifyBean>> response) {
                super.onSuccess(response);
                if (response.success()) {
                    if (response.data != null && response.data.size() > 0) {
                        // Replaced only on a successful non-empty response; otherwise the list
                        // stays as selectTab left it.
                        oneLevelAdapter.replaceAll(response.data);
                        // 默认选中第一项，并加载第二级分类数据
                        selectOneLevel(0);
                        loadSecondLevelForSelected();
                    }
                }
            }
        }));
    }

    @Override
    public void requestSubClassify(String pid) {
        rxManager.add(model.requestGoodsClassify("", pid).subscribe(new ResultCallback<List<GoodsClasifyBean>>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<List<GoodsClasifyBean>> response) {
                super.onSuccess(response);
                if (response.success()) {
                    if (response.data != null && response.data.size() > 0) {
                        // Successful non-empty responses replace the subcategories; empty or
                        // failed ones leave the list as it was.
                        twoLevelAdapter.replaceAll(response.data);
                    }
                }
            }
        }));
    }

    /**
     * Keeps the given reference instead of copying it, so this is the response's own list.
     */
    public void setFirstLevelGoods(List<GoodsClasifyBean> firstLevelGoods) {
        this.firstLevelGoods = firstLevelGoods;
    }
}
