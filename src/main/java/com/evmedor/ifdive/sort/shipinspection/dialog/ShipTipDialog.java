/*
 * Shows a dialog that can't be cancelled. Its message is picked from tipType when the view is
 * created, and the cancel and OK buttons both only dismiss it, so the caller gets no result from
 * either button.
 */
package com.evmedor.ifdive.sort.shipinspection.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogShipTipBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ShipTipDialog extends DialogFragment {


    private DialogShipTipBinding binding;

    // tipType==1 是停止录像，tipType==0  是关闭摄像机
    public int tipType = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToParent leaves the DialogFragment to attach the root view that
        // this method returns.
        binding = DialogShipTipBinding.inflate(inflater, container, false);
        // Back presses and touches outside do not close the dialog, so only the two buttons can
        // dismiss it.
        setCancelable(false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds references to the views. Clearing it keeps it from outliving the
        // destroyed view, so nothing may use binding after this point.
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // tipType is read only here, so it must be set before the dialog's view is created. Any
        // value other than 0 or 1 falls through to the third message.
        if (tipType == 1) {
            binding.editTaskName.setText(R.string.ship_stop_video);
        } else if (tipType == 0) {
            binding.editTaskName.setText(R.string.ship_closecamera);
        } else {
            binding.editTaskName.setText(R.string.please_select_jepg);
        }


        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShipTipDialog.this.dismiss();
            }
        });

        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShipTipDialog.this.dismiss();
            }
        });


    }


}
