/*
 * Binds a task row rooted at a ConstraintLayout, holding an image, a plain indicator View, name
 * and time text views, and the root again as a public field. bind walks the four children in
 * order, casting the root partway through, and returns a binding only when every lookup succeeds.
 * Both inflate overloads route through bind.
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

public final class ItemShipTaskBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView7;

    /**
     * A plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final TextView name;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind passes root2 for both, so root and getRoot() return one view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView time;

    private ItemShipTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView7, @NonNull View indicator, @NonNull TextView name, @NonNull ConstraintLayout root, @NonNull TextView time) {
        this.rootView = rootView;
        this.imageView7 = imageView7;
        this.indicator = indicator;
        this.name = name;
        this.root = root;
        this.time = time;
    }

    @NonNull
    public static ItemShipTaskBinding bind(@NonNull View rootView2) {
        // Order is imageView7, indicator, name, then time, each preceded by setting id for the
        // failure message.
        int id = R.id.imageView7;
        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (imageView7 != null) {
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView2, id);
            if (indicator != null) {
                id = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (name != null) {
                    // The root is cast mid-chain, after three children are found and before time
                    // is looked up, so a root of the wrong type with those children throws
                    // ClassCastException without checking time.
                    ConstraintLayout root2 = (ConstraintLayout) rootView2;
                    id = R.id.time;
                    TextView time = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (time != null) {
                        return new ItemShipTaskBinding(root2, imageView7, indicator, name, root2, time);
                    }
                }
            }
        }
        // For example, with imageView7 and indicator present but name absent, id holds name's id
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShipTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; attachment happens through addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ship_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
