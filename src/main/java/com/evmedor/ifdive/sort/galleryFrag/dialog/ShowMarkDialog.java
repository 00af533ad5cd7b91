package com.evmedor.ifdive.sort.galleryFrag.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogInputBinding;
import com.evmedor.ifdive.utils.view.ScreenUtils;

/**
 * Shows an existing remark read-only: the media name as title and the remark text. Confirm (edit)
 * and cancel go to the callback; cancel without a callback closes the dialog.
 */
public class ShowMarkDialog extends BaseViewBindingDialogFragment<DialogInputBinding> {

    private String markName;
    private String markContent;

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public void setMarkContent(String markContent) {
        this.markContent = markContent;
    }

    @Override
    public void init() {
        getBinding().title.setText(markName);
        getBinding().editTaskName.setText(markContent);
        getBinding().editTaskName.setEnabled(false);
        getBinding().okBtn.setText(R.string.edit);
        getBinding().okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallback() != null) {
                    getCallback().onConfirm(ShowMarkDialog.this);
                }
            }
        });
        getBinding().cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallback() != null) {
                    getCallback().onCancel(ShowMarkDialog.this);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized as InputDialog, whose layout it shows: the window otherwise wraps its content.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        lp.height = -1;
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setLayout(-1, ScreenUtils.getScreenHeight(getContext()));
    }
}
