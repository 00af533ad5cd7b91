/*
 * The setters only store values in fields. init copies them onto the binding's views and wires
 * both buttons to the stored callback, so a value set after init has run does not change the
 * dialog on screen. setTitleText, setHintText and setListener simply forward to setTitle,
 * setContent and setCallback.
 */
package com.evmedor.ifdive.data.ac.dialog;

import android.text.TextUtils;
import android.view.View;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.databinding.DialogUniversalBinding;

/**
 * Title, content and up to two buttons for the SPSS (AC supply) notices. Set the texts before the
 * dialog is shown. The buttons do not dismiss by themselves: the callback decides.
 */
public class UniversalSpssDialog extends BaseViewBindingDialogFragment<DialogUniversalBinding> {
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    /**
     * Defaults to true, so the cancel button and view14 show unless a caller hides them.
     */
    private boolean cancelVisible = true;
    private Callback spssCallback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHintText(String content) {
        setContent(content);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    public void setCallback(Callback callback) {
        this.spssCallback = callback;
    }

    public void setListener(Listener listener) {
        // A Listener is a Callback, so it goes into the same field, and whichever setter runs last
        // wins.
        setCallback(listener);
    }

    @Override
    public void init() {
        // A title or content that was never set is null, which the TextView shows as empty text.
        getBinding().tip.setText(title);
        getBinding().msg.setText(content);
        // An empty label keeps the button text from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            getBinding().okBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            getBinding().cancelBtn.setText(cancelText);
        }
        getBinding().cancelBtn.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        // view14 follows the cancel button's visibility, so both appear or vanish together.
        getBinding().view14.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        getBinding().cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, tapping does nothing and the dialog stays open.
                if (spssCallback != null) spssCallback.onCancel(UniversalSpssDialog.this);
            }
        });
        getBinding().okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spssCallback != null) spssCallback.onConfirm(UniversalSpssDialog.this);
            }
        });
    }

    public interface Callback {
        void onCancel(UniversalSpssDialog dialog);

        void onConfirm(UniversalSpssDialog dialog);
    }

    /**
     * The same two buttons under the name some callers use.
     */
    public interface Listener extends Callback {
    }
}
