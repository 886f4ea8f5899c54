package com.smarx.notchlib;

import android.graphics.Rect;

import java.util.List;

/**
 * 刘海屏库的替代实现：刘海信息与回调
 */
public interface INotchScreen {

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects;
    }
}
