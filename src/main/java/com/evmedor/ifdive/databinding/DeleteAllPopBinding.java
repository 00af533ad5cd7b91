/*
 * Binds the delete_all_pop layout to typed fields: a LinearLayout root with cancel and delete
 * TextViews, a bottom LinearLayout and a top View. inflate creates the tree and hands its root to
 * bind. bind checks four child IDs in turn and constructs the binding only after all are found.
 * The first missing ID stops the lookups with a NullPointerException that names it.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DeleteAllPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView popCancelBtn;

    @NonNull
    public final LinearLayout popDeleteAllBottomLl;

    @NonNull
    public final View popDeleteAllTopView;

    @NonNull
    public final TextView popDeleteBtn;

    /**
     * Private, so only bind constructs it, and each field holds a non-null view found under
     * rootView.
     */
    private DeleteAllPopBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancelBtn,
            @NonNull LinearLayout popDeleteAllBottomLl, @NonNull View popDeleteAllTopView,
            @NonNull TextView popDeleteBtn) {
        this.rootView = rootView;
        this.popCancelBtn = popCancelBtn;
        this.popDeleteAllBottomLl = popDeleteAllBottomLl;
        this.popDeleteAllTopView = popDeleteAllTopView;
        this.popDeleteBtn = popDeleteBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteAllPopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is inflated without layout parameters from any container
        // and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteAllPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout root comes back rather than the parent.
        // Attaching is left to the addView call below, which throws NullPointerException for a
        // null parent.
        View root = inflater.inflate(R.layout.delete_all_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteAllPopBinding bind(@NonNull View rootView) {
        int id;
        // The ID is assigned before each lookup, so after a break id identifies the view that was
        // not found. If pop_cancel_btn and pop_delete_btn are both absent, only pop_cancel_btn is
        // reported, because it is checked first.
        missingId: {
            id = R.id.pop_cancel_btn;
            TextView popCancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popCancelBtn == null) {
                break missingId;
            }

            id = R.id.pop_delete_all_bottom_ll;
            LinearLayout popDeleteAllBottomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (popDeleteAllBottomLl == null) {
                break missingId;
            }

            id = R.id.pop_delete_all_top_view;
            View popDeleteAllTopView = ViewBindings.findChildViewById(rootView, id);
            if (popDeleteAllTopView == null) {
                break missingId;
            }

            id = R.id.pop_delete_btn;
            TextView popDeleteBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popDeleteBtn == null) {
                break missingId;
            }

            return new DeleteAllPopBinding((LinearLayout) rootView, popCancelBtn, popDeleteAllBottomLl,
                    popDeleteAllTopView, popDeleteBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
