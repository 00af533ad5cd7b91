/*
 * Binds one map-download list row, whose root is a ConstraintLayout, to typed fields for an
 * EasySwipeMenuLayout, two LinearLayout containers, a name shown both as text and in an EditText,
 * size and downloading labels, a progress bar, two images and a rename confirm text. Both inflate
 * overloads end in bind. bind looks up eleven child ids in a fixed order and builds the binding
 * only when all of them are present. The first missing id is reported in a NullPointerException.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class LayoutMapDownloadListItemBinding implements ViewBinding {
    /**
     * R.id.content here comes from the app's own R class, and this field is a LinearLayout inside
     * the row, not the root that getRoot returns.
     */
    @NonNull
    public final LinearLayout content;
    /**
     * Its type comes from com.guanaj.easyswipemenulibrary; the cast in bind throws
     * ClassCastException if the layout puts this id on another view class.
     */
    @NonNull
    public final EasySwipeMenuLayout esmlSlidingView;
    @NonNull
    public final EditText etMapName;
    @NonNull
    public final ImageView ivMapDelete;
    @NonNull
    public final ImageView ivMapSliding;
    @NonNull
    public final ProgressBar pbMapDownloadProgress;
    @NonNull
    public final LinearLayout right;
    /**
     * The row's top view; bind casts the view it is given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvMapDownloading;
    @NonNull
    public final TextView tvMapName;
    @NonNull
    public final TextView tvMapSize;
    @NonNull
    public final TextView tvRenameConfirm;

    private LayoutMapDownloadListItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content, @NonNull EasySwipeMenuLayout esmlSlidingView, @NonNull EditText etMapName, @NonNull ImageView ivMapDelete, @NonNull ImageView ivMapSliding, @NonNull ProgressBar pbMapDownloadProgress, @NonNull LinearLayout right, @NonNull TextView tvMapDownloading, @NonNull TextView tvMapName, @NonNull TextView tvMapSize, @NonNull TextView tvRenameConfirm) {
        this.rootView = rootView;
        this.content = content;
        this.esmlSlidingView = esmlSlidingView;
        this.etMapName = etMapName;
        this.ivMapDelete = ivMapDelete;
        this.ivMapSliding = ivMapSliding;
        this.pbMapDownloadProgress = pbMapDownloadProgress;
        this.right = right;
        this.tvMapDownloading = tvMapDownloading;
        this.tvMapName = tvMapName;
        this.tvMapSize = tvMapSize;
        this.tvRenameConfirm = tvRenameConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMapDownloadListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes get no parent-specific layout
        // params and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMapDownloadListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout params for the root, while attachToRoot false keeps the
        // inflater from adding it; adding is left to the flag below.
        View view = layoutInflater.inflate(R.layout.layout_map_download_list_item, viewGroup, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which then needs a non-null viewGroup.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutMapDownloadListItemBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so on failure it holds the id whose lookup returned
        // null.
        int i = R.id.content;
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content);
        if (content != null) {
            i = R.id.esml_sliding_view;
            EasySwipeMenuLayout esmlSlidingView = (EasySwipeMenuLayout) ViewBindings.findChildViewById(view, R.id.esml_sliding_view);
            if (esmlSlidingView != null) {
                i = R.id.et_map_name;
                EditText etMapName = (EditText) ViewBindings.findChildViewById(view, R.id.et_map_name);
                if (etMapName != null) {
                    i = R.id.iv_map_delete;
                    ImageView ivMapDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_map_delete);
                    if (ivMapDelete != null) {
                        i = R.id.iv_map_sliding;
                        ImageView ivMapSliding = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_map_sliding);
                        if (ivMapSliding != null) {
                            i = R.id.pb_map_download_progress;
                            ProgressBar pbMapDownloadProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_map_download_progress);
                            if (pbMapDownloadProgress != null) {
                                i = R.id.right;
                                LinearLayout right = (LinearLayout) ViewBindings.findChildViewById(view, R.id.right);
                                if (right != null) {
                                    i = R.id.tv_map_downloading;
                                    TextView tvMapDownloading = (TextView) ViewBindings.findChildViewById(view, R.id.tv_map_downloading);
                                    if (tvMapDownloading != null) {
                                        i = R.id.tv_map_name;
                                        TextView tvMapName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_map_name);
                                        if (tvMapName != null) {
                                            i = R.id.tv_map_size;
                                            TextView tvMapSize = (TextView) ViewBindings.findChildViewById(view, R.id.tv_map_size);
                                            if (tvMapSize != null) {
                                                i = R.id.tv_rename_confirm;
                                                TextView tvRenameConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rename_confirm);
                                                if (tvRenameConfirm != null) {
                                                    // All eleven lookups passed; several arguments share
                                                    // a type, so their order must follow the
                                                    // constructor's parameter list.
                                                    return new LayoutMapDownloadListItemBinding((ConstraintLayout) view, content, esmlSlidingView, etMapName, ivMapDelete, ivMapSliding, pbMapDownloadProgress, right, tvMapDownloading, tvMapName, tvMapSize, tvRenameConfirm);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if tv_map_size is missing, the nine lookups before it succeed, i holds
        // R.id.tv_map_size, tv_rename_confirm is never checked, and the message names
        // tv_map_size's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
