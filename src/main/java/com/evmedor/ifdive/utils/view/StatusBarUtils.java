package com.evmedor.ifdive.utils.view;

import android.app.Activity;
import android.view.View;

/**
 * Keeps a top bar clear of the status bar when the content is laid out behind it.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Adds the status bar's height to the view's top padding.
     */
    public static void applyStatusBarPadding(Activity activity, View topBar) {
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + getStatusBarHeight(activity),
                topBar.getPaddingRight(), topBar.getPaddingBottom());
    }
}
