/*
 * Binds the fragment_handlekeyselfsetting layout: inflate creates the hierarchy, and bind looks up
 * fifteen required children under the root, four LinearLayouts and eleven TextViews, before the
 * private constructor stores them with the root. No nested bindings are involved, so each field is
 * the view itself. Lookups run one after another in a fixed order, and the first id with no
 * matching view ends bind with a NullPointerException that names it, so an instance exists only
 * when all fifteen were found.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Only bind can create an instance; callers keep the returned object to reach the views without
 * further id lookups.
 */
public final class FragmentHandlekeyselfsettingBinding implements ViewBinding {
    /**
     * Returned by getRoot; all the other fields are found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Four views come in pairs sharing a prefix, a LinearLayout ending in BtnBg and a TextView
     * ending in Tv. Each half is a separate lookup, so either one missing fails bind on its own.
     */
    @NonNull
    public final LinearLayout changeCaptureBtnBg;

    @NonNull
    public final TextView changeCaptureTv;

    @NonNull
    public final LinearLayout diverModeBtnBg;

    @NonNull
    public final TextView diverModeTv;

    @NonNull
    public final LinearLayout handleCaptureBtnBg;

    @NonNull
    public final TextView handleCaptureTv;

    /**
     * The L2, R2, Select, Start, X and Y text views have no BtnBg partner in this binding.
     */
    @NonNull
    public final TextView handleL2Tv;

    @NonNull
    public final LinearLayout handleLockBtnBg;

    @NonNull
    public final TextView handleLockTv;

    @NonNull
    public final TextView handleR2Tv;

    @NonNull
    public final TextView handleSelectTv;

    @NonNull
    public final TextView handleStartTv;

    @NonNull
    public final TextView handleXTv;

    @NonNull
    public final TextView handleYTv;

    /**
     * The same id set_fra_title_tv is also bound in FragmentHandlesettingBinding; each binding
     * searches only under its own root, so the two do not clash.
     */
    @NonNull
    public final TextView setFraTitleTv;

    /**
     * Arguments arrive from bind already non-null; the constructor only assigns them.
     */
    private FragmentHandlekeyselfsettingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout changeCaptureBtnBg,
            @NonNull TextView changeCaptureTv,
            @NonNull LinearLayout diverModeBtnBg,
            @NonNull TextView diverModeTv,
            @NonNull LinearLayout handleCaptureBtnBg,
            @NonNull TextView handleCaptureTv,
            @NonNull TextView handleL2Tv,
            @NonNull LinearLayout handleLockBtnBg,
            @NonNull TextView handleLockTv, @NonNull TextView handleR2Tv,
            @NonNull TextView handleSelectTv,
            @NonNull TextView handleStartTv, @NonNull TextView handleXTv,
            @NonNull TextView handleYTv, @NonNull TextView setFraTitleTv) {
        this.rootView = rootView;
        this.changeCaptureBtnBg = changeCaptureBtnBg;
        this.changeCaptureTv = changeCaptureTv;
        this.diverModeBtnBg = diverModeBtnBg;
        this.diverModeTv = diverModeTv;
        this.handleCaptureBtnBg = handleCaptureBtnBg;
        this.handleCaptureTv = handleCaptureTv;
        this.handleL2Tv = handleL2Tv;
        this.handleLockBtnBg = handleLockBtnBg;
        this.handleLockTv = handleLockTv;
        this.handleR2Tv = handleR2Tv;
        this.handleSelectTv = handleSelectTv;
        this.handleStartTv = handleStartTv;
        this.handleXTv = handleXTv;
        this.handleYTv = handleYTv;
        this.setFraTitleTv = setFraTitleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHandlekeyselfsettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it. With false,
     * parent only shapes the inflated root's layout params and may be null.
     */
    @NonNull
    public static FragmentHandlekeyselfsettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_handlekeyselfsetting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHandlekeyselfsettingBinding bind(@NonNull View rootView) {
        int id;
        // Either the innermost if returns, or control drops out of this block with id holding the
        // first id whose lookup gave null; no later id is tried.
        missingId: {
            id = R.id.change_capture_btn_bg;
            // The declared type doubles as a check: a view found under this id that is not a
            // LinearLayout throws ClassCastException at the assignment instead of taking the
            // missing-view path.
            LinearLayout changeCaptureBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (changeCaptureBtnBg != null) {
                id = R.id.change_capture_tv;
                TextView changeCaptureTv = ViewBindings.findChildViewById(rootView, id);
                if (changeCaptureTv != null) {
                    id = R.id.diver_mode_btn_bg;
                    LinearLayout diverModeBtnBg = ViewBindings.findChildViewById(rootView, id);
                    if (diverModeBtnBg != null) {
                        id = R.id.diver_mode_tv;
                        TextView diverModeTv = ViewBindings.findChildViewById(rootView, id);
                        if (diverModeTv != null) {
                            id = R.id.handle_capture_btn_bg;
                            LinearLayout handleCaptureBtnBg = ViewBindings.findChildViewById(rootView, id);
                            if (handleCaptureBtnBg != null) {
                                id = R.id.handle_capture_tv;
                                TextView handleCaptureTv = ViewBindings.findChildViewById(rootView, id);
                                if (handleCaptureTv != null) {
                                    id = R.id.handle_l2_tv;
                                    TextView handleL2Tv = ViewBindings.findChildViewById(rootView, id);
                                    if (handleL2Tv != null) {
                                        id = R.id.handle_lock_btn_bg;
                                        LinearLayout handleLockBtnBg = ViewBindings.findChildViewById(rootView, id);
                                        if (handleLockBtnBg != null) {
                                            id = R.id.handle_lock_tv;
                                            TextView handleLockTv = ViewBindings.findChildViewById(rootView, id);
                                            if (handleLockTv != null) {
                                                id = R.id.handle_r2_tv;
                                                TextView handleR2Tv = ViewBindings.findChildViewById(rootView, id);
                                                if (handleR2Tv != null) {
                                                    id = R.id.handle_select_tv;
                                                    TextView handleSelectTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (handleSelectTv != null) {
                                                        id = R.id.handle_start_tv;
                                                        TextView handleStartTv = ViewBindings.findChildViewById(rootView, id);
                                                        if (handleStartTv != null) {
                                                            id = R.id.handle_x_tv;
                                                            TextView handleXTv = ViewBindings.findChildViewById(rootView, id);
                                                            if (handleXTv != null) {
                                                                id = R.id.handle_y_tv;
                                                                TextView handleYTv = ViewBindings.findChildViewById(rootView, id);
                                                                if (handleYTv != null) {
                                                                    id = R.id.set_fra_title_tv;
                                                                    TextView setFraTitleTv = ViewBindings.findChildViewById(rootView, id);
                                                                    if (setFraTitleTv != null) {
                                                                        // The root must itself be a RelativeLayout for this
                                                                        // cast to succeed.
                                                                        return new FragmentHandlekeyselfsettingBinding((RelativeLayout) rootView, changeCaptureBtnBg, changeCaptureTv, diverModeBtnBg, diverModeTv, handleCaptureBtnBg, handleCaptureTv, handleL2Tv, handleLockBtnBg, handleLockTv, handleR2Tv, handleSelectTv, handleStartTv, handleXTv, handleYTv, setFraTitleTv);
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
                        }
                    }
                }
            }
        }
        // Example: if handle_r2_tv is absent, the nine lookups before it succeed, id still holds
        // its id, and the message is the fixed prefix followed by that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
