/*
 * Adapts the xUtils progress callback to a smaller set of abstract hooks. Progress, success,
 * error, cancel and finish are forwarded under new names, while onWaiting and onStarted do
 * nothing.
 */
package com.solrevel.ajgwpt.model.net;

import org.xutils.common.Callback;

public abstract class MyProgressCallBack implements Callback.ProgressCallback {

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long current, long total, boolean isDownloading) {
        // current and total pass through unchanged. A subclass showing a percentage, for example
        // 512 of 2048 giving 25, must guard against a total of 0 before dividing.
        onLoad(current, total, isDownloading);

    }

    public abstract void onLoad(long current, long total, boolean isDownloading);


    @Override
    public void onSuccess(Object result) {
        onSuccesed(result);

    }

    public abstract void onSuccesed(Object result);

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        onError(ex);

    }

    public abstract void onError(Throwable ex);

    @Override
    public void onCancelled(CancelledException cex) {
        // Unlike the string handlers, cancellation here reaches the subclass through its own hook.
        onCancell(cex);
    }

    public abstract void onCancell(CancelledException cex);

    @Override
    public void onFinished() {
        onFinish();
    }

    public abstract void onFinish();
}
