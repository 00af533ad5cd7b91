/*
 * Binds a map search result row, rooted at a LinearLayout, to a download image and four text
 * views. Both inflate overloads end in bind, which looks up the five ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class LayoutMapSearchItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAlreadDownload;
    @NonNull
    public final TextView tvCityDec;
    @NonNull
    public final TextView tvCityName;
    @NonNull
    public final TextView tvDownloading;

    private LayoutMapSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload, @NonNull TextView tvAlreadDownload, @NonNull TextView tvCityDec, @NonNull TextView tvCityName, @NonNull TextView tvDownloading) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.tvAlreadDownload = tvAlreadDownload;
        this.tvCityDec = tvCityDec;
        this.tvCityName = tvCityName;
        this.tvDownloading = tvDownloading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMapSearchItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Gives a detached row with no parent layout params; the caller must add getRoot somewhere
        // to show it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMapSearchItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used only to build layout params for the root; whether it is attached
        // depends on the flag below.
        View view = layoutInflater.inflate(R.layout.layout_map_search_item, viewGroup, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which then needs a non-null viewGroup.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutMapSearchItemBinding bind(@NonNull View view) {
        // i follows each lookup so that the throw at the end reports the id that was not found.
        int i = R.id.iv_download;
        ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_download);
        if (ivDownload != null) {
            i = R.id.tv_alread_download;
            TextView tvAlreadDownload = (TextView) ViewBindings.findChildViewById(view, R.id.tv_alread_download);
            if (tvAlreadDownload != null) {
                i = R.id.tv_city_dec;
                TextView tvCityDec = (TextView) ViewBindings.findChildViewById(view, R.id.tv_city_dec);
                if (tvCityDec != null) {
                    i = R.id.tv_city_name;
                    TextView tvCityName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_city_name);
                    if (tvCityName != null) {
                        i = R.id.tv_downloading;
                        TextView tvDownloading = (TextView) ViewBindings.findChildViewById(view, R.id.tv_downloading);
                        if (tvDownloading != null) {
                            // The cast to LinearLayout throws ClassCastException if bind is given
                            // a root of another type, even when all five children exist.
                            return new LayoutMapSearchItemBinding((LinearLayout) view, ivDownload, tvAlreadDownload, tvCityDec, tvCityName, tvDownloading);
                        }
                    }
                }
            }
        }
        // E.g. if tv_city_name is missing, the three lookups before it succeed, i holds
        // R.id.tv_city_name, and tv_downloading is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
