/*
 * Cycles through its factory's item views every three seconds with fade animations.
 * setMarqueeFactory links the factory back to this view and shows its views; after that, the
 * factory's setData calls showViews again. showViews rebuilds the children and wires each tap to
 * the listener with that item's data and position.
 */
package com.valrovex.common.commonwidget.horseracelamp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through the views of its {@link MarqueeFactory} one at a time; a tap reports the shown
 * item.
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {
    private static final int INTERVAL = 3000;

    private MarqueeFactory<T, E> factory;
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        this.factory = factory;
        factory.attach(this);
        showViews();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        onItemClickListener = listener;
    }

    void showViews() {
        // Flipping is paused during the rebuild and resumed only if it was running, so showViews
        // never starts it.
        boolean flipping = isFlipping();
        stopFlipping();
        removeAllViews();
        List<T> views = factory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            final T view = views.get(i);
            final int position = i;
            // A view can have only one parent; adding one that is still attached elsewhere would
            // throw IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The data is looked up when the view is tapped, using the position
                        // captured here.
                        onItemClickListener.onItemClick(view, factory.getData().get(position), position);
                    }
                }
            });
            addView(view);
        }
        if (flipping) {
            startFlipping();
        }
    }
}
