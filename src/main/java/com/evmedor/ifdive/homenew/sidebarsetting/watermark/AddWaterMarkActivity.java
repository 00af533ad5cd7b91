/*
 * Shows the camera's stored custom OSD switch state. After that, each switch toggle and each tap
 * on either edit control posts the whole watermark (the on flag, the top text and the bottom text)
 * to the camera through Retrofit. A successful reply makes the camera repository refresh, and a
 * network failure shows a toast. The repository is injected in onCreate before it is read, so
 * injection must come first.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.watermark;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.databinding.ActivityAddWaterMarkBinding;
import com.evmedor.ifdive.homenew.sidebarsetting.watermark.bean.SetWaterMarkInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the watermark burnt into the video: a top and a bottom line, each with its own switch.
 * Each change is sent to the camera at once.
 */
public class AddWaterMarkActivity extends AppCompatActivity {

    @Inject
    public CameraRepository camera;

    private ActivityAddWaterMarkBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAddWaterMarkComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
        binding = ActivityAddWaterMarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CameraParams params = camera.getParams();
        // Missing params or missing OSD info both count as off.
        SetWaterMarkInfo info = params == null ? null : params.getCustomOsds();
        boolean open = info != null && info.getIsOpen();
        binding.topSwitch.setChecked(open);
        // Both switches start from the one isOpen flag, since the stored info has no flag for each
        // line.
        binding.bottomSwitch.setChecked(open);
        binding.back.setOnClickListener(v -> finish());
        // The switches are checked before their listeners are attached, so the initial state is
        // not sent back to the camera.
        binding.topSwitch.setOnCheckedChangeListener((b, checked) -> sendWaterMark());
        binding.bottomSwitch.setOnCheckedChangeListener((b, checked) -> sendWaterMark());
        binding.topEdit.setOnClickListener(v -> sendWaterMark());
        binding.bottomEdit.setOnClickListener(v -> sendWaterMark());
    }

    private void sendWaterMark() {
        Map<String, Object> map = new HashMap<>();
        // The watermark is on when either line is on. For example, top on and bottom off sends
        // isOpen true, the typed top text, and an empty bottom.
        map.put("isOpen", binding.topSwitch.isChecked() || binding.bottomSwitch.isChecked());
        // A switched-off line is sent as an empty string rather than left out, so every request
        // carries all three keys.
        map.put("top", binding.topSwitch.isChecked() ? binding.toptText.getText().toString() : "");
        map.put("bottom", binding.bottomSwitch.isChecked() ? binding.bottomText.getText().toString() : "");
        RovApiHolder.INSTANCE.getRovApi().setCustomOsd(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply with an error status leads to neither a refresh nor a toast; only a
                // transport failure reaches onFailure.
                if (response.isSuccessful()) {
                    camera.refreshCamera();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(AddWaterMarkActivity.this, R.string.the_operation_failed_tip, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
