/*
 * Wraps the views of the dialog_liveset layout in one object whose final fields give typed,
 * non-null access to each control, so callers skip repeated id lookups. Both inflate overloads end
 * in bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * each required id in a fixed order and builds the object only if every lookup succeeds. Otherwise
 * it throws with the resource name of the first id it could not find. Fields are set once in the
 * private constructor, so one binding always describes a single inflated view tree.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Implements ViewBinding by returning the layout's top ConstraintLayout from getRoot, while the
 * public fields expose its descendants.
 */
public final class DialogLivesetBinding implements ViewBinding {
    /**
     * The same object as dialogLivesetCl: bind passes the root view for both arguments. It stays
     * private and is reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancelBtn;

    /**
     * Not looked up by id. bind assigns the root view itself here, so this field and getRoot()
     * return one and the same view.
     */
    @NonNull
    public final ConstraintLayout dialogLivesetCl;

    /**
     * Filled from et_live_code. Like every field here, it is never null once construction
     * succeeds, because bind refuses to build the object when a lookup fails.
     */
    @NonNull
    public final EditText etLiveCode;

    @NonNull
    public final EditText etRtmpUrl;

    /**
     * guideline3 to guideline9 must all exist in the inflated tree. A missing one makes bind
     * throw, even though it only holds a reference.
     */
    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final Guideline guideline9;

    @NonNull
    public final View liveCameraBeforeOrAfterBoLine;

    @NonNull
    public final View liveCameraMuteBoLine;

    @NonNull
    public final TextView liveCameraMuteCloseBtn;

    @NonNull
    public final LinearLayout liveCameraMuteLl;

    @NonNull
    public final TextView liveCameraMuteOpenBtn;

    @NonNull
    public final TextView liveCameraSwitchAfterBtn;

    @NonNull
    public final TextView liveCameraSwitchBeforeBtn;

    @NonNull
    public final LinearLayout liveCameraSwitchBeforeOrAfterLl;

    @NonNull
    public final View liveCameraSwitchBoLine;

    @NonNull
    public final TextView liveCameraSwitchCloseBtn;

    @NonNull
    public final LinearLayout liveCameraSwitchLl;

    @NonNull
    public final TextView liveCameraSwitchOpenBtn;

    @NonNull
    public final View liveNetSpeedSetBoLine;

    @NonNull
    public final TextView liveNetSpeedSetBtn1;

    @NonNull
    public final TextView liveNetSpeedSetBtn2;

    @NonNull
    public final TextView liveNetSpeedSetBtn3;

    @NonNull
    public final LinearLayout liveNetSpeedSetLl;

    /**
     * Typed as TextView despite its name, so the view carrying live_parameter_settings_ll must be
     * a TextView. Any other type fails with ClassCastException inside bind.
     */
    @NonNull
    public final TextView liveParameterSettingsLl;

    @NonNull
    public final TextView pasteBtn1;

    @NonNull
    public final TextView pasteBtn2;

    @NonNull
    public final TextView startBtn;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView17;

