/*
 * Binds the dialog_needcalmobiletip layout, a LinearLayout root with yes and no buttons, a
 * checkbox and a message text, into one object with final typed fields. Both inflate overloads
 * delegate to bind. bind looks up four child ids in order, throws with the resource name of the
 * first one missing, and otherwise builds the binding. The root itself is not looked up but passed
 * in twice, once as rootView and once as updDiaLl.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogNeedcalmobiletipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button updBtnNo;

    @NonNull
    public final Button updBtnYes;

    @NonNull
    public final CheckBox updCb;

    /**
     * Not found by id. bind stores the root view here, so it is the same object getRoot() returns.
     */
    @NonNull
    public final LinearLayout updDiaLl;

    @NonNull
    public final TextView updTvMsg;

    private DialogNeedcalmobiletipBinding(@NonNull LinearLayout rootView, @NonNull Button updBtnNo,
            @NonNull Button updBtnYes, @NonNull CheckBox updCb, @NonNull LinearLayout updDiaLl,
            @NonNull TextView updTvMsg) {
        this.rootView = rootView;
        this.updBtnNo = updBtnNo;
        this.updBtnYes = updBtnYes;
        this.updCb = updCb;
        this.updDiaLl = updDiaLl;
        this.updTvMsg = updTvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNeedcalmobiletipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNeedcalmobiletipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the explicit addView below. parent must be non-null whenever
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.dialog_needcalmobiletip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // An exception from bind here leaves an already attached root inside parent.
        return bind(root);
    }

    @NonNull
    public static DialogNeedcalmobiletipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups search the children of rootView, and the typed locals check each view's
            // class, so a view with a matching id but another type throws ClassCastException. For
            // example, if upd_cb is missing, id ends at R.id.upd_cb and the exception names it.
            id = R.id.upd_btn_no;
            Button updBtnNo = ViewBindings.findChildViewById(rootView, id);
            if (updBtnNo == null) {
                break missingId;
            }

            id = R.id.upd_btn_yes;
            Button updBtnYes = ViewBindings.findChildViewById(rootView, id);
            if (updBtnYes == null) {
                break missingId;
            }

            id = R.id.upd_cb;
            CheckBox updCb = ViewBindings.findChildViewById(rootView, id);
            if (updCb == null) {
                break missingId;
            }

            id = R.id.upd_tv_msg;
            TextView updTvMsg = ViewBindings.findChildViewById(rootView, id);
            if (updTvMsg == null) {
                break missingId;
            }

            // The same root is cast twice, for rootView and for updDiaLl. A root that is not a
            // LinearLayout fails here, only after all four lookups succeed.
            return new DialogNeedcalmobiletipBinding((LinearLayout) rootView, updBtnNo, updBtnYes,
                    updCb, (LinearLayout) rootView, updTvMsg);
        }
        // Turns the saved id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
