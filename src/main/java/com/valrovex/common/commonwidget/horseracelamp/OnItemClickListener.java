/*
 * Receives a tapped MarqueeView item's view, data and position.
 */
package com.valrovex.common.commonwidget.horseracelamp;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClick(V view, E data, int position);
}
