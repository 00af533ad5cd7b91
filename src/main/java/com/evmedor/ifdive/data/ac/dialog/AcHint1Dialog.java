package com.evmedor.ifdive.data.ac.dialog;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogUniversalBinding;

/**
 * AC fault dialog: shows the fault text for the reported error code with a single "knew" button.
 * Set the message before the dialog is shown; the dismiss listener runs however it closes.
 */
public class AcHint1Dialog extends BaseViewBindingDialogFragment<DialogUniversalBinding> {
    private String message;
    private OnDismissListener onDismissListener;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void init() {
        getBinding().tip.setText(R.string.ac_fault_title);
        getBinding().msg.setText(message);
        getBinding().okBtn.setText(R.string.knew);
        getBinding().cancelBtn.setVisibility(View.GONE);
        getBinding().view14.setVisibility(View.GONE);
        getBinding().okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
