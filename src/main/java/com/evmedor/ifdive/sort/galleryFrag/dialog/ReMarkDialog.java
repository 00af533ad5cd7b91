package com.evmedor.ifdive.sort.galleryFrag.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogInputBinding;

/**
 * Editor of the local remark of one media item: a text field with save and cancel. The text set
 * with setRemarkText is shown when the view is created; getRemarkText reads what the user typed.
 * show(containerId, ...) places the editor into a container of the activity instead of a window.
 */
public class ReMarkDialog extends DialogFragment {

    private DialogInputBinding binding;
    private String remarkText = "";
    private BaseViewBindingDialogFragment.Callback<ReMarkDialog> callback;

    public void setRemarkText(String text) {
        remarkText = text == null ? "" : text;
        if (binding != null) {
            binding.editTaskName.setText(remarkText);
        }
    }

    public String getRemarkText() {
        if (binding != null) {
            remarkText = binding.editTaskName.getText().toString();
        }
        return remarkText;
    }

    public BaseViewBindingDialogFragment.Callback<ReMarkDialog> getCallback() {
        return callback;
    }

    public void setCallback(BaseViewBindingDialogFragment.Callback<ReMarkDialog> callback) {
        this.callback = callback;
    }

    /**
     * Adds the editor to the view containerId of the activity, on the back stack when
     * addToBackStack is set.
     */
    public void show(int containerId, boolean addToBackStack, FragmentManager manager, String tag) {
        setShowsDialog(false);
        FragmentTransaction transaction = manager.beginTransaction().add(containerId, this, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogInputBinding.inflate(inflater, container, false);
        binding.title.setText(R.string.edit);
        binding.editTaskName.setText(remarkText);
        binding.okBtn.setText(R.string.save);
        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm(ReMarkDialog.this);
                }
            }
        });
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel(ReMarkDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // Clicks on the editor's background must not reach the screen below it.
        binding.getRoot().setClickable(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The typed text is kept so getRemarkText still answers after the view is gone.
        getRemarkText();
        binding = null;
        super.onDestroyView();
    }
}
