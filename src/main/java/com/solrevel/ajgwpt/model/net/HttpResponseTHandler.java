/*
 * The same adapter as HttpResponseHandler, except the body reaches onSuccesss as raw text, logged
 * first, for callers that parse it themselves.
 */
package com.solrevel.ajgwpt.model.net;

import android.util.Log;

import org.xutils.common.Callback;

public abstract class HttpResponseTHandler implements Callback.CommonCallback<String> {
    @Override
    public void onSuccess(String result) {
        // Logs the whole body at info level before forwarding it unchanged.
        Log.i("源头","result:"+result);
        onSuccesss(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        onError(ex);

    }

    /**
     * Cancellation is ignored, and subclasses get no dedicated callback for it.
     */
    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {
        onFinish();
    }

    /**
     * 成功时调用
     * @param result
     */
    public abstract void onSuccesss(String result);

    /**
     * 失败
     * @param ex
     */
    public abstract void onError(Throwable ex);

    /**
     * 请求结束
     */
    public abstract void onFinish();
}
