package com.evmedor.ifdive.data.ac.dialog;

import android.view.View;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogWhiteHintBinding;

/**
 * Shown once the AC supply really outputs power. Only the "knew" button is offered; it dismisses
 * the dialog and reports onConfirm to the callback.
 */
public class AcHintDialog extends BaseViewBindingDialogFragment<DialogWhiteHintBinding> {

    @Override
    public void init() {
        getBinding().title.setText(R.string.ac_open_title);
        getBinding().mssage.setText(R.string.ac_open_hint);
        getBinding().okBtn.setText(R.string.knew);
        getBinding().cancelBtn.setVisibility(View.GONE);
        getBinding().view14.setVisibility(View.GONE);
        getBinding().okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (getCallback() != null) getCallback().onConfirm(AcHintDialog.this);
            }
        });
    }
}
