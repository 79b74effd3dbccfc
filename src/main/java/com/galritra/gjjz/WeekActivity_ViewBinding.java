/*
 * Binds five views of a WeekActivity layout to its fields by id, and unbind nulls them again. The
 * one-argument constructor searches the window's decor view, so the layout must already be set; a
 * missing or mistyped view makes ButterKnife throw. A second unbind throws IllegalStateException,
 * because the first call clears target.
 */
package com.galritra.gjjz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WeekActivity_ViewBinding implements Unbinder {
  private WeekActivity target;

  @UiThread
  public WeekActivity_ViewBinding(WeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekActivity_ViewBinding(WeekActivity target, View source) {
    this.target = target;

    target.viewgroup = Utils.findRequiredViewAsType(source, R.id.viewgroup, "field 'viewgroup'", LinearLayout.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.expense = Utils.findRequiredViewAsType(source, R.id.expense, "field 'expense'", TextView.class);
    target.tv_no_login = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tv_no_login'", TextView.class);
    // iv_back must be an ImageView, since WeekActivity registers its click listener on it right
    // after binding.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewgroup = null;
    target.income = null;
    target.expense = null;
    target.tv_no_login = null;
    target.iv_back = null;
  }
}
