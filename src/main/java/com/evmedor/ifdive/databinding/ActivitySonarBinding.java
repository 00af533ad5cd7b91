/*
 * Turns the activity_sonar layout into typed references to seventeen required descendants, among
 * them two SonarView instances, a SeekBar and several TextView and ImageView children. inflate
 * creates the tree from the layout resource and passes its root to bind. bind resolves each id in
 * a fixed order and casts it to the declared type. Only when every lookup succeeds does it build
 * the holder, whose final fields keep those references. The first absent id aborts binding with a
 * NullPointerException naming that id.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SonarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivitySonarBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which is typed here as
     * ConstraintLayout rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * dinju and fangzhuang are both SonarView. bind only finds and casts them and configures none
     * of the views it stores.
     */
    @NonNull
    public final SonarView dinju;

    @NonNull
    public final TextView fagnzhuangSize;

    @NonNull
    public final SonarView fangzhuang;

    @NonNull
    public final TextView fangzhuangDirection;

    /**
     * fangzhuangP is a ConstraintLayout descendant distinct from the root, even though both share
     * that type.
     */
    @NonNull
    public final ConstraintLayout fangzhuangP;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView maxP;

    @NonNull
    public final TextView minP;

    @NonNull
    public final ImageView okBtn;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * Kept as plain View because its lookup result is never cast, so any view type with this id
     * satisfies bind.
     */
    @NonNull
    public final View view21;

    private ActivitySonarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull SonarView dinju, @NonNull TextView fagnzhuangSize, @NonNull SonarView fangzhuang,
            @NonNull TextView fangzhuangDirection, @NonNull ConstraintLayout fangzhuangP,
            @NonNull ImageView imageView5, @NonNull TextView maxP, @NonNull TextView minP,
            @NonNull ImageView okBtn, @NonNull SeekBar seekBar, @NonNull TextView submit,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull View view21) {
        this.rootView = rootView;
        this.back = back;
        this.dinju = dinju;
        this.fagnzhuangSize = fagnzhuangSize;
        this.fangzhuang = fangzhuang;
        this.fangzhuangDirection = fangzhuangDirection;
        this.fangzhuangP = fangzhuangP;
        this.imageView5 = imageView5;
        this.maxP = maxP;
        this.minP = minP;
        this.okBtn = okBtn;
        this.seekBar = seekBar;
        this.submit = submit;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.view21 = view21;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySonarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's own layout_ attributes are not resolved against one and
        // the returned root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySonarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params while attachToRoot stays false. This way bind
        // receives the inflated root rather than the parent, which the ConstraintLayout cast in
        // bind relies on.
        View root = inflater.inflate(R.layout.activity_sonar, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySonarBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming exactly the view that
        // failed. The label lets one throw site serve all seventeen checks.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.dinju;
            // A view that exists under this id but is not a SonarView throws ClassCastException
            // here, not the missing-view error.
            SonarView dinju = (SonarView) ViewBindings.findChildViewById(rootView, id);
            if (dinju == null) {
                break missingId;
            }

            id = R.id.fagnzhuangSize;
            TextView fagnzhuangSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fagnzhuangSize == null) {
                break missingId;
            }

            id = R.id.fangzhuang;
            SonarView fangzhuang = (SonarView) ViewBindings.findChildViewById(rootView, id);
            if (fangzhuang == null) {
                break missingId;
            }

            id = R.id.fangzhuangDirection;
            TextView fangzhuangDirection = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fangzhuangDirection == null) {
                break missingId;
            }

            id = R.id.fangzhuangP;
            ConstraintLayout fangzhuangP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (fangzhuangP == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.maxP;
            TextView maxP = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxP == null) {
                break missingId;
            }

            id = R.id.minP;
            TextView minP = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minP == null) {
                break missingId;
            }

            // Checks run in field order, so a layout lacking both ok_btn and submit reports only
            // ok_btn.
            id = R.id.ok_btn;
            ImageView okBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.view21;
            View view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout, and it runs
            // only after all seventeen children are found.
            return new ActivitySonarBinding((ConstraintLayout) rootView, back, dinju, fagnzhuangSize,
                    fangzhuang, fangzhuangDirection, fangzhuangP, imageView5, maxP, minP, okBtn, seekBar,
                    submit, textView, textView2, textView3, textView4, view21);
        }
        // getResourceName returns the package:type/entry form, so a missing seekBar yields a
        // message ending in id/seekBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
