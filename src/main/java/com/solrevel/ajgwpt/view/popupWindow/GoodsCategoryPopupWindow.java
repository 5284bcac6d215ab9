/*
 * A focusable popup that shows brands in a grid. Tapping a grid cell only records the chosen
 * brand; the reset and confirm buttons then report that brand, with the current type string, to a
 * listener and close the popup. Callers supply brands through setData, set the type, and register
 * the listener with setAdapterClickListener before the buttons are tapped. Showing the popup dims
 * the host activity's window to half opacity, and any dismissal restores it.
 */
package com.solrevel.ajgwpt.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Brand;
import com.solrevel.ajgwpt.view.adapter.TextAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryPopupWindow extends PopupWindow implements View.OnClickListener,
        PopupWindow.OnDismissListener {

    private View popView;
    private Activity activity;
    private GridView gvBrand;
    private TextView tvReset, tvSet;
    private List<Brand> brandList;
    private Brand selectBrand;
    private TextAdapter textAdapter;
    private PopupWindowListener popupWindowListener;
    private String type;

    public GoodsCategoryPopupWindow(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.goods_category_grid_item, null);
        // initView must run first because it creates the adapter and finds the buttons that
        // initListener attaches to.
        initView();
        initListener();
    }

    public void setData(List<Brand> list) {
        // Refills the same list object that initView handed to the adapter rather than replacing
        // it, then notifyDataSetChanged redraws the grid.
        brandList.clear();
        brandList.addAll(list);
        textAdapter.notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
        // The type is also passed to the adapter, and it is echoed back unchanged in the reset and
        // set callbacks.
        textAdapter.setType(this.type);
    }

    private void initView() {
        super.setFocusable(true);
        super.setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(popView);
        brandList = new ArrayList<>();
        textAdapter = new TextAdapter(activity, brandList);
        gvBrand = popView.findViewById(R.id.gv_brand);
        tvReset = popView.findViewById(R.id.tv_select_reset);
        tvSet = popView.findViewById(R.id.tv_select_set);
        gvBrand.setAdapter(textAdapter);
    }

    private void initListener() {
        tvReset.setOnClickListener(this);
        tvSet.setOnClickListener(this);
        setOnDismissListener(this);
        textAdapter.setAdapterClickListener(new TextAdapter.AdapterClickListener() {
            @Override
            public void onClick(Brand brand) {
                selectBrand = brand;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Reset reports the last tapped brand, which is null when none was tapped, while set
        // reports only when a brand was tapped. Either way the popup closes and onDismiss restores
        // the background. selectBrand is kept across later shows.
        if (v == tvReset) {
            popupWindowListener.reset(selectBrand, type);
            dismiss();
        } else if (v == tvSet) {
            if (selectBrand != null) {
                popupWindowListener.set(selectBrand, type);
            }
            dismiss();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after the window is shown. A value of 0.5 halves the opacity of the activity's
        // whole window, and onDismiss puts it back to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * 设置手机屏幕的背景
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public void setAdapterClickListener(PopupWindowListener popupWindowListener) {
        this.popupWindowListener = popupWindowListener;
    }

    public interface PopupWindowListener {
        void reset(Brand brand, String type);

        void set(Brand brand, String type);
    }
}
