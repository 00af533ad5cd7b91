/*
 * Runs the full-screen USBL IMU calibration screen. A tap on the start button sends a calibrate
 * request to a service on the loopback host, and progress then arrives as EventBus messages.
 * Status 1 messages unpack four per-sensor codes from the shared AppConfig.usblImuCalStatus value
 * and redraw the sensor indicators through updateCalibrationUi, while status 2 swaps in the
 * success panel. The activity reads that shared value but writes it only in finish, resetting it
 * to 0. Views come from the ButterKnife binding, so every UI method assumes onCreate has
 * completed.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.usblimu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.utils.AppConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * USBL IMU calibration Activity (New Sensor module).
 */
public class UsblImuCalActivity extends BaseActivity {

    /**
     * These fields are public so the binding class can assign them directly; each is set by
     * ButterKnife.bind in onCreate and nulled again by unbind.
     */
    @BindView(R.id.tv_sys_cal_complete)
    public TextView tvSysCalComplete;
    @BindView(R.id.tv_gyro_cal_complete)
    public TextView tvGyroCalComplete;
    @BindView(R.id.tv_accel_cal_complete)
    public TextView tvAccelCalComplete;
    @BindView(R.id.tv_mag_cal_complete)
    public TextView tvMagCalComplete;
    @BindView(R.id.tv_usbl_imu_hint)
    public TextView tvUsblImuHint;
    @BindView(R.id.view_sys)
    public View viewSys;
    @BindView(R.id.tv_sys_title)
    public TextView tvSysTitle;
    @BindView(R.id.view_gyro)
    public View viewGyro;
    @BindView(R.id.tv_gyro_title)
    public TextView tvGyroTitle;
    @BindView(R.id.view_accel)
    public View viewAccel;
    @BindView(R.id.tv_accel_title)
    public TextView tvAccelTitle;
    @BindView(R.id.view_mag)
    public View viewMag;
    @BindView(R.id.tv_mag_title)
    public TextView tvMagTitle;
    @BindView(R.id.tv_start_usbl_imu_btn)
    public TextView tvStartUsblImuBtn;
    @BindView(R.id.pb_imu_cal)
    public ProgressBar pbImuCal;
    @BindView(R.id.tv_cal_load)
    public TextView tvCalLoad;
    @BindView(R.id.rl_usbl_imu_cal)
    public RelativeLayout rlUsblImuCal;
    @BindView(R.id.rl_usbl_imu_cal_success)
    public RelativeLayout rlUsblImuCalSuccess;
    @BindView(R.id.rl_usbl_imu_cal_failed)
    public RelativeLayout rlUsblImuCalFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must follow setContentView because the bound ids are looked up in the content
        // this call installs.
        setContentView(R.layout.activity_usbl_imu_cal);
        BlurBehindBuilder blurBehind = BlurBehindBuilder.getInstance();
        blurBehind.withAlpha(150).withFilterColor(Color.parseColor("#FFFFFF")).setBackground(this);
        ButterKnife.bind(this);
        // Registering here lets onEventMainThread receive status messages; the registration is
        // only undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Reached from both the exit icon and the return-to-home button, so either way the packed
        // status is cleared before a later screen decodes it.
        AppConfig.usblImuCalStatus = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void requestCalibrationStart() {
        // Joins the loopback address and AppConfig.PORT_V with a colon; a port of 8080, for
        // example, yields the address followed by ":8080", with no trailing slash.
        String url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_V);
        // The request runs on the io scheduler and its callbacks come back on the main thread,
        // which the view changes in both callbacks need.
        ApiFactory.getInstance()
                .getLedApi(url).calibrateImu().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Void>() {

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Restores the start button that onViewClicked hid, so the user can retry;
                        // concatenating with an empty string turns a null message into the text
                        // "null".
                        tvStartUsblImuBtn.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        // A fresh status object holds zero for every sensor, so this redraws all
                        // four as uncalibrated and shows the in-progress panel until status events
                        // arrive.
                        updateCalibrationUi(new UsblImuCalSensorStatus());
                    }
                });

    }

    @OnClick(R.id.tv_start_usbl_imu_btn)
    public void onViewClicked() {
        // Hidden so the request cannot be sent twice; it reappears on failure or recalibrate.
        tvStartUsblImuBtn.setVisibility(View.GONE);
        requestCalibrationStart();
    }

    @OnClick(R.id.iv_imu_exit)
    public void oniv_imu_exitClicked() {
        finish();
    }

    @OnClick(R.id.iv4)
    public void onIv4Clicked() {

    }

    @OnClick(R.id.tv_return_to_homenew)
    public void onTvReturnToHomenewClicked() {
        finish();
    }

    @OnClick(R.id.tv_recalibrate)
    public void onTvRecalibrateClicked() {
        // Resets the display to the all-uncalibrated state and shows the start button; no start
        // request is sent.
        updateCalibrationUi(new UsblImuCalSensorStatus());
        tvStartUsblImuBtn.setVisibility(View.VISIBLE);
    }

    private void showCalibrationSuccess() {
        rlUsblImuCalSuccess.setVisibility(View.VISIBLE);
        rlUsblImuCalFailed.setVisibility(View.GONE);
        rlUsblImuCal.setVisibility(View.GONE);
    }

    private void showCalibrationFailed() {
        rlUsblImuCalSuccess.setVisibility(View.GONE);
        rlUsblImuCalFailed.setVisibility(View.VISIBLE);
        rlUsblImuCal.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // A null tag would make the string switch throw NullPointerException, so senders must
        // always set one; unknown tags go to the default branch and are ignored.
        String action = event.getTag();
        switch (action) {
            case "Usbl.usbl.imu.cal.status":
                int status = (int) event.getData();
                // Only status 1 (redraw the sensors) and status 2 (show success) change the
                // screen; any other value leaves it as it is.
                if (status == 1) {
                    // Each sensor's status is packed into 4 bits
                    UsblImuCalSensorStatus sensorStatus = new UsblImuCalSensorStatus();
                    // Sys sits in the lowest nibble, followed by gyro, accel and mag; for example,
                    // 0x3213 decodes to sys 3, gyro 1, accel 2 and mag 3, which counts as two
                    // complete sensors.
                    sensorStatus.setSysStatus((byte) (AppConfig.usblImuCalStatus & 0xF));
                    sensorStatus.setGyroStatus((byte) ((AppConfig.usblImuCalStatus >> 4) & 0xF));
                    sensorStatus.setAccelStatus((byte) ((AppConfig.usblImuCalStatus >> 8) & 0xF));
                    sensorStatus.setMagStatus((byte) ((AppConfig.usblImuCalStatus >> 12) & 0xF));
                    updateCalibrationUi(sensorStatus);
                } else if (status == 2) {
                    showCalibrationSuccess();
                }
                break;
            default:
                break;
        }
    }


    private void updateCalibrationUi(UsblImuCalSensorStatus imuStatus) {
        // A null status returns before any view is touched.
        if (imuStatus == null) {
            return;
        }

        // Every redraw returns to the in-progress panel and hides any success or failure panel
        // shown earlier.
        rlUsblImuCalSuccess.setVisibility(View.GONE);
        rlUsblImuCalFailed.setVisibility(View.GONE);
        rlUsblImuCal.setVisibility(View.VISIBLE);
        // Counts the sensors whose code is exactly 3, the only value drawn as complete, so it ends
        // between 0 and 4.
        byte finishCount = 0;

        if (imuStatus.getSysStatus() == 3) {
            finishCount += 1;
            viewSys.setBackgroundResource(R.drawable.shape_filtter_btn_sky_blue);
            tvSysTitle.setTextColor(getResources().getColor(R.color.white));
            tvSysCalComplete.setVisibility(View.VISIBLE);
        } else {
            viewSys.setBackgroundResource(R.drawable.shape_circle_73ffffff);
            // 0x73FFFFFF is white with alpha 0x73, the dimmed title colour used for every
            // incomplete sensor.
            tvSysTitle.setTextColor(0x73FFFFFF);
            tvSysCalComplete.setVisibility(View.GONE);
        }

        if (imuStatus.getGyroStatus() == 3) {
            finishCount += 1;
            viewGyro.setBackgroundResource(R.drawable.shape_filtter_btn_sky_blue);
            tvGyroTitle.setTextColor(getResources().getColor(R.color.white));
            tvGyroCalComplete.setVisibility(View.VISIBLE);
        } else {
            viewGyro.setBackgroundResource(R.drawable.shape_circle_73ffffff);
            tvGyroTitle.setTextColor(0x73FFFFFF);
            tvGyroCalComplete.setVisibility(View.GONE);
        }

        if (imuStatus.getAccelStatus() == 3) {
            finishCount += 1;
            viewAccel.setBackgroundResource(R.drawable.shape_filtter_btn_sky_blue);
            tvAccelTitle.setTextColor(getResources().getColor(R.color.white));
            tvAccelCalComplete.setVisibility(View.VISIBLE);
        } else {
            viewAccel.setBackgroundResource(R.drawable.shape_circle_73ffffff);
            tvAccelTitle.setTextColor(0x73FFFFFF);
            tvAccelCalComplete.setVisibility(View.GONE);
        }

        if (imuStatus.getMagStatus() == 3) {
            finishCount += 1;
            viewMag.setBackgroundResource(R.drawable.shape_filtter_btn_sky_blue);
            tvMagTitle.setTextColor(getResources().getColor(R.color.white));
            tvMagCalComplete.setVisibility(View.VISIBLE);
        } else {
            viewMag.setBackgroundResource(R.drawable.shape_circle_73ffffff);
            tvMagTitle.setTextColor(0x73FFFFFF);
            tvMagCalComplete.setVisibility(View.GONE);
        }

        // The bar receives whole sensors, 0 to 4, measured against whatever maximum the layout
        // gives it.
        pbImuCal.setProgress(finishCount);
        pbImuCal.setVisibility(View.VISIBLE);
        tvUsblImuHint.setVisibility(View.VISIBLE);
        tvCalLoad.setVisibility(View.VISIBLE);
    }

}
