/*
 * Non-cancelable confirmation dialog, set up through public fields that are assigned before show.
 * onViewCreated fills the message, tip and button labels, using resource defaults for empty
 * labels, and shows or hides the cancel button. Each button reports to a Callback with this dialog
 * as the argument. The binding is valid from onCreateView until onDestroyView.
 */
package com.evmedor.ifdive.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogUniversalBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class UniversalDialog extends DialogFragment {
    public String tip;
    public String message;
    public String cancelText;
    public String okText;
    public boolean showCancel = true;
    public boolean transparentBackground = true;
    public Spanned spannedMessage;
    /**
     * Has to be set before a button is tapped, because both listeners call it directly.
     */
    private Callback callback;
    private DialogUniversalBinding binding;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogUniversalBinding.inflate(inflater, container, false);
        // Back presses and outside taps do nothing, so the dialog stays open until callback code
        // dismisses it.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the fragment's view is gone.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the window background and dimming so that only the layout itself is visible.
        if (transparentBackground) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setDimAmount(0);
        }
        // When spannedMessage is null or empty, the plain message string is used.
        if (!TextUtils.isEmpty(spannedMessage)) {
            binding.msg.setText(spannedMessage);
        } else {
            binding.msg.setText(message);
        }
        binding.tip.setText(tip);
        // Empty or null labels are replaced by the R.string.enter and R.string.cancel resources.
        binding.okBtn.setText(TextUtils.isEmpty(okText) ? getString(R.string.enter) : okText);
        binding.cancelBtn.setText(TextUtils.isEmpty(cancelText) ? getString(R.string.cancel) : cancelText);
        // Hides view14 together with the cancel button when showCancel is false.
        if (showCancel) {
            binding.cancelBtn.setVisibility(View.VISIBLE);
            binding.view14.setVisibility(View.VISIBLE);
        } else {
            binding.cancelBtn.setVisibility(View.GONE);
            binding.view14.setVisibility(View.GONE);
        }
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel(UniversalDialog.this);
            }
        });

        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm(UniversalDialog.this);
            }
        });
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this fragment first so a repeated show does not add a second copy.
            // Exceptions, such as one from committing at a bad time, are printed and the show is
            // skipped.
            manager
                    .beginTransaction()
                    .remove(this)
                    .commit();
            super.show(manager, tag);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public interface Callback {

        void onConfirm(UniversalDialog dialog);

        void onCancel(UniversalDialog dialog);
    }

}
