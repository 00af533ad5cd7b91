/*
 * Binds the fragment_fish_net_guide layout: a FrameLayout root and fourteen children, found by id
 * and held in public fields. The inflate overloads produce the tree and forward it to bind. bind
 * checks the children in the alphabetical order of their ids: the six containers first, then the
 * five text views, then the three triangle views. It either returns a complete binding or throws
 * naming the first missing id.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Holds the views of fragment_fish_net_guide: the three cage buttons, each with its pointer and step dialog.
 */
public final class FragmentFishNetGuideBinding implements ViewBinding {
    /**
     * Also the view bind was given. The cast in bind requires a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Fields follow the alphabetical order of their ids, the same order bind checks them in.
     */
    @NonNull
    public final LinearLayout llExitDialog;

    @NonNull
    public final LinearLayout llFishNetExit;

    @NonNull
    public final LinearLayout llFishNetPause;

    @NonNull
    public final LinearLayout llFishNetSetting;

    @NonNull
    public final LinearLayout llPauseDialog;

    @NonNull
    public final LinearLayout llSettingDialog;

    @NonNull
    public final TextView tvExitNext;

    @NonNull
    public final TextView tvPauseDontRemind;

    @NonNull
    public final TextView tvPauseKnew;

    @NonNull
    public final TextView tvSettingNext;

    @NonNull
    public final TextView tvSettingPrevious;

    /**
     * Declared as plain View, so bind accepts any view type under this id. The same holds for the
     * other two triangle fields.
     */
    @NonNull
    public final View viewExitTriangle;

    @NonNull
    public final View viewPauseTriangle;

    @NonNull
    public final View viewSettingTriangle;

    /**
     * Private, so it is reached only from bind once all fourteen lookups have returned non-null
     * views.
     */
    private FragmentFishNetGuideBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llExitDialog, @NonNull LinearLayout llFishNetExit, @NonNull LinearLayout llFishNetPause, @NonNull LinearLayout llFishNetSetting, @NonNull LinearLayout llPauseDialog, @NonNull LinearLayout llSettingDialog, @NonNull TextView tvExitNext, @NonNull TextView tvPauseDontRemind, @NonNull TextView tvPauseKnew, @NonNull TextView tvSettingNext, @NonNull TextView tvSettingPrevious, @NonNull View viewExitTriangle, @NonNull View viewPauseTriangle, @NonNull View viewSettingTriangle) {
        this.rootView = rootView;
        this.llExitDialog = llExitDialog;
        this.llFishNetExit = llFishNetExit;
        this.llFishNetPause = llFishNetPause;
        this.llFishNetSetting = llFishNetSetting;
        this.llPauseDialog = llPauseDialog;
        this.llSettingDialog = llSettingDialog;
        this.tvExitNext = tvExitNext;
        this.tvPauseDontRemind = tvPauseDontRemind;
        this.tvPauseKnew = tvPauseKnew;
        this.tvSettingNext = tvSettingNext;
        this.tvSettingPrevious = tvSettingPrevious;
        this.viewExitTriangle = viewExitTriangle;
        this.viewPauseTriangle = viewPauseTriangle;
        this.viewSettingTriangle = viewSettingTriangle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFishNetGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached tree. Without a parent, layout params declared on the root
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFishNetGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout's root and not
        // parent. When parent is non-null it still provides LayoutParams.
        View root = inflater.inflate(R.layout.fragment_fish_net_guide, parent, false);
        // Requires a non-null parent, as addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFishNetGuideBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the id whose view was not
        // found.
        int id;
        // A break skips the return and lands on the throw. The search stops at the first gap: with
        // both tv_pause_knew and tv_setting_next absent, only tv_pause_knew is reported.
        missingId: {
            id = R.id.ll_exit_dialog;
            // The result's type comes from the variable it is assigned to. A view of another type
            // under this id fails with ClassCastException rather than returning null.
            LinearLayout llExitDialog = ViewBindings.findChildViewById(rootView, id);
            if (llExitDialog == null) {
                break missingId;
            }

            id = R.id.ll_fish_net_exit;
            LinearLayout llFishNetExit = ViewBindings.findChildViewById(rootView, id);
            if (llFishNetExit == null) {
                break missingId;
            }

            id = R.id.ll_fish_net_pause;
            LinearLayout llFishNetPause = ViewBindings.findChildViewById(rootView, id);
            if (llFishNetPause == null) {
                break missingId;
            }

            id = R.id.ll_fish_net_setting;
            LinearLayout llFishNetSetting = ViewBindings.findChildViewById(rootView, id);
            if (llFishNetSetting == null) {
                break missingId;
            }

            id = R.id.ll_pause_dialog;
            LinearLayout llPauseDialog = ViewBindings.findChildViewById(rootView, id);
            if (llPauseDialog == null) {
                break missingId;
            }

            id = R.id.ll_setting_dialog;
            LinearLayout llSettingDialog = ViewBindings.findChildViewById(rootView, id);
            if (llSettingDialog == null) {
                break missingId;
            }

            id = R.id.tv_exit_next;
            TextView tvExitNext = ViewBindings.findChildViewById(rootView, id);
            if (tvExitNext == null) {
                break missingId;
            }

            id = R.id.tv_pause_dont_remind;
            TextView tvPauseDontRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvPauseDontRemind == null) {
                break missingId;
            }

            id = R.id.tv_pause_knew;
            TextView tvPauseKnew = ViewBindings.findChildViewById(rootView, id);
            if (tvPauseKnew == null) {
                break missingId;
            }

            id = R.id.tv_setting_next;
            TextView tvSettingNext = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingNext == null) {
                break missingId;
            }

            id = R.id.tv_setting_previous;
            TextView tvSettingPrevious = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingPrevious == null) {
                break missingId;
            }

            id = R.id.view_exit_triangle;
            View viewExitTriangle = ViewBindings.findChildViewById(rootView, id);
            if (viewExitTriangle == null) {
                break missingId;
            }

            id = R.id.view_pause_triangle;
            View viewPauseTriangle = ViewBindings.findChildViewById(rootView, id);
            if (viewPauseTriangle == null) {
                break missingId;
            }

            id = R.id.view_setting_triangle;
            View viewSettingTriangle = ViewBindings.findChildViewById(rootView, id);
            if (viewSettingTriangle == null) {
                break missingId;
            }

            // The root is cast, not looked up, and becomes rootView. A root that is not a
            // FrameLayout fails here, after all lookups have passed.
            return new FragmentFishNetGuideBinding((FrameLayout) rootView, llExitDialog, llFishNetExit, llFishNetPause, llFishNetSetting, llPauseDialog, llSettingDialog, tvExitNext, tvPauseDontRemind, tvPauseKnew, tvSettingNext, tvSettingPrevious, viewExitTriangle, viewPauseTriangle, viewSettingTriangle);
        }
        // getResourceName yields the full name, such as one ending in id/ll_exit_dialog. That name
        // is appended to the message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
