// Stand-in for MagicIndicator 1.6's CommonNavigator (net.lucode.hackware.magicindicator), which
// Maven Central does not serve. Written from the app's callers on Android's layouts: a row of the
// adapter's titles (sharing the width in adjust mode, else scrolling sideways) with the adapter's
// indicator drawn over them; the selected title is told onSelected/onEnter, the others
// onDeselected/onLeave.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the title row and indicator from the adapter and marks the selected title. Unlike
 * MagicIndicator's CommonNavigator, which feeds scroll progress to the titles as partial
 * onEnter/onLeave calls and scrolls the row along as the pager moves, this stub gives titles only
 * full (1f) enter/leave calls on selection. The row here scrolls only on a selection or a layout
 * change.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final LinearLayout titleContainer;
    private HorizontalScrollView scrollView;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int selectedIndex;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        build();
    }

    /** true: the titles share the navigator's width equally; false: they keep their own width and scroll. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        build();
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    private void build() {
        removeAllViews();
        titleContainer.removeAllViews();
        if (titleContainer.getParent() != null) {
            ((ViewGroup) titleContainer.getParent()).removeView(titleContainer);
        }
        FrameLayout holder = new FrameLayout(getContext());
        holder.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            // The indicator is added after the title row, so it is drawn over the titles; in
            // MagicIndicator it sits in a container behind the titles unless setIndicatorOnTop is
            // used.
            holder.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        dispatchSelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            List<Rect> positions = new ArrayList<>();
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                View v = titleContainer.getChildAt(i);
                positions.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
            }
            indicator.onPositionDataProvide(positions);
        }
        if (changed) {
            scrollToSelected();
        }
    }

    private void dispatchSelection() {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = titleContainer.getChildAt(i);
            if (i != selectedIndex && child instanceof IPagerTitleView) {
                ((IPagerTitleView) child).onLeave(i, count, 1f, i < selectedIndex);
                ((IPagerTitleView) child).onDeselected(i, count);
            }
        }
        View selected = titleContainer.getChildAt(selectedIndex);
        if (selected instanceof IPagerTitleView) {
            ((IPagerTitleView) selected).onEnter(selectedIndex, count, 1f, true);
            ((IPagerTitleView) selected).onSelected(selectedIndex, count);
        }
        if (indicator != null) {
            indicator.onPageSelected(selectedIndex);
        }
    }

    private void scrollToSelected() {
        View selected = titleContainer.getChildAt(selectedIndex);
        if (scrollView != null && selected != null) {
            int x = selected.getLeft() - (scrollView.getWidth() - selected.getWidth()) / 2;
            scrollView.smoothScrollTo(Math.max(0, x), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        dispatchSelection();
        scrollToSelected();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
