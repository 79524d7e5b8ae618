/*
 * Tag adapter for a flow layout with a single optional selection that can be toggled off.
 * Selection is kept both in selectedMap, which holds the display state per position, and in
 * selectedIndex, which holds the current choice; toggleSelection, restoreSelection and
 * clearSelection update both. getView reads the map each time a tag view is built. A tap reports
 * to the listener before the toggle changes any state.
 */
package com.valrovex.topten.popup.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.flowlayout.FlowLayout;
import com.valrovex.common.commonwidget.flowlayout.TagAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;

import java.util.List;

public class SearchTagAdapter extends TagAdapter<ButtonBean> {

    private SparseBooleanArray selectedMap = new SparseBooleanArray();// 选中的标签
    private int selectedIndex = -1;
    private OnTagSelectListener listener;

    public SearchTagAdapter(List<ButtonBean> datas) {
        super(datas);
    }


    @Override
    public View getView(FlowLayout parent, final int position, ButtonBean o) {
        // A new view is inflated for every position, and its selected state is applied from
        // selectedMap each time.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.brand_commodity_search_layout, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(!StringUtils.isEmpty(o.getTitle()) ? o.getTitle() : "");
        // A position missing from the map reads as false, so a tag is unselected by default.
        tv_title.setSelected(selectedMap.get(position));
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The second argument is true when the tapped tag is already selected, meaning
                    // this tap will deselect it. It is computed before toggleSelection changes
                    // selectedIndex.
                    listener.onTagSelected(position, selectedIndex == position);
                }
                toggleSelection(position);
            }
        });
        return view;
    }

    /**
     * Rebuilds the map for size positions with only selectIndex set true. For example, size 4 and
     * selectIndex 2 give false, false, true, false, and a negative selectIndex leaves them all
     * false. It does not refresh the views.
     */
    public void restoreSelection(int size, int selectIndex) {
        if (selectedMap != null) {
            selectedMap.clear();
        }
        for (int i = 0; i < size; i++) {
            if (selectIndex > -1 && selectIndex == i) {
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
        selectedIndex = selectIndex;
    }

    public void clearSelection() {
        for (int i = 0; i < getCount(); i++) {
            selectedMap.put(i, false);
        }
        selectedIndex = -1;
        notifyDataChanged();
    }

    public SparseBooleanArray getSelectedMap() {
        return selectedMap;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Changes only the index, not the map, so the highlighted tag and selectedIndex can differ
     * until the map is rebuilt.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * With tag 1 selected, tapping tag 3 clears 1 and selects 3. Tapping 3 again clears it and
     * sets the index to -1.
     */
    public void toggleSelection(int position) {
        if (selectedIndex > -1) {
            selectedMap.put(selectedIndex, false);
        }
        if (selectedIndex > -1 && selectedIndex == position) {
            selectedMap.put(position, false);
            selectedIndex = -1;
        } else {
            selectedMap.put(position, true);
            selectedIndex = position;
        }
        notifyDataChanged();
    }

    public void setListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTagSelectListener {
        void onTagSelected(int position, boolean unSelected);
    }

}
