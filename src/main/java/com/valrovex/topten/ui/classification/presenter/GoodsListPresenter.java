/*
 * Loads a paged goods list, either from a catalog search or from one shop's goods, and drives a
 * right-side filter drawer whose choices narrow the search. setup stores the fixed query values,
 * builds the adapter and popup, and calls resetAndLoad, which clears the list and hands off to the
 * view. Requests go through loadGoods, which picks the page and then calls searchGoods or
 * loadShopGoods depending on listType. Both request paths share pageIndex, isRefresh and
 * isLastPage: a refresh replaces the list from page 1, and a load-more appends and steps the page
 * back if it fails. Opening the drawer pushes the fixed option lists and fetches provinces,
 * choosing a province fetches its cities, and confirming stores the filter values and refreshes.
 */
package com.valrovex.topten.ui.classification.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.core.BasePopupView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.GoodsPageSearchBean;
import com.valrovex.topten.bean.RegionListBean;
import com.valrovex.topten.bean.ShopGoodsBean;
import com.valrovex.topten.popup.ScreenRightPopup;
import com.valrovex.topten.ui.classification.adapter.GoodsListAdapter;
import com.valrovex.topten.ui.classification.contract.GoodsListContract;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsListPresenter extends GoodsListContract.GoodsListPresenter {
    private static final String TAG;

    /**
     * Set by each loadGoods call and read by the callbacks when the response arrives, so a newer
     * call changes how a still-pending response is applied.
     */
    private boolean isRefresh = false;
    /**
     * Updated from each successful response; while it is true, load-more calls only end the
     * loading state.
     */
    private boolean isLastPage = false;
    /**
     * One-based page number; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private GoodsListAdapter goodsAdapter;
    private List<GoodsCommodityBean> goodsList = new ArrayList<>();
    /**
     * 0 sends no sort; the values 1 to 4 each choose a sort field in searchGoods and
     * loadShopGoods.
     */
    private int sortType = 0;

    /**
     * 2 switches loading to the shop goods request and skips the fixed filter options; 3 moves
     * classifyId to a different search argument.
     */
    private int listType;
    private String keyword = "";
    private int shopId; // 商店ID
    private int classifyId;
    private String goodsName = "";
    private String brandId = "";
    private String provinceTitle = "";
    private String cityTitle = "";
    /**
     * Filter values set by the drawer's confirm callback and sent with every search; an empty
     * value means no filter.
     */
    private String specialZoneType = "";
    private String isArea = "";

    private ScreenRightPopup filterPopup;
    private BasePopupView popupView = null;

    /**
     * Option lists shown in the drawer; each one reaches the popup through its own push method.
     */
    private List<ButtonBean> oneTagButtons= new ArrayList<>();
    private List<ButtonBean> antiCounterfeitButtons= new ArrayList<>();
    private List<ButtonBean> areaButtons = new ArrayList<>();
    private List<ButtonBean> provinceButtons = new ArrayList<>();
    private List<ButtonBean> cityButtons = new ArrayList<>();



    static {
        TAG=  ""   ;
    }



    /**
     * Order matters here: the popup must exist before bindListeners sets its listener, and the
     * adapter must exist before resetAndLoad clears it.
     */
    public void setup(RecyclerView recyclerView, int classifyId, String keyword, int listType, int shopId) {
        this.shopId = shopId;
        this.classifyId = classifyId;
        this.listType = listType;
        this.keyword = keyword;

        goodsAdapter = new GoodsListAdapter(context, R.layout.adapter_home_recommend, goodsList);
        recyclerView.setAdapter(goodsAdapter);

        initPopup();
        if(listType!=2){
            initButtonData();
        }
        resetAndLoad();

        bindListeners();
    }

    /**
     * Builds the fixed option lists, with area ids 1 to 9; shop mode (listType 2) skips this.
     */
    private void initButtonData(){
        oneTagButtons.add(new ButtonBean(10001, ""));

        antiCounterfeitButtons.add(new ButtonBean(1, "手撕吻合识别"));
        antiCounterfeitButtons.add(new ButtonBean(2, ""));

        areaButtons.add(new ButtonBean(1,""));
        areaButtons.add(new ButtonBean(2,""));
        areaButtons.add(new ButtonBean(3,""));
        areaButtons.add(new ButtonBean(4,""));
        areaButtons.add(new ButtonBean(5,""));
        areaButtons.add(new ButtonBean(6,""));
        areaButtons.add(new ButtonBean(7,""));
        areaButtons.add(new ButtonBean(8,""));
        areaButtons.add(new ButtonBean(9,""));
    }

    private void initPopup(){
        // Builds the drawer anchored to the right with a status bar shadow, and wraps it in the
        // view that showFilterPopup shows.
        filterPopup = (ScreenRightPopup) new ScreenRightPopup(context).setDrawerPosition(PopupPosition.Right).hasStatusBarShadow(true);
        popupView = new com.lxj.xpopup.XPopup.Builder(context).asCustom(filterPopup);
    }

    /**
     * Sends no request itself; it clears the list and leaves loading to the view's refresh and
     * sort handling.
     */
    public void resetAndLoad() {
        // 清除全部数据，防止旧数据的显示造成用户不好的体验
        goodsAdapter.clear();
        view.startRefresh();
        view.selectSort(sortType);
    }

    /**
     * Reapplies the current sort on the view without clearing the list.
     */
    public void reloadList() {
        view.selectSort(sortType);
    }

    private void bindListeners() {
        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the detail screen for the tapped goods id; the context must be an activity
                // for this cast.
                CommodityDetailsActivity.start((Activity) context, goodsAdapter.getData().get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        filterPopup.setListener(new ScreenRightPopup.OnScreenConfirmListener() {
            @Override
            public void onConfirm(int oneId, int areaId, int antiCounterfeitingId, int provinceId, int cityId, String provinceTitle, String cityTitle) {
                // 所属区域

                isArea = oneId == -1 ? "" : "1";
                // -1 means no choice and gives an empty value; otherwise the id is sent as text,
                // so areaId 3 sends "3". Likewise isArea above becomes "1" for any one-tag choice.
                specialZoneType = (areaId == -1 ? "" : areaId+"");
                GoodsListPresenter.this.provinceTitle = provinceTitle;
                GoodsListPresenter.this.cityTitle = cityTitle;

                // Cleared before the refresh load so old results are not shown under the new
                // filters.
                goodsAdapter.clear();
                loadGoods(true);
            }


            @Override
            public void onProvinceSelected(int provinceId) {
                // Cleared here because loadCities only appends, so each province shows only its
                // own cities.
                cityButtons.clear();
                loadCities(provinceId+"");
            }
        });
    }

    private void pushOneTagData(){
        // post queues the update on the popup's UI thread instead of applying it at once; each
        // push method below works the same way.
        filterPopup.post(new Runnable() {
            @Override
            public void run() {
                filterPopup.setTflOneData(oneTagButtons);
            }
        });
    }

    private void pushAntiCounterfeitingData(){
        filterPopup.post(new Runnable() {
            @Override
            public void run() {
                filterPopup.setTflActivityAntiCounterfeitingData(antiCounterfeitButtons);
            }
        });
    }

    private void pushAreaData(){
        filterPopup.post(new Runnable() {
            @Override
            public void run() {
                filterPopup.setTflActivityAreaData(areaButtons);
            }
        });
    }

    private void pushProvinceData(){
        filterPopup.post(new Runnable() {
            @Override
            public void run() {
                filterPopup.setTflProvinceShareData(provinceButtons);
            }
        });
    }
    private void pushCityData(){
        filterPopup.post(new Runnable() {
            @Override
            public void run() {
                filterPopup.setTflCityShareData(cityButtons);
            }
        });
    }

    @Override
    public void loadGoods(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh always loads, while a load-more loads only while more pages remain. For
        // example, on page 3 a load-more requests page 4, and a refresh requests page 1.
        if (!isLastPage || isRefresh) {
            // 刷新时从第一页开始，否则加载下一页
            pageIndex = this.isRefresh ? 1 : pageIndex + 1;
            if (listType == 2) {
                loadShopGoods();
            } else {
                searchGoods();
            }
        } else {
            // Past the last page nothing is requested, but the view is still told that loading has
            // ended.
            view.finishLoading(this.isRefresh);
        }
    }

    public void showFilterPopup(){
        // The fixed lists are pushed and provinces are requested every time the drawer opens.
        popupView.show();
        pushOneTagData();
        pushAntiCounterfeitingData();
        pushAreaData();
        loadRegions();
    }

    @Override
    public void searchGoods() {

        String salesSort = "";
        String priceSort = "";
        String timeSort = "";

        // Sort mapping: 1 sends price "0", 2 sends price "1", 3 sends sales "0" and 4 sends time
        // "0"; any other value, including the default 0, sends all three empty.
        switch (sortType) {
            case 1:
                priceSort = "0";
                break;
            case 2:
                priceSort = "1";
                break;

            case 3:
                salesSort = "0";
                break;
            case 4:
                timeSort = "0";
                break;
        }

        Log.e(TAG,"goodsPageSearch"+classifyId+"into--"+listType);
        // A positive classifyId fills one of two arguments: the earlier one when listType is 3 and
        // the later one otherwise. For example, listType 3 with classifyId 12 sends "12" then "",
        // and a classifyId of 0 or less sends both empty.
        rxManager.add(model.requestGoodsPageSearch(pageIndex, pageSize, keyword,
                salesSort,
                priceSort,
                timeSort, (listType != 3 || classifyId <= 0 ? "" : classifyId + ""), "", (listType == 3 || classifyId <= 0 ? "" : classifyId + ""), brandId, provinceTitle,
                cityTitle, specialZoneType, isArea).subscribe(new ResultCallback<GoodsPageSearchBean>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<GoodsPageSearchBean> response) {
                super.onSuccess(response);
                if (response.success()) {
                    // A refresh replaces the list, and a load-more appends the new page.
                    if ( isRefresh) {
                        goodsAdapter.replaceAll(response.data.getList());
                    } else {
                        goodsAdapter.addAll(response.data.getList());
                    }
                    isLastPage = response.data.isLastPage();
                } else {
                    // Undoes the load-more increment so the next attempt asks for the same page; a
                    // refresh stays at 1.
                    if (!isRefresh) pageIndex--;
                    view.showMessage(response.desc);
                }
                // Called on every outcome so the view's refresh or load-more indicator always
                // stops.
                view.finishLoading(isRefresh);
            }

            @Override
            protected void onError(String errorMessage) {
                super.onError(errorMessage);
                // The same rollback as a failed response, but without a message.
                if (!isRefresh) pageIndex--;
                view.finishLoading(isRefresh);
            }
        }));
    }

    /**
    *加载进店主页数据
    * */
    @Override
    public void loadShopGoods() {
        String salesSort = "";
        String priceSort = "";
        String timeSort = "";

        switch (sortType) {
            case 1:
                priceSort = "0";
                break;
            case 2:
                priceSort = "1";
                break;
            case 3:
                salesSort = "0";
                break;
            case 4:
                timeSort = "0";
                break;
        }

        Log.e(TAG,"shopGoods"+classifyId);
        // Same paging and sort rules as searchGoods, but scoped to shopId; classifyId is sent only
        // when it is positive.
        rxManager.add(model.requestShopGoods(shopId,pageIndex, pageSize,
                salesSort,
                priceSort,
                timeSort,
                keyword,
                classifyId>0?classifyId+"":"",
                "").subscribe(new ResultCallback<ShopGoodsBean>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<ShopGoodsBean> response) {
                super.onSuccess(response);
                if (response.success()) {
                    if (isRefresh) {
                        goodsAdapter.replaceAll(response.data.getList());
                    } else {
                        goodsAdapter.addAll(response.data.getList());
                    }
                    isLastPage = response.data.isLastPage();
                } else {
                    if (!isRefresh) pageIndex--;
                    view.showMessage(response.desc);
                }
                view.finishLoading(isRefresh);
            }

            @Override
            protected void onError(String errorMessage) {
                super.onError(errorMessage);
                if (!isRefresh) pageIndex--;
                view.finishLoading(isRefresh);
            }
        }));
    }


    @Override
    public void loadRegions() {
        // The empty id returns the list that becomes the province buttons.
        rxManager.add(model.requestRegionList("").subscribe(new ResultCallback<List<RegionListBean>>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<List<RegionListBean>> response) {
                super.onSuccess(response);
                if (response.success() ) {
                    if(response.data!=null&&response.data.size()>0){
                        // The province list is rebuilt in full on each successful non-empty
                        // response; a failed or empty one keeps the previous buttons.
                        provinceButtons.clear();
                        for(int i=0;i<response.data.size();i++){
                            provinceButtons.add(new ButtonBean(response.data.get(i).getId(), response.data.get(i).getName()));
                        }

                        pushProvinceData();
                    }
                }
            }
        }));
    }


    @Override
    public void loadCities(String provinceId) {
        // The chosen province id returns its cities, which are appended to the cityButtons list
        // that onProvinceSelected has just cleared.
        rxManager.add(model.requestRegionList(provinceId).subscribe(new ResultCallback<List<RegionListBean>>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<List<RegionListBean>> response) {
                super.onSuccess(response);
                if (response.success() ) {
                    if(response.data!=null&&response.data.size()>0){
                        for(int i=0;i<response.data.size();i++){
                            cityButtons.add(new ButtonBean(response.data.get(i).getId(), response.data.get(i).getName()));
                        }
                        pushCityData();
                    }
                }
            }
        }));
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Only stored here; the new order takes effect on the next request.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }
}
