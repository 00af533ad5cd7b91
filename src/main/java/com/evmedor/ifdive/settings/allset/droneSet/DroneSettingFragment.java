/*
 * Settings screen for the vehicle and its attached boxes, covering motor power, calibration,
 * parameters, aging mode, units, Wi-Fi band, box AC power, ROV control and speed steps. onCreate
 * injects the dependencies, builds a presenter around this view and points the camera client at
 * the local host. onViewCreated registers on the EventBus and brings every row up to date, and
 * later EventBus messages redraw rows when the connection changes, when an aging parameter check
 * is due, or when an ROV-control result arrives. focusIndex records which row last had focus, and
 * restoreFocus moves focus back to that row after clicks and on resume. Many actions write shared
 * static AppConfig fields and KeyValueStore keys that other screens also read.
 */
package com.evmedor.ifdive.settings.allset.droneSet;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.BooleanCallback;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.common.StatusCallback;
import com.evmedor.ifdive.data.box.ServiceStatusRepository;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraM2WifiMode;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.WifiSwitchAction;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.service.BoxMCUManagerService;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.settings.vehicle.VehicleActivity;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.ui.view.SelfLinearLayout;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.network.NetworkConfig;
import com.evmedor.network.NetworkMonitor;
import com.evmedor.ifdive.data.box.SwitchboxManager.BoxType;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.feature.FeatureState;
import app.storage.KeyValueStore;
import app.telemetry.RovFlags;
import com.evmedor.ifdive.common.CameraApi;
import com.evmedor.ifdive.utils.ActivityUtils;
import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DroneSettingFragment extends Fragment implements DroneSettingContract.View2 {
    /**
     * Name of the vehicle parameter that showAgingDialog writes and refreshAgingSummary reads back
     * after the delayed check event.
     */
    private static final String AGING_ENABLE_KEY = "AGING_ENABLE";

    @BindView(R.id.fl_machine_life_switch)
    public FrameLayout fl_machine_life_switch;
    @BindView(R.id.fl_set_rov_control)
    public FrameLayout fl_set_rov_control;
    @BindView(R.id.ibtn_machine_life_switch)
    public ImageButton ibtn_machine_life_switch;
    @BindView(R.id.ibtn_rov_control)
    public ImageButton ibtn_rov_control;
    @BindView(R.id.inch_unit)
    public TextView inch_unit;
    @BindView(R.id.iv_rov_control)
    public ImageView iv_rov_control;
    @BindView(R.id.metric_unit)
    public TextView metric_unit;
    @BindView(R.id.power_item_fl)
    public FrameLayout power_item_fl;
    @BindView(R.id.power_item_ll)
    public LinearLayout power_item_ll;
    @BindView(R.id.seekBar1)
    public SeekBar seekBar1;
    @BindView(R.id.showPowerLL)
    public LinearLayout showPowerLL;
    @BindView(R.id.showPowerTitle)
    public TextView showPowerTitle;
    @BindView(R.id.showPowerTv)
    public TextView showPowerTv;
    @BindView(R.id.speed_adjust)
    public SelfLinearLayout speed_adjust;
    @BindView(R.id.switch_5g_btn_bg)
    public ImageButton switch_5g_btn_bg;
    @BindView(R.id.switch_5g_fl)
    public FrameLayout switch_5g_fl;
    @BindView(R.id.switch_aging_enable_btn_bg)
    public ImageButton switch_aging_enable_btn_bg;
    @BindView(R.id.switch_aging_enable_fl)
    public FrameLayout switch_aging_enable_fl;
    @BindView(R.id.switch_aging_enable_sum_tv)
    public TextView switch_aging_enable_sum_tv;
    @BindView(R.id.switch_aging_enable_title)
    public TextView switch_aging_enable_title;
    @BindView(R.id.switch_box_btn_bg)
    public SelfLinearLayout switch_box_btn_bg;
    @BindView(R.id.switch_clear_runtime_btn_bg)
    public ImageButton switch_clear_runtime_btn_bg;
    @BindView(R.id.switch_clear_runtime_fl)
    public FrameLayout switch_clear_runtime_fl;
    @BindView(R.id.switch_machine_life_switch)
    public Switch switch_machine_life_switch;
    @BindView(R.id.tv_speed_adjust_100)
    public TextView tv_speed_adjust_100;
    @BindView(R.id.tv_speed_adjust_25)
    public TextView tv_speed_adjust_25;
    @BindView(R.id.tv_speed_adjust_50)
    public TextView tv_speed_adjust_50;
    @BindView(R.id.tv_speed_adjust_75)
    public TextView tv_speed_adjust_75;
    @BindView(R.id.tv_switch_5g)
    public TextView tv_switch_5g;
    @BindView(R.id.tv_switch_box_close)
    public TextView tv_switch_box_close;
    @BindView(R.id.tv_switch_box_open)
    public TextView tv_switch_box_open;
    @BindView(R.id.unit_btn_bg)
    public SelfLinearLayout unit_btn_bg;
    @BindView(R.id.vehicle_cal_btn_bg)
    public ImageButton vehicle_cal_btn_bg;
    @BindView(R.id.vehicle_parameters_btn_bg)
    public ImageButton vehicle_parameters_btn_bg;
    @BindView(R.id.vehicle_parameters_fl)
    public FrameLayout vehicle_parameters_fl;
    @BindView(R.id.vehicle_parameters_summary)
    public TextView vehicle_parameters_summary;
    @BindView(R.id.vehicle_parameters_title)
    public TextView vehicle_parameters_title;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView. It also posts the unit-change
     * and aging-check events.
     */
    @Inject
    public EventBus eventBus;
    /**
     * Set only through setPresenter. savePowerLevel calls it without a null check, so it must be
     * set before the power slider can move.
     */
    private DroneSettingContract.Presenter presenter;

    /**
     * Built lazily by showProgressDialog and reused after that. onDestroyView dismisses it and
     * clears the field, so a recreated view gets a new dialog bound to the current activity.
     */
    private ProgressDialog progressDialog;
    /**
     * Row code read by restoreFocus: 1 power slider, 2 calibration, 3 parameters, 5 aging, 6
     * units, 8 Wi-Fi, 9 ROV control, 11 box switch, 12 speed. It starts at 1, and values with no
     * case leave focus where it is.
     */
    private int focusIndex = 1;

    @Inject
    public CameraRepository cameraManager;
    @Inject
    public DroneConnection droneManager;
    @Inject
    public CameraApi networkClient;
    private Unbinder unbinder;

    /**
     * Used only by the AC open and close clicks. refreshBoxSwitch creates its own
     * ServiceStatusRepository for each query instead.
     */
    private ServiceStatusRepository boxManager = new ServiceStatusRepository();

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Stores whatever showProgressDialog returns, so repeated calls reuse one dialog instance and
     * only change its message.
     */
    private void showProgress(String message) {
        progressDialog = showProgressDialog(progressDialog, message);
    }

    /**
     * Making the view focusable in touch mode before requestFocusFromTouch lets the highlight move
     * even after the user has tapped the screen.
     */
    private void requestFocusView(View view) {
        view.setFocusableInTouchMode(true);
        view.requestFocusFromTouch();
    }

    /**
     * Plain requestFocus is enough for the seek bar, while the button rows go through
     * requestFocusView. Codes 4, 7, 10 and 13 have no case, so focus stays where it is for them.
     */
    private void restoreFocus() {
        switch (focusIndex) {
            case 1:
                this.seekBar1.requestFocus();
                return;
            case 2:
                requestFocusView(this.vehicle_cal_btn_bg);
                return;
            case 3:
                requestFocusView(this.vehicle_parameters_btn_bg);
                return;
            case 5:
                requestFocusView(this.switch_aging_enable_btn_bg);
                return;
            case 6:
                requestFocusView(this.unit_btn_bg);
                return;
            case 8:
                requestFocusView(this.switch_5g_btn_bg);
                return;
            case 9:
                requestFocusView(this.ibtn_rov_control);
                return;
            case 11:
                requestFocusView(this.switch_box_btn_bg);
                return;
            case 12:
                requestFocusView(this.speed_adjust);
                return;
            default:
                return;
        }
    }

    /**
     * An existing dialog only gets its new message and is shown again. A new one uses spinner
     * style (0) and cannot be cancelled by back or by touching outside, so only dismissProgress
     * closes it.
     */
    private ProgressDialog showProgressDialog(ProgressDialog existing, String message) {
        if (existing != null) {
            existing.setMessage(message);
            existing.show();
            return existing;
        }
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(getActivity());
        dialog.setIndeterminate(false);
        dialog.setProgressStyle(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    private void setFocusIndex(int index) {
        this.focusIndex = index;
    }

    /**
     * Greys out the power slider first and re-enables it only in the last branch. requireConnected
     * asks for a connected vehicle and requireDisarmed for an inactive one; the disconnected check wins
     * over the armed check. With requireConnected, without requireDisarmed and with no connection,
     * the summary reads "disconnected" and the slider stays at half alpha.
     */
    private void setPowerEnabled(boolean requireConnected, boolean requireDisarmed, int summaryRes) {
        this.seekBar1.setEnabled(false);
        this.seekBar1.setFocusable(false);
        this.showPowerTitle.setTextColor(getResources().getColor(R.color.trans_white_50));
        this.showPowerLL.setAlpha(0.5f);
        if (requireConnected && !this.droneManager.isConnected()) {
            this.showPowerTv.setText(R.string.pref_vehicle_disconnected);
        } else if (requireDisarmed && this.droneManager.isVehicleArmed()) {
            this.showPowerTv.setText(R.string.pref_vehicle_armed);
        } else {
            // The percentage comes from the current slider position through progressToPower, e.g.
            // progress 30 shows "60%".
            this.showPowerTv.setText(getString(summaryRes) + "  " + progressToPower(this.seekBar1.getProgress()) + "%");
            this.seekBar1.setEnabled(true);
            this.seekBar1.setFocusable(true);
            this.showPowerTitle.setTextColor(getResources().getColor(R.color.white));
            this.showPowerLL.setAlpha(1.0f);
        }
    }

    /**
     * Same rule as setPowerEnabled, but for a button row. The button starts disabled and
     * unfocusable, and it gets the selector background and white title only when neither blocking
     * condition holds. summaryView shows either the blocking reason or resource summaryRes.
     */
    private void setButtonEnabled(boolean requireConnected, boolean requireDisarmed, ImageButton imageButton, TextView titleView, TextView summaryView, int summaryRes) {
        imageButton.setEnabled(false);
        imageButton.setFocusable(false);
        imageButton.setBackgroundResource(R.drawable.common_btn_bg_not_selected);
        titleView.setTextColor(getResources().getColor(R.color.trans_white_50));
        if (requireConnected && !this.droneManager.isConnected()) {
            summaryView.setText(R.string.pref_vehicle_disconnected);
        } else if (requireDisarmed && this.droneManager.isVehicleArmed()) {
            summaryView.setText(R.string.pref_vehicle_armed);
        } else {
            summaryView.setText(summaryRes);
            imageButton.setEnabled(true);
            imageButton.setFocusable(true);
            imageButton.setBackgroundResource(R.drawable.selector_common_btn_bg);
            titleView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * The row appears only when both feature checks return true. Because && short-circuits,
     * getMachineLifeOverride is called only after refreshMachineLife succeeds.
     */
    private void setupMachineLifeSwitch() {
        if (FeatureState.getInstance().refreshMachineLife() && FeatureState.getInstance().getMachineLifeOverride()) {
            this.fl_machine_life_switch.setVisibility(View.VISIBLE);
            this.switch_machine_life_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    KeyValueStore.getInstanceLegacy(App.getAppContext()).putBoolean("is_show_machine_life", isChecked);
                }
            });
            // The listener is attached before setChecked. Restoring a stored true therefore fires
            // it once and writes the same value back to "is_show_machine_life".
            this.switch_machine_life_switch.setChecked(KeyValueStore.getInstanceLegacy(App.getAppContext()).getBoolean("is_show_machine_life", false));
        }
    }

    /**
     * Leaves the row untouched when either the feature set or the camera params are missing. The
     * row is made visible only when the speed-adjust feature is on, but the highlight follows the
     * stored speed either way.
     */
    private void refreshSpeedAdjust() {
        CameraFeature cameraFeature = this.cameraManager.getFeatures();
        if (cameraFeature == null) {
            return;
        }
        boolean speedAdjust = cameraFeature.isSpeedadjust();
        CameraParams cameraParams = this.cameraManager.getParams();
        if (cameraParams == null) {
            return;
        }
        if (speedAdjust) {
            this.speed_adjust.setVisibility(View.VISIBLE);
        }
        highlightSpeedButton(cameraParams.getSpeed());
    }

    private void clearRuntime() {
        ApiFactory.getInstance().getDeviceApi(String.format(Locale.ENGLISH, "%s:%d", new Object[]{"http://127.0.0.1", NetworkConfig.API_PORT})).clearRuntime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onError(Throwable e, String msg) {
                Toast.makeText(DroneSettingFragment.this.getActivity(), "使用时长清空失败: " + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Void result) {
                Toast.makeText(DroneSettingFragment.this.getActivity(), "使用时长清空成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Flips the Wi-Fi band. band24G=false sends action 1 and band24G=true sends action 0. AppConfig.isWifiBand24G
     * and the label change right away, without waiting for the reply. The response and the failure
     * paths both repeat the same "restarting" toast.
     */
    private void setWifiBand(boolean band24G) {
        if (this.networkClient == null && !NetworkMonitor.INSTANCE.hasIntranetNetwork()) {
            return;
        }
        WifiSwitchAction wifiSwitchAction = new WifiSwitchAction();
        if (!band24G) {
            wifiSwitchAction.setAction(1);
        } else {
            wifiSwitchAction.setAction(0);
        }
        this.networkClient.getService().switchWifi(wifiSwitchAction).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Toast.makeText(App.getAppContext(), R.string.your_wifi_is_restarting, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(App.getAppContext(), R.string.your_wifi_is_restarting, Toast.LENGTH_LONG).show();
            }
        });
        // This toast appears immediately, before either callback runs, so the user sees feedback
        // while the request is still pending.
        Toast.makeText(App.getAppContext(), R.string.your_wifi_is_restarting, Toast.LENGTH_LONG).show();
        // isWifiBand24G false goes with the "switch to 2.4G" label, the same pairing fetchWifiBand uses
        // when the camera reports "5G".
        if (!band24G) {
            AppConfig.isWifiBand24G = false;
            this.tv_switch_5g.setText(R.string.switch_2_4g_wifi);
            return;
        }
        AppConfig.isWifiBand24G = true;
        this.tv_switch_5g.setText(R.string.switch_5g_wifi);
    }

    /**
     * Used instead of setWifiBand for deviceType 1 in mode 2. It asks the local Wi-Fi service on
     * WIFI_PORT to toggle and changes no local state. Without an intranet network nothing is sent.
     */
    private void restartWifi() {
        if (!NetworkMonitor.INSTANCE.hasIntranetNetwork()) {
            return;
        }
        ApiFactory.getInstance().getWifiApi(String.format(Locale.ENGLISH, "%s:%d", new Object[]{"http://127.0.0.1", NetworkConfig.WIFI_PORT})).toggle().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Toast.makeText(App.getAppContext(), R.string.your_wifi_is_restarting, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(App.getAppContext(), R.string.your_wifi_is_restarting, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A missing parameter leaves the summary text as it is. The float value is cast to int, so
     * only a value that truncates to 0 (for example 0.5) selects the first summary, and every
     * other value selects the second.
     */
    private void refreshAgingSummary() {
        DroneCallbacks.Vehicle vehicle = this.droneManager.getVehicle();
        if (!this.droneManager.isConnected()) {
            return;
        }
        ParamMessage parameter = vehicle.getMessage(AGING_ENABLE_KEY);
        if (parameter != null) {
            if (((int) parameter.getValue()) == 0) {
                this.switch_aging_enable_sum_tv.setText(R.string.pref_aging_enable_summary);
            } else {
                this.switch_aging_enable_sum_tv.setText(R.string.pref_aging_enable_summary1);
            }
        }
    }

    /**
     * List item 0 sends 0.0 and every other index sends 1.0. The vehicle is fetched and the
     * connection checked again at click time, because the vehicle can disconnect while the list is
     * open.
     */
    private void showAgingDialog(int itemsArrayId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(getResources().getStringArray(itemsArrayId), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                float agingEnable;
                DroneCallbacks.Vehicle vehicle = DroneSettingFragment.this.droneManager.getVehicle();
                if (!DroneSettingFragment.this.droneManager.isConnected()) {
                    return;
                }
                if (which == 0) {
                    agingEnable = 0.0f;
                } else {
                    agingEnable = 1.0f;
                }
                vehicle.sendParameter(new ParamMessage(DroneSettingFragment.AGING_ENABLE_KEY, agingEnable, 2));
                // The progress dialog stays up until the delayed check event arrives and
                // onEventMainThread(EventMessage) dismisses it.
                DroneSettingFragment.this.showProgress(DroneSettingFragment.this.getString(R.string.please_wait));
                // Timer runs its task on a background thread. Posting through the EventBus hands
                // the work to the MAIN-mode subscriber, which updates the views on the UI thread
                // 2000 ms after the parameter was sent.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        DroneSettingFragment.this.eventBus.post(new EventMessage("com.evmedor.ifdive.data.drone.aging.time.to.check.param"));
                    }
                }, 2000);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Only swaps the checkbox image. The stored flag lives in AppConfig.isRovControlEnabled and is
     * not touched here.
     */
    private void setRovControlIcon(boolean checked) {
        if (checked) {
            this.iv_rov_control.setImageResource(R.drawable.checkbox_checked_icon);
        } else {
            this.iv_rov_control.setImageResource(R.drawable.checkbox_not_checked_icon);
        }
    }

    /**
     * unitMode 0 means metric. It is saved under "pref_unit_mode", and the depth and temperature
     * update event lets other screens re-render.
     */
    private void selectMetricUnit() {
        // The static field is set before it is saved, so code that reads AppConfig.unitMode sees
        // the change right away, without reading preferences.
        AppConfig.unitMode = 0;
        KeyValueStore.getInstanceLegacy(getActivity()).putInt("pref_unit_mode", AppConfig.unitMode);
        this.metric_unit.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        this.inch_unit.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        this.eventBus.post(new EventMessage("com.evmedor.ifdive.data.drone.depth.temperature.update"));
    }

    /**
     * unitMode 1 means inch, using the same key and event as the metric case.
     */
    private void selectInchUnit() {
        AppConfig.unitMode = 1;
        KeyValueStore.getInstanceLegacy(getActivity()).putInt("pref_unit_mode", AppConfig.unitMode);
        this.metric_unit.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        this.inch_unit.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        this.eventBus.post(new EventMessage("com.evmedor.ifdive.data.drone.depth.temperature.update"));
    }

    /**
     * The row is hidden first, so each call starts from a known state. With deviceType 1 in mode 2
     * it becomes a restart-Wi-Fi row. Otherwise loop recording shows it and loads the current
     * band.
     */
    private void updateWifi5gVisibility() {
        this.switch_5g_fl.setVisibility(View.GONE);
        if (AppConfig.deviceType == 1 && DeviceModeChecker.isMode2()) {
            // In this mode the row's click calls restartWifi instead of switching band, so no band
            // is fetched here.
            this.tv_switch_5g.setText(R.string.switch_24g_5g);
            this.switch_5g_fl.setVisibility(View.VISIBLE);
        } else if (AppConfig.isCamera5GEnabled) {
            this.switch_5g_fl.setVisibility(View.VISIBLE);
            fetchWifiBand();
        }
    }

    /**
     * Shown only when FileUtils.hasSuperManFlag is true, the same gate used for the aging,
     * parameters and power rows.
     */
    private void updateClearRuntimeVisibility() {
        this.switch_clear_runtime_fl.setVisibility(View.GONE);
        if (!FileUtils.hasSuperManFlag()) {
            return;
        }
        this.switch_clear_runtime_fl.setVisibility(View.VISIBLE);
    }

    /**
     * After the row is shown, setButtonEnabled(true, false, ...) greys it while no vehicle is
     * connected. The armed state does not block it.
     */
    private void updateAgingVisibility() {
        this.switch_aging_enable_fl.setVisibility(View.GONE);
        if (!FileUtils.hasSuperManFlag()) {
            return;
        }
        this.switch_aging_enable_fl.setVisibility(View.VISIBLE);
        setButtonEnabled(true, false, this.switch_aging_enable_btn_bg, this.switch_aging_enable_title, this.switch_aging_enable_sum_tv, R.string.switch_aging_enable_summary);
    }

    /**
     * Requires a connected vehicle but ignores the armed state, because requireDisarmed is false.
     */
    private void updateVehicleParamVisibility() {
        this.vehicle_parameters_fl.setVisibility(View.GONE);
        if (!FileUtils.hasSuperManFlag()) {
            return;
        }
        this.vehicle_parameters_fl.setVisibility(View.VISIBLE);
        setButtonEnabled(true, false, this.vehicle_parameters_btn_bg, this.vehicle_parameters_title, this.vehicle_parameters_summary, R.string.pref_vehicle_parameters_summary);
    }

    /**
     * The slider is usable only while connected, and being armed does not block it. refreshView
     * and the connect and disconnect events also call this method.
     */
    private void updatePowerUi() {
        setPowerEnabled(true, false, R.string.pref_vehicle_power_summary);
    }

    private void connectToDrone() {
        if (this.networkClient == null) {
            return;
        }
        this.networkClient.setHost("127.0.0.1");
        this.networkClient.connect("127.0.0.1", AppConfig.cameraPort);
    }

    /**
     * hwmode "5G" maps to isWifiBand24G false with the "switch to 2.4G" label, and any other
     * value, null included, maps to true. Unsuccessful responses and failures change nothing. The
     * label null check covers a reply that arrives after onDestroyView, when the Unbinder has
     * cleared the bound views.
     */
    private void fetchWifiBand() {
        CameraApi cameraApi = this.networkClient;
        if (cameraApi == null) {
            return;
        }
        cameraApi.getService().getWifiMode().enqueue(new Callback<CameraM2WifiMode>() {
            @Override
            public void onResponse(Call<CameraM2WifiMode> call, Response<CameraM2WifiMode> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                CameraM2WifiMode wifiMode = response.body();
                if (wifiMode == null) {
                    return;
                }
                CameraM2WifiMode.DataBean data = wifiMode.getData();
                if (!(data == null || DroneSettingFragment.this.tv_switch_5g == null)) {
                    if ("5G".equals(data.getHwmode())) {
                        AppConfig.isWifiBand24G = false;
                        DroneSettingFragment.this.tv_switch_5g.setText(R.string.switch_2_4g_wifi);
                    } else {
                        AppConfig.isWifiBand24G = true;
                        DroneSettingFragment.this.tv_switch_5g.setText(R.string.switch_5g_wifi);
                    }
                }
            }

            @Override
            public void onFailure(Call<CameraM2WifiMode> call, Throwable t) {
            }
        });
    }

    // The seek bar runs from 0 to 70 for power values 30 to 100.
    private int powerToProgress(int power) {
        // Worked values: power 60 gives progress 30, power 20 clamps to 0, and power 120 clamps to
        // 70.
        int progress = power - 30;
        if (progress < 0) {
            return 0;
        }
        return progress > 70 ? 70 : progress;
    }

    /**
     * Inverse of powerToProgress, capped at 100. Progress 30 gives 60 and progress 70 gives 100.
     * There is no lower clamp, so progress 0 gives 30.
     */
    private int progressToPower(int progress) {
        int power = progress + 30;
        return power > 100 ? 100 : power;
    }

    /**
     * Stores the percentage under the power preference key and passes a fraction to the presenter,
     * e.g. level 60 becomes 0.6. The slider listener calls it on every progress change and again
     * when tracking stops.
     */
    private void savePowerLevel(int level) {
        KeyValueStore.getInstance().putInt(getString(R.string.pref_vehicle_power_key), level);
        this.presenter.onSpeedChanged(level / 100.0f);
    }

    /**
     * boxType 1 queries as a control box, and anything else queries as a switch box. The AC state
     * from the reply is stored in AppConfig.isBoxAcPowerOn, and the switch becomes visible only after
     * a successful status. A failure is only logged.
     */
    private void refreshBoxSwitch() {
        boolean isControlBox;
        if (SwitchboxManager.getInstance().boxType == 1) {
            isControlBox = true;
        } else {
            isControlBox = false;
        }
        // Only the box-type decision is logged. The log tag and message text have no effect on
        // behaviour.
        Logger.d("AC供电", "是否控制箱" + isControlBox);
        new ServiceStatusRepository().queryServiceStatus(isControlBox ? BoxType.TYPE_CONTROL_BOX : BoxType.TYPE_SWITCH_B0X, new StatusCallback() {
            @Override
            public void onStatus(RovFlags rovFlags) {
                Logger.d("AC供电", rovFlags.getAc() + "开关");
                // The reported state is stored globally before the highlight is drawn, so other
                // readers of isBoxAcPowerOn, such as the box motion listener, see the latest
                // value.
                AppConfig.isBoxAcPowerOn = rovFlags.getAc();
                if (AppConfig.isBoxAcPowerOn) {
                    DroneSettingFragment.this.tv_switch_box_open.setBackgroundResource(R.drawable.dark_blue_bg_selected);
                    DroneSettingFragment.this.tv_switch_box_close.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
                } else {
                    DroneSettingFragment.this.tv_switch_box_open.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
                    DroneSettingFragment.this.tv_switch_box_close.setBackgroundResource(R.drawable.dark_blue_bg_selected);
                }
                DroneSettingFragment.this.switch_box_btn_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String msg) {
                Logger.d("AC供电", msg);
            }
        });
    }

    /**
     * Reads the saved "pref_unit_mode" (default 0, metric) rather than AppConfig.unitMode. Any
     * nonzero value highlights inch.
     */
    private void updateUnitButtons() {
        if (KeyValueStore.getInstanceLegacy(getActivity()).getInt("pref_unit_mode", 0) == 0) {
            this.metric_unit.setBackgroundResource(R.drawable.dark_blue_bg_selected);
            this.inch_unit.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            return;
        }
        this.metric_unit.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        this.inch_unit.setBackgroundResource(R.drawable.dark_blue_bg_selected);
    }

    /**
     * Only boxType 1 shows the ROV-control row, with its icon taken from
     * AppConfig.isRovControlEnabled. For other box types the row keeps its layout visibility.
     */
    private void updateRovControl() {
        if (SwitchboxManager.getInstance().boxType != 1) {
            return;
        }
        setRovControlIcon(AppConfig.isRovControlEnabled);
        this.fl_set_rov_control.setVisibility(View.VISIBLE);
    }

    /**
     * Contract callback from the presenter. It only redraws the power slider state.
     */
    @Override
    public void refreshView() {
        updatePowerUi();
    }

    @Override
    public void setPresenter(DroneSettingContract.Presenter presenter2) {
        this.presenter = presenter2;
    }

    /**
     * Moves focus back to the last recorded row without changing focusIndex, then switches to
     * inch.
     */
    @OnClick({2131297119})
    public void onClickInch_unit(View view) {
        restoreFocus();
        selectInchUnit();
    }

    /**
     * Same as the inch click, but switches to metric.
     */
    @OnClick({2131297405})
    public void onClickMetric_unit(View view) {
        restoreFocus();
        selectMetricUnit();
    }

    /**
     * Records the power row and focuses the slider directly instead of going through restoreFocus.
     */
    @OnClick({2131297554})
    public void onClickPower_item_ll(View view) {
        setFocusIndex(1);
        this.seekBar1.requestFocus();
    }

    /**
     * Maps the clicked label to a percent, and an unknown id falls back to 100. The value is sent
     * as {"percents": n} JSON to the local device API. Local params and the highlight change only
     * on success, and an error only shows its message. AutoDispose disposes the subscription when
     * the fragment lifecycle ends, so a late reply does not reach unbound views.
     */
    @OnClick({2131298199, 2131298200, 2131298201, 2131298198})
    public void onClickSpeedAdjust(View view) {
        int percent;
        switch (view.getId()) {
            case R.id.tv_speed_adjust_100:
                percent = 100;
                break;
            case R.id.tv_speed_adjust_25:
                percent = 25;
                break;
            case R.id.tv_speed_adjust_50:
                percent = 50;
                break;
            case R.id.tv_speed_adjust_75:
                percent = 75;
                break;
            default:
                percent = 100;
                break;
        }
        String url = String.format(Locale.ENGLISH, "%s:%d", new Object[]{"http://127.0.0.1", NetworkConfig.API_PORT});
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("percents", percent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        // Final copy of the chosen percent so the anonymous observer can use it in onSuccess.
        final int speed = percent;
        ApiFactory.getInstance().getDeviceApi(url).setSpeed(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).subscribe(new ResultObserver<Void>() {
            @Override
            public void onError(Throwable e, String msg) {
                Toast.makeText(DroneSettingFragment.this.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Void result) {
                DroneSettingFragment.this.cameraManager.getParams().setSpeed(speed);
                DroneSettingFragment.this.highlightSpeedButton(speed);
                DroneSettingFragment.this.cameraManager.getParams().setSpeed(speed);
            }
        });
    }

    /**
     * Picks a button by threshold, so in-between values round up to the next step: 30 highlights
     * 50, 80 highlights 100, and anything at or below 25, including 0 or negatives, highlights 25.
     */
    private void highlightSpeedButton(int speed) {
        if (speed <= 25) {
            this.tv_speed_adjust_25.setBackgroundResource(R.drawable.dark_blue_bg_selected);
            this.tv_speed_adjust_50.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            this.tv_speed_adjust_75.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            this.tv_speed_adjust_100.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        } else if (speed <= 50) {
            this.tv_speed_adjust_25.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            this.tv_speed_adjust_50.setBackgroundResource(R.drawable.dark_blue_bg_selected);
            this.tv_speed_adjust_75.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            this.tv_speed_adjust_100.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        } else if (speed <= 75) {
            this.tv_speed_adjust_25.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            this.tv_speed_adjust_50.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            this.tv_speed_adjust_75.setBackgroundResource(R.drawable.dark_blue_bg_selected);
            this.tv_speed_adjust_100.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        } else {
            this.tv_speed_adjust_25.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            this.tv_speed_adjust_50.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            this.tv_speed_adjust_75.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            this.tv_speed_adjust_100.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        }
    }

    /**
     * Records the speed row as index 12. Its focus listener only swaps backgrounds, so this click
     * is the one place where index 12 is set.
     */
    @OnClick({2131297870})
    public void onClickSpeed_adjust(View view) {
        setFocusIndex(12);
        restoreFocus();
    }

    /**
     * Records index 8 before the action, so restoreFocus returns focus to this row.
     */
    @OnClick({2131297920})
    public void onClickSwitch_5G_btn_bg(View view) {
        setFocusIndex(8);
        restoreFocus();
        if (AppConfig.deviceType == 1 && DeviceModeChecker.isMode2()) {
            restartWifi();
        } else {
            // Passes the inverse of the current flag. When isWifiBand24G is false, setWifiBand gets
            // true, sends action 0 and sets isWifiBand24G to true.
            setWifiBand(!AppConfig.isWifiBand24G);
        }
    }

    /**
     * Opens the aging choice list built from the aging_enableItemArray resource. The vehicle write
     * happens only when an item is picked.
     */
    @OnClick({2131297922})
    public void onClickSwitch_aging_enable(View view) {
        setFocusIndex(5);
        restoreFocus();
        showAgingDialog(R.array.aging_enableItemArray);
    }

    /**
     * Only records and restores focus. The AC state changes through the open and close labels or
     * through the motion listener.
     */
    @OnClick({2131297926})
    public void onClickSwitch_box_btn_bg(View view) {
        setFocusIndex(11);
        restoreFocus();
    }

    /**
     * Code 13 has no case in restoreFocus, so focus does not move before clearRuntime runs.
     */
    @OnClick({2131297927})
    public void onClickSwitch_clear_runtime_btn_bg(View view) {
        setFocusIndex(13);
        restoreFocus();
        clearRuntime();
    }

    @OnClick({2131298208})
    public void onClickTv_switch_box_close(View view) {
        restoreFocus();
        // The callback result overwrites isBoxAcPowerOn, and then refreshBoxSwitch re-queries the box
        // so the highlight shows the reported state.
        this.boxManager.setAcControl(this.boxManager.getBoxType(), false, new BooleanCallback() {
            @Override
            public void onResult(boolean status) {
                AppConfig.isBoxAcPowerOn = status;
                DroneSettingFragment.this.refreshBoxSwitch();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(DroneSettingFragment.this.getActivity(), R.string.the_operation_failed_tip, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Mirror of the close handler with true. Success re-queries the box, and failure shows a toast
     * and leaves the highlight unchanged.
     */
    @OnClick({2131298209})
    public void onClickTv_switch_box_open(View view) {
        restoreFocus();
        this.boxManager.setAcControl(this.boxManager.getBoxType(), true, new BooleanCallback() {
            @Override
            public void onResult(boolean status) {
                AppConfig.isBoxAcPowerOn = status;
                DroneSettingFragment.this.refreshBoxSwitch();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(DroneSettingFragment.this.getActivity(), R.string.the_operation_failed_tip, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only records focus. The unit itself changes through the label clicks or through left and
     * right motion on this row.
     */
    @OnClick({2131298269})
    public void onClickUnit_btn_bg(View view) {
        setFocusIndex(6);
        restoreFocus();
    }

    /**
     * The activity found from the context must be a PopSettingsActivity, otherwise the cast throws
     * ClassCastException. A null result skips opening the calibration page.
     */
    @OnClick({2131298293})
    public void onClickVehicle_cal(View view) {
        setFocusIndex(2);
        restoreFocus();
        AppCompatActivity appCompatActivity = ActivityUtils.findActivity(getContext());
        if (appCompatActivity == null) {
            return;
        }
        ((PopSettingsActivity) appCompatActivity).showCalibrationPage();
    }

    /**
     * Opens VehicleActivity with the screen-id extra that selects its parameters page.
     */
    @OnClick({2131298303})
    public void onClickVehicle_parameters(View view) {
        setFocusIndex(3);
        restoreFocus();
        startActivity(new Intent(getActivity(), VehicleActivity.class).putExtra("com.evmedor.ifdive.settings.vehicle.EXTRA_CONFIG_SCREEN_ID", "com.evmedor.ifdive.settings.vehicle.EXTRA_CONFIG_SCREEN_ID.parameters"));
    }

    /**
     * Asks the MCU service for the inverse of AppConfig.isRovControlEnabled. The icon is not changed
     * here. It is redrawn when the ValueHolder result arrives.
     */
    @OnClick({2131297078})
    public void onClickibtn_rov_control(View view) {
        setFocusIndex(9);
        restoreFocus();
        Intent startIntent = new Intent(App.getAppContext(), BoxMCUManagerService.class);
        startIntent.putExtra("command", "command.rov.control");
        startIntent.putExtra("command.rov.control", !AppConfig.isRovControlEnabled);
        App.getAppContext().startService(startIntent);
    }

    /**
     * Injection must come before the presenter is built, because the presenter receives the
     * injected droneManager and eventBus, and connectToDrone uses the injected networkClient.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DaggerDroneSettingComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
        new DroneSettingPresenter(this, this.droneManager, this.eventBus);
        connectToDrone();
    }

    /**
     * The Unbinder is kept so onDestroyView can release the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dronesetting, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * The dialog is dismissed and dropped before teardown. Views are unbound before the bus is
     * unregistered, which pairs with the register call in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        dismissProgress();
        this.progressDialog = null;
        super.onDestroyView();
        this.unbinder.unbind();
        this.eventBus.unregister(this);
    }

    /**
     * Sticky delivery means the last posted connection state arrives during register in
     * onViewCreated. CONNECTED with a nonzero boxType queries the box, CONNECTED with boxType 0
     * changes nothing, and any other state hides the box switch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder connectionStateHolder) {
        switch (connectionStateHolder.getState()) {
            case CONNECTED:
                if (SwitchboxManager.getInstance().boxType != 0) {
                    refreshBoxSwitch();
                    return;
                }
                return;
            default:
                this.switch_box_btn_bg.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Refocuses the recorded row each time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        restoreFocus();
    }

    /**
     * Registering first means a sticky connection state is handled before the rows refresh.
     * initPowerSeekBar must run before updatePowerUi, which reads the slider progress, and
     * initPowerFocus must run after both because it checks the slider's visibility and enabled
     * state. The listener setup comes after the initial focus request.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.eventBus.register(this);
        updateWifi5gVisibility();
        updateVehicleParamVisibility();
        updateAgingVisibility();
        updateClearRuntimeVisibility();
        initPowerSeekBar();
        updatePowerUi();
        updateUnitButtons();
        Logger.d("AC供电", "是否控制箱" + AppConfig.deviceType);
        if (SwitchboxManager.getInstance().boxType != 0) {
            refreshBoxSwitch();
        }
        initPowerFocus();
        setupFocusListeners();
        setupMotionListeners();
        updateRovControl();
        refreshSpeedAdjust();
        setupMachineLifeSwitch();
    }

    /**
     * Connect and disconnect refresh every row that depends on the connection. The aging tag
     * closes the progress dialog and reads the parameter back, the gladiusm2 tag re-fetches the
     * Wi-Fi band, and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        String tag = eventMessage.getTag();
        switch (tag) {
            case "com.evmedor.ifdive.data.drone.connected":
            case "com.evmedor.ifdive.data.drone.disconnected":
                updateVehicleParamVisibility();
                updateAgingVisibility();
                updateWifi5gVisibility();
                updatePowerUi();
                return;
            case "com.evmedor.ifdive.data.drone.aging.time.to.check.param":
                dismissProgress();
                refreshAgingSummary();
                return;
            case "com.evmedor.ifdive.data.drone.update.gladiusm2.ui":
                fetchWifiBand();
                return;
            default:
                return;
        }
    }

    /**
     * Type 8 carries the result of the ROV-control command started from onClickibtn_rov_control.
     * On success the icon is redrawn from AppConfig.isRovControlEnabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValueHolder valueHolder) {
        // Any type other than 8 is ignored. A failed result leaves the icon as it was and shows a
        // toast.
        if (valueHolder.getType() == 8) {
            if (valueHolder.isEnabled()) {
                setRovControlIcon(AppConfig.isRovControlEnabled);
            } else {
                Toast.makeText(getContext(), R.string.the_operation_failed_tip, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The row stays hidden without FileUtils.hasSuperManFlag. The stored level defaults to 60 and
     * is passed through AppConfig.clampValue. setProgress runs before the listener is attached, so
     * the initial position is neither saved nor sent to the presenter.
     */
    private void initPowerSeekBar() {
        this.power_item_fl.setVisibility(View.GONE);
        if (!FileUtils.hasSuperManFlag()) {
            return;
        }
        this.power_item_fl.setVisibility(View.VISIBLE);
        int clampValue = AppConfig.clampValue(KeyValueStore.getInstance().getInt(getString(R.string.pref_vehicle_power_key), 60));
        this.showPowerTv.setText(getString(R.string.pref_vehicle_power_summary) + "  " + clampValue + "%");
        this.seekBar1.setProgress(powerToProgress(clampValue));
        this.seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DroneSettingFragment.this.showPowerTv.setText(DroneSettingFragment.this.getResources().getString(R.string.pref_vehicle_power_summary) + "  " + DroneSettingFragment.this.progressToPower(progress) + "%");
                // fromUser is not checked, so any progress change made after this listener is
                // attached is saved and forwarded to the presenter.
                DroneSettingFragment.this.savePowerLevel(DroneSettingFragment.this.progressToPower(progress));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int power = DroneSettingFragment.this.progressToPower(seekBar.getProgress());
                DroneSettingFragment.this.showPowerTv.setText(DroneSettingFragment.this.getResources().getString(R.string.pref_vehicle_power_summary) + "  " + power + "%");
                DroneSettingFragment.this.savePowerLevel(power);
            }
        });
    }

    /**
     * Focuses the slider and marks its row selected only when the power row is visible and
     * enabled. Otherwise focus starts on the calibration button with index 2.
     */
    private void initPowerFocus() {
        if (this.power_item_fl.getVisibility() == View.VISIBLE && this.seekBar1.isEnabled()) {
            this.seekBar1.setFocusableInTouchMode(true);
            this.seekBar1.requestFocusFromTouch();
            this.power_item_ll.setBackgroundResource(R.drawable.common_top_btn_bg_selected);
            return;
        }
        this.focusIndex = 2;
        requestFocusView(this.vehicle_cal_btn_bg);
    }

    /**
     * Each listener records its row's focusIndex on gaining focus, and some also swap backgrounds.
     * When the power row gains focus it hands focus on to the slider through restoreFocus. The
     * null checks on losing focus cover calls that arrive after the views are unbound.
     */
    private void setupFocusListeners() {
        this.power_item_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    DroneSettingFragment.this.setFocusIndex(1);
                    DroneSettingFragment.this.restoreFocus();
                }
            }
        });
        this.seekBar1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    DroneSettingFragment.this.setFocusIndex(1);
                    DroneSettingFragment.this.power_item_ll.setBackgroundResource(R.drawable.common_top_btn_bg_selected);
                } else if (DroneSettingFragment.this.power_item_ll != null) {
                    DroneSettingFragment.this.power_item_ll.setBackgroundResource(R.drawable.common_top_btn_bg_not_selected);
                }
            }
        });
        this.vehicle_cal_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    DroneSettingFragment.this.setFocusIndex(2);
                }
            }
        });
        this.vehicle_parameters_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    DroneSettingFragment.this.setFocusIndex(3);
                }
            }
        });
        this.switch_aging_enable_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    DroneSettingFragment.this.setFocusIndex(5);
                }
            }
        });
        this.unit_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    DroneSettingFragment.this.setFocusIndex(6);
                    DroneSettingFragment.this.unit_btn_bg.setBackgroundResource(R.drawable.common_btn_bg_selected);
                } else if (DroneSettingFragment.this.unit_btn_bg != null) {
                    DroneSettingFragment.this.unit_btn_bg.setBackgroundResource(R.drawable.common_btn_bg_not_selected);
                }
            }
        });
        this.speed_adjust.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    DroneSettingFragment.this.speed_adjust.setBackgroundResource(R.drawable.common_btn_bg_selected);
                } else if (DroneSettingFragment.this.speed_adjust != null) {
                    DroneSettingFragment.this.speed_adjust.setBackgroundResource(R.drawable.common_btn_bg_not_selected);
                }
            }
        });
        this.switch_box_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    DroneSettingFragment.this.setFocusIndex(11);
                    DroneSettingFragment.this.switch_box_btn_bg.setBackgroundResource(R.drawable.common_bo_btn_bg_selected);
                } else if (DroneSettingFragment.this.switch_box_btn_bg != null) {
                    DroneSettingFragment.this.switch_box_btn_bg.setBackgroundResource(R.drawable.common_bo_btn_bg_not_selected);
                }
            }
        });
    }

    /**
     * SelfLinearLayout reports a direction: -1 selects metric and 1 selects inch on the unit row,
     * and other directions and the step value are ignored.
     */
    private void setupMotionListeners() {
        this.unit_btn_bg.setOnMotionEventListener(new SelfLinearLayout.MotionListener() {
            @Override
            public void onMotion(int direction, int step) {
                if (direction == -1) {
                    DroneSettingFragment.this.selectMetricUnit();
                } else if (direction == 1) {
                    DroneSettingFragment.this.selectInchUnit();
                }
            }
        });
        this.switch_box_btn_bg.setOnMotionEventListener(new SelfLinearLayout.MotionListener() {
            @Override
            public void onMotion(int direction, int step) {
                if (direction == -1) {
                    // Only reads the current AC state; no action is taken.
                    boolean handshake = AppConfig.isBoxAcPowerOn;
                }
            }
        });
    }
}