    /**
     * Private, so bind is the only way to build an instance. It stores each reference without
     * checking it, relying on bind having already rejected nulls.
     */
    private DialogLivesetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelBtn,
            @NonNull ConstraintLayout dialogLivesetCl, @NonNull EditText etLiveCode,
            @NonNull EditText etRtmpUrl, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
            @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
            @NonNull Guideline guideline8, @NonNull Guideline guideline9,
            @NonNull View liveCameraBeforeOrAfterBoLine, @NonNull View liveCameraMuteBoLine,
            @NonNull TextView liveCameraMuteCloseBtn, @NonNull LinearLayout liveCameraMuteLl,
            @NonNull TextView liveCameraMuteOpenBtn, @NonNull TextView liveCameraSwitchAfterBtn,
            @NonNull TextView liveCameraSwitchBeforeBtn,
            @NonNull LinearLayout liveCameraSwitchBeforeOrAfterLl,
            @NonNull View liveCameraSwitchBoLine, @NonNull TextView liveCameraSwitchCloseBtn,
            @NonNull LinearLayout liveCameraSwitchLl, @NonNull TextView liveCameraSwitchOpenBtn,
            @NonNull View liveNetSpeedSetBoLine, @NonNull TextView liveNetSpeedSetBtn1,
            @NonNull TextView liveNetSpeedSetBtn2, @NonNull TextView liveNetSpeedSetBtn3,
            @NonNull LinearLayout liveNetSpeedSetLl, @NonNull TextView liveParameterSettingsLl,
            @NonNull TextView pasteBtn1, @NonNull TextView pasteBtn2, @NonNull TextView startBtn,
            @NonNull TextView textView15, @NonNull TextView textView17) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.dialogLivesetCl = dialogLivesetCl;
        this.etLiveCode = etLiveCode;
        this.etRtmpUrl = etRtmpUrl;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.liveCameraBeforeOrAfterBoLine = liveCameraBeforeOrAfterBoLine;
        this.liveCameraMuteBoLine = liveCameraMuteBoLine;
        this.liveCameraMuteCloseBtn = liveCameraMuteCloseBtn;
        this.liveCameraMuteLl = liveCameraMuteLl;
        this.liveCameraMuteOpenBtn = liveCameraMuteOpenBtn;
        this.liveCameraSwitchAfterBtn = liveCameraSwitchAfterBtn;
        this.liveCameraSwitchBeforeBtn = liveCameraSwitchBeforeBtn;
        this.liveCameraSwitchBeforeOrAfterLl = liveCameraSwitchBeforeOrAfterLl;
        this.liveCameraSwitchBoLine = liveCameraSwitchBoLine;
        this.liveCameraSwitchCloseBtn = liveCameraSwitchCloseBtn;
        this.liveCameraSwitchLl = liveCameraSwitchLl;
        this.liveCameraSwitchOpenBtn = liveCameraSwitchOpenBtn;
        this.liveNetSpeedSetBoLine = liveNetSpeedSetBoLine;
        this.liveNetSpeedSetBtn1 = liveNetSpeedSetBtn1;
        this.liveNetSpeedSetBtn2 = liveNetSpeedSetBtn2;
        this.liveNetSpeedSetBtn3 = liveNetSpeedSetBtn3;
        this.liveNetSpeedSetLl = liveNetSpeedSetLl;
        this.liveParameterSettingsLl = liveParameterSettingsLl;
        this.pasteBtn1 = pasteBtn1;
        this.pasteBtn2 = pasteBtn2;
        this.startBtn = startBtn;
        this.textView15 = textView15;
        this.textView17 = textView17;
    }

    /**
     * Returns the stored root with no lookup. Callers place this view in a dialog or parent, and
     * it is the same object as dialogLivesetCl.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and is not attached anywhere.
     * The caller adds getRoot() itself.
     */
    @NonNull
    public static DialogLivesetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLivesetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root. A non-null parent is still
        // used to build layout params that fit its type, and the attach happens explicitly just
        // below.
        View root = inflater.inflate(R.layout.dialog_liveset, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here after an attach, the root has already been added to parent and stays
        // there.
        return bind(root);
    }

    /**
     * Builds a binding from an existing view tree, for example one inflated elsewhere. rootView
     * must be a ConstraintLayout, and every required id must exist beneath it.
     */
    @NonNull
    public static DialogLivesetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is assigned before each lookup so that, on a break, it still names the view that
            // failed.
            id = R.id.cancel_btn;
            // ViewBindings.findChildViewById searches the children of rootView rather than
            // rootView itself. Assigning the result to a typed local also checks its type, so a
            // view with the right id but the wrong class throws ClassCastException instead of
            // breaking out.
            ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the lookup searches only below the
            // root. This runs after the cancel_btn check, so a missing cancel_btn is reported
            // before a wrong root type.
            ConstraintLayout dialogLivesetCl = (ConstraintLayout) rootView;

            id = R.id.et_live_code;
            EditText etLiveCode = ViewBindings.findChildViewById(rootView, id);
            if (etLiveCode == null) {
                break missingId;
            }

            // Example: if et_rtmp_url is absent, cancel_btn and et_live_code pass, id becomes
            // R.id.et_rtmp_url, the lookup returns null, the break skips every later lookup, and
            // the exception names et_rtmp_url.
            id = R.id.et_rtmp_url;
            EditText etRtmpUrl = ViewBindings.findChildViewById(rootView, id);
            if (etRtmpUrl == null) {
                break missingId;
            }

            // Lookups run in the order the constructor takes its arguments, so the reported id is
            // always the earliest missing one in that sequence.
            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            id = R.id.guideline9;
            Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
            if (guideline9 == null) {
                break missingId;
            }

            id = R.id.live_camera_before_or_after_bo_line;
            View liveCameraBeforeOrAfterBoLine = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraBeforeOrAfterBoLine == null) {
                break missingId;
            }

            id = R.id.live_camera_mute_bo_line;
            View liveCameraMuteBoLine = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraMuteBoLine == null) {
                break missingId;
            }

            id = R.id.live_camera_mute_close_btn;
            TextView liveCameraMuteCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraMuteCloseBtn == null) {
                break missingId;
            }

            id = R.id.live_camera_mute_ll;
            LinearLayout liveCameraMuteLl = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraMuteLl == null) {
                break missingId;
            }

            id = R.id.live_camera_mute_open_btn;
            TextView liveCameraMuteOpenBtn = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraMuteOpenBtn == null) {
                break missingId;
            }

            id = R.id.live_camera_switch_after_btn;
            TextView liveCameraSwitchAfterBtn = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraSwitchAfterBtn == null) {
                break missingId;
            }

            id = R.id.live_camera_switch_before_btn;
            TextView liveCameraSwitchBeforeBtn = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraSwitchBeforeBtn == null) {
                break missingId;
            }

            id = R.id.live_camera_switch_before_or_after_ll;
            LinearLayout liveCameraSwitchBeforeOrAfterLl = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraSwitchBeforeOrAfterLl == null) {
                break missingId;
            }

            id = R.id.live_camera_switch_bo_line;
            View liveCameraSwitchBoLine = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraSwitchBoLine == null) {
                break missingId;
            }

            id = R.id.live_camera_switch_close_btn;
            TextView liveCameraSwitchCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraSwitchCloseBtn == null) {
                break missingId;
            }

            id = R.id.live_camera_switch_ll;
            LinearLayout liveCameraSwitchLl = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraSwitchLl == null) {
                break missingId;
            }

            id = R.id.live_camera_switch_open_btn;
            TextView liveCameraSwitchOpenBtn = ViewBindings.findChildViewById(rootView, id);
            if (liveCameraSwitchOpenBtn == null) {
                break missingId;
            }

            id = R.id.live_net_speed_set_bo_line;
            View liveNetSpeedSetBoLine = ViewBindings.findChildViewById(rootView, id);
            if (liveNetSpeedSetBoLine == null) {
                break missingId;
            }

            id = R.id.live_net_speed_set_btn_1;
            TextView liveNetSpeedSetBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (liveNetSpeedSetBtn1 == null) {
                break missingId;
            }

            id = R.id.live_net_speed_set_btn_2;
            TextView liveNetSpeedSetBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (liveNetSpeedSetBtn2 == null) {
                break missingId;
            }

            id = R.id.live_net_speed_set_btn_3;
            TextView liveNetSpeedSetBtn3 = ViewBindings.findChildViewById(rootView, id);
            if (liveNetSpeedSetBtn3 == null) {
                break missingId;
            }

            id = R.id.live_net_speed_set_ll;
            LinearLayout liveNetSpeedSetLl = ViewBindings.findChildViewById(rootView, id);
            if (liveNetSpeedSetLl == null) {
                break missingId;
            }

            // Ids must match the layout exactly, including this one, which ends in _ll yet is read
            // as a TextView.
            id = R.id.live_parameter_settings_ll;
            TextView liveParameterSettingsLl = ViewBindings.findChildViewById(rootView, id);
            if (liveParameterSettingsLl == null) {
                break missingId;
            }

            id = R.id.paste_btn_1;
            TextView pasteBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (pasteBtn1 == null) {
                break missingId;
            }

            id = R.id.paste_btn_2;
            TextView pasteBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (pasteBtn2 == null) {
                break missingId;
            }

            id = R.id.start_btn;
            TextView startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root is cast again for rootView,
            // so it is passed both here and as dialogLivesetCl.
            return new DialogLivesetBinding((ConstraintLayout) rootView, cancelBtn, dialogLivesetCl,
                    etLiveCode, etRtmpUrl, guideline3, guideline4, guideline5, guideline6,
                    guideline7, guideline8, guideline9, liveCameraBeforeOrAfterBoLine,
                    liveCameraMuteBoLine, liveCameraMuteCloseBtn, liveCameraMuteLl,
                    liveCameraMuteOpenBtn, liveCameraSwitchAfterBtn, liveCameraSwitchBeforeBtn,
                    liveCameraSwitchBeforeOrAfterLl, liveCameraSwitchBoLine,
                    liveCameraSwitchCloseBtn, liveCameraSwitchLl, liveCameraSwitchOpenBtn,
                    liveNetSpeedSetBoLine, liveNetSpeedSetBtn1, liveNetSpeedSetBtn2,
                    liveNetSpeedSetBtn3, liveNetSpeedSetLl, liveParameterSettingsLl, pasteBtn1,
                    pasteBtn2, startBtn, textView15, textView17);
        }
        // Converts the numeric id into its full resource name, in the form package:type/entry, so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name, so a layout that lacks a required
        // view fails at bind time instead of on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
