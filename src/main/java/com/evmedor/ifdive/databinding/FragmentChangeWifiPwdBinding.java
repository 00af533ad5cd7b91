/*
 * Binds the layout for changing the Wi-Fi password: it inflates it or accepts a root, checks five
 * child ids in order, and builds a binding with all five views or throws naming the first id that
 * is missing.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentChangeWifiPwdBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so any other root type
     * fails at construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etNewWifiPwd;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvConfirmButton;

    /**
     * Reached only from bind, with every argument already checked for null; the argument order
     * there must match these parameters.
     */
    private FragmentChangeWifiPwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etNewWifiPwd, @NonNull ImageView iv2, @NonNull LinearLayout ll1,
            @NonNull TextView tv1, @NonNull TextView tvConfirmButton) {
        this.rootView = rootView;
        this.etNewWifiPwd = etNewWifiPwd;
        this.iv2 = iv2;
        this.ll1 = ll1;
        this.tv1 = tv1;
        this.tvConfirmButton = tvConfirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeWifiPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; false is always passed to the inflater
     * so the returned view is the layout root, which bind then searches.
     */
    @NonNull
    public static FragmentChangeWifiPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_wifi_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeWifiPwdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that a break reports the correct name; for example,
            // a layout without tv1 fails with id equal to R.id.tv1, and tv_confirm_button is then
            // not checked.
            id = R.id.et_new_wifi_pwd;
            EditText etNewWifiPwd = ViewBindings.findChildViewById(rootView, id);
            if (etNewWifiPwd == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_confirm_button;
            TextView tvConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmButton == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all five lookups succeed, so a wrong
            // root type surfaces here as ClassCastException.
            return new FragmentChangeWifiPwdBinding((ConstraintLayout) rootView, etNewWifiPwd, iv2,
                    ll1, tv1, tvConfirmButton);
        }
        // Reached only through a break; getResourceName gives the package:type/entry form of the
        // id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
