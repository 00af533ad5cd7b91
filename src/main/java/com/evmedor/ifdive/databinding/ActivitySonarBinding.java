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

import binding.LayoutBinding;
import binding.BindingViews;

import annotations.Nullable2;
import annotations.NeverNull;

/**
 * Typed handles to the views of R.layout.activity_sonar. All seventeen child views are required,
 * so bind either fills every field or throws.
 */
public final class ActivitySonarBinding implements LayoutBinding {
    @NeverNull
    private final ConstraintLayout rootView;

    @NeverNull
    public final ImageView back;

    @NeverNull
    public final SonarView dinju;

    @NeverNull
    public final TextView fagnzhuangSize;

    @NeverNull
    public final SonarView fangzhuang;

    @NeverNull
    public final TextView fangzhuangDirection;

    @NeverNull
    public final ConstraintLayout fangzhuangP;

    @NeverNull
    public final ImageView imageView5;

    @NeverNull
    public final TextView maxP;

    @NeverNull
    public final TextView minP;

    @NeverNull
    public final ImageView okBtn;

    @NeverNull
    public final SeekBar seekBar;

    @NeverNull
    public final TextView submit;

    @NeverNull
    public final TextView textView;

    @NeverNull
    public final TextView textView2;

    @NeverNull
    public final TextView textView3;

    @NeverNull
    public final TextView textView4;

    @NeverNull
    public final View view21;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
     */
    private ActivitySonarBinding(@NeverNull ConstraintLayout rootView, @NeverNull ImageView back,
            @NeverNull SonarView dinju, @NeverNull TextView fagnzhuangSize, @NeverNull SonarView fangzhuang,
            @NeverNull TextView fangzhuangDirection, @NeverNull ConstraintLayout fangzhuangP,
            @NeverNull ImageView imageView5, @NeverNull TextView maxP, @NeverNull TextView minP,
            @NeverNull ImageView okBtn, @NeverNull SeekBar seekBar, @NeverNull TextView submit,
            @NeverNull TextView textView, @NeverNull TextView textView2, @NeverNull TextView textView3,
            @NeverNull TextView textView4, @NeverNull View view21) {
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
    @NeverNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NeverNull
    public static ActivitySonarBinding inflate(@NeverNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout attributes are not applied until a
        // parent is involved.
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ActivitySonarBinding inflate(@NeverNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so layout params are built from it. Attaching happens
        // separately below, and a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.activity_sonar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NeverNull
    public static ActivitySonarBinding bind(@NeverNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in field order and stop at the first miss. id keeps the ID last tried, which
        // is the one reported below. Reordering these blocks changes which ID is reported when
        // several views are missing.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) BindingViews.findChildById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.dinju;
            // dinju and fangzhuang are both cast to SonarView. A view of another class under
            // either ID throws ClassCastException rather than reaching the missing-view path.
            SonarView dinju = (SonarView) BindingViews.findChildById(rootView, id);
            if (dinju == null) {
                break missingId;
            }

            // The constant looked up is R.id.fagnzhuangSize as spelled. Renaming the field does
            // not change the ID, and renaming the layout ID requires editing this constant or the
            // class will not compile.
            id = R.id.fagnzhuangSize;
            TextView fagnzhuangSize = (TextView) BindingViews.findChildById(rootView, id);
            if (fagnzhuangSize == null) {
                break missingId;
            }

            id = R.id.fangzhuang;
            SonarView fangzhuang = (SonarView) BindingViews.findChildById(rootView, id);
            if (fangzhuang == null) {
                break missingId;
            }

            id = R.id.fangzhuangDirection;
            TextView fangzhuangDirection = (TextView) BindingViews.findChildById(rootView, id);
            if (fangzhuangDirection == null) {
                break missingId;
            }

            id = R.id.fangzhuangP;
            ConstraintLayout fangzhuangP = (ConstraintLayout) BindingViews.findChildById(rootView, id);
            if (fangzhuangP == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = (ImageView) BindingViews.findChildById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.maxP;
            TextView maxP = (TextView) BindingViews.findChildById(rootView, id);
            if (maxP == null) {
                break missingId;
            }

            id = R.id.minP;
            TextView minP = (TextView) BindingViews.findChildById(rootView, id);
            if (minP == null) {
                break missingId;
            }

            // The layout ID is ok_btn while the field is okBtn. The lookup uses the R constant,
            // never the field name.
            id = R.id.ok_btn;
            ImageView okBtn = (ImageView) BindingViews.findChildById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) BindingViews.findChildById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = (TextView) BindingViews.findChildById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) BindingViews.findChildById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) BindingViews.findChildById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) BindingViews.findChildById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = (TextView) BindingViews.findChildById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.view21;
            // view21 is taken as a plain View with no cast, so any view class under this ID is
            // accepted.
            View view21 = BindingViews.findChildById(rootView, id);
            if (view21 == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws.
            return new ActivitySonarBinding((ConstraintLayout) rootView, back, dinju, fagnzhuangSize,
                    fangzhuang, fangzhuangDirection, fangzhuangP, imageView5, maxP, minP, okBtn, seekBar,
                    submit, textView, textView2, textView3, textView4, view21);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // shows a readable name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
