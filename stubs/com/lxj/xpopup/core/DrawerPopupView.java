// Stand-in for XPopup 1.6's DrawerPopupView (com.lxj.xpopup), which Maven Central does not serve:
// a popup whose content fills the window's height at its left or right edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    private static final int STATUS_BAR_SHADOW = 0x33000000;

    private PopupPosition position = PopupPosition.Left;
    private boolean statusBarShadow;
    private final Paint shadowPaint = new Paint();

    public DrawerPopupView(Context context) {
        super(context);
        shadowPaint.setColor(STATUS_BAR_SHADOW);
        setWillNotDraw(false);
    }

    @Override
    int getContentGravity() {
        return (position == PopupPosition.Right ? Gravity.END : Gravity.START) | Gravity.FILL_VERTICAL;
    }

    public DrawerPopupView setDrawerPosition(PopupPosition position) {
        this.position = position;
        return this;
    }

    /** Whether a dark band is drawn over the status bar while the drawer is open. */
    public DrawerPopupView hasStatusBarShadow(boolean hasShadow) {
        this.statusBarShadow = hasShadow;
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (statusBarShadow) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            canvas.drawRect(0, 0, getWidth(), height, shadowPaint);
        }
    }
}
