/*
 * Connects the views of a ShouYeActivity layout to that activity's fields and clears them again. A
 * constructor looks up each view by its R.id inside a source view and assigns it, cast to the
 * declared type, to the matching field. unbind later sets the same fields back to null and drops
 * its reference to the activity. Binding must happen after the layout is set, because every lookup
 * is required: a view that is absent or of another type makes ButterKnife throw, naming the field
 * from the description string.
 */
package com.galritra.gjjz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galritra.gjjz.view.DragLayout;

public class ShouYeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private ShouYeActivity target;

  @UiThread
  public ShouYeActivity_ViewBinding(ShouYeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouYeActivity_ViewBinding(ShouYeActivity target, View source) {
    this.target = target;

    // The description string only names the field in the exception message when this lookup fails;
    // it has no effect on a successful bind.
    target.tv_shouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tv_shouru'", TextView.class);
    target.tv_zhichu = Utils.findRequiredViewAsType(source, R.id.tv_zhichu, "field 'tv_zhichu'", TextView.class);
    target.tv_zhichu_day = Utils.findRequiredViewAsType(source, R.id.tv_zhichu_day, "field 'tv_zhichu_day'", TextView.class);
    target.tv_shouru_day = Utils.findRequiredViewAsType(source, R.id.tv_shouru_day, "field 'tv_shouru_day'", TextView.class);
    target.tv_no_login = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tv_no_login'", TextView.class);
    target.tv_jilu = Utils.findRequiredViewAsType(source, R.id.tv_jilu, "field 'tv_jilu'", TextView.class);
    target.rl_mubiao = Utils.findRequiredViewAsType(source, R.id.rl_mubiao, "field 'rl_mubiao'", RelativeLayout.class);
    target.rl_month = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rl_month'", RelativeLayout.class);
    target.rl_week = Utils.findRequiredViewAsType(source, R.id.rl_week, "field 'rl_week'", RelativeLayout.class);
    target.rl_year = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rl_year'", RelativeLayout.class);
    target.rl_tongji = Utils.findRequiredViewAsType(source, R.id.rl_tongji, "field 'rl_tongji'", RelativeLayout.class);
    target.rl_xinde = Utils.findRequiredViewAsType(source, R.id.rl_xinde, "field 'rl_xinde'", RelativeLayout.class);
    target.rl_tuxing = Utils.findRequiredViewAsType(source, R.id.rl_tuxing, "field 'rl_tuxing'", RelativeLayout.class);
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    target.viewgroup = Utils.findRequiredViewAsType(source, R.id.viewgroup, "field 'viewgroup'", LinearLayout.class);
    // dl is cast to DragLayout, so the view with this id must be that custom class or a subclass
    // of it, not just any layout.
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DragLayout.class);
    target.iv_new_record_back = Utils.findRequiredViewAsType(source, R.id.iv_new_record_back, "field 'iv_new_record_back'", ImageView.class);
    target.tv_clean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    target.tv_cleans = Utils.findRequiredViewAsType(source, R.id.tv_cleans, "field 'tv_cleans'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_us = Utils.findRequiredViewAsType(source, R.id.tv_us, "field 'tv_us'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.iv_bi = Utils.findRequiredViewAsType(source, R.id.iv_bi, "field 'iv_bi'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShouYeActivity target = this.target;
    // Guards against a second unbind. The first call nulls target, so a repeat call throws instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be garbage-collected with their window even while the
    // activity object lives on. Any field added to the constructor needs a matching line here.
    target.tv_shouru = null;
    target.tv_zhichu = null;
    target.tv_zhichu_day = null;
    target.tv_shouru_day = null;
    target.tv_no_login = null;
    target.tv_jilu = null;
    target.rl_mubiao = null;
    target.rl_month = null;
    target.rl_week = null;
    target.rl_year = null;
    target.rl_tongji = null;
    target.rl_xinde = null;
    target.rl_tuxing = null;
    target.rl_more = null;
    target.viewgroup = null;
    target.dl = null;
    target.iv_new_record_back = null;
    target.tv_clean = null;
    target.tv_cleans = null;
    target.tv_money = null;
    target.tv_us = null;
    target.tv_back = null;
    target.tv_share = null;
    target.iv_bi = null;
  }
}
