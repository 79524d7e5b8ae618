/*
 * Builds its children from a TagAdapter. setAdapter registers the layout as the adapter's change
 * listener and fills it at once. Each notifyDataChanged then drops every tag view and asks the
 * adapter for new ones in list order.
 */
package com.valrovex.common.commonwidget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link FlowLayout} showing one view per tag of its {@link TagAdapter}.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged() {
        // Old views are dropped, not reused, so getView makes every view anew.
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            addView(tagAdapter.getView(this, i, tagAdapter.getItem(i)));
        }
    }
}
