/*
 * Declares a RippleDrawable whose content layer must be a GradientDrawable; the constructor hands
 * color, content and mask straight to RippleDrawable.
 */
package com.evmedor.baseui.view;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Ripple drawable that draws its ripple over a gradient background.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class MaterialButtonBackgroundDrawable extends RippleDrawable {
    public MaterialButtonBackgroundDrawable(
            @NonNull ColorStateList color, @Nullable GradientDrawable content, @Nullable Drawable mask) {
        // With a null mask, RippleDrawable bounds the ripple by its content layer.
        super(color, content, mask);
    }
}
