// Stand-in for XPopup 1.6's BasePopupView (com.lxj.xpopup), which Maven Central does not serve.
// Written from the app's callers on Android's FrameLayout: a dimmed full-window layer, laid over
// the activity's decor view, that holds the popup's own layout (getImplLayoutId()).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private View contentView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /** The layout resource of the popup's content. */
    protected abstract int getImplLayoutId();

    /** Where the content sits in the window; each kind of popup places it its own way. */
    abstract int getContentGravity();

    /** Called once, right after the content layout is inflated, before the first show. */
    protected void onCreate() {
    }

    /** Largest content width in pixels; 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest content height in pixels; 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Adds the popup over the current activity; the first call also builds its content. */
    public BasePopupView show() {
        if (!created) {
            created = true;
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
            lp.gravity = getContentGravity();
            if ((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
                lp.height = LayoutParams.MATCH_PARENT;
            }
            addView(contentView, lp);
            onCreate();
        }
        Activity activity = findActivity(getContext());
        if (getParent() == null && activity != null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            requestFocus();
            PopupAnimator animator = getPopupAnimator();
            if (animator != null) {
                animator.animateShow();
            }
        }
        return this;
    }

    /** Takes the popup off the window; does nothing when it is not shown. */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            PopupAnimator animator = getPopupAnimator();
            if (animator != null) {
                animator.animateDismiss();
            }
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView == null) {
            return;
        }
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        if ((maxWidth > 0 && width > maxWidth) || (maxHeight > 0 && height > maxHeight)) {
            width = maxWidth > 0 ? Math.min(width, maxWidth) : width;
            height = maxHeight > 0 ? Math.min(height, maxHeight) : height;
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && contentView != null) {
            Rect rect = new Rect();
            contentView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())
                    && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        // the layer is modal: touches never reach the activity below
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back goes to the popup itself, wherever the focus sits inside it
            event.dispatch(this, getKeyDispatcherState(), this);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Closes on the release of a Back press that the popup received, as a Dialog does; the release of the press that opened it is taken without acting. */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.isTracking() && !event.isCanceled()) {
                dismiss();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
