/*
 * Help screen whose rows open other screens or compose feedback mail. The three feedback rows
 * share one path: a READ_PHONE_STATE check whose request code doubles as the mail kind, a device
 * id lookup, then sendSupportMail, which fills missing details with a placeholder and opens a mail
 * chooser with an HTML body. onCreate gathers device details: camera and autopilot versions
 * directly, and serial number and model over HTTP whenever the response arrives. The maintenance
 * row uses request code 1999 and, once permission is settled, posts a reminder and opens
 * MachineMaintenanceActivity.
 */
package com.evmedor.ifdive.ui.helpWeb;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.common.bean.ManufacturerBean;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.faq.FAQHtmlActivity;
import com.evmedor.ifdive.ui.privacy.PrivacyWebActivity;
import com.evmedor.ifdive.ui.tutorial.TutorialListActivity;
import com.evmedor.ifdive.usbl.MapDownloadActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceIdUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import com.evmedor.ifdive.utils.OrientationSettings;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import android.support.v4.content.ContextCompat;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import io.reactivex.schedulers.Schedulers;

public class HelpListActivity extends BaseActivity {

    /**
     * Serial number and model are filled by the manufacturer request callback, and are still null
     * if a mail is composed before it replies.
     */
    private String serialNumber;
    private String machineModel;
    /**
     * Set only after READ_PHONE_STATE is resolved: to a device id, or to a 'no authority' string
     * when the permission is denied.
     */
    private String deviceId;
    private String appVersion;
    /**
     * Camera and autopilot versions are captured once in onCreate; a camera or vehicle that
     * connects later is not reflected in the mail.
     */
    private String cameraVersion;
    private String autopilotVersion;
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;
    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;
    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;
    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;
    @BindView(R.id.tv_version_hint)
    public TextView tv_version_hint;
    @BindView(R.id.rl_machine_maintenance)
    public RelativeLayout rl_machine_maintenance;

