/*
 * Binds the views of the include_home_new_sonar layout to typed fields so callers can reach them
 * without calling findViewById themselves. Both inflate overloads funnel into bind. bind treats
 * the given view as the layout's ConstraintLayout root and looks up eighteen children by id, in a
 * fixed order. If any lookup comes back null, nothing is constructed and a NullPointerException
 * names the missing id. Once built, a binding only holds references and shares no other state.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class IncludeHomeNewSonarBinding implements ViewBinding {
    /**
     * The layout's top view, kept as a ConstraintLayout because bind casts it to that type;
     * getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView: bind takes it from the root itself rather than through
     * a child lookup, so it is never searched for and can never be the id reported missing.
     */
    @NonNull
    public final ConstraintLayout clSonarRoot;

    /**
     * Each field from here on is filled by an id lookup in bind. None can be null, because bind
     * throws before reaching the constructor if any lookup fails.
     */
    @NonNull
    public final ImageView sonarBottomD;

    @NonNull
    public final ImageView sonarBottomF;

    @NonNull
    public final TextView sonarBottomFT;

    @NonNull
    public final TextView sonarBottomFT1;

    @NonNull
    public final ImageView sonarD;

    @NonNull
    public final TextView sonarDT;

    @NonNull
    public final ImageView sonarLeftD;

    @NonNull
    public final ImageView sonarLeftF;

    @NonNull
    public final TextView sonarLeftFT;

    @NonNull
    public final TextView sonarLeftFT1;

    @NonNull
    public final ImageView sonarRightD;

    @NonNull
    public final ImageView sonarRightF;

    @NonNull
    public final TextView sonarRightFT;

    @NonNull
    public final TextView sonarRightFT1;

    @NonNull
    public final ImageView sonarTopD;

    @NonNull
    public final ImageView sonarTopF;

    @NonNull
    public final TextView sonarTopFT;

    @NonNull
    public final TextView sonarTopFT1;

    /**
     * The constructor is private, so bind is the only way to get an instance, and every argument
     * has already passed its null check.
     */
    private IncludeHomeNewSonarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSonarRoot,
            @NonNull ImageView sonarBottomD, @NonNull ImageView sonarBottomF, @NonNull TextView sonarBottomFT,
            @NonNull TextView sonarBottomFT1, @NonNull ImageView sonarD, @NonNull TextView sonarDT,
            @NonNull ImageView sonarLeftD, @NonNull ImageView sonarLeftF, @NonNull TextView sonarLeftFT,
            @NonNull TextView sonarLeftFT1, @NonNull ImageView sonarRightD, @NonNull ImageView sonarRightF,
            @NonNull TextView sonarRightFT, @NonNull TextView sonarRightFT1, @NonNull ImageView sonarTopD,
            @NonNull ImageView sonarTopF, @NonNull TextView sonarTopFT, @NonNull TextView sonarTopFT1) {
        this.rootView = rootView;
        this.clSonarRoot = clSonarRoot;
        this.sonarBottomD = sonarBottomD;
        this.sonarBottomF = sonarBottomF;
        this.sonarBottomFT = sonarBottomFT;
        this.sonarBottomFT1 = sonarBottomFT1;
        this.sonarD = sonarD;
        this.sonarDT = sonarDT;
        this.sonarLeftD = sonarLeftD;
        this.sonarLeftF = sonarLeftF;
        this.sonarLeftFT = sonarLeftFT;
        this.sonarLeftFT1 = sonarLeftFT1;
        this.sonarRightD = sonarRightD;
        this.sonarRightF = sonarRightF;
        this.sonarRightFT = sonarRightFT;
        this.sonarRightFT1 = sonarRightFT1;
        this.sonarTopD = sonarTopD;
        this.sonarTopF = sonarTopF;
        this.sonarTopFT = sonarTopFT;
        this.sonarTopFT1 = sonarTopFT1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeNewSonarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are not applied when it is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHomeNewSonarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here even when attachToParent is true matters: an attaching inflate
        // returns the parent instead of the inflated view, and bind needs the layout's own root.
        // The parent still supplies the LayoutParams.
        View root = inflater.inflate(R.layout.include_home_new_sonar, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHomeNewSonarBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block with id set to that child's id. The
        // return inside runs only when all eighteen lookups succeed.
        missingId: {
            // If the passed view is not a ConstraintLayout, a ClassCastException is thrown here,
            // before any child lookup.
            ConstraintLayout clSonarRoot = (ConstraintLayout) rootView;

            // The lookups run in this fixed order, so when several ids are missing the error names
            // the first one. For example, if sonar_d and sonar_top_f are both absent, sonar_d is
            // reported.
            id = R.id.sonar_bottom_d;
            ImageView sonarBottomD = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sonarBottomD == null) {
                break missingId;
            }

            id = R.id.sonar_bottom_f;
            ImageView sonarBottomF = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sonarBottomF == null) {
                break missingId;
            }

            id = R.id.sonar_bottom_f_t;
            TextView sonarBottomFT = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sonarBottomFT == null) {
                break missingId;
            }

            id = R.id.sonar_bottom_f_t1;
            TextView sonarBottomFT1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sonarBottomFT1 == null) {
                break missingId;
            }

            id = R.id.sonar_d;
            ImageView sonarD = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sonarD == null) {
                break missingId;
            }

            id = R.id.sonar_d_t;
            TextView sonarDT = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sonarDT == null) {
                break missingId;
            }

            id = R.id.sonar_left_d;
            ImageView sonarLeftD = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sonarLeftD == null) {
                break missingId;
            }

            id = R.id.sonar_left_f;
            ImageView sonarLeftF = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sonarLeftF == null) {
                break missingId;
            }

            id = R.id.sonar_left_f_t;
            TextView sonarLeftFT = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sonarLeftFT == null) {
                break missingId;
            }

            id = R.id.sonar_left_f_t1;
            TextView sonarLeftFT1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sonarLeftFT1 == null) {
                break missingId;
            }

            id = R.id.sonar_right_d;
            ImageView sonarRightD = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sonarRightD == null) {
                break missingId;
            }

            id = R.id.sonar_right_f;
            ImageView sonarRightF = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sonarRightF == null) {
                break missingId;
            }

            id = R.id.sonar_right_f_t;
            TextView sonarRightFT = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sonarRightFT == null) {
                break missingId;
            }

            id = R.id.sonar_right_f_t1;
            TextView sonarRightFT1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sonarRightFT1 == null) {
                break missingId;
            }

            id = R.id.sonar_top_d;
            ImageView sonarTopD = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sonarTopD == null) {
                break missingId;
            }

            id = R.id.sonar_top_f;
            ImageView sonarTopF = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sonarTopF == null) {
                break missingId;
            }

            id = R.id.sonar_top_f_t;
            TextView sonarTopFT = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sonarTopFT == null) {
                break missingId;
            }

            id = R.id.sonar_top_f_t1;
            TextView sonarTopFT1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sonarTopFT1 == null) {
                break missingId;
            }

            return new IncludeHomeNewSonarBinding((ConstraintLayout) rootView, clSonarRoot, sonarBottomD, sonarBottomF,
                    sonarBottomFT, sonarBottomFT1, sonarD, sonarDT, sonarLeftD, sonarLeftF, sonarLeftFT, sonarLeftFT1,
                    sonarRightD, sonarRightF, sonarRightFT, sonarRightFT1, sonarTopD, sonarTopF, sonarTopFT, sonarTopFT1);
        }
        // getResourceName turns the id into its full name in package:id/entry form. The label
        // above and this local are both called missingId, but Java keeps labels and variables in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure shows up as an unchecked NullPointerException that carries the resource name,
        // not as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
