/*
 * A bottom-anchored dialog that asks for one line of text. The caller sets title, hint, button
 * labels and cancelable through public fields before the dialog is shown, and init applies them.
 * Typed text passes a character-set filter and a 40-character limit. OK and cancel only notify the
 * listener, which can reply through setErrorMessage or setNormalMessage. The listener is cleared
 * when the view is destroyed.
 */
package com.evmedor.ifdive.sort.galleryFrag.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogInputBinding;
import com.evmedor.ifdive.utils.view.ScreenUtils;

import android.support.annotation.Nullable;

import java.util.regex.Pattern;

public class InputDialog extends BaseViewBindingDialogFragment<DialogInputBinding> {
    private InputDialogListener<String, InputDialog> listener;
    public String title;
    public String hint;
    public String confirmText;
    public String cancelText;
    public boolean cancelable = true;
    private String message;
    /**
     * Checks each inserted chunk as a whole. If any character is outside the allowed set, the
     * whole insertion is dropped and a toast is shown. For example, pasting "ab#" inserts nothing,
     * while typing "ab" is kept. An empty source, as a deletion produces, always passes.
     */
    private InputFilter[] inputFilters = {new InputFilter() {
        public Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5_!！，。~@.,a-zA-Z0-9]+$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (pattern.matcher(source).matches() || TextUtils.isEmpty(source)) {
                return null;
            } else {
                Toast.makeText(getContext(), getString(R.string.nosupport_text), Toast.LENGTH_SHORT).show();
                return "";
            }
        }
    }, new InputFilter.LengthFilter(40)};

    public InputDialogListener<String, InputDialog> getListener() {
        return listener;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public void init() {
        getBinding().title.setText(title);
        getBinding().editTaskName.setHint(hint);
        getBinding().editTaskName.setFilters(inputFilters);
        // An empty or null label keeps the text the layout already sets.
        if (!TextUtils.isEmpty(confirmText)) {
            getBinding().okBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            getBinding().cancelBtn.setText(cancelText);

        }
        // view14 is shown and hidden together with the cancel button.
        if (cancelable) {
            getBinding().cancelBtn.setVisibility(View.VISIBLE);
            getBinding().view14.setVisibility(View.VISIBLE);

        } else {
            getBinding(). cancelBtn.setVisibility(View.GONE);
            getBinding(). view14.setVisibility(View.GONE);
        }
        // Cancel only notifies the listener; nothing in this method dismisses the dialog.
        getBinding().cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(InputDialog.this);
                }
            }
        });

        getBinding().editTaskName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // OK is enabled only while the field holds text. Until the first edit, the button
                // keeps whatever state the layout gives it.
                if(TextUtils.isEmpty(s))
                { getBinding().okBtn.setEnabled(false);

                }
                else {
                    getBinding().okBtn.setEnabled(true);
                }
            }
        });

        getBinding().okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input =getBinding().editTaskName.getText().toString();
                // This second emptiness check covers a tap on OK before any edit has disabled the
                // button.
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(getContext(), getString(R.string.no_emty),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // A missing listener makes OK do nothing, and the dialog stays open.
                if (listener != null) {
                    listener.onConfirm(input, InputDialog.this);
                }
            }
        });
    }

    public void setListener(InputDialogListener<String, InputDialog> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NO_TITLE, R.style.fragment_dialog);
        setBackgroundColor(getResources().getColor(R.color.trans_black_45));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listener stops callbacks into an owner that may be gone. A recreated dialog
        // needs setListener called again.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are edited in place: full screen width, height -1 (MATCH_PARENT)
        // and gravity at the bottom. setLayout then sizes the window to full width and screen
        // height.
        WindowManager.LayoutParams lp= getDialog().getWindow().getAttributes();
        lp.width= ScreenUtils.getScreenWidth(getContext());
        lp.height=-1;
        lp.gravity= Gravity.BOTTOM;
        getDialog().getWindow().setLayout(-1,ScreenUtils.getScreenHeight(getContext()));
    }

    public interface InputDialogListener<T, D> {

        void onConfirm(T value, InputDialog dialog);
        void onCancel(InputDialog dialog);
    }

    public void setErrorMessage(String s) {
        // Does nothing, not even storing the message, when the view is gone or the fragment is
        // detached.
        if(getBinding()==null||isDetached())
        {

            return;
        }
        // The text is stored so getMessage returns whatever message was last shown, whether error
        // or normal.
        this.message = s;
        getBinding().message.setText(s);
        getBinding().message.setTextColor(getResources().getColor(R.color.ffff4d4f));
    }

    public void setNormalMessage(String s) {
        if(getBinding()==null||isDetached())
        {
            return;
        }
        this.message = s;
        getBinding().message.setText(s);
        getBinding().message.setTextColor(getResources().getColor(R.color.trans_black_45));


    }

}
