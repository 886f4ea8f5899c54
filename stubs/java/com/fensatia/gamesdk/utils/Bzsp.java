package com.fensatia.gamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 游戏SDK替身：渠道标识存储
 */
public class Bzsp {
    private static final String NAME = "bzsp";
    private static final String QD = "qd";
    private static final String DH = "dh";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getQD(Context context) {
        return sp(context).getString(QD, "");
    }

    public static String getDh(Context context) {
        return sp(context).getString(DH, "");
    }

    //清除渠道标识
    public static void clearsQDDH(Context context) {
        sp(context).edit().remove(QD).remove(DH).apply();
    }
}
