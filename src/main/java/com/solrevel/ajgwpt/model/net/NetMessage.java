/*
 * Wraps a server response string as an org.json object and reads the code, message, data and error
 * fields from it. Built with the no-argument constructor, it starts empty and is filled through
 * the setters. The raw string is kept separately so getJsonList can parse a top-level array, which
 * the object parse rejects. Parse errors are printed and turned into null or false rather than
 * thrown.
 */
package com.solrevel.ajgwpt.model.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Json数据的解析</p>
 */

public class NetMessage {
    private JSONObject jsonObject = null;
    /**
     * Set only by the string constructor; setJson does not update it.
     */
    private String json;

    public NetMessage() {
        jsonObject = new JSONObject();
    }

    public NetMessage(String s) {
        // A null input leaves both fields null. getSuccess then returns false, and getMsg, getJson
        // and getJsonList return null.
        if (s == null){
            return;
        }
        try {
            json=s;
            // For an array body such as [{"a":1}] this throws, so jsonObject stays null while json
            // keeps the text for getJsonList.
            jsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setJson(String s) {
        try {
            // On invalid input the previous object stays in place, and json is never changed here.
            jsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态码
     *
     * @param code
     */
    public void setCode(int code) {
        try {
            // Writes under KEY_STATE, but getSuccess reads CODE_SUCCESS, so this value does not
            // affect getSuccess.
            jsonObject.put(HttpConstant.KEY.KEY_STATE, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置信息（一般为错误信息）
     *
     * @param msg
     */
    public void setMsg(String msg) {
        try {
            // Writes under ATTACH_TEXT_KEY, but getMsg reads the literal key message, so a value
            // set here is not returned by getMsg.
            jsonObject.put(HttpConstant.KEY.ATTACH_TEXT_KEY, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置返回数据
     *
     * @param data
     */
    public void setData(String data) {
        try {
            jsonObject.put(HttpConstant.KEY.RESPONSE_DATA_KEY, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否成功
     *
     * @return true为状态码200
     */
    public boolean getSuccess() {
        if (jsonObject == null) {
            return false;
        }
        try {
            // getInt also accepts a numeric string, so {"code":"200"} gives true. {"code":404}
            // gives false, and a missing key is caught and gives false.
            int state = jsonObject.getInt(HttpConstant.KEY.CODE_SUCCESS);
            return state == 200;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 提示信息
     *
     * @return
     */
    public String getMsg() {

        if (jsonObject == null) {
            return null;
        }
        try {
            return jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回数据
     *
     * @return
     */
    public String getData() {
        try {
            // getString turns non-string values into text. For example, {"data":{"id":1}} returns
            // {"id":1} as a string for further parsing.
            return jsonObject.getString(HttpConstant.KEY.RESPONSE_DATA_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取错误信息
     *
     * @return
     */
    public String getParameter() {
        try {
            return jsonObject.getString(HttpConstant.KEY.RESPONSE_DATA_EER_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将json转成String
     *
     * @return
     */
    public String getJson() {
        if (jsonObject == null) {
            return null;
        }
        // Re-serializes the parsed object, so the spacing may differ from the original text.
        return jsonObject.toString();
    }

    /**
     * list数据是：json数据为[object,object,object]，获取该类型的Json字段
     *
     * @return
     */
    public String getJsonList() {
        if (json == null) {
            return null;
        }
        try {
            // Parses the constructor's raw text, not jsonObject. It works for array bodies and
            // returns null for object bodies.
            JSONArray objects = new JSONArray(json);
            return objects.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getData(String key) {
        // A missing key returns null without printing anything, unlike getData(), which also
        // prints a stack trace.
        if (jsonObject.has(key)) {
            try {
                return jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
