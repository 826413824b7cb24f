/*
 * Connects PreviewPDFReportActivity's annotated fields and click handler to views looked up by id
 * under a source view, and undoes that in unbind. The constructor assigns every view field, then
 * attaches listeners to the back and top-right views, both routed to onViewClicked. Two extra
 * fields keep those views so unbind can remove the listeners.
 */
package com.zalnenor.tjxs.biz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalnenor.tjxs.R;

public class PreviewPDFReportActivity_ViewBinding implements Unbinder {
  private PreviewPDFReportActivity target;

  /**
   * This reference is kept only so unbind can clear the view's click listener.
   */
  private View view2131232145;

  private View view2131231391;

  @UiThread
  public PreviewPDFReportActivity_ViewBinding(PreviewPDFReportActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPDFReportActivity_ViewBinding(final PreviewPDFReportActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type fails here, with the quoted
    // field name in the message.
    target.fl_sum = Utils.findRequiredViewAsType(source, R.id.fl_sum, "field 'fl_sum'", FrameLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    target.fl_progress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'fl_progress'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPDFView'", PDFView.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131232145 = view;
    // The debouncing wrapper filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_right, "method 'onViewClicked'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPDFReportActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_sum = null;
    target.tv_top_title = null;
    target.tv_top_right = null;
    target.fl_progress = null;
    target.mProgressBar = null;
    target.tv_progress = null;
    target.mPDFView = null;
    target.ll_password = null;
    target.et_password = null;

    // The listeners are removed before the references are dropped, so the views keep no callbacks
    // into the activity.
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
  }
}
