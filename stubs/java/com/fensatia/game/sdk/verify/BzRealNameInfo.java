package com.fensatia.game.sdk.verify;

/**
 * 游戏SDK替身：实名信息，仅由回调接口引用
 */
public class BzRealNameInfo {
}
