/*
 * Builds the JSON text that carries login data to the web page, with getThirdLoginParam passing a
 * null dh to getThirdLoginParamDH; org.json's put removes a key whose value is null, so dh is left
 * out.
 */
package com.fensatia.game.h5sdk.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录参数工具类
 */
public class FensatiaUtils {

    /**
     * 登录参数
     * @return 通知web端的json文本
     */
    public static String getThirdLoginParam(String uid, String uname, String accessToken) {
        //dh为null时不写入
        return getThirdLoginParamDH(uid, uname, accessToken, null);
    }

    /**
     * 带渠道标识的登录参数
     * @param dh 渠道标识
     * @return 通知web端的json文本
     */
    public static String getThirdLoginParamDH(String uid, String uname, String accessToken, String dh) {
        JSONObject json = new JSONObject();
        try {
            // The null-removal rule covers every field, so a null uid, uname or accessToken is
            // also dropped rather than written as null.
            json.put("uid", uid);
            json.put("uname", uname);
            json.put("access_token", accessToken);
            json.put("dh", dh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
