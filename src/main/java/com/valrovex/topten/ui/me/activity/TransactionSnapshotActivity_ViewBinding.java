/*
 * Binds TransactionSnapshotActivity's title bar, list and topView from the layout, and nulls them
 * in unbind. No click listeners are attached, so unbind only clears fields. A second unbind throws
 * because target is already null.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class TransactionSnapshotActivity_ViewBinding implements Unbinder {
    private TransactionSnapshotActivity target;

    @UiThread
    public TransactionSnapshotActivity_ViewBinding(TransactionSnapshotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactionSnapshotActivity_ViewBinding(TransactionSnapshotActivity target, View source) {
        this.target = target;
        // Each lookup fails through Utils if the id is missing or the view has the wrong type, so
        // binding cannot leave these fields null.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionSnapshotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titlebar = null;
        target.recyclerView = null;
    }
}
