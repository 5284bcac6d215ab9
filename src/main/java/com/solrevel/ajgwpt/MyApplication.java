package com.solrevel.ajgwpt;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * Starts xUtils (all HTTP and image loading) and keeps the application context for code that has
 * no activity at hand.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs, and set before x.Ext.init so the context is in place first.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
