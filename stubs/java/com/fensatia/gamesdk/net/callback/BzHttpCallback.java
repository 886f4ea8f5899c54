package com.fensatia.gamesdk.net.callback;

/**
 * 游戏SDK替身：网络请求回调
 */
public interface BzHttpCallback<T> {
    void onFailed(String errorMsg);

    void onSuccess(T response);
}
