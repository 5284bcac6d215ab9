/*
 * Static shortcuts that hand requests to the xUtils HTTP manager. The handler type decides whether
 * the caller gets a parsed NetMessage or raw text, and down returns a Cancelable so a transfer can
 * be stopped.
 */
package com.solrevel.ajgwpt.model.net;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtils {

    public static void get(RequestParams params, HttpResponseHandler handler) {
        x.http().get(params, handler);
    }

    /**
     * The overload is chosen at compile time by the handler's class. post and request accept only
     * the NetMessage handler.
     */
    public static void get(RequestParams params, HttpResponseTHandler handler) {
        x.http().get(params, handler);
    }

    public static void post(RequestParams params, HttpResponseHandler handler) {
        x.http().post(params, handler);
    }

    public static void request(HttpMethod method, RequestParams params, HttpResponseHandler handler) {
        x.http().request(method, params, handler);
    }

    public static Callback.Cancelable down(RequestParams params, MyProgressCallBack callBack) {
        return x.http().get(params, callBack);

    }
}
