/*
 * Shows the USBL tutorial over a blurred background. The exit button just closes it. The
 * calibration button saves whether to show the calibration prompt again, then returns result code
 * 201.
 */
package com.evmedor.ifdive.usbl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;

import app.storage.KeyValueStore;

public class UsblTutorialActivity extends AppCompatActivity {
    @BindView(R.id.checkbox_usbl_tutorial)
    public CheckBox checkbox_usbl_tutorial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usbl_tutorial);
        BlurBehindBuilder.getInstance().withAlpha(100).withFilterColor(Color.parseColor("#FFFFFF")).setBackground(this);

        // Binding after setContentView lets ButterKnife find the checkbox and buttons in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_usbl_tutorial_exit)
    public void onIvUsblTutorialExitClicked() {
        finish();
    }

    @OnClick(R.id.tv_usbl_tutorial_go_calibration)
    public void onTvUsblTutorialGoCalibrationClicked() {
        boolean isCheck = checkbox_usbl_tutorial.isChecked();
        // Stores the inverse of the checkbox: a ticked box saves false for
        // "is_show_usbl_calibration".
        KeyValueStore.getInstanceLegacy(getApplicationContext()).putBoolean("is_show_usbl_calibration", !isCheck);

        // The caller receives 201 only from this button; the exit button finishes without setting
        // a result.
        setResult(201, new Intent());
        finish();
    }
}
