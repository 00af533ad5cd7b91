/*
 * Shows the vehicle calibration menu, starts each calibration and reports how it went. Dagger
 * injects the drone connection and event bus in onCreate, and a presenter is built around them.
 * The view binds its buttons and enables each one from the connection and armed state. It then
 * registers on the bus until onDestroyView. Clicks either open a dedicated calibration activity or
 * ask the presenter to start a calibration; the progress dialog that follows is closed by the bus
 * event that reports the outcome. focusedIndex tracks which row last had focus so onResume can
 * restore it.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.mavlink.CommandAck;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.settings.vehicle.newSensor.accelCal.AccelerometerCalActivity;
import com.evmedor.ifdive.settings.vehicle.newSensor.compassCal.CompassCalActivity;
import com.evmedor.ifdive.settings.vehicle.newSensor.usblimu.UsblImuCalActivity;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.MessageDialog;

import com.evmedor.ifdive.utils.ActivityUtils;

import logging.Logger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that shows the vehicle's calibration options and their state.
 */
public class CalibrationSettingFragment extends Fragment implements CalibrationSettingContract.View2 {

    /**
     * Filled by the Dagger component in onCreate, so it must not be read before super.onCreate and
     * the inject call have run.
     */
    @Inject public DroneConnection drone;
    @Inject public EventBus eventBus;

    /**
     * Kept from ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * below are valid only between those two callbacks.
     */
    private Unbinder unbinder;
    /**
     * Each view field is assigned by ButterKnife.bind and reset by unbind; they are used by
     * updateButton, the focus helpers and the event handlers.
     */
    @BindView(R.id.cal_accelerometer_title) public TextView cal_accelerometer_title;
    @BindView(R.id.cal_accelerometer_summary) public TextView cal_accelerometer_summary;
    @BindView(R.id.cal_compass_title) public TextView cal_compass_title;
    @BindView(R.id.cal_compass_summary) public TextView cal_compass_summary;
    @BindView(R.id.vehicle_cal_depth_title) public TextView vehicle_cal_depth_title;
    @BindView(R.id.vehicle_cal_depth_summary) public TextView vehicle_cal_depth_summary;
    @BindView(R.id.cal_accelerometer_btn_bg) public ImageButton cal_accelerometer_btn_bg;
    @BindView(R.id.cal_compass_btn_bg) public ImageButton cal_compass_btn_bg;
    @BindView(R.id.vehicle_cal_level_btn_bg) public ImageButton vehicle_cal_level_btn_bg;
    @BindView(R.id.tv_cal_test) public TextView tv_cal_test;
    @BindView(R.id.vehicle_cal_depth_btn_bg) public ImageButton vehicle_cal_depth_btn_bg;
    @BindView(R.id.vehicle_cal_level_title) public TextView vehicle_cal_level_title;
    @BindView(R.id.vehicle_cal_level_summary) public TextView vehicle_cal_level_summary;
    @BindView(R.id.cal_compass_fl) public FrameLayout cal_compass_fl;
    @BindView(R.id.vehicle_cal_level_fl) public FrameLayout vehicle_cal_level_fl;
    @BindView(R.id.cal_usbl_imu_btn_bg) public ImageButton cal_usbl_imu_btn_bg;
    @BindView(R.id.fl_usbl_imu_cal) public FrameLayout fl_usbl_imu_cal;
    @BindView(R.id.sensor_state_btn_bg) public ImageButton sensor_state_btn_bg;

    /**
     * Assigned only through setPresenter; the click handlers and the param-check event call it, so
     * it must be set before the user can act.
     */
    private CalibrationSettingContract.Presenter presenter;
    /**
     * Created on the first showWaiting call and reused after that; it stays null until a
     * calibration has been started.
     */
    private ProgressDialog progressDialog;

    /**
     * Matched in onRequestPermissionsResult so that only the storage request raised by
     * showPermissionRationale is handled here.
     */
    private static final int permissionRequestCode = 100;

