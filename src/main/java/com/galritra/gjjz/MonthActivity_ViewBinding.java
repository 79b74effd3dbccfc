/*
 * Connects MonthActivity's layout views to its fields by id and clears them again on unbind.
 * ButterKnife.bind(this) in MonthActivity creates it, and the activity's decor view is the root
 * that is searched.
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

public class MonthActivity_ViewBinding implements Unbinder {
  private MonthActivity target;

  @UiThread
  public MonthActivity_ViewBinding(MonthActivity target) {
    // Using the decor view as the root lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthActivity_ViewBinding(MonthActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so the layout and the fields must match.
    target.viewgroup = Utils.findRequiredViewAsType(source, R.id.viewgroup, "field 'viewgroup'", LinearLayout.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.expense = Utils.findRequiredViewAsType(source, R.id.expense, "field 'expense'", TextView.class);
    target.tv_no_login = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tv_no_login'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.viewgroup1 = Utils.findRequiredViewAsType(source, R.id.viewgroup1, "field 'viewgroup1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewgroup = null;
    target.income = null;
    target.expense = null;
    target.tv_no_login = null;
    target.iv_back = null;
    target.viewgroup1 = null;
  }
}
