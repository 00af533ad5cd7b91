/*
 * Non-cancelable dialog that asks for a task name, filters the text as it changes, and hands the
 * result to an AddTaskCallback. Cancel dismisses the dialog before reporting. OK reports a
 * non-empty name but leaves dismissing to the callback. setCallback must be called before either
 * button is pressed, since both buttons use the callback without a null check.
 */
package com.evmedor.ifdive.sort.shipinspection.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogShipAddTaskBinding;
import com.evmedor.ifdive.utils.InputFilterUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ShipAddTaskDialog extends DialogFragment {

    private DialogShipAddTaskBinding binding;

    private AddTaskCallback<String, ShipAddTaskDialog> callback;

    public void setCallback(AddTaskCallback<String, ShipAddTaskDialog> callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogShipAddTaskBinding.inflate(inflater, container, false);
        // Back presses and outside touches don't close the dialog, so only the two buttons end it.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is gone stops this fragment holding the destroyed
        // views.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // No dim behind the dialog and a transparent window, so only the layout's own drawing
        // shows.
        getDialog().getWindow().setDimAmount(0.0f);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        binding.editTaskName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = binding.editTaskName.getText().toString();
                // Reads the whole field rather than s, and rewrites it only when the filter
                // changed something.
                String filtered = InputFilterUtils.filterInput(content.toString());
                if (!content.equals(filtered)) {
                    // setText fires this listener again, and the equals check stops the repeat
                    // once the text passes the filter unchanged. The cursor then moves to the end
                    // of the new text.
                    binding.editTaskName.setText(filtered);
                    binding.editTaskName.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel(ShipAddTaskDialog.this);
            }
        });

        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.editTaskName.getText().toString();
                // An empty name only shows a toast, and the dialog stays open.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), getString(R.string.no_emty), Toast.LENGTH_SHORT).show();
                } else {
                    callback.onConfirm(name, ShipAddTaskDialog.this);
                }
            }
        });
    }

    public interface AddTaskCallback<T, D extends DialogFragment> {
        void onConfirm(T t, D d);

        void onCancel(D d);
    }
}
