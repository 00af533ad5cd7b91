/*
 * Runs the machine maintenance screen, which has a battery tab showing the battery level and a
 * vehicle tab that starts a timed wash. Starting a wash writes the WASHING_ENABLE parameter to the
 * vehicle, waits 1.5 s and reads the value back. If it is nonzero, the screen asks a local HTTP
 * camera API to start washing. A successful reply starts a once-per-second timer after 18 s that
 * fills the progress bar up to washDurationSeconds, and an EventBus event that finds the parameter
 * at 0 ends the run early. Progress and the last read flag live in static AppConfig fields that
 * outlive this activity, while the handler's queued messages are cleared on destroy.
 */
package com.evmedor.ifdive.ui.helpWeb;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraApi;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.utils.AppConfig;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MachineMaintenanceActivity extends BaseActivity {


    /**
     * Name of the vehicle parameter written by sendWashCommand and read back by readWashingEnabled
     * and the EventBus handler.
     */
    private static final String WASHING_ENABLE_PARAM_NAME = "WASHING_ENABLE";


    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;
    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;
    @BindView(R.id.iv_battery_maintenance_bg)
    public ImageView iv_battery_maintenance_bg;
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;
    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;
    @BindView(R.id.tv_current_battery)
    public TextView tv_current_battery;
    @BindView(R.id.tv_current_battery_status)
    public TextView tv_current_battery_status;
    @BindView(R.id.tv_current_battery_value)
    public TextView tv_current_battery_value;
    @BindView(R.id.tv_start_wash)
    public TextView tv_start_wash;
    @BindView(R.id.rbn_battery)
    public RadioButton rbn_battery;
    @BindView(R.id.rbn_vehicle)
    public RadioButton rbn_vehicle;
    @BindView(R.id.ll_battery)
    public LinearLayout ll_battery;
    @BindView(R.id.ll_vehicle)
    public LinearLayout ll_vehicle;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.tv_progressbar_title)
    public TextView tv_progressbar_title;
    @Inject
    public EventBus eventBus;
    /**
     * Created in onCreate on the main thread, so its messages, and every view change they cause,
     * run there.
     */
    private MachineMaintenanceActivity.WashingTimerHandler washingHandler;

    /**
     * Both message codes are final with constant values, which lets the handler's switch use them
     * as case labels.
     */
    private final int startMessageWhat = 1;
    private final int timerMessageWhat = 2;
    /**
     * Number of one-second ticks in a wash; it is also the progress bar maximum, so a full bar
     * means the wash time has elapsed.
     */
    private int washDurationSeconds = 600;

    @Inject
    public DroneConnection droneManager;

    @Override
    public int getPrimaryColor() {
        return this.getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    public MachineMaintenanceActivity() {
    }

    @OnClick({R.id.btn_operation_back})
    public void onClickBtn_operation_back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_machine_maintenance);
        // Injection must come before register and isConnected below, because it fills eventBus and
        // droneManager.
        MachineMaintenanceActivityComponentImpl.newBuilder().appComponent(App.getAppComponent()).build().inject(this);
        ButterKnife.bind(this);
        eventBus.register(this);

        washingHandler = new MachineMaintenanceActivity.WashingTimerHandler(this);

        mTxtTitleToolbar.setText(R.string.machine_maintenance);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);

        progressbar.setMax(washDurationSeconds);
        // The connection is checked only once here, so the button's state reflects whether the
        // vehicle was connected when the screen opened.
        tv_start_wash.setEnabled(droneManager.isConnected());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // Removing every queued message keeps ticks and the delayed check from touching views of a
        // destroyed activity; AppConfig.machineWashingTimer keeps its value.
        washingHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventUpdateUi(EventMessage eventMessage) {
        switch (eventMessage.getTag()) {
            case "com.evmedor.ifdive.data.drone.washing.time.to.check.param":
                // The parameter value is truncated to int and cached in AppConfig.machineWashingFlag, which
                // readWashingEnabled shares; 0 means the vehicle reports washing as off.
                AppConfig.machineWashingFlag = (int) droneManager.getVehicle().getMessage(WASHING_ENABLE_PARAM_NAME).getValue();
                new StringBuilder().append("WASHING_TIME_TO_CHECK_PARAM====machineWashingFlag===").append(AppConfig.machineWashingFlag);
                if (AppConfig.machineWashingFlag == 0) {
                    // Only the tick message is removed, which stops the progress timer, and the
                    // counter is reset so the next run starts from zero.
                    washingHandler.removeMessages(timerMessageWhat);
                    AppConfig.machineWashingTimer = 0;
                    this.showWashCompleted();
                }
                break;
        }
    }

    private void updateBatteryPanel() {
        int batteryPercent;
        if (droneManager.isConnected() && droneManager.getVehicle() != null) {
            // The percent is truncated, so 49.9 shows as 49% and falls in the red range.
            batteryPercent = (int) DroneBatteryManager.INSTANCE.getBatteryPercent();
            tv_current_battery_value.setText(batteryPercent + "%");
            // A level of 50 or above is shown in blue, and 0 to 49 in red.
            if (batteryPercent >= 50) {
                iv_battery_maintenance_bg.setImageResource(R.drawable.battery_maintenance_blue);
                tv_current_battery.setTextColor(this.getResources().getColor(R.color.sky_blue));
                tv_current_battery_status.setTextColor(this.getResources().getColor(R.color.sky_blue));
                tv_current_battery_value.setTextColor(this.getResources().getColor(R.color.sky_blue));
            } else {
                iv_battery_maintenance_bg.setImageResource(R.drawable.battery_maintenance_red);
                tv_current_battery.setTextColor(this.getResources().getColor(R.color.battery_low_red));
                tv_current_battery_status.setTextColor(this.getResources().getColor(R.color.battery_low_red));
                tv_current_battery_value.setTextColor(this.getResources().getColor(R.color.battery_low_red));
            }

            tv_current_battery.setVisibility(View.VISIBLE);
            tv_current_battery_status.setVisibility(View.VISIBLE);
            tv_current_battery_value.setVisibility(View.VISIBLE);
        } else {
            // Without a connected vehicle the texts are hidden and only the gray image is left.
            iv_battery_maintenance_bg.setImageResource(R.drawable.battery_maintenance_gray);
            tv_current_battery.setVisibility(View.GONE);
            tv_current_battery_status.setVisibility(View.GONE);
            tv_current_battery_value.setVisibility(View.GONE);
        }

    }

    /**
     * Only the views are reset here; AppConfig.machineWashingTimer and any queued handler messages are left as
     * they are.
     */
    private void showWashCompleted() {
        Toast.makeText(this.getApplicationContext(), R.string.maintenance_completed, Toast.LENGTH_LONG).show();
        tv_start_wash.setText(R.string.to_maintain);
        progressbar.setVisibility(View.GONE);
        progressbar.setProgress(0);
        tv_progressbar_title.setVisibility(View.GONE);
        tv_start_wash.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rbn_battery})
    public void onRbnBatteryClicked() {
        ll_vehicle.setVisibility(View.GONE);
        ll_battery.setVisibility(View.VISIBLE);
        // Both radio buttons are set by hand so that exactly one stays checked, whichever was
        // tapped.
        rbn_battery.setChecked(true);
        rbn_vehicle.setChecked(false);
        // The battery panel is refreshed each time this tab is chosen.
        updateBatteryPanel();
    }

    @OnClick({R.id.rbn_vehicle})
    public void onRbnVehicleClicked() {
        ll_vehicle.setVisibility(View.VISIBLE);
        ll_battery.setVisibility(View.GONE);
        rbn_battery.setChecked(false);
        rbn_vehicle.setChecked(true);
    }

    @OnClick({R.id.tv_start_wash})
    public void onTvStartWashClicked() {


        // Writes WASHING_ENABLE = 1; nothing is sent when the vehicle is disconnected, and the
        // delayed check then reports that as a failure.
        sendWashCommand(1);

        // A disabled button takes no clicks, so repeated taps cannot queue more checks before the
        // start message is handled.
        tv_start_wash.setEnabled(false);
        tv_start_wash.setText(R.string.waiting);
        // The read-back in the handler's start case happens 1.5 s after the write.
        washingHandler.sendEmptyMessageDelayed(startMessageWhat, 1500L);
    }

    private void sendWashRequest() {
        String baseUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_CAMERA_API);

        // Retrofit tries converters in the order they were added, so the scalars converter is
        // consulted before Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        CameraApi api = retrofit.create(CameraApi.class);
        Call<Void> call = api.startWashing();
        // On Android, Retrofit delivers these callbacks on the main thread, so they can update
        // views directly.
        call.enqueue(new Callback<Void>() {

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (t != null) {
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
                // A network or I/O failure restores the start button and hides the progress views;
                // no timer was scheduled, so nothing needs cancelling.
                progressbar.setVisibility(View.GONE);
                tv_progressbar_title.setVisibility(View.GONE);
                tv_start_wash.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // isSuccessful covers HTTP 200 to 299, and any other code takes the failure path
                // below.
                if (response.isSuccessful()) {
                    progressbar.setProgress(3);
                    // The first tick is 18 s away; each tick then adds one to
                    // AppConfig.machineWashingTimer, sets the progress to that count and
                    // reschedules itself 1 s later.
                    washingHandler.sendEmptyMessageDelayed(timerMessageWhat, 18000L);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.format_failed, Toast.LENGTH_LONG).show();
                    progressbar.setVisibility(View.GONE);
                    tv_progressbar_title.setVisibility(View.GONE);
                    tv_start_wash.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void sendWashCommand(int actionType) {
        // The vehicle is fetched before the connection check but used only when connected, and any
        // actionType other than 0 writes 1.
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (droneManager.isConnected()) {
            ParamMessage paramMessage;
            if (actionType == 0) { //WASHING STATE CLOSE
                paramMessage = new ParamMessage(WASHING_ENABLE_PARAM_NAME, 0.0, 2);
                vehicle.sendParameter(paramMessage);
            } else {
                // WASHING STATE OPEN
                paramMessage = new ParamMessage(WASHING_ENABLE_PARAM_NAME, 1.0, 2);
                vehicle.sendParameter(paramMessage);
            }
        }
    }

    public int readWashingEnabled() {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        ParamMessage paramMessage;
        // The cached flag is refreshed only when a vehicle, a stored message and its parameter id
        // all exist; otherwise the value from the last read or event is returned.
        if (vehicle != null && (paramMessage = vehicle.getMessage(WASHING_ENABLE_PARAM_NAME)) != null && paramMessage.getParamId() != null) {
            // The cast truncates, so a value of 0.5 reads as 0 and counts as not enabled.
            AppConfig.machineWashingFlag = (int) paramMessage.getValue();
        }
        return AppConfig.machineWashingFlag;
    }

    /**
     * As an inner class it reaches the activity's views, fields and methods directly through the
     * outer instance.
     */
    public class WashingTimerHandler extends Handler {
        private final WeakReference<MachineMaintenanceActivity> activityRef;

        public WashingTimerHandler(MachineMaintenanceActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case timerMessageWhat:
                    // The limit is checked before incrementing: at 599 a tick raises the count to
                    // 600 and schedules another, and that next tick completes the wash, so a full
                    // run is 600 ticks after the 18 s delay.
                    if (AppConfig.machineWashingTimer >= washDurationSeconds) { // wash duration reached
                        new StringBuilder().append("UPDATE_WASHING_TIMER====if====").append(AppConfig.machineWashingTimer);
                        showWashCompleted();
                        // The counter is reset after completion is shown, and no further tick is
                        // scheduled, so the timer stops here.
                        AppConfig.machineWashingTimer = 0;
                        return;
                    }
                    AppConfig.machineWashingTimer += 1;
                    new StringBuilder().append("UPDATE_WASHING_TIMER====Constants.machineWashingTimer:").append(AppConfig.machineWashingTimer);
                    progressbar.setProgress(AppConfig.machineWashingTimer);

                    // Each tick schedules the next one, so the timer stops only by reaching the
                    // limit, by the parameter event, or by onDestroy clearing the queue.
                    washingHandler.sendEmptyMessageDelayed(timerMessageWhat, 1000L);
                    break;
                case startMessageWhat:
                    tv_start_wash.setText(R.string.to_maintain);
                    // A value still at 0 after the write, or no connection, counts as failure, and
                    // the button is offered again.
                    if (!droneManager.isConnected() || readWashingEnabled() == 0) {
                        tv_start_wash.setEnabled(true);
                        Toast.makeText(getApplicationContext(), R.string.format_failed, Toast.LENGTH_LONG).show();
                    } else {
                        // On success the button gives way to the progress bar before the HTTP
                        // request, whose callbacks restore the button if it fails.
                        tv_start_wash.setEnabled(true);
                        tv_start_wash.setVisibility(View.GONE);
                        progressbar.setVisibility(View.VISIBLE);
                        tv_progressbar_title.setVisibility(View.VISIBLE);
                        sendWashRequest();
                    }
                    break;
            }

        }
    }
}
