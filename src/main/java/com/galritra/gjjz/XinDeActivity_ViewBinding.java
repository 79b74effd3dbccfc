/*
 * Binds the back button of a XinDeActivity and routes its clicks to the activity's onViewClicked.
 * Unbinding removes both the field and the click listener, and it may run only once.
 */
package com.galritra.gjjz;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XinDeActivity_ViewBinding implements Unbinder {
  private XinDeActivity target;

  /**
   * Keeps the raw view so that unbind can still detach the listener after the activity's field has
   * been nulled.
   */
  private View ivBackView;

  @UiThread
  public XinDeActivity_ViewBinding(XinDeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinDeActivity_ViewBinding(final XinDeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so onViewClicked runs once per burst.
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
    XinDeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
