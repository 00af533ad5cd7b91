/*
 * Configures a hint dialog through its view binding. init copies the caller's title and message
 * into the layout and sets the checkbox label from a string resource. It swaps the button labels
 * only when replacements are given. Each button hands the checkbox state to whichever Callback was
 * registered with setCallback.
 */
package com.evmedor.ifdive.data.map.dialog;

import android.text.TextUtils;
import android.view.View;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogImuHintBinding;

/**
 * Asks whether to calibrate the USBL IMU first. Both buttons hand the state of the "don't remind"
 * box to the callback, which dismisses. Set the public fields before show().
 */
public class ImuselectDialog extends BaseViewBindingDialogFragment<DialogImuHintBinding> {
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    /**
     * Stays null until setCallback runs; while it is null, both click handlers do nothing.
     */
    private Callback imuCallback;

    public void setCallback(Callback callback) {
        this.imuCallback = callback;
    }

    @Override
    public void init() {
        getBinding().tip.setText(title);
        getBinding().msg.setText(message);
        getBinding().checkboxUsblTutorial.setText(R.string.no_loger_remind);
        // TextUtils.isEmpty treats null and "" alike, so leaving either field unset keeps the
        // label the layout already has.
        if (!TextUtils.isEmpty(confirmText)) {
            getBinding().okBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            getBinding().cancelBtn.setText(cancelText);
        }
        getBinding().okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imuCallback != null) {
                    // The checkbox is read when the button is pressed, so the callback gets its
                    // state at that moment rather than at init.
                    imuCallback.onConfirm(ImuselectDialog.this, getBinding().checkboxUsblTutorial.isChecked());
                }
            }
        });
        getBinding().cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imuCallback != null) {
                    imuCallback.onCancel(ImuselectDialog.this, getBinding().checkboxUsblTutorial.isChecked());
                }
            }
        });
    }

    public interface Callback {
        void onConfirm(ImuselectDialog dialog, Boolean selected);

        void onCancel(ImuselectDialog dialog, Boolean selected);
    }
}
