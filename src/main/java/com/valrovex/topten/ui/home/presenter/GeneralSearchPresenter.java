/*
 * Fills two tag flow layouts on a search screen. The first shows history: browse history when
 * tagType is 1, search history otherwise, capped at six tags unless expanded. The second shows
 * server tags: recommended shop titles when tagType is 1, hot search names otherwise. setupTags
 * must run first, since it builds both adapters over the list fields and starts the loads. The
 * lists are cleared and refilled in place before each notifyDataChanged, and a tag click in either
 * layout sends its text to view.showKeyword.
 */
package com.valrovex.topten.ui.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.flowlayout.FlowLayout;
import com.valrovex.common.commonwidget.flowlayout.TagAdapter;
import com.valrovex.common.commonwidget.flowlayout.TagFlowLayout;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.HotGetBean;
import com.valrovex.topten.bean.ShopRecommendShopBean;
import com.valrovex.topten.ui.home.contract.GeneralSearchContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class GeneralSearchPresenter extends GeneralSearchContract.GeneralSearchPresenter {

    private VisibleTagAdapter visibleAdapter;
    private HotTagAdapter hotAdapter;
    /**
     * Never reassigned; refreshVisible clears and refills it, then notifies the adapter built over
     * it.
     */
    private List<String> visibleTags = new ArrayList<>();
    /**
     * Full history as last read from AppStateUtils, before the six-tag cap.
     */
    private List<String> allTags = new ArrayList<>();
    private List<String> hotTags = new ArrayList<>();
    /**
     * 1 selects browse history and recommended shops; any other value selects search history and
     * hot search.
     */
    private int tagType = 0;
    /**
     * While false, at most six history tags are shown.
     */
    private boolean expanded = false;

    /**
     * Must run before refreshVisible, toggleExpanded or clearHistory, because visibleAdapter is
     * created here.
     */
    public void setupTags(TagFlowLayout visible, TagFlowLayout hot, int t) {
        this.tagType = t;
        visibleAdapter = new VisibleTagAdapter(visibleTags);
        visible.setAdapter(visibleAdapter);
        hotAdapter = new HotTagAdapter(hotTags);
        hot.setAdapter(hotAdapter);
        loadTags();
        setup();
    }

    private void loadTags() {
        allTags.clear();
        // refreshVisible reads the same history again, so allTags ends up as its copy.
        allTags.addAll(tagType == 1 ? AppStateUtils.getBrowseHistory() : AppStateUtils.getSearchHistory());
        refreshVisible();
        if (tagType == 1) loadRecommendShops();
        else loadHotSearch();
    }

    public void refreshVisible() {
        allTags.clear();
        allTags.addAll(tagType == 1 ? AppStateUtils.getBrowseHistory() : AppStateUtils.getSearchHistory());
        visibleTags.clear();
        // Example: 10 history entries show the first 6 when collapsed and all 10 when expanded; 4
        // entries show all 4 either way.
        if (expanded) visibleTags.addAll(allTags);
        else if (allTags.size() > 6) for (int i = 0; i < 6; i++) visibleTags.add(allTags.get(i));
        else visibleTags.addAll(allTags);
        visibleAdapter.notifyDataChanged();
    }

    public void toggleExpanded() {
        expanded = !expanded;
        refreshVisible();
    }

    public void clearHistory() {
        if (tagType == 1) AppStateUtils.clearBrowseHistory();
        else AppStateUtils.clearSearchHistory();
        allTags.clear();
        // The tags are reread from AppStateUtils, so they show whatever history remains after
        // clearing.
        refreshVisible();
    }

    private void setup() {

    }

    /**
     * Each call inflates a fresh view from brand_commodity_search_layout, with no parent attached.
     */
    class VisibleTagAdapter extends TagAdapter<String> {
        public VisibleTagAdapter(List<String> datas) { super(datas); }
        @Override
        public View getView(FlowLayout parent, int position, String o) {
            // A tag click passes its own text to view.showKeyword. An empty tag shows blank text.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_commodity_search_layout, null, false);
            TextView text = (TextView) convertView.findViewById(R.id.tv_title);
            text.setText(StringUtils.isEmpty(o) ? "" : o);
            text.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) { view.showKeyword(o); }
            });
            return convertView;
        }
    }

    /**
     * Same layout and click handling as the history tags, but over hotTags.
     */
    class HotTagAdapter extends TagAdapter<String> {
        public HotTagAdapter(List<String> datas) { super(datas); }
        @Override
        public View getView(FlowLayout parent, int position, String o) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_commodity_search_layout, null, false);
            TextView text = (TextView) convertView.findViewById(R.id.tv_title);
            text.setText(StringUtils.isEmpty(o) ? "" : o);
            text.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) { view.showKeyword(o); }
            });
            return convertView;
        }
    }

    @Override
    public void loadHotSearch() {
        rxManager.add(model
                .getHotSearchList()
                .subscribe(new ResultCallback<List<HotGetBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<HotGetBean>> response) {
                        super.onSuccess(response);

                        // A failed or empty response keeps the previous hot tags.
                        if (response.success() && response.data != null && response.data.size() > 0) {
                            hotTags.clear();
                            for (int i = 0; i < response.data.size(); i++) {
                                // Only each entry's name becomes a tag.
                                hotTags.add(response.data.get(i).getName());
                            }
                            hotAdapter.notifyDataChanged();
                        }
                    }
                })
        );
    }

    @Override
    public void loadRecommendShops() {
        rxManager.add(model
                .getRecommendShopList()
                .subscribe(new ResultCallback<List<ShopRecommendShopBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<ShopRecommendShopBean>> response) {
                        super.onSuccess(response);

                        if (response.success() && response.data != null && response.data.size() > 0) {
                            // Shop titles fill the same hot layout that hot search uses for other
                            // tag types.
                            hotTags.clear();
                            for (int i = 0; i < response.data.size(); i++) {
                                hotTags.add(response.data.get(i).getTitle());
                            }
                            hotAdapter.notifyDataChanged();
                        }
                    }
                })
        );
    }

    /**
     * Reports the state flipped by toggleExpanded.
     */
    public boolean isExpanded() { return expanded; }
}
