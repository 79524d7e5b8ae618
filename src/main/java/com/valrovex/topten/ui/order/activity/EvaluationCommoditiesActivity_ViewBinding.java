/*
 * Connects the review screen's views and click handlers to EvaluationCommoditiesActivity. The
 * constructor assigns seven view fields and wires four clickable views to target.onClick. It keeps
 * its own reference to each clickable view so that unbind can detach the listeners. unbind nulls
 * the fields and listeners, and may run only once.
 */
package com.valrovex.topten.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class EvaluationCommoditiesActivity_ViewBinding implements Unbinder {
  private EvaluationCommoditiesActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the submit button; the activity
   * never sees this field.
   */
  private View viewSubmit;

  private View viewPraise;

  private View viewChineseCommentary;

  private View viewNegativeComment;

  @UiThread
  public EvaluationCommoditiesActivity_ViewBinding(EvaluationCommoditiesActivity target) {
    // Searches from the decor view, so the ids may be anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationCommoditiesActivity_ViewBinding(final EvaluationCommoditiesActivity target,
      View source) {
    this.target = target;

    // A single local variable is reused for each clickable view, which is then stored in its own
    // field for unbind.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etCommodityReview = Utils.findRequiredViewAsType(source, R.id.et_commodity_review, "field 'etCommodityReview'", EditText.class);
    target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", MyRecyclerView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.llChineseCommentary = Utils.findRequiredViewAsType(source, R.id.ll_chinese_commentary, "field 'llChineseCommentary'", LinearLayout.class);
    target.llNegativeComment = Utils.findRequiredViewAsType(source, R.id.ll_negative_comment, "field 'llNegativeComment'", LinearLayout.class);
    // The description names the method 'onClick', so a missing view is reported against the click
    // binding and not against a field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before it re-enables
    // clicks, so one tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_praise, "method 'onClick'");
    viewPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_chinese_commentary, "method 'onClick'");
    viewChineseCommentary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_negative_comment, "method 'onClick'");
    viewNegativeComment = view;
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
    EvaluationCommoditiesActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.etCommodityReview = null;
    target.rvPictures = null;
    target.llPraise = null;
    target.llChineseCommentary = null;
    target.llNegativeComment = null;

    // Clearing each listener stops the anonymous listeners, which hold the activity, from keeping
    // it alive through the views.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewChineseCommentary.setOnClickListener(null);
    viewChineseCommentary = null;
    viewNegativeComment.setOnClickListener(null);
    viewNegativeComment = null;
  }
}
