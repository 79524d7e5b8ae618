// Stand-in for XPopup 1.6's CenterPopupView (com.lxj.xpopup), which Maven Central does not serve:
// a popup whose content sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.util.XPopupUtils;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.CENTER;
    }

    /** A centred popup leaves a margin: at most 86% of the window's width. */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f);
    }
}
