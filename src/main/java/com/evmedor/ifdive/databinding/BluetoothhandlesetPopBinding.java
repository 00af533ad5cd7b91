/*
 * Binds the views of the bluetoothhandleset_pop layout to typed public fields, so callers can
 * reach its buttons and views without doing their own lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child by ID and calls the
 * private constructor only after all five are found. A failed lookup ends in a
 * NullPointerException that names the resource, and a root that is not a LinearLayout ends in a
 * ClassCastException.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class BluetoothhandlesetPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bluetoothhandlesetBottomLl;

    @NonNull
    public final Button bluetoothhandlesetPopCancel;

    @NonNull
    public final Button bluetoothhandlesetPopEnter;

    @NonNull
    public final Button bluetoothhandlesetPopTitle;

    @NonNull
    public final View bluetoothhandlesetTopView;

    /**
     * Private, so bind is the only way in, and every field holds a non-null view from the same
     * tree as rootView.
     */
    private BluetoothhandlesetPopBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bluetoothhandlesetBottomLl,
            @NonNull Button bluetoothhandlesetPopCancel, @NonNull Button bluetoothhandlesetPopEnter,
            @NonNull Button bluetoothhandlesetPopTitle, @NonNull View bluetoothhandlesetTopView) {
        this.rootView = rootView;
        this.bluetoothhandlesetBottomLl = bluetoothhandlesetBottomLl;
        this.bluetoothhandlesetPopCancel = bluetoothhandlesetPopCancel;
        this.bluetoothhandlesetPopEnter = bluetoothhandlesetPopEnter;
        this.bluetoothhandlesetPopTitle = bluetoothhandlesetPopTitle;
        this.bluetoothhandlesetTopView = bluetoothhandlesetTopView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BluetoothhandlesetPopBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BluetoothhandlesetPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays off even when attachToParent is true, because LayoutInflater would then
        // return the parent instead of the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.bluetoothhandleset_pop, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BluetoothhandlesetPopBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view. If
        // both the cancel and title buttons are absent, only the cancel button is reported,
        // because it is checked first.
        missingId: {
            id = R.id.bluetoothhandleset_bottom_ll;
            LinearLayout bluetoothhandlesetBottomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bluetoothhandlesetBottomLl == null) {
                break missingId;
            }

            id = R.id.bluetoothhandleset_pop_cancel;
            Button bluetoothhandlesetPopCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bluetoothhandlesetPopCancel == null) {
                break missingId;
            }

            id = R.id.bluetoothhandleset_pop_enter;
            Button bluetoothhandlesetPopEnter = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bluetoothhandlesetPopEnter == null) {
                break missingId;
            }

            id = R.id.bluetoothhandleset_pop_title;
            Button bluetoothhandlesetPopTitle = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bluetoothhandlesetPopTitle == null) {
                break missingId;
            }

            id = R.id.bluetoothhandleset_top_view;
            View bluetoothhandlesetTopView = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothhandlesetTopView == null) {
                break missingId;
            }

            return new BluetoothhandlesetPopBinding((LinearLayout) rootView,
                    bluetoothhandlesetBottomLl, bluetoothhandlesetPopCancel,
                    bluetoothhandlesetPopEnter, bluetoothhandlesetPopTitle,
                    bluetoothhandlesetTopView);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
