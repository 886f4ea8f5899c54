package com.fensatia.gamesdk.net.bean;

/**
 * 游戏SDK替身：接口返回
 */
public class BaseResponse {
}
