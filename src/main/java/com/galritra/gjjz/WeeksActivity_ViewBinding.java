/*
 * Binds eight views from a WeeksActivity layout onto the activity's fields, and clears them again
 * when unbinding. The one-argument constructor uses the window's decor view as the root and passes
 * it to the two-argument constructor. That constructor looks up each id and fails at once if a
 * view is missing or has the wrong type. Unbinding nulls every field and can happen only once per
 * binding.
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

public class WeeksActivity_ViewBinding implements Unbinder {
  private WeeksActivity target;

  @UiThread
  public WeeksActivity_ViewBinding(WeeksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeksActivity_ViewBinding(WeeksActivity target, View source) {
    this.target = target;

    target.viewgroup = Utils.findRequiredViewAsType(source, R.id.viewgroup, "field 'viewgroup'", LinearLayout.class);
    target.tv_no_login = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tv_no_login'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_zhangdan = Utils.findRequiredViewAsType(source, R.id.tv_zhangdan, "field 'tv_zhangdan'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.expense = Utils.findRequiredViewAsType(source, R.id.expense, "field 'expense'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeksActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewgroup = null;
    target.tv_no_login = null;
    target.iv_back = null;
    target.tv_get = null;
    target.tv_pay = null;
    target.tv_zhangdan = null;
    target.income = null;
    target.expense = null;
  }
}
