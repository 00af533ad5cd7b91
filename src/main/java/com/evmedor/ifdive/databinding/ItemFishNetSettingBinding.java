/*
 * Binds an item_fish_net_setting layout: a ConstraintLayout root holding two ImageViews, a
 * LinearLayout, a SeekBar and two TextViews. inflate creates the tree and hands it to bind, which
 * resolves the six children in a fixed order. bind throws a NullPointerException naming the first
 * id it cannot find. Callers use the returned fields directly, since nothing here sets listeners
 * or values.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class ItemFishNetSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final LinearLayout llSeekbar;

    /**
     * Found under seekbar_fish_net_setting; bind only locates it, so its range and progress stay
     * as the layout defines them.
     */
    @NonNull
    public final SeekBar seekbarFishNetSetting;

    @NonNull
    public final TextView tvFishNetName;

    @NonNull
    public final TextView tvFishNetValue;

    /**
     * Stores the six children and the root exactly as bind passes them, doing no checks of its
     * own.
     */
    private ItemFishNetSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull LinearLayout llSeekbar, @NonNull SeekBar seekbarFishNetSetting, @NonNull TextView tvFishNetName, @NonNull TextView tvFishNetValue) {
        this.rootView = rootView;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.llSeekbar = llSeekbar;
        this.seekbarFishNetSetting = seekbarFishNetSetting;
        this.tvFishNetName = tvFishNetName;
        this.tvFishNetValue = tvFishNetValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFishNetSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true a non-null parent is needed, since the root is added to it before
     * bind runs.
     */
    @NonNull
    public static ItemFishNetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fish_net_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on any tree whose root is a ConstraintLayout and that contains all six ids.
     */
    @NonNull
    public static ItemFishNetSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // The first of six lookups; each one that fails leaves its own id in id for the
            // exception.
            id = R.id.iv_minus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.ll_seekbar;
            LinearLayout llSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (llSeekbar == null) {
                break missingId;
            }

            id = R.id.seekbar_fish_net_setting;
            SeekBar seekbarFishNetSetting = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFishNetSetting == null) {
                break missingId;
            }

            id = R.id.tv_fish_net_name;
            TextView tvFishNetName = ViewBindings.findChildViewById(rootView, id);
            if (tvFishNetName == null) {
                break missingId;
            }

            id = R.id.tv_fish_net_value;
            TextView tvFishNetValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFishNetValue == null) {
                break missingId;
            }

            // Reached only when none of the six lookups returned null; a root of another type
            // fails this cast.
            return new ItemFishNetSettingBinding((ConstraintLayout) rootView, ivMinus, ivPlus,
                    llSeekbar, seekbarFishNetSetting, tvFishNetName, tvFishNetValue);
        }
        // If, say, seekbar_fish_net_setting is missing, the first three lookups pass and the
        // message names that id's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
