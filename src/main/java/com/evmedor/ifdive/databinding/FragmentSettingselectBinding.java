/*
 * Wraps the view tree of the fragment_settingselect layout under a RelativeLayout root, holding
 * four ImageButtons, one ImageView and one LinearLayout as final fields. inflate builds the tree,
 * and bind checks the six IDs in a fixed order. It builds the instance only when each one is found
 * and otherwise throws with the first missing ID. No listeners are attached and no view is changed
 * here.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentSettingselectBinding implements ViewBinding {
    @NonNull
    public final ImageButton cameraSettingBtn;
    @NonNull
    public final ImageButton droneSettingBtn;
    @NonNull
    public final ImageButton helpSettingBtn;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout llHandleSetting;
    /**
     * rootView sits among the public fields but is private and read only through getRoot. Field
     * order has no effect, since the constructor assigns each field by name.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton wifiSettingBtn;

    /**
     * Private; bind passes the root followed by the six children in the same order as their
     * lookups.
     */
    private FragmentSettingselectBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton cameraSettingBtn, @NonNull ImageButton droneSettingBtn, @NonNull ImageButton helpSettingBtn, @NonNull ImageView imageView, @NonNull LinearLayout llHandleSetting, @NonNull ImageButton wifiSettingBtn) {
        this.rootView = rootView;
        this.cameraSettingBtn = cameraSettingBtn;
        this.droneSettingBtn = droneSettingBtn;
        this.helpSettingBtn = helpSettingBtn;
        this.imageView = imageView;
        this.llHandleSetting = llHandleSetting;
        this.wifiSettingBtn = wifiSettingBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSettingselectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSettingselectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent lends LayoutParams only, and addView below attaches when asked, so the
        // returned root is always the inflated RelativeLayout. A null parent with attachToParent
        // true throws there.
        View root = layoutInflater.inflate(R.layout.fragment_settingselect, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingselectBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.camera_setting_btn;
        // wifi_setting_btn is looked up last. A layout missing both camera_setting_btn and
        // wifi_setting_btn therefore reports camera_setting_btn.
        ImageButton cameraSettingBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.camera_setting_btn);
        if (cameraSettingBtn != null) {
            id = R.id.drone_setting_btn;
            ImageButton droneSettingBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.drone_setting_btn);
            if (droneSettingBtn != null) {
                id = R.id.help_setting_btn;
                ImageButton helpSettingBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.help_setting_btn);
                if (helpSettingBtn != null) {
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                    if (imageView != null) {
                        id = R.id.ll_handle_setting;
                        LinearLayout llHandleSetting = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_handle_setting);
                        if (llHandleSetting != null) {
                            id = R.id.wifi_setting_btn;
                            ImageButton wifiSettingBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.wifi_setting_btn);
                            if (wifiSettingBtn != null) {
                                // The cast requires the root to be a RelativeLayout. imageView is
                                // cast only to ImageView, so an ImageButton, which extends
                                // ImageView, would also pass under that ID.
                                return new FragmentSettingselectBinding((RelativeLayout) view, cameraSettingBtn, droneSettingBtn, helpSettingBtn, imageView, llHandleSetting, wifiSettingBtn);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
