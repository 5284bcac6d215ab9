/*
 * A full-screen popup for picking a day and one of three hour ranges. It builds five dates,
 * keeping display text and a reported form side by side, and taps on either list update the
 * pending date or slot, which default to the first entries. The sure button closes the popup and
 * sends the reported date plus the slot's start time to the listener set through
 * setAdapterClickListener. That listener must be set before the button is tapped. Showing the
 * popup dims the activity window, and dismissal restores it.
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
import com.solrevel.ajgwpt.model.util.MyTimeUtils;
import com.solrevel.ajgwpt.view.adapter.TabHourAdapter;
import com.solrevel.ajgwpt.view.adapter.TabStringAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimePopupWindow extends PopupWindow implements View.OnClickListener,
        PopupWindow.OnDismissListener {

    private View popView;
    private Activity activity;
    private ListView lvDate, lvHour;
    private TextView tvSure;
    private List<String> dateList, hourList,dateListC;
    private TabStringAdapter dateAdapter;
    private TabHourAdapter hourAdapter;
    private PopupWindowClickListener popupWindowListener;
    private String date, hour,dateC;

    public TimePopupWindow(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.popupwindow_time_layout, null);
        initView();
        // initData needs lvDate and lvHour from initView, and initListener needs the adapters that
        // initData creates.
        initData();
        initListener();
    }

    private void initView() {
        super.setFocusable(true);
        super.setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(popView);
        lvDate = popView.findViewById(R.id.list_date);
        lvHour = popView.findViewById(R.id.list_hour);
        tvSure = popView.findViewById(R.id.tv_sure);
    }

    private void initData() {
        dateList = new ArrayList<>();
        hourList = new ArrayList<>();
        dateListC=new ArrayList<>();
        long nowTime = MyTimeUtils.getNowTimeMillis();
        // i runs from 1 to 5, so the current day is excluded. With nowTime on day d, the entries
        // are d+1 through d+5, each made by adding whole day lengths from MyTimeUtils to the
        // current instant.
        for (int i = 1; i < 6; i++) {
            long time= (i * MyTimeUtils.getOneDayTimeMills()) + nowTime;
            dateList.add(MyTimeUtils.getMMDD(time));
            // Two lists share an index: dateList holds the display text, dateListC the value
            // reported back.
            dateListC.add(MyTimeUtils.getYYMMDDL(time));
        }
        Collections.addAll(hourList, "10:00-15:00", "15:00-19:00", "19:00-22:00");
        dateAdapter = new TabStringAdapter(activity, dateList);
        hourAdapter = new TabHourAdapter(activity, hourList);
        lvDate.setAdapter(dateAdapter);
        lvHour.setAdapter(hourAdapter);
        // Defaults to the first date and the first slot, so confirming without any taps still
        // yields a value.
        date = dateList.get(0);
        hour = hourList.get(0);
        dateC=dateListC.get(0);
    }

    private void initListener() {
        setOnDismissListener(this);
        dateAdapter.setAdapterClickListener(new TabStringAdapter.AdapterClickListener() {
            @Override
            public void onClick(int position) {
                // Only the position is used, and dateC is looked up from the parallel list at that
                // index. The date field is not updated here.
                dateC=dateListC.get(position);
            }
        });
        hourAdapter.setAdapterClickListener(new TabHourAdapter.AdapterClickListener() {
            @Override
            public void onClick(String content) {
                hour = content;
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // dismiss runs first, so the background is restored before the listener runs.
                // substring(0,5) keeps the slot's start, so "19:00-22:00" becomes "19:00" and the
                // result is dateC + " 19:00".
                popupWindowListener.onClick(dateC + " " + hour.substring(0,5));
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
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

    public void setAdapterClickListener(PopupWindowClickListener popupWindowListener) {
        this.popupWindowListener = popupWindowListener;
    }

    public interface PopupWindowClickListener {
        void onClick(String time);
    }
}
