/*
 * Binds fragment_fish_net_setting, exposing its close image and its item container alongside the
 * LinearLayout root. The inflate overloads create the tree and call bind. bind checks both
 * children by id and throws, naming the missing one, if either is absent.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Holds the views of fragment_fish_net_setting: the close button and the container of the parameter rows.
 */
public final class FragmentFishNetSettingBinding implements ViewBinding {
    /**
     * Both the root returned by getRoot and the target of the cast in bind. Any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFishNetSettingClose;

    @NonNull
    public final LinearLayout llFishNetSettingItems;

    private FragmentFishNetSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFishNetSettingClose, @NonNull LinearLayout llFishNetSettingItems) {
        this.rootView = rootView;
        this.ivFishNetSettingClose = ivFishNetSettingClose;
        this.llFishNetSettingItems = llFishNetSettingItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFishNetSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFishNetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if any, only lends layout params. Attachment happens through addView, so bind
        // receives the layout root.
        View root = inflater.inflate(R.layout.fragment_fish_net_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFishNetSettingBinding bind(@NonNull View rootView) {
        int id;
        // Two lookups in order. A missing close image is reported even if the container is missing
        // too.
        missingId: {
            id = R.id.iv_fish_net_setting_close;
            ImageView ivFishNetSettingClose = ViewBindings.findChildViewById(rootView, id);
            if (ivFishNetSettingClose == null) {
                break missingId;
            }

            id = R.id.ll_fish_net_setting_items;
            LinearLayout llFishNetSettingItems = ViewBindings.findChildViewById(rootView, id);
            if (llFishNetSettingItems == null) {
                break missingId;
            }

            return new FragmentFishNetSettingBinding((LinearLayout) rootView, ivFishNetSettingClose, llFishNetSettingItems);
        }
        // Reached only via break. id still holds the failed lookup's id, which is converted to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
