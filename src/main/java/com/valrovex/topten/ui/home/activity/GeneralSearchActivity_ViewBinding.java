/*
 * Binds GeneralSearchActivity's view fields and three click handlers to views found under a root
 * view, and clears them again in unbind. The constructor looks up each required id and stores six
 * views in target's fields. It keeps the three clickable views in its own fields so that unbind
 * can detach their listeners. Every click goes to target.onClick. The binding holds target until
 * unbind runs, and calling unbind a second time throws.
 */
package com.valrovex.topten.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.flowlayout.TagFlowLayout;
import com.valrovex.topten.R;

public class GeneralSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that the bindings are already
   * cleared.
   */
  private GeneralSearchActivity target;

  private View viewTvSearch;

  private View viewIvDelete;

  private View viewFlOpen;

  @UiThread
  public GeneralSearchActivity_ViewBinding(GeneralSearchActivity target) {
    // Roots every lookup at the activity's window decor view, so the activity's content view must
    // be set before this binding is made, or the ids cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralSearchActivity_ViewBinding(final GeneralSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source; the quoted text names the
    // field or method in that error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
    target.tflHot = Utils.findRequiredViewAsType(source, R.id.tfl_hot, "field 'tflHot'", TagFlowLayout.class);
    // These three views are bound only for clicks, not to fields on target; the reference is kept
    // here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_open, "method 'onClick'");
    viewFlOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes any later call fail the check above.
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tflHistory = null;
    target.tflHot = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture target.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewFlOpen.setOnClickListener(null);
    viewFlOpen = null;
  }
}
