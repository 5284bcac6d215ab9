/*
 * Fills the six view fields of a VipAdapter.ViewHolder from a row view by id, and clears them
 * again later. The constructor looks up each id in source and casts it to the field's type. It
 * fails, naming the field, if a view is missing or has the wrong class. unbind sets every field
 * back to null and can succeed only once.
 */
package com.solrevel.ajgwpt.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class VipAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VipAdapter.ViewHolder target;

    @UiThread
    public VipAdapter$ViewHolder_ViewBinding(VipAdapter.ViewHolder target, View source) {
        this.target = target;

        target.reGrade = Utils.findRequiredViewAsType(source, R.id.re_grade, "field 'reGrade'", RelativeLayout.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.image_grade, "field 'imgGrade'", ImageView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.text_grade, "field 'tvGrade'", TextView.class);
        target.tvGradeChange = Utils.findRequiredViewAsType(source, R.id.text_recharge_value_grade, "field 'tvGradeChange'", TextView.class);
        target.cbGrade = Utils.findRequiredViewAsType(source, R.id.checkbox_select_grade, "field 'cbGrade'", CheckBox.class);
        target.tvGradeDiscount = Utils.findRequiredViewAsType(source, R.id.text_discount_for_grade, "field 'tvGradeDiscount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipAdapter.ViewHolder target = this.target;
        // target was set to null by the first unbind, so a second call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reGrade = null;
        target.imgGrade = null;
        target.tvGrade = null;
        target.tvGradeChange = null;
        target.cbGrade = null;
        target.tvGradeDiscount = null;
    }
}
