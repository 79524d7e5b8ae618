/*
 * Builds one marquee row per circle post for the home page's scrolling ticker, inflating
 * home_marquee_item and showing the post's title.
 */
package com.valrovex.topten.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovex.common.commonwidget.horseracelamp.MarqueeFactory;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsMainBean;

/**
 * One row of the home circle marquee per circle post.
 */
public class MarqueeItemAdapter extends MarqueeFactory<RelativeLayout, GoodsMainBean.CircleBean> {
    private final LayoutInflater inflater;

    public MarqueeItemAdapter(Context context) {
        super(context);
        // The inflater is created once and reused for every generated row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(GoodsMainBean.CircleBean data) {
        // With a null parent, the inflater does not apply the layout_* attributes of the root
        // view; the marquee container sizes the row.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.home_marquee_item, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(data.getTitle());
        return view;
    }
}
