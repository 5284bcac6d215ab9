/*
 * An application-wide singleton that exposes named requests. getSwitch sends a fixed GET through
 * HttpSever and passes the caller's callback and order through unchanged.
 */
package com.solrevel.ajgwpt.model.net;

import com.solrevel.ajgwpt.model.api.BaseApi;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;

public class HttpClient extends BaseApi {

    private static volatile HttpClient instance;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        // Double-checked locking. The volatile field ensures other threads see a fully built
        // instance, and the inner check stops a second creation.
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 获取开关
     */
    public void getSwitch(DataCallBack callBack, int order) {
        HttpSever.init().get("https://api.example/frontApi/getAboutUs?appid=YOUR_APP_ID", callBack, order);

    }

}
