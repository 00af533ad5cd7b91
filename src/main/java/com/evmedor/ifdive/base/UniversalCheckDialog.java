/*
 * Confirmation dialog with a checkbox, set up by assigning its public fields before show.
 * onViewCreated copies those fields into the inflated layout and takes default button labels from
 * string resources when a label is empty. The two buttons pass the dialog, and for confirm the
 * checkbox state, to a Callback. The binding exists only between onCreateView and onDestroyView.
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
import com.evmedor.ifdive.databinding.DialogCheckUniversalBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class UniversalCheckDialog extends DialogFragment {
    public String tip;
    public String message;
    public String cancelText;
    public String okText;
    public boolean showCancel = true;
    public boolean transparentBackground = true;
    public Spanned spannedMessage;
    /**
     * Must be set through setCallback before either button is tapped, because the click listeners
     * call it directly.
     */
    private Callback callback;
    private DialogCheckUniversalBinding binding;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCheckUniversalBinding.inflate(inflater, container, false);
        // Back presses and outside taps do not close the dialog. The buttons only notify the
        // callback, and closing the dialog is left to it.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the fragment stops holding the destroyed views.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets a transparent window with no dimming, so only the layout's own drawing appears over
        // the screen.
        if (transparentBackground) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setDimAmount(0);
        }
        // A non-empty spannedMessage takes priority. When it is null or empty, the plain message
        // is shown instead.
        if (!TextUtils.isEmpty(spannedMessage)) {
            binding.msg.setText(spannedMessage);
        } else {
            binding.msg.setText(message);
        }
        binding.tip.setText(tip);
        // A null or empty okText falls back to R.string.enter, and the cancel label falls back to
        // R.string.cancel in the same way.
        binding.okBtn.setText(TextUtils.isEmpty(okText) ? getString(R.string.enter) : okText);
        binding.cancelBtn.setText(TextUtils.isEmpty(cancelText) ? getString(R.string.cancel) : cancelText);
        // view14 is shown and hidden together with the cancel button.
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
                callback.onCancel(UniversalCheckDialog.this);
            }
        });

        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the checkbox state as it is at the moment of the tap.
                callback.onConfirm(UniversalCheckDialog.this, binding.checkbox.isChecked());
            }
        });
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this fragment from the manager before showing it, so calling show again on
            // the same instance does not add it twice. Any exception thrown here is only printed,
            // and the dialog then does not appear.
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

        void onConfirm(UniversalCheckDialog dialog, boolean checked);

        void onCancel(UniversalCheckDialog dialog);
    }

}