    /**
     * Values 1 to 6 select accelerometer, compass, depth, level, sensor state and USBL IMU, in the
     * order handled by highlightFocusedButton; it starts on the accelerometer row.
     */
    private int focusedIndex = 1;
    /**
     * Copied from AppConfig.isAck in onViewCreated; when true, the USBL IMU row is shown and the
     * accelerometer row loses the top-row background.
     */
    private boolean usblImuEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the presenter constructor on the next line receives
        // drone and eventBus, which are null until inject runs.
        DaggerCalibrationSettingComponent.builder()
                .setAppComponent(App.getAppComponent())
                .build()
                .inject(this);

        // The new instance is not kept here; this fragment only learns of it when setPresenter is
        // called.
        new CalibrationSettingPresenter(this, drone, eventBus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calibrationsetting, container, false);
        // Binding here means the @BindView fields and @OnClick handlers exist only while this view
        // is alive.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the register call at the end of onViewCreated, so bus events
        // stop before the bound views go away.
        unbinder.unbind();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ValueHolder holder) {
        // Only holders of type 1000 are handled; their payload is cast to CommandAck, so another
        // payload with this type would throw.
        if (holder.getType() == 1000) {
            // The acknowledgement text is shown only when FileUtils.hasSuperManFlag() is true;
            // otherwise the debug line is hidden.
            if(FileUtils.hasSuperManFlag()) {
                CommandAck ack = (CommandAck) holder.getPayload();
                StringBuffer sb = new StringBuffer();
                sb.append("ackCount:").append(AppConfig.commandAckCount)
                        .append(",msgid:").append(ack.msgId)
                        .append(",command:").append(ack.command)
                        .append(",result:").append(ack.result);
                tv_cal_test.setText(sb.toString());
                tv_cal_test.setVisibility(View.VISIBLE);
            }else {
                tv_cal_test.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage){
        // The tag decides the reaction. Tags that are not listed are ignored, and a null tag would
        // make the string switch throw.
        String event = eventMessage.getTag();
        switch (event) {
            case "com.evmedor.ifdive.data.drone.connected":
            case "com.evmedor.ifdive.data.drone.disconnected":
                // A connection change re-runs the enable and disable logic, so every row reflects
                // the new drone.isConnected() state.
                updateCalibrationButtons();
                break;
            case "com.evmedor.ifdive.data.drone.calibration.level.cal.failed":
                dismissProgress();
                showErrorSnackbar(R.string.level_cal_failed);
                break;
            case "com.evmedor.ifdive.data.drone.calibration.depth.cal.timeout":
                dismissProgress();
                showErrorSnackbar(R.string.depth_cal_timeout);
                break;
            // A param check ends a ground base reset. The presenter's isGndBaseResetDone flag
            // picks the success or failure snackbar.
            case "com.evmedor.ifdive.data.drone.param.check":
                dismissProgress();
                showDepthCalResult(presenter.isGndBaseResetDone());
                break;
            case "com.evmedor.ifdive.data.drone.calibration.level.cal.timeout":
                dismissProgress();
                showErrorSnackbar(R.string.level_cal_timeout);
                break;
            case "com.evmedor.ifdive.data.drone.calibration.depth.cal.done":
                dismissProgress();
                showInfoSnackbar(R.string.depth_cal_success);
                break;
            case "com.evmedor.ifdive.data.drone.calibration.depth.cal.failed":
                dismissProgress();
                showErrorSnackbar(R.string.depth_cal_failed);
                break;
            case "com.evmedor.ifdive.data.drone.calibration.level.cal.done":
                dismissProgress();
                showInfoSnackbar(R.string.level_cal_done);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Buttons are set to their enabled or disabled state before focus is requested, so the
        // focus request lands on a usable view.
        updateCalibrationButtons();
        focusAccelerometerButton();
        setFocusListeners();

        // usblImuEnabled is still its default when updateCalibrationButtons runs above.
        // updateUsblImuLayout then sets both top-row backgrounds again from the real flag.
        usblImuEnabled = AppConfig.isAck;
        updateUsblImuLayout();

        // Registered last, after the views are bound and configured, so no event handler can touch
        // a view that is not ready.
        eventBus.register(this);
    }


    @Override
    public void setPresenter(CalibrationSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUnavailable() {
        updateCalibrationButtons();
    }

    @Override
    public void showCalibrating() {
        // Opens or reuses the single non-cancellable progress dialog; only a later bus event that
        // calls dismissProgress closes it.
        showWaiting(getString(R.string.please_wait));
    }

    @Override
    public void showLevelCalibrating() {
        showWaiting(getString(R.string.please_wait));
    }

    @OnClick(R.id.cal_accelerometer_btn_bg)
    public void onClickCal_accelerometer(View view) {
        // Each click handler first records and highlights its own row, so the same row regains
        // focus after the launched screen returns.
        focusedIndex = 1;
        highlightFocusedButton();
        startActivity(new Intent(getActivity(), AccelerometerCalActivity.class));
    }

    @OnClick(R.id.cal_compass_btn_bg)
    public void onClickCal_compass(View view) {
        focusedIndex = 2;
        highlightFocusedButton();
        // Compass calibration needs external storage write access; a granted permission goes
        // straight to CompassCalActivity.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }

        // The explanatory dialog is shown on every denied check, not only after an earlier
        // refusal.
        showPermissionRationale();
    }

    @OnClick(R.id.vehicle_cal_depth_btn_bg)
    public void onClickVehicle_cal_depth(View view) {
        focusedIndex = 3;
        highlightFocusedButton();
        // The result of CommonUtils.compareVersions on the firmware version and "1.1.0" is read on
        // the next line. Only 0 or 1 counts as an expanded version.
        int compareResult =   CommonUtils.compareVersions(drone.getVehicle().getFirmwareVersion(), "1.1.0");
        // For example, if the comparison returns 1 and AppConfig.droneModelCode is 2, the
        // condition below is false and full depth calibration starts. If the model code is neither
        // 2 nor 3 and DeviceModeChecker.isSupported() is false, only the ground base reset runs.
        boolean isExpandVersion = compareResult == 0 ||
                compareResult == 1;
        // Vehicles without full depth calibration support only get a ground base reset
        if (!DeviceModeChecker.isSupported()
                && (!(AppConfig.droneModelCode == 2 && isExpandVersion))
                && (!(AppConfig.droneModelCode == 3 && isExpandVersion))) {
            presenter.startGndBaseReset();
            Logger.log("深度校准", "mini <1.1.0");
        } else {
            presenter.startDepthCalibration();
            Logger.log("深度校准", "M2");
        }
    }






    @OnClick(R.id.vehicle_cal_level_btn_bg)
    public void onClickVehicle_cal_level(View view) {
        focusedIndex = 4;
        highlightFocusedButton();
        // The presenter starts the level calibration; a level done, failed or timeout event later
        // ends the progress dialog.
        presenter.startLevelCalibration();
    }

    @OnClick(R.id.sensor_state_btn_bg)
    public void onClickSensor_state(View view) {
        focusedIndex = 5;
        highlightFocusedButton();
        // The sensor page belongs to the hosting activity. When no activity is found the click
        // only moves focus. The cast below assumes the host is a PopSettingsActivity.
        AppCompatActivity appCompatActivity = ActivityUtils.findActivity(getContext());
        if(appCompatActivity == null){
            return;
        }
        ((PopSettingsActivity)appCompatActivity).showOriSensorPage();
    }

    @OnClick(R.id.cal_usbl_imu_btn_bg)
    public void onClickCal_usbl_imu_btn_bg(View view) {
        focusedIndex = 6;
        highlightFocusedButton();
        // The calibration activity is started only in onFinished, after the blur-behind background
        // has been prepared.
        BlurBehindBuilder.getInstance().execute(getActivity(), new BlurBehindCallback() {
            @Override
            public void onFinished() {
                startActivity(new Intent(getActivity(), UsblImuCalActivity.class));
            }
        });
    }



    private void focusAccelerometerButton() {
        // Touch-mode focus has to be enabled first, or requestFocusFromTouch would not give the
        // button focus on a touch device.
        cal_accelerometer_btn_bg.setFocusableInTouchMode(true);
        cal_accelerometer_btn_bg.requestFocusFromTouch();
    }

    private void setFocusListeners() {
        // These listeners keep focusedIndex in step with focus moved by keys or a remote, not only
        // by clicks. onResume can then restore the row that had focus last.
        cal_usbl_imu_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 6;
                }
            }
        });
        cal_accelerometer_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 1;
                }
            }
        });
        cal_compass_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 2;
                }
            }
        });
        vehicle_cal_depth_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 3;
                }
            }
        });
        vehicle_cal_level_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 4;
                }
            }
        });
        sensor_state_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 5;
                }
            }
        });
    }

    private void highlightFocusedButton() {
        // An index outside 1 to 6 matches no case and leaves focus unchanged.
        switch (focusedIndex) {
            case 1:
                focusView(cal_accelerometer_btn_bg);
                break;
            case 2 :
                focusView(cal_compass_btn_bg);
                break;
            case 3 :
                focusView(vehicle_cal_depth_btn_bg);
                break;
            case 4 :
                focusView(vehicle_cal_level_btn_bg);
                break;
            case 5 :
                focusView(sensor_state_btn_bg);
                break;
            case 6 :
                focusView(cal_usbl_imu_btn_bg);
                break;
        }

    }

    private void focusView(View view) {
        // Same two steps as focusAccelerometerButton; without the first, the button could not take
        // focus in touch mode.
        view.setFocusableInTouchMode(true);
        view.requestFocusFromTouch();
    }

    private void updateCalibrationButtons() {
        // The accelerometer row uses the top-row background only when the USBL IMU row is hidden,
        // because otherwise that row sits above it.
        updateButton(true, false, cal_accelerometer_btn_bg,
                cal_accelerometer_title,
                cal_accelerometer_summary,
                R.string.calibration_accelerometer_summary,
                usblImuEnabled ? R.drawable.common_btn_bg_not_selected : R.drawable.common_top_btn_bg_not_selected,
                R.drawable.selector_common_btn_bg_top);

        updateButton(true, false, cal_compass_btn_bg,
                cal_compass_title,
                cal_compass_summary,
                R.string.calibration_compass_summary,
                R.drawable.common_btn_bg_not_selected,
                R.drawable.selector_common_btn_bg);

        updateButton(true, false, vehicle_cal_depth_btn_bg,
                vehicle_cal_depth_title,
                vehicle_cal_depth_summary,
                R.string.vehicle_cal_depth_summary,
                R.drawable.common_btn_bg_not_selected,
                R.drawable.selector_common_btn_bg);

        updateVehicleCalLevelButton();

    }

    private void updateVehicleCalLevelButton() {
        // Only the level row passes checkArmed = true, so it alone is disabled while the vehicle
        // is armed.
        updateButton(true, true, vehicle_cal_level_btn_bg,
                vehicle_cal_level_title,
                vehicle_cal_level_summary,
                R.string.pref_vehicle_cal_level_summary,
                R.drawable.common_btn_bg_not_selected,
                R.drawable.selector_common_btn_bg);
    }

    private void updateButton(boolean checkDrone, boolean checkArmed, ImageButton button,
                              TextView title, TextView summary, int textResId, int bg, int bg1 ) {
        // The disabled look is applied first and undone only in the final branch. Any failed check
        // therefore leaves the row disabled, with background bg and a dimmed title.
        button.setEnabled(false);
        button.setFocusable(false);
        button.setBackgroundResource(bg);
        title.setTextColor(getResources().getColor(R.color.trans_white_50));
        // Checks run in order: disconnection wins over armed. For example, with checkArmed true, a
        // disconnected vehicle shows the disconnected summary even if it reports armed.
        if (checkDrone && !drone.isConnected()) {
            summary.setText(R.string.pref_vehicle_disconnected);
        } else if (checkArmed && drone.isVehicleArmed()) {
            summary.setText(R.string.pref_vehicle_armed);
        } else {
            // Reached only when connected and, if checked, not armed. The row gets its real
            // summary, becomes clickable and focusable, and switches to the selector background
            // bg1.
            summary.setText(textResId);
            button.setEnabled(true);
            button.setFocusable(true);
            button.setBackgroundResource(bg1);
            title.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void updateUsblImuLayout() {
        // Exactly one of the two rows gets the top-row background, depending on which is visible
        // first in the list.
        if (usblImuEnabled) {
            cal_usbl_imu_btn_bg.setBackgroundResource(R.drawable.common_top_btn_bg_not_selected);
            cal_accelerometer_btn_bg.setBackgroundResource(R.drawable.common_btn_bg_not_selected);
            fl_usbl_imu_cal.setVisibility(View.VISIBLE);
        }else {
            cal_usbl_imu_btn_bg.setBackgroundResource(R.drawable.common_btn_bg_not_selected);
            cal_accelerometer_btn_bg.setBackgroundResource(R.drawable.common_top_btn_bg_not_selected);
            fl_usbl_imu_cal.setVisibility(View.GONE);
        }
    }


    private void showDepthCalResult(boolean resetNeeded) {
        // True from isGndBaseResetDone means the reset finished, so it reports depth calibration
        // success.
        if (resetNeeded) {
            showInfoSnackbar(R.string.depth_cal_success);
        } else {
            showErrorSnackbar(R.string.depth_cal_failed);
        }
    }

    private void dismissProgress() {
        // The null check covers events that arrive before any calibration created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private ProgressDialog showProgressDialog(ProgressDialog progressDialog, String txt) {
        // An existing dialog is reused with the new message, so at most one progress dialog exists
        // per fragment.
        if (progressDialog != null) {
            progressDialog.setMessage(txt);
            progressDialog.show();
            return progressDialog;
        }
        // The dialog is created against getActivity(), so it must be called while the fragment is
        // attached.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cancelling by touch and back is disabled, so the dialog closes only through
        // dismissProgress.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(txt);
        progressDialog.show();
        return progressDialog;
    }

    private void showWaiting(String txt) {
        // The returned dialog is stored back so that later calls reuse it and dismissProgress can
        // close it.
        progressDialog = showProgressDialog(progressDialog, txt);
    }

    private void showSnackbar(int msgResId, int bgResId) {
        View view = getView();
        // Events can arrive after the view has been destroyed; with no view there is nothing to
        // anchor a Snackbar to, so the message is dropped.
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, msgResId,
                Snackbar.LENGTH_LONG);
        // The bar's own view is recoloured, so error and info messages differ only by the
        // background colour resource.
        snackbar.getView().setBackgroundColor(getResources().getColor(bgResId));
        snackbar.show();
    }

    private void showErrorSnackbar(int msgResId) {
        showSnackbar(msgResId, R.color.colorFailed);
    }

    private void showInfoSnackbar(int msgResId) {
        showSnackbar(msgResId, R.color.colorInfo);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes fall through to the superclass only.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0) {
                // Each permission is handled separately; any denied entry shows the blocking
                // message dialog.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onStoragePermissionGranted(permissions[i]);
                    } else {
                        // Shows the same explanation as the Cancel button in the rationale dialog.
                        showMessageDialog(getString(R.string.cancel_write_permission_tip));
                    }
                }
            }
        }
    }

    private void onStoragePermissionGranted(String permission) {
        // Only the storage write permission leads anywhere; other permission strings are ignored.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                Intent intent = new Intent(getActivity(), CompassCalActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showPermissionRationale() {
        // Not cancellable, so the user must choose: the positive button asks for the permission,
        // the negative one explains why compass calibration cannot start.
        new AlertDialog.Builder(getActivity()).setTitle(R.string.request_permission).setMessage(R.string.out_compass_cal_need_permission_tip).setPositiveButton(R.string.go_to_open_permission, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The fragment's own requestPermissions is used so the result comes back to this
                // fragment's onRequestPermissionsResult with permissionRequestCode.
                CalibrationSettingFragment.this.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The static helper lets the anonymous listener reach the private
                // showMessageDialog through the enclosing fragment.
                showMessageFor(CalibrationSettingFragment.this, getString(R.string.cancel_write_permission_tip));
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }

    private void showMessageDialog(String message) {
        // The message dialog can be closed neither by an outside touch nor by back, so the user
        // must dismiss it through its own controls.
        Dialog dialog = new MessageDialog(getActivity(), message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showMessageFor(CalibrationSettingFragment calibrationSettingFragment, String message) {
        calibrationSettingFragment.showMessageDialog(message);
    }

    public static int setFocusIndex(CalibrationSettingFragment calibrationSettingFragment, int index) {
        calibrationSettingFragment.focusedIndex = index;
        return index;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restores focus to the last recorded row when the user returns from a launched
        // calibration screen.
        highlightFocusedButton();
    }
}
