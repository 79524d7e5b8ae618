package com.valrovex.topten.ui.home.adapter;

/**
 * Tells a MultiItemCommonAdapter the view type of each item and the layout of each view type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int viewType);

    int getItemType(int position, T t);
}
