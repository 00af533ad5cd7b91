/*
 * Non-cancelable, full-width dialog pinned to the bottom of the screen. It asks the user to
 * confirm deleting images, shows the count in its title, and reports the choice through a
 * DeleteTaskCallback. Neither button dismisses the dialog itself; the callback receives the dialog
 * and decides.
 */
package com.evmedor.ifdive.sort.shipinspection.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogShipDeleteTaskBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ShipDelectTaskDialog extends DialogFragment {

    private DialogShipDeleteTaskBinding binding;

    private DeleteTaskCallback<String, ShipDelectTaskDialog> callback;

    /**
     * Must be set before the view is created. onViewCreated reads it once into the title, so later
     * changes don't show.
     */
    public int deleteCount;

    public void setCallback(DeleteTaskCallback<String, ShipDelectTaskDialog> callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogShipDeleteTaskBinding.inflate(inflater, container, false);
        // Back presses and outside touches are ignored, so the buttons are the only way out.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, after the dialog window exists: bottom gravity,
        // full width, and a transparent background (ColorDrawable(0)).
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.title.setText(getString(R.string.ship_delete_img,""+deleteCount));

        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is used without a null check, so setCallback must come first.
                callback.onCancel(ShipDelectTaskDialog.this);
            }
        });

        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm(ShipDelectTaskDialog.this);
            }
        });
    }

    public interface DeleteTaskCallback<T, D extends DialogFragment> {
        void onConfirm(D d);

        void onCancel(D d);
    }
}
