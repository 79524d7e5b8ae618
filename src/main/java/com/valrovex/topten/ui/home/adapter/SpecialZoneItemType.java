package com.valrovex.topten.ui.home.adapter;

import com.valrovex.topten.R;
import com.valrovex.topten.bean.SpecialZoneBean;

/**
 * A special zone's type is its view type: 1 and 4 use the flash-purchase view, 2 the benefits
 * view and any other type the plain area view, as HomeSpecialAreaAdapter binds them.
 */
public class SpecialZoneItemType implements MultiItemTypeSupport<SpecialZoneBean> {
    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
            case 4:
                return R.layout.home_special_area_assemble;
            case 2:
                return R.layout.home_special_area_benefits;
            default:
                return R.layout.home_special_area;
        }
    }

    @Override
    public int getItemType(int position, SpecialZoneBean zone) {
        return zone.getType();
    }
}
