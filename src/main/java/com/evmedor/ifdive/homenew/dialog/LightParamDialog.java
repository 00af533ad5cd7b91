/*
 * Shows a dialog that cannot be cancelled, with a seek bar that starts at the progress field and a
 * label that shows the bar's value as a percentage. On OK it sends that value to the camera lamp
 * through cameraService. The cancel button closes it at once, but the OK path closes it only after
 * the camera call succeeds. Callers set progress before the view is created and cameraService
 * before OK is tapped.
 */
package com.evmedor.ifdive.homenew.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.evmedor.ifdive.data.camera.CameraApi;
import com.evmedor.ifdive.data.camera.bean.CameraParamLightParam;
import com.evmedor.ifdive.databinding.DialogLightParamTipBinding;

import com.evmedor.network.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LightParamDialog extends DialogFragment {

    /**
     * Starting value for the seek bar, read once when the view is created; dragging the bar never
     * writes back here.
     */
    public int progress = 0;
    /**
     * Must be assigned by the creator before the OK button is tapped, because sendLightParam calls
     * it without a check.
     */
    public CameraApi cameraService;
    private DialogLightParamTipBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DialogLightParamTipBinding.inflate(inflater, container,
                false);
        // Back presses and outside taps do not close the dialog, so it ends only through the
        // cancel button or a successful lamp call.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy held through the binding once the view is gone.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.seekBar.setProgress(progress);
        binding.num.setText(progress + "%");
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses the listener's own progress argument, which shadows the field, so the label
                // follows the bar during drags.
                binding.num.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }


        });
        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the bar itself rather than the field, since only the bar holds the value
                // the user chose.
                int realProgress = binding.seekBar.getProgress();

                sendLightParam(realProgress);
            }
        });
    }

    public void sendLightParam(int param) {
        // Sends a two-item list, the chosen value then a fixed 100; a bar at 40 sends [40, 100].
        CameraParamLightParam params = new CameraParamLightParam();
        ArrayList<Integer> list = new ArrayList<>();
        list.add(param);
        list.add(100);
        params.setParam(list);

        cameraService.setLamp(params)
                .enqueue(new Callback<ApiResponse<Void>>() {
                    @Override
                    public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<ApiResponse<Void>> call,
                                           Response<ApiResponse<Void>> response) {
                        // Dismisses only when this check on the response passes. A failed call
                        // does nothing, so the dialog stays open for a retry or cancel. The reply
                        // may land after the screen went to the background or was recreated.
                        if (response.isSuccessful() && isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    }
                });

    }
}
