/*
 * Binds ImpTipsActivity's RecyclerView and two TextViews from its window's view tree. Clicks on
 * both text views are routed to onViewClicked through Butter Knife's debouncing listener. unbind
 * reverses this: it clears the activity's fields and both listeners, and it may run only once.
 */
package com.zalnenor.tjxs.biz.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class ImpTipsActivity_ViewBinding implements Unbinder {
  private ImpTipsActivity target;

  private View view2131232033;

  private View view2131231979;

  @UiThread
  public ImpTipsActivity_ViewBinding(ImpTipsActivity target) {
    // Uses the decor view so the lookup covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImpTipsActivity_ViewBinding(final ImpTipsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type, instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tv_positive' and method 'onViewClicked'");
    target.tv_positive = Utils.castView(view, R.id.tv_positive, "field 'tv_positive'", TextView.class);
    // The positive view is kept here so that unbind can remove its listener later.
    view2131232033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tv_negative' and method 'onViewClicked'");
    target.tv_negative = Utils.castView(view, R.id.tv_negative, "field 'tv_negative'", TextView.class);
    // The negative view is kept for the same reason; both click listeners call the same
    // onViewClicked, which tells them apart by view id.
    view2131231979 = view;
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
    ImpTipsActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_positive = null;
    target.tv_negative = null;

    view2131232033.setOnClickListener(null);
    view2131232033 = null;
    view2131231979.setOnClickListener(null);
    view2131231979 = null;
  }
}
