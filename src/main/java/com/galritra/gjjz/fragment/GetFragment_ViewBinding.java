/*
 * Butter Knife binding for GetFragment. The constructor looks up five views in the inflated layout
 * by id and writes them into the fragment's package-private fields. unbind clears those fields and
 * its own target reference.
 */
package com.galritra.gjjz.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galritra.gjjz.R;

public class GetFragment_ViewBinding implements Unbinder {
    private GetFragment target;

    @UiThread
    public GetFragment_ViewBinding(GetFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view is
        // of another type.
        target.tvAddTypeOk = Utils.findRequiredViewAsType(source, R.id.tv_add_type_ok, "field 'tvAddTypeOk'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.ivAddTypeBack = Utils.findRequiredViewAsType(source, R.id.iv_add_type_back, "field 'ivAddTypeBack'", ImageView.class);
        target.viewgroupAddType = Utils.findRequiredViewAsType(source, R.id.viewgroup_add_type, "field 'viewgroupAddType'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetFragment target = this.target;
        // Unbinding is allowed once; the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddTypeOk = null;
        target.tv_type = null;
        target.etNumber = null;
        target.ivAddTypeBack = null;
        target.viewgroupAddType = null;
    }
}
