package com.solrevel.ajgwpt.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.PreferencesHelper;
import com.solrevel.ajgwpt.model.util.Tools;

import java.util.List;

/**
 * Base of the list adapters. It keeps the caller's list itself, so a caller that refills that list
 * in place only has to call notifyDataSetChanged.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    private Context context;
    protected List<T> dataList;

    public MyBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes show after
        // notifyDataSetChanged.
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change whenever rows are inserted or removed.
        return position;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The constructor context cast to an Activity, so adapters that start screens need one.
     */
    public Activity getActivity() {
        // Throws ClassCastException if the adapter was built with a non-Activity context.
        return (Activity) context;
    }

    /**
     * Same as BaseViewActivity.getUserInfo: null when logged out.
     */
    public UserInfo getUserInfo() {
        // Reads and parses the stored user on every call. Nothing is cached.
        return new Gson().fromJson(PreferencesHelper.get(context).getString(MyState.UserInfo_Key), UserInfo.class);
    }

    public void showInfo(String info) {
        Tools.ShowInfo(context, info);
    }
}
