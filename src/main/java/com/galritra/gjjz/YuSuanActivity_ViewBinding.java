/*
 * Binds six YuSuanActivity views, including the budget input and the text views for the remainder
 * and warning, onto the activity's fields. The one-argument constructor uses the decor view as the
 * lookup root. Each lookup fails at once if a view is missing or has the wrong type. Unbinding
 * nulls all six fields and must happen at most once.
 */
package com.galritra.gjjz;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class YuSuanActivity_ViewBinding implements Unbinder {
  private YuSuanActivity target;

  @UiThread
  public YuSuanActivity_ViewBinding(YuSuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuSuanActivity_ViewBinding(YuSuanActivity target, View source) {
    this.target = target;

    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuSuanActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_save = null;
    target.tv_use = null;
    target.tv_account = null;
    target.tv_no = null;
    target.et_number = null;
    target.iv_back = null;
  }
}
