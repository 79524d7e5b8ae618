package com.valrovex.common.commonwidget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A vertical grid of {@code spanCount} columns.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
