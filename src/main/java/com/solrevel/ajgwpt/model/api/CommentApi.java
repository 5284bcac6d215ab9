/*
 * Builds two requests: a multipart image upload posted to the outer API, and a GET to the switch
 * address.
 */
package com.solrevel.ajgwpt.model.api;

import com.solrevel.ajgwpt.model.net.HttpResponseHandler;
import com.solrevel.ajgwpt.model.net.HttpResponseTHandler;
import com.solrevel.ajgwpt.model.net.HttpUtils;

import java.io.File;

import org.xutils.http.RequestParams;

public class CommentApi extends BaseApi {
    public static void upLoadImage(String imgUrl, HttpResponseHandler handler) {
        // imgUrl is used as a local file path; the file goes into the multipart field image typed
        // image/jpg, and whether it exists is not checked before posting.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Uploaded/upload_img"));
        File file = new File(imgUrl);
        params.setMultipart(true);
        params.addBodyParameter("image", file, "image/jpg");
        HttpUtils.post(params, handler);
    }

    public static void getSwitch(HttpResponseTHandler handler) {
        RequestParams params = new RequestParams(getSwitchUrl());
        params.addParameter("appid", "");
        HttpUtils.get(params, handler);
    }
}
