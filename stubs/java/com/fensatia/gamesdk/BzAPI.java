package com.fensatia.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fensatia.game.sdk.BzInitListener;
import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDKTools;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.game.sdk.verify.BzToken;
import com.fensatia.gamesdk.base.BzBaseInfo;
import com.fensatia.gamesdk.utils.PermissionsUtils;

import java.util.UUID;

/**
 * 游戏SDK替身：登录、支付、绑定与服务端都无法接入，
 * 只以本地访客账号登录，支付与绑定一律答复失败。回调均投递到主线程。
 */
public class BzAPI {
    public static final int CODE_INIT_SUCCESS = 1;
    public static final int CODE_LOGIN_SUCCESS = 4;
    public static final int CODE_LOGOUT_SUCCESS = 8;
    public static final int CODE_EXIT = 36;
    //支付、绑定无法接入时的失败码
    public static final int CODE_FAIL = -1;

    private static final String TAG = "BzAPI";
    private static final BzAPI INSTANCE = new BzAPI();

    private BzInitListener listener;
    private BzToken token;

    public static BzAPI getInstance() {
        return INSTANCE;
    }

    //真实SDK在服务端往返后才回调，此处同样投递到主线程
    private void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void initSDK(Activity activity, Bundle savedInstanceState, BzInitListener listener) {
        this.listener = listener;
        //游戏页面地址本由服务端下发，此处取自manifest
        BzBaseInfo.gData = new BzBaseInfo(BzSDKTools.getMetaData(activity, "bz_h5_url"));
        answer(() -> listener.onInitResult(CODE_INIT_SUCCESS));
    }

    //访客登录
    public void login(Activity activity) {
        String uid = String.valueOf(System.currentTimeMillis());
        token = new BzToken(uid, "guest" + uid, UUID.randomUUID().toString());
        BzToken bzToken = token;
        answer(() -> listener.onLoginResult(CODE_LOGIN_SUCCESS, bzToken));
    }

    public void logout(Activity activity) {
        token = null;
        answer(() -> listener.onLogoutResult(CODE_LOGOUT_SUCCESS));
    }

    public void pay(Activity activity, BzPayParams params) {
        Log.i(TAG, "pay unavailable: " + params);
        answer(() -> listener.onPayResult(CODE_FAIL));
    }

    public void submitExtendData(BzUserExtraData data) {
        Log.i(TAG, "submitExtendData: " + data);
    }

    public void bind() {
        String userName = token == null ? null : token.getUname();
        answer(() -> listener.onBind(CODE_FAIL, userName));
    }

    public void exit(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> answer(() -> listener.onExitSDK(CODE_EXIT)))
                .setNegativeButton("取消", null)
                .show();
    }

    public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onBackPressed() {
    }
}