    /**
     * Filled by the injection call in onCreate, which must run before loadDeviceInfo reads them.
     */
    @Inject
    public DroneConnection droneRepository;
    @Inject
    public CameraRepository cameraRepository;


    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        this.finish();
    }

    @OnClick(R.id.after_sales_item_rl)
    public void onClickAfter_sales_item_rl(View view) {
        // This request code 0, and the 1 and 2 below, pass through to sendSupportMail to pick the
        // mail template.
        requestPhonePermissionForMail(0);
    }

    @OnClick(R.id.bug_item_rl)
    public void onClickBug_item_rl(View view) {
        requestPhonePermissionForMail(1);
    }

    @OnClick(R.id.advice_item_rl)
    public void onClickAdvice_item_rl(View view) {
        requestPhonePermissionForMail(2);
    }

    @OnClick(R.id.faq_item_rl)
    public void onClickFaq_item_rl(View view) {
        startActivity(new Intent(this, FAQHtmlActivity.class));
    }

    @OnClick(R.id.tutorial_item_rl)
    public void onClickTutorial_item_rl(View view) {
        startActivity(new Intent(this, TutorialListActivity.class));
    }

    @OnClick(R.id.privacy_item_rl)
    public void onClickPrivacy_item_rl(View view) {
        startActivity(new Intent(this, PrivacyWebActivity.class));
    }

    @OnClick(R.id.rl_machine_maintenance)
    public void onClickRl_machine_maintenance(View view) {
        // 1999 is the code that lets onRequestPermissionsResult tell the maintenance flow apart
        // from the mail flows.
        checkMaintenancePermission(1999);
    }

    @OnClick(R.id.rl_map_download)
    public void onClickRl_map_download(View view) {
        startActivity(new Intent(this, MapDownloadActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation follows the shared setting: mode 1 gives landscape, any other value
        // portrait.
        if (OrientationSettings.INSTANCE.getMode() ==  1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_helplist);
        // Injection must come before loadDeviceInfo, which calls into droneRepository and
        // cameraRepository.
        HelpListActivityComponentImpl.newBuilder().appComponent(App.getAppComponent()).build().inject(this);
        mTxtTitleToolbar.setText(R.string.help_title);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);
        // Starts the manufacturer request at creation, so serial number and model can arrive
        // before a feedback mail is composed.
        loadDeviceInfo();
        if (DeviceModeChecker.isSupported()) {
            rl_machine_maintenance.setVisibility(View.VISIBLE);
        }else {
            rl_machine_maintenance.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a 'batteryMaintenanceRemind' message with this device's unique id to the push API at
     * the app's HTTP base URL. Only a successful reply clears the unread flag, hides the hint
     * badge and broadcasts '.Jpush.update.ui' over EventBus.
     */
    private void sendBatteryMaintenanceRemind() {
        String iconUrl = AppConfig.API_HTTP_URL;
        Map<String, Object> map = new HashMap();
        map.put("uuid", DeviceIdUtils.getDeviceUniqueId(this));

        map.put("message_name", "batteryMaintenanceRemind");

        // The request runs on the IO scheduler, and its result is delivered on the main thread,
        // where the callbacks touch views.
        ApiFactory.getInstance().getJpushApi(iconUrl).post(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onSuccess(Void voids) {
                AppConfig.hasUnreadPushMessages = false;
                tv_version_hint.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventMessage<>(".Jpush.update.ui"));
            }

            // Failures are ignored, so the flag stays set and onResume shows the hint again.
            @Override
            public void onError(Throwable e, String responseContent) {

            }
        });
    }

    private void checkMaintenancePermission(int code) {
        // Without READ_PHONE_STATE the permission is requested first, and the maintenance screen
        // then opens from onRequestPermissionsResult instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(HelpListActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, code);
        } else {
            sendBatteryMaintenanceRemind();
            // The reminder is asynchronous, so the maintenance screen opens without waiting for
            // its reply.
            startActivity(new Intent(this, MachineMaintenanceActivity.class));
        }
    }


    @SuppressLint("MissingPermission")
    private void requestPhonePermissionForMail(int code) {
        // Same permission gate as maintenance; if a request is needed, the flow continues in
        // onRequestPermissionsResult with the mail kind as the request code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(HelpListActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, code);
        } else {
            // From Android O on, the id comes from DeviceIdUtils; older versions read the
            // telephony device id, which needs the permission checked above.
            deviceId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? DeviceIdUtils.getDeviceUniqueId(this)
                    : ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            sendSupportMail(code);
        }
    }

    /**
     * Uses the connected vehicle's name as the autopilot version, and returns null when there is
     * no vehicle or it is disconnected, which fillDefaultValues later replaces.
     */
    private String getAutopilotVersion() {
        DroneCallbacks.Vehicle vehicle = droneRepository.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            return vehicle.getName();
        } else {
            return null;
        }
    }

    /**
     * Null when the camera is not connected, so the mail then shows the placeholder.
     */
    private String getCameraVersion() {
        if (cameraRepository.isConnected())
            return cameraRepository.getCameraVersionString();
        else
            return null;
    }

    private void loadDeviceInfo() {
        cameraVersion = getCameraVersion();
        autopilotVersion = getAutopilotVersion();
        fetchManufacturerInfo();
    }

    // Requests the serial number and model of the machine from the manufacturer endpoint
    private void fetchManufacturerInfo() {
        ((GetRequest) OkGo.get(AppConfig.URL_MANUFACTURER)
                .tag(this)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Gson maps the body onto ManufacturerBean, and its lot becomes the serial number.
                // The callback writes the fields whenever it fires, so it overwrites any
                // placeholder fillDefaultValues set earlier.
                ManufacturerBean manufacturerBean = new Gson().fromJson(response.body(), ManufacturerBean.class);
                serialNumber = manufacturerBean.getLot();
                machineModel = manufacturerBean.getModel();
            }

            // On error the fields keep their current values, null or placeholder.
            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request that fetchManufacturerInfo tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Replaces each missing value with the 'no data was obtained' string by writing the fields
     * themselves, so placeholders persist for later mails unless the manufacturer response
     * overwrites them. appVersion is re-read from AppConfig.machineFirmwareVersion on every call.
     */
    private void fillDefaultValues() {
        if (cameraVersion == null)
            cameraVersion = getString(R.string.no_data_was_obtained);
        appVersion = AppConfig.machineFirmwareVersion;
        if (appVersion == null)
            appVersion = getString(R.string.no_data_was_obtained);
        if (autopilotVersion == null)
            autopilotVersion = getString(R.string.no_data_was_obtained);
        if (serialNumber == null)
            serialNumber = getString(R.string.no_data_was_obtained);
        if (machineModel == null)
            machineModel = getString(R.string.no_data_was_obtained);
    }

    //code =0 售后反馈  code 1bug 反馈 code =2 功能建议
    private void sendSupportMail(int code) {
        // Must run first so no null reaches String.format, which would print it as 'null'.
        fillDefaultValues();

        String deviceName = Build.MODEL;
        String currentVersion = UpgradeUtils.getVersionName(this);
        String currentOS = "Android " + Build.VERSION.RELEASE;

        String mailBody = "";
        // Arguments fill the %s slots in order: three headings, then a label and value for each
        // table row, with deviceId alone in the UUID row. For example, the first row gets the
        // device name label and Build.MODEL.
        if (code == 0) {
            mailBody = String.format("<body> <h4 style=\"color:#c4c4c4\">%s</h4>" +
                            "<h3>%s:</h3><br><br><br><br><br><br><br><br>" +
                            "<h4 style=\"color:#c4c4c4\">~~~~~~~~~  %s  ~~~~~~~~~</h4><br>" +
                            " <table width=\"300\" border=\"1\" cellspacing=\"0\"" +
                            " style=\"color:#c4c4c4\">" +
                            "<tr> <td>%s</td><td>%s</td></tr> " +
                            "<tr><td>%s</td><td>%s</td></tr>" +
                            "<tr><td>%s</td> <td>%s</td></tr>" +
                            "<tr><td>UUID</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "</table></body>",
                    getString(R.string.question_after_sales_support),
                    getString(R.string.problem_description),
                    getString(R.string.deviceinformation),
                    getString(R.string.device_name), deviceName,
                    getString(R.string.app_version), currentVersion,
                    getString(R.string.current_os), currentOS,
                    deviceId,
                    getString(R.string.camera_version), cameraVersion,
                    getString(R.string.firmware_version), appVersion,
                    getString(R.string.autopilot_version), autopilotVersion,
                    getString(R.string.serial_number), serialNumber,
                    getString(R.string.machine_model), machineModel);
        } else if (code == 1) {
            // Same as the after-sales body plus a steps heading after the problem description, so
            // one extra heading argument comes before the table values.
            mailBody = String.format("<body> <h4 style=\"color:#c4c4c4\">%s</h4>" +
                            "<h3>%s:</h3><br><br><br><br><br><br><br>" +
                            "<h4>%s:</h4><br><br><br><br><br><br><br><br>" +
                            "<h4 style=\"color:#c4c4c4\">~~~~~~~~~  %s  ~~~~~~~~~</h4><br> <table width=\"300\" border=\"1\" cellspacing=\"0\" style=\"color:#c4c4c4\">" +
                            "<tr> <td>%s</td><td>%s</td></tr> " +
                            "<tr><td>%s</td><td>%s</td></tr>" +
                            "<tr><td>%s</td> <td>%s</td></tr>" +
                            "<tr><td>UUID</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "<tr><td>%s</td> <td>%s</td></tr> " +
                            "</table></body>",
                    getString(R.string.question_bug_feedback),
                    getString(R.string.problem_description),
                    getString(R.string.steps_str),
                    getString(R.string.deviceinformation),
                    getString(R.string.device_name), deviceName,
                    getString(R.string.app_version), currentVersion,
                    getString(R.string.current_os), currentOS,
                    deviceId,
                    getString(R.string.camera_version), cameraVersion,
                    getString(R.string.firmware_version), appVersion,
                    getString(R.string.autopilot_version), autopilotVersion,
                    getString(R.string.serial_number), serialNumber,
                    getString(R.string.machine_model), machineModel);
        } else {
            // Any code other than 0 or 1 gives the advice body: four headings and blank space,
            // with no device table.
            mailBody = String.format("<body> <h4 style=\"color:#c4c4c4\">%s</h4>" +
                            "<h3>%s:</h3><br><br><br><br><br><br><br>" +
                            "<h3>%s:</h3><br><br><br><br><br><br><br>" +
                            "<h3>%s:</h3><br><br><br><br><br><br><br><br>" +
                            "</body>",
                    getString(R.string.question_product_advice),
                    getString(R.string.quality_of_the_product),
                    getString(R.string.appearance_of_advice),
                    getString(R.string.app_operation));

        }
        Uri uri = Uri.parse("mailto:support@company.example");
        try {
            // In mode 1 the unsupported toast is shown instead of opening a mail app.
            if (OrientationSettings.INSTANCE.getMode()
                    ==  1) {
                Toast.makeText(this, R.string.nosupport, Toast.LENGTH_SHORT).show();
            } else {
                // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email; the
                // HTML body is passed as plain EXTRA_TEXT.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, "IF.Dive.Support-Android");
                intent.putExtra(Intent.EXTRA_TEXT, mailBody);
                startActivity(Intent.createChooser(intent,
                        getString(R.string.select_mail_app)));
            }
        } catch (Exception e) {
            // Reached when starting the chooser fails, for example when no activity can handle it;
            // the same toast as in mode 1 is shown.
            Toast.makeText(this, R.string.nosupport, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 0 to 2 come from the feedback rows and are passed on as the mail kind.
        if (requestCode == 0 || requestCode == 1 || requestCode == 2) {
            // A cancelled permission dialog delivers an empty grantResults, which is handled like
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = DeviceIdUtils.getDeviceUniqueId(this);
                } else {
                    deviceId = tm.getDeviceId();
                }
                sendSupportMail(requestCode);
            } else {
                // A denial still sends the mail, with a 'no authority' string in the UUID row.
                deviceId = getString(R.string.no_authority_to_obtain);
                sendSupportMail(requestCode);
            }
        } else if (requestCode == 1999) {
            // Opens maintenance whether or not the permission was granted
            sendBatteryMaintenanceRemind();
            startActivity(new Intent(this, MachineMaintenanceActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the hint badge from the shared flag every time the screen returns, for example
        // after sendBatteryMaintenanceRemind has cleared it.
        if (AppConfig.hasUnreadPushMessages) {
            tv_version_hint.setVisibility(View.VISIBLE);
        } else {
            tv_version_hint.setVisibility(View.GONE);
        }
    }
}
