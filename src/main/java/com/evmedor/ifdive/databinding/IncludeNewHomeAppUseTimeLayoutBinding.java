/*
 * Binds the views of include_new_home_app_use_time_layout after they are inflated directly into a
 * required parent container. inflate adds the layout's views to that parent and then calls bind on
 * the parent. The binding's root is therefore the parent. bind looks up seven children by id in a
 * fixed order and throws a NullPointerException naming the first one missing, so a returned
 * binding has all fields non-null.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.NonNull;

public final class IncludeNewHomeAppUseTimeLayoutBinding implements ViewBinding {
    /**
     * This is the view given to bind; after inflate, that is the parent container, not a view of
     * the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clOpenTime;

    @NonNull
    public final ConstraintLayout clTotalRuntime;

    @NonNull
    public final LinearLayout llUseTime;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvTotalRuntime;

    private IncludeNewHomeAppUseTimeLayoutBinding(@NonNull View rootView, @NonNull ConstraintLayout clOpenTime,
            @NonNull ConstraintLayout clTotalRuntime, @NonNull LinearLayout llUseTime, @NonNull TextView tv7,
            @NonNull TextView tv8, @NonNull TextView tvOpenTime, @NonNull TextView tvTotalRuntime) {
        this.rootView = rootView;
        this.clOpenTime = clOpenTime;
        this.clTotalRuntime = clTotalRuntime;
        this.llUseTime = llUseTime;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tvOpenTime = tvOpenTime;
        this.tvTotalRuntime = tvTotalRuntime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNewHomeAppUseTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation does nothing at runtime, so the null check is made explicitly,
        // throwing with the message "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the new views to parent and
        // returns parent. The return value is unused because bind is called on parent next.
        inflater.inflate(R.layout.include_new_home_app_use_time_layout, parent);
        // Lookups start at the parent, so they search everything the parent contains.
        return bind(parent);
    }

    @NonNull
    public static IncludeNewHomeAppUseTimeLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        // The root is not cast, unlike bindings whose root is a ConstraintLayout. Each of the
        // seven lookups that returns null breaks out with id set to that child's id.
        missingId: {
            id = R.id.cl_open_time;
            ConstraintLayout clOpenTime = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clOpenTime == null) {
                break missingId;
            }

            id = R.id.cl_total_runtime;
            ConstraintLayout clTotalRuntime = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTotalRuntime == null) {
                break missingId;
            }

            id = R.id.ll_use_time;
            LinearLayout llUseTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUseTime == null) {
                break missingId;
            }

            // tv7 and tv8 are looked up and checked exactly like the other children, so a layout
            // without either id fails binding.
            id = R.id.tv7;
            TextView tv7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView tv8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv_open_time;
            TextView tvOpenTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_total_runtime;
            TextView tvTotalRuntime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRuntime == null) {
                break missingId;
            }

            return new IncludeNewHomeAppUseTimeLayoutBinding(rootView, clOpenTime, clTotalRuntime, llUseTime, tv7, tv8,
                    tvOpenTime, tvTotalRuntime);
        }
        // The missing id becomes its full resource name in the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
