/*
 * Sends GET and POST requests through one shared OkHttp client and reports each outcome to a
 * DataCallBack. The outcome is tagged with the caller's order number, so one callback can tell
 * several requests apart. Each call stores its callback, order, request and Call in instance
 * fields, which the next call overwrites. The Handler reads those fields, while the OkHttp
 * callbacks use the method arguments. Results arrive on an OkHttp worker thread, not the main
 * thread.
 */
package com.solrevel.ajgwpt.model.net;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrevel.ajgwpt.model.myinterface.DataCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpSever {

    /**
     * One client is reused for every request, so its connection pool and dispatcher are shared
     * across calls.
     */
    private OkHttpClient httpClient = new OkHttpClient();
    public static HttpSever httpSever;
    private Call call;
    private int myOrder;
    private DataCallBack myCallBack;
    private Request request;

    /**
     * Lazily creates the single instance. The first call must come from a thread with a Looper,
     * because building the instance also builds the Handler below.
     */
    public static HttpSever init() {
        if (httpSever == null) {
            synchronized (HttpSever.class) {
                if (httpSever == null) {
                    httpSever = new HttpSever();
                }
            }
        }
        return httpSever;
    }

    /**
     * Builds a GET request, enqueues it and returns at once. The outcome reaches callBack later as
     * finishBack followed by errorBack or dataBack(body, order).
     */
    public void get(String url, DataCallBack callBack, int order) {
        myCallBack = callBack;
        myOrder = order;
        request = new Request.Builder().url(url).build();
        call = httpClient.newCall(request);
        // The anonymous callback captures the parameters callBack and order. A later get or post
        // that overwrites myCallBack and myOrder therefore does not redirect this response.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // finishBack precedes errorBack or dataBack on every path, so callers must not
                // treat finishBack as the last event.
                callBack.finishBack();
                // getMessage can return null, in which case errorBack receives null.
                String error = e.getMessage();
                Log.i("GET请求", "失败" + error);
                callBack.errorBack(error);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp reaches onResponse for any HTTP status, so error statuses go to
                // errorBack here, after finishBack.
                callBack.finishBack();
                if (!response.isSuccessful()) {
                    response.close();
                    callBack.errorBack(response.code() + " " + response.message());
                    return;
                }
                // string() reads the whole body into memory and closes the response.
                String value = response.body().string();
                Log.i("GET请求", "成功" + value);
                // The raw body text is passed on unparsed; parsing is left to the callback.
                callBack.dataBack(value, order);
            }
        });
    }

    /**
     * @param url
     * @param body     post:post(mFormBody)-post()---mFormBody = new FormBody.Builder().add("key",key).add("info", str).add("dtype","json").build();
     * @param callBack
     * @param order
     */
    public void post(String url, FormBody body, DataCallBack callBack, int order) {
        // Same flow as get, but the request carries body as a form POST. The outcome order is
        // again finishBack, then errorBack or dataBack.
        myCallBack = callBack;
        myOrder = order;
        request = new Request.Builder().url(url).post(body).build();
        call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.finishBack();
                String error = e.getMessage();
                Log.i("POST请求", "失败" + error);
                callBack.errorBack(error);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callBack.finishBack();
                // Non-2xx statuses such as 500 end here. The response is closed without reading
                // the body, and errorBack gets the code and reason text joined by a space.
                if (!response.isSuccessful()) {
                    response.close();
                    callBack.errorBack(response.code() + " " + response.message());
                    return;
                }
                String value = response.body().string();
                // Unlike get, the body is not logged here.
                Log.i("POST请求", "成功");
                callBack.dataBack(value, order);
            }
        });

    }

    /**
     * new Handler() binds to the Looper of the thread that constructs this object and throws if
     * that thread has none.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what of 0 means finish, 1 an error read from the message data under "error", and 2
            // a success read from "data". Each case uses whichever callback and order the latest
            // get or post stored, and other what values are ignored.
            switch (msg.what) {
                case 0:
                    myCallBack.finishBack();//网络数据完成
                    break;
                case 1:
                    String error = msg.getData().getString("error");
                    Log.i("传输", "错误：" + error);
                    myCallBack.errorBack(error);//请求失败
                    break;
                case 2:
                    String data = msg.getData().getString("data");
                    Log.i("传输", "成功");
                    myCallBack.dataBack(data, myOrder);//请求成功
                    break;
            }
        }
    };
}
