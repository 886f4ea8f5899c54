/*
 * Reports soft keyboard opening and closing to registered listeners by watching the root view's
 * layout passes. The constructor registers the instance on the view tree observer, so it listens
 * from construction on. Each layout compares the root height with the visible window frame.
 * isSoftKeyboardOpened is flipped on each change, so callbacks fire once per transition and
 * repeated layouts in the same state send nothing.
 */
package com.fensatia.game.h5sdk.Utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘弹出与收起监听
 */
public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    /**
     * Starts false, so a keyboard already shown at the first layout pass is reported as an
     * opening.
     */
    private boolean isSoftKeyboardOpened;

    public SoftKeyBroadManager(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        //窗口可见区域
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Example: a root 2000 px tall with a visible frame of 1200 px gives 800, which exceeds
        // 2000 / 4 = 500, so listeners get onSoftKeyboardOpened(800).
        int heightDiff = activityRootView.getHeight() - r.height();
        //可见区域少于根视图高度四分之一以上视为键盘弹出
        boolean keyboardShown = heightDiff > activityRootView.getHeight() / 4;
        if (!isSoftKeyboardOpened && keyboardShown) {
            isSoftKeyboardOpened = true;
            // Iterating a copy lets a listener add or remove listeners from inside its callback
            // without breaking the loop.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && !keyboardShown) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
