/*
 * A focusable popup that lists coupons and has a close button. setData replaces the coupon list's
 * contents and refreshes the adapter. Showing the popup dims the activity window to half opacity,
 * and any dismissal, whether by the close button or otherwise, resets it to full through
 * onDismiss.
 */
package com.solrevel.ajgwpt.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.model.entity.Coupon;
import com.solrevel.ajgwpt.view.adapter.TicketAdapter;

import java.util.ArrayList;
import java.util.List;

public class TicketPopupWindow extends PopupWindow implements View.OnClickListener,
        PopupWindow.OnDismissListener {

    private View popView;
    private Activity activity;
    private ListView lvTicket;
    private TextView tvClose;
    private List<Coupon> couponList;
    private TicketAdapter adapter;

    public TicketPopupWindow(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.popupwindow_goods_ticket, null);
        // initView runs before initListener because it finds the close button that initListener
        // needs.
        initView();
        initListener();
    }

    private void initView() {
        super.setFocusable(true);
        super.setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(popView);
        lvTicket = popView.findViewById(R.id.list_ticket);
        tvClose = popView.findViewById(R.id.tv_close);
        couponList = new ArrayList<>();
        adapter = new TicketAdapter(activity, couponList);
        lvTicket.setAdapter(adapter);
    }

    public void setData(List<Coupon> list){
        // Clears and refills the list given to the adapter in initView instead of replacing the
        // reference, then notifies the adapter. An empty list leaves the view with no rows.
        this.couponList.clear();
        this.couponList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        tvClose.setOnClickListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvClose) {
            dismiss();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // super.showAtLocation runs first, so the window is dimmed only once the popup is placed.
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置手机屏幕的背景
     */
    public void backgroundAlpha(float bgAlpha) {
        // Reads, edits and writes back the activity's window attributes. An alpha of 1 is fully
        // opaque and 0.5 is half.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }
}
