/*
 * Provides a side drawer of tag groups (one, area, anti-counterfeiting, province, city), each
 * keeping one selected id, and hands the picked ids and titles back on confirm. Each group pairs a
 * TagFlowLayout with a SearchTagAdapter over a list owned here. The caller fills those lists
 * through the setTfl methods or setAllData, after onCreate has built the adapters. Tag listeners
 * store the chosen id per group, with -1 meaning nothing picked, and keep the address label in
 * step with the province and city choice. Picking a province clears the city group and calls
 * onProvinceSelected. The confirm button passes every id and both titles to
 * OnScreenConfirmListener before closing.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.flowlayout.TagFlowLayout;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.popup.adapter.SearchTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：右侧筛选弹窗
 */

public class ScreenRightPopup extends DrawerPopupView implements View.OnClickListener{

    private TextView addressText;
    private ImageView showArrow;
    private LinearLayout provinceCityLayout;

    private TagFlowLayout oneFlowLayout, areaFlowLayout, antiCounterfeitingFlowLayout, provinceFlowLayout, cityFlowLayout;

    private SearchTagAdapter oneAdapter, areaAdapter, antiCounterfeitingAdapter, provinceAdapter, cityAdapter;

    private List<ButtonBean> oneData = new ArrayList<>();
    private List<ButtonBean> areaData = new ArrayList<>();
    private List<ButtonBean> antiCounterfeitingData = new ArrayList<>();
    private List<ButtonBean> provinceData = new ArrayList<>();
    private List<ButtonBean> cityData = new ArrayList<>();

    /**
     * Selected id per group; -1 means no pick and is the value onConfirm receives for that group.
     */
    private int oneId = -1, antiCounterfeitingId = -1, areaId = -1, provinceId = -1, cityId = -1;

    private OnScreenConfirmListener listener;

    /**
     * selectedText mirrors the address label; provinceName is what the label falls back to when
     * the city is unpicked.
     */
    private String selectedText, provinceName, cityName;
    /**
     * Titles sent on confirm; they are reset to "" when their tag is unpicked, so the caller gets
     * an empty string, not a stale title.
     */
    private String provinceTitle = "", cityTitle = "";

