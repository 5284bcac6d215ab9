/*
 * Groups the JSON key names and values used in response handling. The names can mislead:
 * CODE_SUCCESS holds the key that NetMessage.getSuccess reads and compares to 200, while setCode
 * writes under KEY_STATE, which is a different key.
 */
package com.solrevel.ajgwpt.model.net;

/**
 * <p/>网络返回数据中的常量</p>
 */
public interface HttpConstant {

    /**
     * <p/>网络返回数据KEY中的常量</p>
     */
    interface KEY {
        /**
         * 返回数据data行的Key
         */
        String RESPONSE_DATA_KEY = "data";
        /**
         * 请求是否成功的Key
         */
        String KEY_SUCCESS = "success";
        /**
         * 错误信息在data中的Key
         */
        String RESPONSE_DATA_EER_KEY = "parameter";
        /**
         * 附加信息的Key
         */
        String ATTACH_TEXT_KEY = "attach_text";
        /**
         * 成功时状态码
         */
        String CODE_SUCCESS = "code";
        /**
         * 状态在json中的key
         */
        String KEY_STATE = "MyState";
    }

    /**
     * <p/>网络返回数据VALUE中的常量</p>
     */
    interface VALUE {
        boolean RESULT_FAILURE = false;
        String RESULT_SUCCESS = "Success";
    }
}
