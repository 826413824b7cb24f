/*
 * Binds the views of a screen with a map view, a search field and two lists into fields of
 * SelectMapActivity, wires two click handlers, and releases all of it in unbind. The constructor
 * looks up each required view by id under the source view, checks its type, and assigns it to the
 * target's field. The two clickable views are also kept in fields of this class so unbind can
 * remove their listeners. unbind works only once: it nulls target first, so a second call throws.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalnenor.tjxs.R;

public class SelectMapActivity_ViewBinding implements Unbinder {
  private SelectMapActivity target;

  /**
   * The view found for R.id.ll_top_right, kept only so unbind can clear its click listener.
   */
  private View view2131231391;

  /**
   * The view found for R.id.tv_top_back, kept for the same reason; it has no matching field on the
   * activity.
   */
  private View view2131232145;

  @UiThread
  public SelectMapActivity_ViewBinding(SelectMapActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMapActivity_ViewBinding(final SelectMapActivity target, View source) {
    this.target = target;

    View view;
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.rcv_search = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcv_search'", RecyclerView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    // Looked up as a plain View first because the same object is needed both for the typed field
    // and as the listener target; castView then checks it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_top_right' and method 'onViewClicked'");
    target.ll_top_right = Utils.castView(view, R.id.ll_top_right, "field 'll_top_right'", LinearLayout.class);
    view2131231391 = view;
    // The debouncing listener ignores a second tap that arrives before its reset runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_selectmap, "field 'et_search'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview_selectmap, "field 'mMapView'", MapView.class);
    target.rcv_near = Utils.findRequiredViewAsType(source, R.id.rcv_selectmap_near, "field 'rcv_near'", RecyclerView.class);
    // Both clickable views route to the same onViewClicked, which receives the clicked view and
    // must tell them apart by it.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131232145 = view;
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
    SelectMapActivity target = this.target;
    // target is read and nulled before anything is cleared, so a repeated unbind fails with this
    // exception instead of touching released bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_data = null;
    target.rcv_search = null;
    target.tv_top_title = null;
    target.tv_top_right = null;
    target.ll_top_right = null;
    target.et_search = null;
    target.mMapView = null;
    target.rcv_near = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
  }
}
