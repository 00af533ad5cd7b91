/*
 * Binds the help_info_item layout by inflating it or taking an existing view tree, finding the
 * description and title TextViews by id, and keeping them with the RelativeLayout root in final
 * fields. Both inflate overloads end in bind, which either returns a full binding or throws when a
 * required child is absent.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpInfoItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView helpItemDescription;

    @NonNull
    public final TextView helpItemTitle;

    private HelpInfoItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView helpItemDescription,
            @NonNull TextView helpItemTitle
    ) {
        this.rootView = rootView;
        this.helpItemDescription = helpItemDescription;
        this.helpItemTitle = helpItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpInfoItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The layout is inflated unattached and only added to parent afterwards, so bind always
        // receives the layout's own root and never the parent. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.help_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so the first null result reaches the
        // break with that id still set. For example, a missing title leaves id as
        // R.id.help_item_title, and the exception reports that resource name.
        missingId:
        {
            id = R.id.help_item_description;
            TextView helpItemDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (helpItemDescription != null) {
                id = R.id.help_item_title;
                TextView helpItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (helpItemTitle != null) {
                    // The cast throws ClassCastException if the root passed to bind is not a
                    // RelativeLayout.
                    return new HelpInfoItemBinding((RelativeLayout) rootView, helpItemDescription,
                            helpItemTitle);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
