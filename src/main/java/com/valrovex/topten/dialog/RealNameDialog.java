package com.valrovex.topten.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * A dialog showing the given layout in the given theme. A width or height of 0 or less keeps the
 * layout's own size.
 */
public class RealNameDialog extends Dialog {

    public RealNameDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        getWindow().setAttributes(params);
    }
}
