package com.fensatia.game.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 游戏SDK替身：工具类
 */
public class BzSDKTools {

    /**
     * 读取manifest中application的meta-data，无论存为何种类型都以文本返回，没有时为空串
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