    public ScreenRightPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        initAdapters();
        initClicks();
    }

    private void initViews() {
        oneFlowLayout = (TagFlowLayout) findViewById(R.id.tfl_one);
        areaFlowLayout = (TagFlowLayout) findViewById(R.id.tfl_activity_area);
        antiCounterfeitingFlowLayout = (TagFlowLayout) findViewById(R.id.tfl_activity_anti_counterfeiting);
        addressText = (TextView) findViewById(R.id.tv_address);
        showArrow = (ImageView) findViewById(R.id.iv_show);
        provinceCityLayout = (LinearLayout) findViewById(R.id.ll_province_city);
        provinceFlowLayout = (TagFlowLayout) findViewById(R.id.tfl_province_share);
        cityFlowLayout = (TagFlowLayout) findViewById(R.id.tfl_city_share);
    }

    private void initClicks() {
        findViewById(R.id.fl_show).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * Each adapter is built around the field list itself, which is why the setters refill those
     * lists in place instead of reassigning them. Calling any setter before onCreate would reach a
     * null adapter.
     */
    private void initAdapters() {
        oneAdapter = new SearchTagAdapter(oneData);
        oneAdapter.setListener(new OneTagListener());
        oneFlowLayout.setAdapter(oneAdapter);

        antiCounterfeitingAdapter = new SearchTagAdapter(antiCounterfeitingData);
        antiCounterfeitingAdapter.setListener(new AntiCounterfeitingTagListener());
        antiCounterfeitingFlowLayout.setAdapter(antiCounterfeitingAdapter);

        areaAdapter = new SearchTagAdapter(areaData);
        areaAdapter.setListener(new AreaTagListener());
        areaFlowLayout.setAdapter(areaAdapter);

        provinceAdapter = new SearchTagAdapter(provinceData);
        provinceAdapter.setListener(new ProvinceTagListener());
        provinceFlowLayout.setAdapter(provinceAdapter);

        cityAdapter = new SearchTagAdapter(cityData);
        cityAdapter.setListener(new CityTagListener());
        cityFlowLayout.setAdapter(cityAdapter);
    }

    class OneTagListener implements SearchTagAdapter.OnTagSelectListener{

        /**
         * When the adapter reports isClick, the group is cleared to -1; otherwise the tag at
         * position becomes the pick. For example, the third tag stores oneData.get(2).getId().
         */
        @Override
        public void onTagSelected(int position, boolean isClick) {
            if (isClick) {
                oneId = -1;
            } else {
                oneId = oneData.get(position).getId();
            }
        }
    }

    class AreaTagListener implements SearchTagAdapter.OnTagSelectListener{

        /**
         * Same rule as the first group: isClick clears areaId, otherwise it takes the id of the
         * tag at position.
         */
        @Override
        public void onTagSelected(int position, boolean isClick) {
           if (isClick) {
               areaId = -1;
           } else {
               areaId = areaData.get(position).getId();
           }
        }
    }

    class AntiCounterfeitingTagListener implements SearchTagAdapter.OnTagSelectListener{

        @Override
        public void onTagSelected(int position, boolean isClick) {
           if (isClick) {
               antiCounterfeitingId = -1;
           } else {
               antiCounterfeitingId = antiCounterfeitingData.get(position).getId();
           }
        }
    }

    class ProvinceTagListener implements SearchTagAdapter.OnTagSelectListener{

        @Override
        public void onTagSelected(int position, boolean isClick) {
            // Any province change, pick or unpick, first empties the city tags and the picked city.
            // Cities shown for one province never stay listed under another.
            cityData.clear();
            cityAdapter.notifyDataChanged();
            cityName = "";
            cityId = -1;
            cityTitle = "";
            // Unpicking the province also blanks the label, because the city was already cleared
            // above and nothing remains to show.
            if (isClick) {
                selectedText = "";
                provinceName = "";
                addressText.setText(selectedText);
                provinceId = -1;
                provinceTitle = "";
            } else {
                // A null or empty title becomes "" for the label, while provinceTitle below keeps
                // the raw value from the bean.
                provinceName = !StringUtils.isEmpty(provinceData.get(position).getTitle()) ? provinceData.get(position).getTitle() : "";
                selectedText = provinceName;
                addressText.setText(selectedText);
                provinceId = provinceData.get(position).getId();
                provinceTitle = provinceData.get(position).getTitle();
                // Lets the caller react to the new province, for example by passing its cities to
                // setTflCityShareData; nothing is sent when the province is unpicked.
                if (listener != null) {
                    listener.onProvinceSelected(provinceId);
                }
            }
        }
    }

    class CityTagListener implements SearchTagAdapter.OnTagSelectListener{

        @Override
        public void onTagSelected(int position, boolean isClick) {
            // Unpicking a city puts the label back to the province name, so the label shows the
            // most specific choice still held.
            if (isClick) {
                cityName = "";
                selectedText = provinceName;
                addressText.setText(selectedText);
                cityId = -1;
                cityTitle = "";
            } else {
                // Same empty-title guard as the province: the label gets "" when the title is null
                // or empty.
                cityName = !StringUtils.isEmpty(cityData.get(position).getTitle()) ? cityData.get(position).getTitle() : "";
                addressText.setText(cityName);
                selectedText = cityName;
                addressText.setText(selectedText);
                cityId = cityData.get(position).getId();
                cityTitle = cityData.get(position).getTitle();
            }
        }
    }

    /**
     * Fills every group in one call; each setter skips null or empty input, so passing null for a
     * group keeps its current tags.
     */
    public void setAllData(List<ButtonBean> oneData, List<ButtonBean> areaData,
                            List<ButtonBean> provinceData, List<ButtonBean> cityData) {
        setTflOneData(oneData);
        setTflActivityAntiCounterfeitingData(areaData);
        setTflActivityAreaData(areaData);
        setTflProvinceShareData(provinceData);
        setTflCityShareData(cityData);
    }

    /**
     * Replaces the tags only for a non-empty list, then calls restoreSelection with the new count
     * and -1 before notifyDataChanged redraws. The stored oneId is not reset here.
     */
    public void setTflOneData(List<ButtonBean> data) {
        if (data != null && data.size() > 0) {
            this.oneData.clear();
            this.oneData.addAll(data);
            oneAdapter.restoreSelection(this.oneData.size(), -1);
            oneAdapter.notifyDataChanged();
        }
    }

    public void setTflActivityAntiCounterfeitingData(List<ButtonBean> data) {
        if (data != null && data.size() > 0) {
            this.antiCounterfeitingData.clear();
            this.antiCounterfeitingData.addAll(data);
            antiCounterfeitingAdapter.restoreSelection(antiCounterfeitingData.size(), -1);
            antiCounterfeitingAdapter.notifyDataChanged();
        }
    }

    public void setTflActivityAreaData(List<ButtonBean> data) {
        if (data != null && data.size() > 0) {
            this.areaData.clear();
            this.areaData.addAll(data);
            areaAdapter.restoreSelection(areaData.size(), -1);
            areaAdapter.notifyDataChanged();
        }
    }

    public void setTflProvinceShareData(List<ButtonBean> data){
        if (data != null && data.size()> 0){
            this.provinceData.clear();
            this.provinceData.addAll(data);
            provinceAdapter.restoreSelection(this.provinceData.size(), -1);
            provinceAdapter.notifyDataChanged();
        }
    }

    /**
     * The province listener has already emptied cityData, so a null or empty list here leaves the
     * city group blank.
     */
    public void setTflCityShareData(List<ButtonBean> data){
        if (data != null && data.size()> 0){

            this.cityData.clear();
            this.cityData.addAll(data);
            cityAdapter.restoreSelection(this.cityData.size(), -1);
            cityAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_show:
                // Toggles the province/city panel between VISIBLE and GONE; the arrow image is
                // read from the state just set, so it always matches the panel.
                provinceCityLayout.setVisibility(provinceCityLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                showArrow.setImageResource(provinceCityLayout.getVisibility() == View.VISIBLE
                        ? R.mipmap.a801 : R.mipmap.a80);
                break;
            case R.id.tv_confirm:
                // Every id is sent even if untouched, as -1 for no pick; the drawer closes whether
                // or not a listener is set.
                if (listener != null) {
                    listener.onConfirm(oneId, areaId, antiCounterfeitingId, provinceId,
                            cityId, provinceTitle, cityTitle);
                }
                dismiss();
                break;
        }
    }

    public void setListener(OnScreenConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnScreenConfirmListener {
        void onConfirm(int oneId, int areaId, int antiCounterfeitingId, int provinceId, int
                cityId, String provinceTitle, String cityTitle);
        /**
         * Fires on each province pick, before confirm, so city tags can be supplied while the
         * drawer is still open.
         */
        void onProvinceSelected(int provinceId);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.screen_right_popup;
    }


}
