/*
 * Binds the popupwindow_horizontal layout, a LinearLayout root, to eight typed child fields.
 * inflate inflates that layout and calls bind. bind finds the children by id in field order,
 * constructs the binding only when all eight are present, and otherwise throws naming the first
 * absent id. Its rl_more_* fields reuse ids that PopupwindowAddBinding also binds, but two of them
 * are LinearLayouts here, so each binding's field types follow its own layout.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class PopupwindowHorizontalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appHelpRlContent;

    @NonNull
    public final LinearLayout linearTeaching;

    @NonNull
    public final ImageView popupClose;

    @NonNull
    public final TextView popupTextShowEquipment;

    /**
     * A LinearLayout in this layout, unlike the RelativeLayout field of the same name in
     * PopupwindowAddBinding. Code shared between the two popups cannot treat this field as a
     * single type, and the same holds for rlMoreSorts.
     */
    @NonNull
    public final LinearLayout rlMoreSelfInspect;

    /**
     * rl_more_send_post is a RelativeLayout in both popup layouts.
     */
    @NonNull
    public final RelativeLayout rlMoreSendPost;

    @NonNull
    public final LinearLayout rlMoreSorts;

    @NonNull
    public final TextView tvVersionHint;

    /**
     * Only bind calls this, and only once all eight lookups have returned non-null views.
     */
    private PopupwindowHorizontalBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appHelpRlContent, @NonNull LinearLayout linearTeaching,
            @NonNull ImageView popupClose, @NonNull TextView popupTextShowEquipment,
            @NonNull LinearLayout rlMoreSelfInspect, @NonNull RelativeLayout rlMoreSendPost,
            @NonNull LinearLayout rlMoreSorts, @NonNull TextView tvVersionHint) {
        this.rootView = rootView;
        this.appHelpRlContent = appHelpRlContent;
        this.linearTeaching = linearTeaching;
        this.popupClose = popupClose;
        this.popupTextShowEquipment = popupTextShowEquipment;
        this.rlMoreSelfInspect = rlMoreSelfInspect;
        this.rlMoreSendPost = rlMoreSendPost;
        this.rlMoreSorts = rlMoreSorts;
        this.tvVersionHint = tvVersionHint;
    }

    /**
     * Returns the LinearLayout root stored at construction, with a narrower type than
     * ViewBinding's View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static PopupwindowHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root LayoutParams from parent
        // without attaching it. bind runs whether or not the root is then added.
        View root = inflater.inflate(R.layout.popupwindow_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowHorizontalBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // For example, if popup_close is absent, the first two lookups succeed and id is left at
        // R.id.popup_close. The five later children are then neither searched nor reported.
        missingId: {
            id = R.id.app_help_rl_content;
            RelativeLayout appHelpRlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (appHelpRlContent == null) {
                break missingId;
            }

            id = R.id.linear_teaching;
            LinearLayout linearTeaching = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearTeaching == null) {
                break missingId;
            }

            id = R.id.popup_close;
            ImageView popupClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (popupClose == null) {
                break missingId;
            }

            id = R.id.popup_text_show_equipment;
            TextView popupTextShowEquipment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popupTextShowEquipment == null) {
                break missingId;
            }

            id = R.id.rl_more_self_inspect;
            // The cast follows this layout's class, so a RelativeLayout under this id would throw
            // ClassCastException.
            LinearLayout rlMoreSelfInspect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMoreSelfInspect == null) {
                break missingId;
            }

            id = R.id.rl_more_send_post;
            RelativeLayout rlMoreSendPost = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMoreSendPost == null) {
                break missingId;
            }

            id = R.id.rl_more_sorts;
            LinearLayout rlMoreSorts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMoreSorts == null) {
                break missingId;
            }

            id = R.id.tv_version_hint;
            TextView tvVersionHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersionHint == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight children are found, so a root
            // of another type fails here rather than in the lookups.
            return new PopupwindowHorizontalBinding((LinearLayout) rootView, appHelpRlContent,
                    linearTeaching, popupClose, popupTextShowEquipment, rlMoreSelfInspect,
                    rlMoreSendPost, rlMoreSorts, tvVersionHint);
        }
        // getResourceName gives the package:id/name form of the id left by the break, and the
        // exception carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
