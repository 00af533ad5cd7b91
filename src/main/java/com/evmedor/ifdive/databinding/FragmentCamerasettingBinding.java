/*
 * Binds the camera settings layout: it inflates the layout or accepts an existing root, resolves
 * nineteen child views by id in a fixed order, and stores them in public final fields through a
 * private constructor. Inflation always goes through bind, which either returns a binding where
 * every field is set or throws NullPointerException naming the first id it could not find. Two of
 * the lookups are typed as SelfLinearLayout, so the matching elements in the layout must be of
 * that class for the binding to build.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentCamerasettingBinding implements ViewBinding {
    /**
     * Root of the layout, typed as RelativeLayout because bind casts the given view to that class
     * before construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds a view that bind has already found and checked for null, and it is
     * never reassigned after construction.
     */
    @NonNull
    public final ImageButton apTfcardFormatBtnBg;

    @NonNull
    public final TextView apTfcardFormatSummary;

    @NonNull
    public final TextView apTfcardFormatTitle;

    @NonNull
    public final ImageButton cameraFormatSdBtnBg;

    @NonNull
    public final TextView cameraFormatSdSummary;

    @NonNull
    public final TextView cameraFormatSdTitle;

    @NonNull
    public final ImageButton cameraReconnectBtnBg;

    @NonNull
    public final FrameLayout cameraReconnectFl;

    @NonNull
    public final ImageView cameraReconnectImg;

    @NonNull
    public final TextView code1;

    @NonNull
    public final TextView code2;

    @NonNull
    public final FrameLayout flDis;

    @NonNull
    public final ImageButton ibtnDis;

    @NonNull
    public final ImageView ivDis;

    @NonNull
    public final TextView setFraTitleTv;

    /**
     * The layout element with this id must be a SelfLinearLayout or a subclass of it; otherwise
     * the typed lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final SelfLinearLayout streamtypeBtnBg;

    @NonNull
    public final SelfLinearLayout streamtypeBtnBg1;

    @NonNull
    public final TextView streamtypeH264;

    @NonNull
    public final TextView streamtypeMjpeg;

    /**
     * Only bind calls this constructor. Its nineteen parameters must stay in the same order as the
     * arguments in bind's return statement, since adjacent parameters of the same type would swap
     * silently.
     */
    private FragmentCamerasettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton apTfcardFormatBtnBg, @NonNull TextView apTfcardFormatSummary,
            @NonNull TextView apTfcardFormatTitle, @NonNull ImageButton cameraFormatSdBtnBg,
            @NonNull TextView cameraFormatSdSummary, @NonNull TextView cameraFormatSdTitle,
            @NonNull ImageButton cameraReconnectBtnBg, @NonNull FrameLayout cameraReconnectFl,
            @NonNull ImageView cameraReconnectImg, @NonNull TextView code1, @NonNull TextView code2,
            @NonNull FrameLayout flDis, @NonNull ImageButton ibtnDis, @NonNull ImageView ivDis,
            @NonNull TextView setFraTitleTv, @NonNull SelfLinearLayout streamtypeBtnBg,
            @NonNull SelfLinearLayout streamtypeBtnBg1, @NonNull TextView streamtypeH264,
            @NonNull TextView streamtypeMjpeg) {
        this.rootView = rootView;
        this.apTfcardFormatBtnBg = apTfcardFormatBtnBg;
        this.apTfcardFormatSummary = apTfcardFormatSummary;
        this.apTfcardFormatTitle = apTfcardFormatTitle;
        this.cameraFormatSdBtnBg = cameraFormatSdBtnBg;
        this.cameraFormatSdSummary = cameraFormatSdSummary;
        this.cameraFormatSdTitle = cameraFormatSdTitle;
        this.cameraReconnectBtnBg = cameraReconnectBtnBg;
        this.cameraReconnectFl = cameraReconnectFl;
        this.cameraReconnectImg = cameraReconnectImg;
        this.code1 = code1;
        this.code2 = code2;
        this.flDis = flDis;
        this.ibtnDis = ibtnDis;
        this.ivDis = ivDis;
        this.setFraTitleTv = setFraTitleTv;
        this.streamtypeBtnBg = streamtypeBtnBg;
        this.streamtypeBtnBg1 = streamtypeBtnBg1;
        this.streamtypeH264 = streamtypeH264;
        this.streamtypeMjpeg = streamtypeMjpeg;
    }

    /**
     * Returns the root with its concrete type, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is neither attached nor
     * given layout params from a container.
     */
    @NonNull
    public static FragmentCamerasettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the camera settings layout and binds it; parent may be null only when
     * attachToParent is false, because attaching dereferences it.
     */
    @NonNull
    public static FragmentCamerasettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns the layout root itself; passing true would
        // return parent, and bind would then look for the ids under the wrong view.
        View root = inflater.inflate(R.layout.fragment_camerasetting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The attach happens before bind, so a missing view is reported after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Resolves every required id below rootView and builds the binding, or throws
     * NullPointerException naming the first id that is absent.
     */
    @NonNull
    public static FragmentCamerasettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break from any step leaves this block with id set to the failing lookup's id, which
        // the code after the block turns into the error message.
        missingId: {
            // The order of these steps decides which id is reported. For example, if both
            // streamtype_h264 and streamtype_mjpeg are absent, only streamtype_h264 is named,
            // because it is checked first.
            id = R.id.ap_tfcard_format_btn_bg;
            ImageButton apTfcardFormatBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (apTfcardFormatBtnBg == null) {
                break missingId;
            }

            id = R.id.ap_tfcard_format_summary;
            TextView apTfcardFormatSummary = ViewBindings.findChildViewById(rootView, id);
            if (apTfcardFormatSummary == null) {
                break missingId;
            }

            id = R.id.ap_tfcard_format_title;
            TextView apTfcardFormatTitle = ViewBindings.findChildViewById(rootView, id);
            if (apTfcardFormatTitle == null) {
                break missingId;
            }

            id = R.id.camera_format_sd_btn_bg;
            ImageButton cameraFormatSdBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (cameraFormatSdBtnBg == null) {
                break missingId;
            }

            id = R.id.camera_format_sd_summary;
            TextView cameraFormatSdSummary = ViewBindings.findChildViewById(rootView, id);
            if (cameraFormatSdSummary == null) {
                break missingId;
            }

            id = R.id.camera_format_sd_title;
            TextView cameraFormatSdTitle = ViewBindings.findChildViewById(rootView, id);
            if (cameraFormatSdTitle == null) {
                break missingId;
            }

            id = R.id.camera_reconnect_btn_bg;
            ImageButton cameraReconnectBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (cameraReconnectBtnBg == null) {
                break missingId;
            }

            id = R.id.camera_reconnect_fl;
            FrameLayout cameraReconnectFl = ViewBindings.findChildViewById(rootView, id);
            if (cameraReconnectFl == null) {
                break missingId;
            }

            id = R.id.camera_reconnect_img;
            ImageView cameraReconnectImg = ViewBindings.findChildViewById(rootView, id);
            if (cameraReconnectImg == null) {
                break missingId;
            }

            id = R.id.code1;
            TextView code1 = ViewBindings.findChildViewById(rootView, id);
            if (code1 == null) {
                break missingId;
            }

            id = R.id.code2;
            TextView code2 = ViewBindings.findChildViewById(rootView, id);
            if (code2 == null) {
                break missingId;
            }

            id = R.id.fl_dis;
            FrameLayout flDis = ViewBindings.findChildViewById(rootView, id);
            if (flDis == null) {
                break missingId;
            }

            id = R.id.ibtn_dis;
            ImageButton ibtnDis = ViewBindings.findChildViewById(rootView, id);
            if (ibtnDis == null) {
                break missingId;
            }

            id = R.id.iv_dis;
            ImageView ivDis = ViewBindings.findChildViewById(rootView, id);
            if (ivDis == null) {
                break missingId;
            }

            // set_fra_title_tv is also looked up by the calibration binding; this works because
            // each lookup searches only below its own rootView.
            id = R.id.set_fra_title_tv;
            TextView setFraTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (setFraTitleTv == null) {
                break missingId;
            }

            id = R.id.streamtype_btn_bg;
            // The generic lookup takes its type from this variable, so a view with this id that is
            // not a SelfLinearLayout fails with ClassCastException before the null check runs.
            SelfLinearLayout streamtypeBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (streamtypeBtnBg == null) {
                break missingId;
            }

            id = R.id.streamtype_btn_bg1;
            SelfLinearLayout streamtypeBtnBg1 = ViewBindings.findChildViewById(rootView, id);
            if (streamtypeBtnBg1 == null) {
                break missingId;
            }

            id = R.id.streamtype_h264;
            TextView streamtypeH264 = ViewBindings.findChildViewById(rootView, id);
            if (streamtypeH264 == null) {
                break missingId;
            }

            id = R.id.streamtype_mjpeg;
            TextView streamtypeMjpeg = ViewBindings.findChildViewById(rootView, id);
            if (streamtypeMjpeg == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a root of the wrong type fails
            // here with ClassCastException rather than with the missing-view message.
            return new FragmentCamerasettingBinding((RelativeLayout) rootView, apTfcardFormatBtnBg,
                    apTfcardFormatSummary, apTfcardFormatTitle, cameraFormatSdBtnBg,
                    cameraFormatSdSummary, cameraFormatSdTitle, cameraReconnectBtnBg,
                    cameraReconnectFl, cameraReconnectImg, code1, code2, flDis, ibtnDis, ivDis,
                    setFraTitleTv, streamtypeBtnBg, streamtypeBtnBg1, streamtypeH264,
                    streamtypeMjpeg);
        }
        // Reached only by a break; the resource name gives a readable id in the message, and an id
        // unknown to these resources would make this call throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces any return, so no partial binding leaves this method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
