package com.fensatia.gamesdk.net.api;

import android.content.Context;
import android.util.Log;

import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;

/**
 * 游戏SDK替身：日志上传接口，无服务端，只写入本地日志
 */
public class BzInitAPI {

    public static void crashLog(Context context, String step, String msg, BzHttpCallback<BaseResponse> callback) {
        Log.i("BzInitAPI", "crashLog " + step + ": " + msg);
        callback.onSuccess(new BaseResponse());
    }
}
