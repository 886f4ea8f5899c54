package com.fensatia.gamesdk.base;

/**
 * 游戏SDK替身：初始化下发的数据
 */
public class BzBaseInfo {
    //初始化成功后的数据
    public static BzBaseInfo gData;

    private final String h5_url;

    public BzBaseInfo(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getH5_url() {
        return h5_url;
    }
}
