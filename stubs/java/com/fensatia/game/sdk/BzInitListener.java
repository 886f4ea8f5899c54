package com.fensatia.game.sdk;

import com.fensatia.game.sdk.verify.BzRealNameInfo;
import com.fensatia.game.sdk.verify.BzToken;

/**
 * 游戏SDK替身：SDK回调接口
 */
public interface BzInitListener {
    void onBind(int errorCode, String userName);

    void onExitSDK(int code);

    void onInitResult(int initCode);

    void onLoginResult(int errorCode, BzToken bzToken);

    void onLogoutResult(int errorCode);

    void onPayResult(int errorCode);

    void onRealNameResult(BzRealNameInfo bzRealNameInfo);

    void onRegister(int errorCode);
}
