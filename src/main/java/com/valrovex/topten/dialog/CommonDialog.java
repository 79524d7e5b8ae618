/*
 * Wraps one AlertDialog whose single inflated layout is reused on every show. The context must be
 * an Activity, because initDialog and hideKeyboard both cast it. showContent shows the layout and
 * reports back through a DismissCallback. showButtons sets the title and button texts, shows the
 * buttons chosen by dialogType, and reports through a ButtonClickListener. Each show keeps only
 * one of the two listeners and stores the caller's dialogIndex, which is handed back in every
 * callback. Taps on the outer area or on a button dismiss the dialog.
 */
package com.valrovex.topten.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppConstants;

/**
 * 普通对话框
 */
public class CommonDialog implements DialogInterface.OnDismissListener,
        View.OnClickListener, DialogController {

    private AlertDialog dialog;
    private Window window;
    private View rootView, outerLayout, contentLayout;
    private TextView titleText, leftButton, rightButton;
    private View bottomLine;
    private Context context;
    private ImmersionBar immersionBar = null;

    private DismissCallback dismissCallback;
    private ButtonClickListener buttonListener;
    /**
     * This id, chosen by the caller, is passed back in onDismiss, onLeftClick and onRightClick, so
     * one listener can tell several dialogs apart. It stays -1 until the first show.
     */
    private int callbackIndex = -1;


    public CommonDialog(Context context) {
        this.context = context;
        initDialog();
        initView();
    }

    @Override
    public void initView() {

        // The layout is inflated with no parent and becomes the dialog's content only when a show
        // method calls setContentView.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_ordinary_layout, null);
        outerLayout = ButterKnife.findById(rootView, R.id.fl_ordinary_root);
        contentLayout = ButterKnife.findById(rootView, R.id.cl_ordinary_root);
        titleText = ButterKnife.findById(rootView, R.id.tv_ordinary_title);
        leftButton = ButterKnife.findById(rootView, R.id.tv_ordinary_left);
        bottomLine = ButterKnife.findById(rootView, R.id.view_ordinary_bottom_line);
        rightButton = ButterKnife.findById(rootView, R.id.tv_ordinary_right);


        // The outer layout dismisses on tap. The content layout also listens, so taps inside the
        // card are consumed and do not dismiss. Title taps match no case in onClick and do
        // nothing.
        outerLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        titleText.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

    }

    @Override
    public void initDialog() {

        dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.setOnDismissListener(this);
        window = dialog.getWindow();
        // make the dialog window focusable so it can take text input
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog);
        window.setBackgroundDrawableResource(R.drawable.bg_transparent_view);
        // ImmersionBar is bound to this dialog with keyboard handling on. dismiss turns keyboard
        // handling off again.
        immersionBar = ImmersionBar.with((Activity) context, dialog, "Full");
        immersionBar
                .navigationBarColor(R.color.transparent)
                .keyboardEnable(true)
                .fullScreen(false)
                .init();

    }


    /**
     * Shows and immediately dismisses so the dialog window is set up ahead of the first real show.
     * The resulting onDismiss reaches a listener only if an earlier show left one set.
     */
    @Override
    public void preload() {
        if (dialog != null) {
            dialog.show();
            dialog.dismiss();
        }
    }

    @Override
    public void showContent(int dialogType, DismissCallback dismissCallback, int dialogIndex) {
        if (dialog != null) {
            // The index and listener are stored before the show, so any dismissal from here on
            // reports to this caller.
            callbackIndex = dialogIndex;
            this.dismissCallback = dismissCallback;
            // Clearing the button listener means onDismiss reports only to the new
            // DismissCallback.
            buttonListener = null;

            // Shown first: the first show builds the dialog's own content, which would replace ours
            dialog.show();
            // Both branches set the same layout, so dialogType does not change what is shown.
            // Title text and button visibility keep whatever the last showButtons set.
            if (dialogType != AppConstants.CODE_ONE) {
                if (rootView != null) {
                    dialog.setContentView(rootView);
                }
            } else if (rootView != null) {
                dialog.setContentView(rootView);
            }

            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    private View middleView, bottomSpacerView, leftLayout, rightLayout;
    private TextView leftLabel, rightLabel, hintView, messageView, subMessageView;
    private ImageView leftCheckIcon, rightCheckIcon;

    private int selectedIndex = 0;

    /**
     * Index 0 marks the left check icon as selected; any other value marks the right icon.
     */
    private void setSelectedTab(int index) {
        selectedIndex = index;

        if (selectedIndex == 0) {
            leftCheckIcon.setSelected(true);
            rightCheckIcon.setSelected(false);
        } else {
            leftCheckIcon.setSelected(false);
            rightCheckIcon.setSelected(true);
        }
    }

    @Override
    public void showButtons(int dialogType, ButtonClickListener callback,
                            String title, String leftText,
                            String rightText, int dialogIndex) {
        // Without a built dialog, the call does nothing: no state changes and no callback.
        if (dialog != null) {
            callbackIndex = dialogIndex;
            buttonListener = callback;
            dismissCallback = null;

            // The line and both buttons are hidden first, and the switch then reveals them.
            // CODE_ONE shows both buttons, CODE_TWO only the left, CODE_THREE only the right. Any
            // other type shows just the title.
            bottomLine.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);

            titleText.setText(title);
            leftButton.setText(leftText);
            rightButton.setText(rightText);

            switch (dialogType) {
                case AppConstants.CODE_ONE:
                    bottomLine.setVisibility(View.VISIBLE);
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                    break;

                case AppConstants.CODE_TWO:
                    bottomLine.setVisibility(View.VISIBLE);
                    leftButton.setVisibility(View.VISIBLE);
                    break;

                case AppConstants.CODE_THREE:
                    bottomLine.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                    break;
            }

            // As in showContent, the dialog is shown before the layout is attached.
            dialog.show();
            if (rootView != null) {
                dialog.setContentView(rootView);
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    @Override
    public void dismiss() {
        // Dismissing triggers onDismiss, which notifies whichever listener the last show set.
        if (dialog != null) {
            dialog.dismiss();
            hideKeyboard();
            if (immersionBar != null) {
                immersionBar.keyboardEnable(false).init();
            }
        }
    }

    private void hideKeyboard() {
        Window windowSoftInput = ((Activity) context).getWindow();
        // peekDecorView returns null when the activity's decor view has not been created yet. In
        // that case there is no window token and nothing to hide.
        View viewSoftInput = windowSoftInput.peekDecorView();
        if (null != viewSoftInput) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(viewSoftInput.getWindowToken(), 0);
        }
    }

    /**
     * Each show method sets one listener and nulls the other, so at most one of these two calls
     * runs for a given show.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissCallback != null) {
            dismissCallback.onDismiss(callbackIndex);
        }
        if (buttonListener != null) {
            buttonListener.onDismiss(callbackIndex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_ordinary_root:
                dismiss();
                break;
            case R.id.cl_ordinary_root:
                break;
            // A button tap dismisses first and then notifies the listener. The listener reference
            // survives dismissal because dismiss does not clear it, so the user gets both
            // onDismiss and the click callback.
            case R.id.tv_ordinary_left:
                dismiss();
                if (buttonListener != null) {
                    buttonListener.onLeftClick(callbackIndex);
                }
                break;

            case R.id.tv_ordinary_right:
                dismiss();
                if (buttonListener != null) {
                    buttonListener.onRightClick(callbackIndex);
                }
                break;
        }
    }
}
