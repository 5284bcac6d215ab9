/*
 * Adapts the xUtils string callback for subclasses. They receive a NetMessage parsed from the body
 * instead of raw text, a one-argument onError without the isOnCallback flag, and onFinish in place
 * of onFinished.
 */
package com.solrevel.ajgwpt.model.net;

import org.xutils.common.Callback;

public abstract class HttpResponseHandler implements Callback.CommonCallback<String> {
    @Override
    public void onSuccess(String result) {
        onSuccess(new NetMessage(result));
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // This calls the abstract one-argument overload, not itself, because the parameter lists
        // differ.
        onError(ex);

    }

    /**
     * Cancellation is ignored here, and no abstract hook is offered for it.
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
     * @param msg
     */
    public abstract void onSuccess(NetMessage msg);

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
