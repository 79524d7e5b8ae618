// Stand-in for TwinklingRefreshLayout's ProgressLayout header (com.lcodecore.tkrefreshlayout),
// which Maven Central does not serve. Written from the app's callers on Android's ProgressBar.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/** A spinning progress circle shown while the layout refreshes. */
public class ProgressLayout extends FrameLayout implements IHeaderView {

    private final ProgressBar progressBar;

    public ProgressLayout(Context context) {
        super(context);
        int padding = DensityUtil.dp2px(context, 8);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = DensityUtil.dp2px(context, 32);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        progressBar.setVisibility(INVISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void startAnim() {
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void reset() {
        progressBar.setVisibility(INVISIBLE);
    }
}
