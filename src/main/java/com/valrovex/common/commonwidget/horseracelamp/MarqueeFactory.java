package com.valrovex.common.commonwidget.horseracelamp;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one view of type {@code T} per item {@code E} for a {@link MarqueeView}.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<E> datas = new ArrayList<>();
    private final List<T> views = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** The view that shows {@code data}. */
    protected abstract T generateMarqueeItemView(E data);

    /** Makes the views for {@code data}; a MarqueeView already showing this factory shows them. */
    public void setData(List<E> data) {
        datas.clear();
        views.clear();
        if (data != null) {
            datas.addAll(data);
            for (E e : data) {
                views.add(generateMarqueeItemView(e));
            }
        }
        if (marqueeView != null) {
            marqueeView.showViews();
        }
    }

    List<E> getData() {
        return datas;
    }

    List<T> getMarqueeViews() {
        return views;
    }

    void attach(MarqueeView<T, E> view) {
        marqueeView = view;
    }
}
