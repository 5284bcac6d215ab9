/*
 * Calls the WeChat OAuth web API directly: getAccessToken trades an authorization code for an
 * access token, and getUserInfo then uses that token with an openid to fetch the user's profile.
 * Unlike UserApi, both are instance methods, use GET, and take absolute URLs rather than paths
 * built by getOuterAbsoluteUrl.
 */
package com.solrevel.ajgwpt.model.api;

import com.solrevel.ajgwpt.model.net.HttpResponseHandler;
import com.solrevel.ajgwpt.model.net.HttpUtils;

import org.xutils.http.RequestParams;

public class WXApi extends BaseApi {
    /**
     * 获取 Access Token
     *
     * @param appid
     * @param secret
     * @param code
     * @param listener
     */
    public void getAccessToken(String appid, String secret, String code, HttpResponseHandler listener) {
        String requestUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
        RequestParams params = new RequestParams(requestUrl);
        params.addParameter("appid", appid);
        params.addParameter("secret", secret);
        params.addParameter("code", code);
        // grant_type is fixed to authorization_code, the OAuth 2.0 grant that exchanges a one-time
        // code for a token.
        params.addParameter("grant_type", "authorization_code");
        HttpUtils.get(params, listener);
    }

    /**
     * 拉取用户信息(需scope为 snsapi_userinfo)：
     *
     * @param access_token
     * @param openid
     * @param listener
     */
    public void getUserInfo(String access_token, String openid, HttpResponseHandler listener) {
        String requestUrl = "https://api.weixin.qq.com/sns/userinfo";
        RequestParams params = new RequestParams(requestUrl);
        params.addParameter("access_token", access_token);
        params.addParameter("openid", openid);
        HttpUtils.get(params, listener);
    }
}
