/*
 * Lets the user pick one of two cage types and hands that choice back to the caller, but only once
 * the drone is armed. Each pick swaps two image pairs to mark the selected option and stores
 * cageType for the result. It also pushes a matching mode to the shared FishNetManager right away,
 * so the drone's mode can change before the user confirms.
 */
package com.evmedor.ifdive.data.sonar.fishnet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.ActivityFishNetChooseBinding;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;

public class FishNetChooseActivity extends AppCompatActivity {
    /**
     * 0 for the Yuan option and 1 for the Fang option; these numbers differ from the
     * FishNetManager mode values sent alongside them (cageType 1 goes with MODE_FIRST, cageType 0
     * with MODE_SECOND).
     */
    private int cageType;
    private ActivityFishNetChooseBinding binding;

    public FishNetChooseActivity() {
        // Starts on the Yuan value, but no mode is sent to FishNetManager until one of the click
        // handlers runs.
        cageType = 0;
    }

    public void clickBack(View view) {
        finish();
    }

    public void clickFang(View view) {
        cageType = 1;
        this.binding.ivWangxiangFang.setImageResource(R.drawable.wangxiang_img_fang_xuanzhong);
        this.binding.ivRbtnWangxingFang.setImageResource(R.drawable.wangxiang_icon_xuanzhong);
        this.binding.ivWangxiangYuan.setImageResource(R.drawable.wangxiang_img_yuan_weixuan);
        this.binding.ivRbntWangxingYuan.setImageResource(R.drawable.wangxiang_icon_weixuan);
        FishNetManager.getInstance().setMode(FishNetManager.MODE_FIRST);
    }

    public void clickStartDetection(View view) {
        if (!FishNetManager.getInstance().isDroneArmed()) {
            Toast.makeText(this, R.string.detection_unlock_hint, Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(FishNetChooseActivity.this, HomeNewActivity.class);
            intent.putExtra("cage_type", this.cageType);
            // setResult returns the intent to whichever activity started this one for a result;
            // the HomeNewActivity component set above does not route it. The caller reads the
            // "cage_type" extra under result code 202.
            this.setResult(202, intent);
            this.finish();
        }
    }

    public void clickYuan(View view) {
        cageType = 0;
        this.binding.ivWangxiangFang.setImageResource(R.drawable.wangxiang_img_fang_weixuan);
        this.binding.ivRbtnWangxingFang.setImageResource(R.drawable.wangxiang_icon_weixuan);
        this.binding.ivWangxiangYuan.setImageResource(R.drawable.wangxiang_img_yuan_xuanzhong);
        this.binding.ivRbntWangxingYuan.setImageResource(R.drawable.wangxiang_icon_xuanzhong);
        FishNetManager.getInstance().setMode(FishNetManager.MODE_SECOND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        // Every click handler writes through the binding, so it must exist before any of them
        // runs.
        this.binding = ActivityFishNetChooseBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        BlurBehindBuilder.getInstance().withAlpha(150).withFilterColor(Color.parseColor("#000000")).setBackground(this);
    }
}
