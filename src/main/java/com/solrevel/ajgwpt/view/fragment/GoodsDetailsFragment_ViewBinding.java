/*
 * ButterKnife binding for GoodsDetailsFragment that assigns the image_list ListView to lvImage on
 * construction and clears it on unbind.
 */
package com.solrevel.ajgwpt.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.ajgwpt.R;

public class GoodsDetailsFragment_ViewBinding implements Unbinder {
    private GoodsDetailsFragment target;

    @UiThread
    public GoodsDetailsFragment_ViewBinding(GoodsDetailsFragment target, View source) {
        this.target = target;

        target.lvImage = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'lvImage'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsFragment target = this.target;
        // Unbinding twice throws, because the first call nulls the stored target before clearing
        // the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvImage = null;
    }
}
