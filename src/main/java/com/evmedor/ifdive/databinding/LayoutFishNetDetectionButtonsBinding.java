/*
 * Binds the fish-net detection button layout so callers get typed references to its views. inflate
 * adds the layout's views straight into a required parent and then calls bind on that parent, so
 * the parent itself becomes the binding's root. bind looks up eleven child views by id in a fixed
 * order and builds the binding only if every one is found. The first missing id ends the lookups
 * with a NullPointerException that names it, and each field is set once in the private
 * constructor.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.NonNull;

public final class LayoutFishNetDetectionButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clFishNetButtons;
    @NonNull
    public final ImageView ivFishNetExit;
    @NonNull
    public final ImageView ivFishNetPause;
    @NonNull
    public final ImageView ivFishNetSetting;
    @NonNull
    public final LinearLayout llFishNetExit;
    @NonNull
    public final LinearLayout llFishNetPause;
    @NonNull
    public final LinearLayout llFishNetSetting;
    /**
     * Holds whatever view bind was given; after inflate this is the caller's parent rather than a
     * view created from the layout, which is why it is typed as plain View.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvFishNetExit;
    @NonNull
    public final TextView tvFishNetPause;
    @NonNull
    public final TextView tvFishNetSetting;
    @NonNull
    public final View viewLine3;

    /**
     * Only bind calls this, after checking that every argument is non-null.
     */
    private LayoutFishNetDetectionButtonsBinding(@NonNull View rootView, @NonNull ConstraintLayout clFishNetButtons, @NonNull ImageView ivFishNetExit, @NonNull ImageView ivFishNetPause, @NonNull ImageView ivFishNetSetting, @NonNull LinearLayout llFishNetExit, @NonNull LinearLayout llFishNetPause, @NonNull LinearLayout llFishNetSetting, @NonNull TextView tvFishNetExit, @NonNull TextView tvFishNetPause, @NonNull TextView tvFishNetSetting, @NonNull View viewLine3) {
        this.rootView = rootView;
        this.clFishNetButtons = clFishNetButtons;
        this.ivFishNetExit = ivFishNetExit;
        this.ivFishNetPause = ivFishNetPause;
        this.ivFishNetSetting = ivFishNetSetting;
        this.llFishNetExit = llFishNetExit;
        this.llFishNetPause = llFishNetPause;
        this.llFishNetSetting = llFishNetSetting;
        this.tvFishNetExit = tvFishNetExit;
        this.tvFishNetPause = tvFishNetPause;
        this.tvFishNetSetting = tvFishNetSetting;
        this.viewLine3 = viewLine3;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the parent passed to inflate, or the view given to bind; every other field is a
        // descendant of it.
        return this.rootView;
    }

    @NonNull
    public static LayoutFishNetDetectionButtonsBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The explicit check turns a null parent into a NullPointerException with the message
        // "parent" before anything is inflated; this class has no overload without a parent
        // because its inflate always attaches.
        if (viewGroup != null) {
            // With a non-null root, this two-argument inflate attaches the new views to viewGroup,
            // so they are then found among viewGroup's descendants.
            layoutInflater.inflate(R.layout.layout_fish_net_detection_buttons, viewGroup);
            // bind searches under the parent, and the parent becomes what getRoot returns.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static LayoutFishNetDetectionButtonsBinding bind(@NonNull View view) {
        // i is set just before each lookup, so when a lookup returns null the throw at the end can
        // name exactly that id.
        int i = R.id.cl_fish_net_buttons;
        ConstraintLayout clFishNetButtons = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_fish_net_buttons);
        if (clFishNetButtons != null) {
            i = R.id.iv_fish_net_exit;
            ImageView ivFishNetExit = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_fish_net_exit);
            if (ivFishNetExit != null) {
                i = R.id.iv_fish_net_pause;
                ImageView ivFishNetPause = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_fish_net_pause);
                if (ivFishNetPause != null) {
                    i = R.id.iv_fish_net_setting;
                    ImageView ivFishNetSetting = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_fish_net_setting);
                    if (ivFishNetSetting != null) {
                        i = R.id.ll_fish_net_exit;
                        LinearLayout llFishNetExit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_fish_net_exit);
                        if (llFishNetExit != null) {
                            i = R.id.ll_fish_net_pause;
                            LinearLayout llFishNetPause = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_fish_net_pause);
                            if (llFishNetPause != null) {
                                i = R.id.ll_fish_net_setting;
                                LinearLayout llFishNetSetting = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_fish_net_setting);
                                if (llFishNetSetting != null) {
                                    i = R.id.tv_fish_net_exit;
                                    TextView tvFishNetExit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fish_net_exit);
                                    if (tvFishNetExit != null) {
                                        i = R.id.tv_fish_net_pause;
                                        TextView tvFishNetPause = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fish_net_pause);
                                        if (tvFishNetPause != null) {
                                            i = R.id.tv_fish_net_setting;
                                            TextView tvFishNetSetting = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fish_net_setting);
                                            if (tvFishNetSetting != null) {
                                                i = R.id.view_line3;
                                                View viewLine3 = ViewBindings.findChildViewById(view, R.id.view_line3);
                                                if (viewLine3 != null) {
                                                    // All eleven lookups passed; several arguments share
                                                    // a type, so this order must follow the
                                                    // constructor's parameter list or views would be
                                                    // swapped silently.
                                                    return new LayoutFishNetDetectionButtonsBinding(view, clFishNetButtons, ivFishNetExit, ivFishNetPause, ivFishNetSetting, llFishNetExit, llFishNetPause, llFishNetSetting, tvFishNetExit, tvFishNetPause, tvFishNetSetting, viewLine3);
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
        // Reached on the first null lookup; e.g. if iv_fish_net_pause is absent, the first two
        // lookups succeed, i holds R.id.iv_fish_net_pause, later ids are never checked, and the
        // message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
