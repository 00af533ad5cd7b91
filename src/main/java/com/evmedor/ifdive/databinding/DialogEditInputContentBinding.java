/*
 * Wraps a dialog_edit_input_content layout whose root is itself an EditText, exposing it both as
 * getRoot() and as dialogEditTextContent. bind does no child lookup; it rejects a null root and
 * casts.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogEditInputContentBinding implements ViewBinding {
    @NonNull
    private final EditText rootView;

    @NonNull
    public final EditText dialogEditTextContent;

    private DialogEditInputContentBinding(@NonNull EditText rootView,
            @NonNull EditText dialogEditTextContent) {
        this.rootView = rootView;
        this.dialogEditTextContent = dialogEditTextContent;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditInputContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the EditText gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditInputContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_input_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditInputContentBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this check is what stops a binding from holding null
        // in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields refer to one EditText, and a root of another view type throws
        // ClassCastException here.
        EditText dialogEditTextContent = (EditText) rootView;

        return new DialogEditInputContentBinding((EditText) rootView, dialogEditTextContent);
    }
}
