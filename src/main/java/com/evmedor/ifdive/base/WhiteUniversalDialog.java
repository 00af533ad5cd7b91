/*
 * Confirmation dialog built on a view-binding dialog base class. init copies the public title,
 * message, label and showCancel fields into the layout, then routes button taps to the inherited
 * callback. Nothing is reported when no callback is set.
 */
package com.evmedor.ifdive.base;

import android.text.TextUtils;
import android.view.View;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.databinding.DialogWhiteHintBinding;

public class WhiteUniversalDialog extends BaseViewBindingDialogFragment<DialogWhiteHintBinding> {
    public String title, message, okText, cancelText;
    public boolean showCancel = true;

    public String getMessage() {
        return message;
    }

    @Override
    public void init() {
        getBinding().title.setText(title);
        // An empty okText or cancelText leaves that button's existing text unchanged.
        if (!TextUtils.isEmpty(okText)) {
            getBinding().okBtn.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            getBinding().cancelBtn.setText(cancelText);
        }
        if (showCancel) {
            getBinding().cancelBtn.setVisibility(View.VISIBLE);
            getBinding().view14.setVisibility(View.VISIBLE);
        } else {
            getBinding().cancelBtn.setVisibility(View.GONE);
            getBinding().view14.setVisibility(View.GONE);
        }
        getBinding().mssage.setText(message);


        getBinding().cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored when getCallback returns null.
                if (getCallback() != null) getCallback().onCancel(WhiteUniversalDialog.this);
            }
        });

        getBinding().okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getCallback() != null) getCallback().onConfirm(WhiteUniversalDialog.this);
            }
        });
    }

    /**
     * String and DialogFragment here are type parameters that hide the classes with those names,
     * so the first argument of onCancel is whatever type the implementer chooses.
     */
    public interface Callback<String, DialogFragment> {

        void onConfirm(WhiteUniversalDialog dialog);

        void onCancel(String message, WhiteUniversalDialog dialog);
    }
}
