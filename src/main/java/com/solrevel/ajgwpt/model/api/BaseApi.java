/*
 * Keeps server base addresses and builds API URLs by plain string concatenation for its
 * subclasses.
 */
package com.solrevel.ajgwpt.model.api;

/*
 * http请求基类
 */
public class BaseApi {

    /**
     * Read once from the ajgwpt.api.base system property at class load; paths are appended without
     * a separator, so the base needs its trailing slash.
     */
    private static String OUTER_BASE_URL = System.getProperty("ajgwpt.api.base", "http://203.0.113.10:8088/API/");//外网
    private static String INNER_BASE_URL = "";//内网

    public static String VIDEO_URL = "http://storage.example/video/";
    public static String IMAGE_URL = System.getProperty("ajgwpt.image.base", "http://storage.example/image/");
    public static String SWITCH_BASE_URL = "https://switch.example/frontApi/getAboutUs?appid=";

    public static String getOuterAbsoluteUrl(String relativeUrl) {
        return OUTER_BASE_URL + relativeUrl;
    }

    public static String getSwitchUrl() {
        return SWITCH_BASE_URL;
    }
}
