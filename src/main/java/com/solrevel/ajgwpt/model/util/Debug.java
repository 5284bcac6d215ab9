/*
 * Wraps android.util.Log behind static switches so output can be turned off in one place. Most
 * methods write only while isDebug is true, the BLE full-data method checks isPringBleData
 * instead, and closeLog clears both. log, logAllThreads and printStack read the current thread's
 * stack trace to tag messages with their caller or dump the call chain. log and printStack do not
 * check either switch.
 */
package com.solrevel.ajgwpt.model.util;

import android.util.Log;

/**
 * Log统一管理类
 */

public final class Debug {
    //bleTag
    public final static String BLELOGTAG = "bleTag";

    //如果不传TAG，默认YXH
    private static final String TAG = "YXH";

    public static boolean isDebug = true;// 输出日志开关
    /**
     * Copied from isDebug once at class load, so later assignments to isDebug leave it unchanged;
     * only closeLog or a direct assignment moves it.
     */
    public static boolean isPringBleData = isDebug;// 输出日志开关,蓝牙全数据,默认同步
    private static final boolean DEBUG = isDebug;


    /**
     * Stack-trace index taken as the caller of log; the frames before it belong to the stack-trace
     * call itself and to log.
     */
    private final static int pos = 3; // 调用者在堆栈中的位置


    // 关闭所有日志输出
    public static void closeLog() {
        isDebug = false;
        isPringBleData = false;
    }

    public static void logBle(String msg) {
        if (isDebug) {
            Log.i(BLELOGTAG, msg);
        }
    }

    public static void logBleAllDataByTag(String bleTag, String msg) {
        // Gated only by the BLE data flag, so this prints while isDebug is false if isPringBleData
        // is set true on its own.
        if (isPringBleData) {
            Log.i(bleTag, msg);
        }
    }

    public static void logBleByTag(String bleTag, String msg) {
        if (isDebug) {
            Log.i(bleTag, msg);
        }
    }


    //D
    public static void logD(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    //E
    public static void logE(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void logV(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }

    //I
    public static void logI(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void println(String msg) {
        if (isDebug) {
            System.out.println(msg);
        }
    }

    //W
    public static void logW(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg);
        }
    }

    /**
     * 当前线程的堆栈信息
     */
    public static void logAllThreads() {
        if (isDebug) {
            // The array starts with the frames of getStackTrace and this method, so the dump lists
            // them before the real caller.
            StackTraceElement []stackTraceElements = Thread.currentThread().getStackTrace();
            Log.i("Threads", "The stackTraceElements length: " + stackTraceElements.length);
            for (int i = 0; i < stackTraceElements.length; i++) {
                Log.i("Threads", "\n\n----  the "+i+" element  ----");
                Log.i("Threads", "toString: " + stackTraceElements[i].toString());
                Log.i("Threads", "ClassName: " + stackTraceElements[i].getClassName());
                Log.i("Threads", "FileName: " + stackTraceElements[i].getFileName());
                Log.i("Threads", "LineNumber: " + stackTraceElements[i].getLineNumber());
                Log.i("Threads", "MethodName: " + stackTraceElements[i].getMethodName());
            }
        }
    }

    public static void log(String msg) {
        // Each getStackTrace call is made from log at the same depth, so index pos names the same
        // caller frame in all three lookups.
        String fullClassName = Thread.currentThread().getStackTrace()[pos].getClassName();
        // Keeps the text after the last dot, so "com.a.MainActivity" gives "MainActivity"; with no
        // dot, lastIndexOf returns -1 and the whole name is kept.
        String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
        String methodName = Thread.currentThread().getStackTrace()[pos].getMethodName();
        int lineNumber = Thread.currentThread().getStackTrace()[pos].getLineNumber();
        // Builds a tag such as "YXH - MainActivity.onCreate():42" so each line shows where it was
        // logged.
        Log.i( TAG + " - " + className + "." + methodName + "():"+lineNumber, msg);
    }


    /**
     * 当前堆栈
     */
    public static void printStack() {

        // The depth comes from one snapshot; each later call in the loop runs from this same
        // method, so its trace has the same length and indexes line up.
        int deep = Thread.currentThread().getStackTrace().length;
        for (int i = 0; i < deep; i++) {
            String fullClassName = Thread.currentThread().getStackTrace()[i].getClassName();
            String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
            String methodName = Thread.currentThread().getStackTrace()[i].getMethodName();
            Log.i(TAG, className + "." + methodName + "()");
        }

    }
}
