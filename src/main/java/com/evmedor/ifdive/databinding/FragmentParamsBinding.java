/*
 * Wraps the view tree of the fragment_params layout under a RelativeLayout root. It holds a
 * TextView and a ListView found under the platform IDs android.R.id.empty and android.R.id.list,
 * plus a SearchView and a ProgressBar under app IDs. inflate creates the tree, and bind resolves
 * the four children in order, constructing the instance only when all are present.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentParamsBinding implements ViewBinding {
    /**
     * empty and list come from android.R.id, not the app's R, so the layout must declare them with
     * the android id namespace for bind to find them.
     */
    @NonNull
    public final TextView empty;
    @NonNull
    public final ListView list;
    /**
     * This is the support v7 SearchView; a framework SearchView under params_filter would fail the
     * cast in bind.
     */
    @NonNull
    public final SearchView paramsFilter;
    @NonNull
    public final ProgressBar reloadProgress;
    @NonNull
    private final RelativeLayout rootView;

    private FragmentParamsBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty, @NonNull ListView list, @NonNull SearchView paramsFilter, @NonNull ProgressBar reloadProgress) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
        this.paramsFilter = paramsFilter;
        this.reloadProgress = reloadProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentParamsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentParamsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attachment, when requested, goes through addView
        // and needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.fragment_params, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParamsBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = android.R.id.empty;
        TextView empty = (TextView) ViewBindings.findChildViewById(view, android.R.id.empty);
        if (empty != null) {
            id = android.R.id.list;
            ListView list = (ListView) ViewBindings.findChildViewById(view, android.R.id.list);
            if (list != null) {
                id = R.id.params_filter;
                SearchView paramsFilter = (SearchView) ViewBindings.findChildViewById(view, R.id.params_filter);
                if (paramsFilter != null) {
                    id = R.id.reload_progress;
                    ProgressBar reloadProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.reload_progress);
                    if (reloadProgress != null) {
                        return new FragmentParamsBinding((RelativeLayout) view, empty, list, paramsFilter, reloadProgress);
                    }
                }
            }
        }
        // For a missing framework ID such as list, getResourceName yields android:id/list, so the
        // message shows the android package rather than the app's.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
