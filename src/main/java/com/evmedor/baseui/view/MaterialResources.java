/*
 * Resolves colors and drawables from a TypedArray, trying AppCompatResources by resource id first
 * and falling back to the TypedArray's own getters; getIndexWithValue chooses which of two
 * attribute indices to read.
 */
package com.evmedor.baseui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;

import android.support.annotation.Nullable;
import android.support.annotation.StyleableRes;

public class MaterialResources {
    private MaterialResources() {
        // Empty private constructor to prevent instantiation.
    }

    /**
     * Returns the {@link ColorStateList} set to {@code index} in {@code attributes}.
     */
    @Nullable
    public static ColorStateList getColorStateList(
            Context context, TypedArray attributes, @StyleableRes int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            // An id of zero means the attribute holds an inline value, such as a literal color,
            // which is read below instead.
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        // Also reached when the attribute is unset or AppCompat returns null; an unset attribute
        // gives null here.
        return attributes.getColorStateList(index);
    }

    @Nullable
    public static Drawable getDrawable(Context context, TypedArray attributes, @StyleableRes int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }

        // Same fallback as for colors, returning null when the attribute is unset.
        return attributes.getDrawable(index);
    }

    @StyleableRes
    public static int getIndexWithValue(
            TypedArray attributes, @StyleableRes int firstIndex, @StyleableRes int secondIndex) {
        // If neither index is set, secondIndex is returned, so the caller reads an unset value.
        return attributes.hasValue(firstIndex) ? firstIndex : secondIndex;
    }
}
