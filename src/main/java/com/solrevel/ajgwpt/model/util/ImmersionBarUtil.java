/*
 * Thin wrappers over ImmersionBar that each start a chain for the given Activity, set one or two
 * status-bar options and apply them with init(). destroy releases what ImmersionBar holds for that
 * Activity when its page is torn down.
 */
package com.solrevel.ajgwpt.model.util;

import android.app.Activity;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 沉浸式状态栏管理类
 */

public class ImmersionBarUtil {

    /**
     * 修改状态栏颜色
     */
    public static void setBarColor(Activity activity, int color) {

        ImmersionBar.with(activity)
                .statusBarColor(color)
                .init();
    }

    /**
     * 修改状态栏颜色  并修改字体颜色
     * @param activity
     * @param barColor bar颜色
     * @param isDarkFontType 字体颜色 true为深色字体
     */
    public static void setBarColorAndDarkTextColor(Activity activity, int barColor, boolean isDarkFontType){
        // isDarkFontType true asks for dark status-bar text, which suits a light barColor.
        ImmersionBar.with(activity).
                statusBarColor(barColor)
                .statusBarDarkFont(isDarkFontType)
                .init();
    }

    //透明状态栏
    public static void setTransparentStatusBar(Activity activity) {
        ImmersionBar.with(activity)
                .transparentStatusBar()  //透明状态栏
                .init();
    }

    //全屏，隐藏状态栏
    public static void setFullScreen(Activity activity) {
        ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)  //隐藏状态栏
                .init();

    }

    //键盘冲突
    public static void keyboardEnable(Activity activity, boolean flag) {
        // The flag is passed to ImmersionBar's keyboardEnable setting, which is meant to deal with
        // the soft keyboard opening.
        ImmersionBar.with(activity)
                .keyboardEnable(flag) //解决软件盘弹出问题
                .init();
    }

    /**
     * 修改状态栏字体颜色--适用于黑色字体
     */
    public static void setDarkTextColor(Activity activity, boolean isFontColorDark) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(isFontColorDark) //状态栏字体是否为深色
                .init();
    }


    /**
     * 页面销毁时调用，释放ImmersionBar
     */
    public static void destroy(Activity activity) {
        // Calls destroy instead of init, so nothing is applied here; it only releases
        // ImmersionBar's state for the Activity.
        ImmersionBar.with(activity).destroy();
    }


}
