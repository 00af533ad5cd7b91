package com.evmedor.ifdive.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.app.AppCompatActivity;

/**
 * Finds the activity behind a view's or fragment's Context.
 */
public class ActivityUtils {

    /**
     * Unwraps context wrappers until an AppCompatActivity is found; null when there is none.
     */
    public static AppCompatActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
