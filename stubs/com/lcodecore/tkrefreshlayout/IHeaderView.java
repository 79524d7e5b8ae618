// Stand-in for TwinklingRefreshLayout's IHeaderView (com.lcodecore.tkrefreshlayout), which Maven
// Central does not serve. Written from the app's callers: the header the layout shows while refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {

    /** The view the layout places above its content. */
    View getView();

    /** Called when a refresh starts. */
    void startAnim();

    /** Called when the refresh has finished. */
    void reset();
}
