/*
 * Wraps the view tree of the fragment_parameters_info layout and holds six TextViews, six
 * LinearLayouts and one Spinner as final fields beneath a LinearLayout root. The inflate overloads
 * create the tree and pass it to bind. bind resolves the thirteen IDs in a fixed order and builds
 * the instance only if every one is found; the first missing ID ends the chain with an exception
 * naming it. Nothing here changes the content or visibility of these views.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentParametersInfoBinding implements ViewBinding {
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView displayNameView;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LinearLayout rangeLayout;
    @NonNull
    public final TextView rangeView;
    @NonNull
    public final LinearLayout unitsLayout;
    @NonNull
    public final TextView unitsView;
    /**
     * valueSpinner is the Spinner itself, while valueSpinnerView is a LinearLayout resolved from
     * its own ID, so they are two distinct objects.
     */
    @NonNull
    public final Spinner valueSpinner;
    @NonNull
    public final LinearLayout valueSpinnerView;
    /**
     * Despite its name, valueTextView is declared and cast as LinearLayout, so TextView methods
     * cannot be called on this field.
     */
    @NonNull
    public final LinearLayout valueTextView;
    @NonNull
    public final LinearLayout valuesLayout;
    @NonNull
    public final TextView valuesView;
    /**
     * Typed LinearLayout, so getRoot narrows ViewBinding's View return and bind casts the passed
     * view to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind is the only caller and supplies the root plus thirteen children that have
     * already passed null checks.
     */
    private FragmentParametersInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView descView, @NonNull TextView displayNameView, @NonNull LinearLayout editLayout, @NonNull TextView nameView, @NonNull LinearLayout rangeLayout, @NonNull TextView rangeView, @NonNull LinearLayout unitsLayout, @NonNull TextView unitsView, @NonNull Spinner valueSpinner, @NonNull LinearLayout valueSpinnerView, @NonNull LinearLayout valueTextView, @NonNull LinearLayout valuesLayout, @NonNull TextView valuesView) {
        this.rootView = rootView;
        this.descView = descView;
        this.displayNameView = displayNameView;
        this.editLayout = editLayout;
        this.nameView = nameView;
        this.rangeLayout = rangeLayout;
        this.rangeView = rangeView;
        this.unitsLayout = unitsLayout;
        this.unitsView = unitsView;
        this.valueSpinner = valueSpinner;
        this.valueSpinnerView = valueSpinnerView;
        this.valueTextView = valueTextView;
        this.valuesLayout = valuesLayout;
        this.valuesView = valuesView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentParametersInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and no attach, for callers that place the root themselves.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentParametersInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only lends LayoutParams to the root. Attaching is deferred to addView, so the
        // returned root is the inflated LinearLayout and not the parent.
        View root = layoutInflater.inflate(R.layout.fragment_parameters_info, viewGroup, false);
        if (attachToParent) {
            // Throws if viewGroup is null while attachToParent is true.
            viewGroup.addView(root);
        }
        // bind runs after attaching, so a missing child throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentParametersInfoBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.descView;
        // Each lookup sits inside the previous null check and id is set just before it, so when
        // the throw is reached id names the ID that failed.
        TextView descView = (TextView) ViewBindings.findChildViewById(view, R.id.descView);
        if (descView != null) {
            id = R.id.displayNameView;
            TextView displayNameView = (TextView) ViewBindings.findChildViewById(view, R.id.displayNameView);
            if (displayNameView != null) {
                id = R.id.editLayout;
                LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.editLayout);
                if (editLayout != null) {
                    id = R.id.nameView;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.nameView);
                    if (nameView != null) {
                        id = R.id.rangeLayout;
                        LinearLayout rangeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rangeLayout);
                        if (rangeLayout != null) {
                            id = R.id.rangeView;
                            TextView rangeView = (TextView) ViewBindings.findChildViewById(view, R.id.rangeView);
                            if (rangeView != null) {
                                id = R.id.unitsLayout;
                                LinearLayout unitsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.unitsLayout);
                                if (unitsLayout != null) {
                                    id = R.id.unitsView;
                                    TextView unitsView = (TextView) ViewBindings.findChildViewById(view, R.id.unitsView);
                                    if (unitsView != null) {
                                        id = R.id.valueSpinner;
                                        // Results are cast to the declared field types. A view of
                                        // another class under one of these IDs throws
                                        // ClassCastException instead of the missing-view
                                        // exception.
                                        Spinner valueSpinner = (Spinner) ViewBindings.findChildViewById(view, R.id.valueSpinner);
                                        if (valueSpinner != null) {
                                            id = R.id.valueSpinnerView;
                                            LinearLayout valueSpinnerView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.valueSpinnerView);
                                            if (valueSpinnerView != null) {
                                                id = R.id.valueTextView;
                                                LinearLayout valueTextView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.valueTextView);
                                                if (valueTextView != null) {
                                                    id = R.id.valuesLayout;
                                                    LinearLayout valuesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.valuesLayout);
                                                    if (valuesLayout != null) {
                                                        id = R.id.valuesView;
                                                        TextView valuesView = (TextView) ViewBindings.findChildViewById(view, R.id.valuesView);
                                                        if (valuesView != null) {
                                                            // Reached only when all thirteen children are
                                                            // non-null; the root must itself be a LinearLayout
                                                            // for this cast to succeed.
                                                            return new FragmentParametersInfoBinding((LinearLayout) view, descView, displayNameView, editLayout, nameView, rangeLayout, rangeView, unitsLayout, unitsView, valueSpinner, valueSpinnerView, valueTextView, valuesLayout, valuesView);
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
        // Example: descView through unitsView are found but valueSpinner is missing. Then id
        // equals R.id.valueSpinner, and the three IDs after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
