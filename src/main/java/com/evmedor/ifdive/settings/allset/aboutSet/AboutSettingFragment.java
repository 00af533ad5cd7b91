/*
 * Shows a settings page that lists versions and identifiers: the app, the vehicle and its chip,
 * camera and AP firmware, the handle, the docker and docker camera, USBL, switchbox, attachments,
 * serial and model, and SD card usage. onCreate injects dependencies and builds a local Retrofit
 * client. onCreateView binds the views. onViewCreated fills rows from synchronous getters and
 * shared AppConfig and singleton state, then starts asynchronous requests whose callbacks write
 * into the bound views later. onDestroyView cancels the tagged OkGo request and the held Retrofit
 * calls before unbinding. Five quick taps on the app version row toggle a marker folder under the
 * download directory, and the firmware row toggles a second folder.
 */
package com.evmedor.ifdive.settings.allset.aboutSet;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.docking_station.DockingManager;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.ChannelUtils;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.common.bean.ManufacturerBean;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.gallery.RemoteGalleryDataSource;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.data.gallery.bean.DockerCameraVersion;
import com.evmedor.ifdive.data.upgrade.bean.AcVersion;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.homenew.DockerCameraManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.UpgradeCallback;
import com.evmedor.ifdive.utils.UpgradeNotifier;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kotlin.io.FilesKt;
import com.evmedor.ifdive.utils.OrientationSettings;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.evmedor.ifdive.utils.TouchServiceVersion;
import com.evmedor.ifdive.common.VersionApi;

/**
 * The bound view fields are public because ButterKnife's generated binder assigns them directly.
 * The callbacks below check some of them for null because ButterKnife clears them on unbind, and
 * responses can arrive after onDestroyView.
 */
public class AboutSettingFragment extends Fragment {

    @BindView(R.id.app_docker_version_f)
    public FrameLayout app_docker_version_f;
    @BindView(R.id.fl_chip_version_bt)
    public FrameLayout fl_chip_version_bt;
    @BindView(R.id.chip_version_btn_bg_bt)
    public ImageButton mChipVersionBtnBgBt;
    @BindView(R.id.handle_version_btn_bg_bt)
    public ImageButton mHandleVersionBtnBgBt;
    @BindView(R.id.tv_handle_version_bt)
    public TextView tv_handle_version_bt;
    @BindView(R.id.handle_version_btn_bg)
    public ImageButton handle_version_btn_bg;
    @BindView(R.id.ll_ap_tf_size)
    public LinearLayout ll_ap_tf_size;
    @BindView(R.id.tv_ap_tf_size)
    public TextView tv_ap_tf_size;
    @BindView(R.id.tv_chip_version_bt)
    public TextView tv_chip_version_bt;
    @BindView(R.id.tv_docker_version)
    public TextView tvDockerVersion;
    @BindView(R.id.ibtn_usbl_version)
    public ImageButton ibtn_usbl_version;
    @BindView(R.id.tv_usbl_version)
    public TextView tv_usbl_version;
    @BindView(R.id.fl_usbl_version)
    public FrameLayout fl_usbl_version;

    @BindView(R.id.tv_switchbox_version)
    public TextView tv_switchbox_version;
    @BindView(R.id.ibtn_switchbox_version)
    public ImageButton ibtn_switchbox_version;
    @BindView(R.id.fl_switchbox_version)
    public FrameLayout fl_switchbox_version;
    @BindView(R.id.Boxtype)
    public TextView Boxtype;
    @BindView(R.id.fl_aptfcard_size)
    public FrameLayout fl_aptfcard_size;
    private Unbinder unbinder;
    @BindView(R.id.text_view_app_ver)
    public TextView mTextViewAppVer;
    @BindView(R.id.tv_drone_fw_ver)
    public TextView mTextViewDroneFwVer;
    @BindView(R.id.text_view_camera_fw_ver)
    public TextView mTextViewCameraFwVer;
    @BindView(R.id.tv_firmware_ver)
    public TextView tv_firmware_ver;
    @BindView(R.id.dockerCamera)
    public LinearLayout dockerCamera;
    @BindView(R.id.dockerCameraBg)
    public ImageButton dockerCameraBg;
    @BindView(R.id.dockerCameraVer)
    public TextView dockerCameraVer;
    @BindView(R.id.dockerCameraButton)
    public FrameLayout dockerCameraButton;
    @BindView(R.id.ibtn_robotarm_version)
    public ImageButton ibtn_robotarm_version;
    @BindView(R.id.tv_robotic_version)
    public TextView tv_robotic_version;
    @BindView(R.id.tv_robotic_name)
    public TextView tv_robotic_name;
    @BindView(R.id.fl_robotic_version)
    public FrameLayout fl_robotic_version;
    @BindView(R.id.ap_tf_size_btn_bg)
    public ImageButton ap_tf_size_btn_bg;

    @BindView(R.id.app_ver_btn_bg)
    public ImageButton app_ver_btn_bg;

    @BindView(R.id.camera_fw_ver_btn_bg)
    public ImageButton camera_fw_ver_btn_bg;

    @BindView(R.id.firmware_ver_btn_bg)
    public ImageButton firmware_ver_btn_bg;

    @BindView(R.id.drone_fw_ver_btn_bg)
    public ImageButton drone_fw_ver_btn_bg;

    @BindView(R.id.drone_serial_number_btn_bg)
    public ImageButton drone_serial_number_btn_bg;

    @BindView(R.id.machine_model_btn_bg)
    public ImageButton machine_model_btn_bg;

    @BindView(R.id.ap_version_btn_bg)
    public ImageButton ap_version_btn_bg;

    @BindView(R.id.ap_system_version_btn_bg)
    public ImageButton ap_system_version_btn_bg;

    @BindView(R.id.docker_version_btn_bg)
    public ImageButton dockerVersionBtnBg;

    /**
     * Index from 1 to 14 of the row button that focusSelectedButton gives focus to. It starts at 1
     * to match focusAppVersion, which focuses the app version button on first show.
     */
    private int focusIndex = 1;

    /**
     * Holds the last result delivered to loadFirmwareVersion's callback. A null delivery
     * overwrites an earlier value.
     */
    private FirmwareVersion firmwareVersion;
    @Inject
    public DroneConnection droneConnection;
    @Inject
    public CameraRepository cameraRepository;
    private Retrofit retrofit;
    private String baseUrl;
    private VersionApi service;
    /**
     * Kept so onDestroyView can cancel the camera status request when the view goes away.
     */
    private Call<CameraStatusBean> statusCall;
    private Call<FirmwareVersion> firmwareCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onViewCreated, because that method and the loaders it calls
        // dereference droneConnection and cameraRepository without a null check.
        DaggerAboutSettingComponent.builder().appComponent(App.getAppComponent())
                .build().inject(this);
        initRetrofit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_aboutsetting, container, false);
        // Binding happens here, before onViewCreated, so every setter called from onViewCreated
        // finds its views already assigned.
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manufacturer request is tagged with this fragment, so cancelling by tag stops its
        // onSuccess from writing to views that are about to be unbound.
        OkGo.getInstance().cancelTag(this);
        if (this.firmwareCall != null) {
            this.firmwareCall.cancel();
        }
        if (this.statusCall != null) {
            this.statusCall.cancel();
        }
        // Unbinding comes last, after the pending requests are cancelled, so no cancelled callback
        // races against views that are still bound.
        this.unbinder.unbind();
    }

    /**
     * The visibility steps below run in order, and later steps override earlier ones. The robotic
     * row can be hidden again by the deviceType branch, and orientation mode 1 hides the AP rows
     * last, whatever the switchbox branch set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAppVersion(UpgradeUtils.getVersionName(getActivity()));
        // getDroneName returns null when no vehicle is connected. setDroneFwVersion then leaves
        // the text as the layout set it and only applies the visibility rule.
        setDroneFwVersion(getDroneName());
        setCameraFwVersion(getCameraVersion());
        loadManufacturer();
        // When disconnected, getDroneVersion returns the sentinel "0", and setChipVersion hides
        // the chip row for exactly that value.
        setChipVersion(getDroneVersion());
        // The next three loaders are asynchronous. Their results land after onViewCreated has
        // returned, and they can change text that was set synchronously above.
        loadFirmwareVersion();
        loadCameraStatus();
        loadFirmwareUpdate();
        showHandleVersion();
        showHandleVersionBt();
        showDockerVersion();
        showUsblVersion();
        showSwitchboxVersion();
        focusAppVersion();
        // The docker camera version is fetched only while DockerCameraManager reports a
        // connection. Otherwise the row is hidden at once.
        if (DockerCameraManager.getInstance().isConnected()) {
            // The fragment is registered with the data source before the fetch is started.
            RemoteGalleryDataSource.getInstance().bindLifecycle(this);
            RemoteGalleryDataSource.getInstance().fetchVersion(new ResultCallback<DockerCameraVersion>() {
                @Override
                public void onResponse(DockerCameraVersion response) {
                    // An empty rov string hides the row. So do views that were already unbound,
                    // because the dockerCameraVer check fails.
                    if (!TextUtils.isEmpty(response.rov) && dockerCameraVer != null) {
                        dockerCameraButton.setVisibility(View.VISIBLE);
                        dockerCameraVer.setText(response.rov);
                    } else {
                        dockerCameraButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure() {
                    dockerCameraButton.setVisibility(View.GONE);
                }
            });
        } else {
            dockerCameraButton.setVisibility(View.GONE);
        }
        // The docker version row follows the DockingManager connection state. showDockerVersion
        // above fills its text, or n_a, in either case.
        if (DockingManager.INSTANCE.isConnected()){
            app_docker_version_f.setVisibility(View.VISIBLE);
        }else{
            app_docker_version_f.setVisibility(View.GONE);
        }

        // The row is hidden first, so missing arms info, an empty version or an unlisted devType
        // such as 4 leaves it hidden. Only codes 1, 2, 3, 5, 6, 7 and 8 with a non-empty version
        // show it, each with its own label resource.
        fl_robotic_version.setVisibility(View.GONE);
        if (cameraRepository.getArmsInfo() != null) {
            if (cameraRepository.getArmsInfo().getDevType() == 1 && !TextUtils.isEmpty(cameraRepository.getArmsInfo().getVersion())) {
                tv_robotic_name.setText(R.string.robotic_version);
                fl_robotic_version.setVisibility(View.VISIBLE);
                tv_robotic_version.setText(cameraRepository.getArmsInfo().getVersion());
            } else if (cameraRepository.getArmsInfo().getDevType() == 2 && !TextUtils.isEmpty(cameraRepository.getArmsInfo().getVersion())) {
                tv_robotic_name.setText(R.string.metal_detector_version);
                fl_robotic_version.setVisibility(View.VISIBLE);
                tv_robotic_version.setText(cameraRepository.getArmsInfo().getVersion());
            } else if (cameraRepository.getArmsInfo().getDevType() == 3 && !TextUtils.isEmpty(cameraRepository.getArmsInfo().getVersion())) {
                tv_robotic_name.setText(R.string.led_version);
                fl_robotic_version.setVisibility(View.VISIBLE);
                tv_robotic_version.setText(cameraRepository.getArmsInfo().getVersion());
            } else if (cameraRepository.getArmsInfo().getDevType() == 5 && !TextUtils.isEmpty(cameraRepository.getArmsInfo().getVersion())) {
                tv_robotic_name.setText(R.string.sonar_version);
                fl_robotic_version.setVisibility(View.VISIBLE);
                tv_robotic_version.setText(cameraRepository.getArmsInfo().getVersion());
            } else if (cameraRepository.getArmsInfo().getDevType() == 6 && !TextUtils.isEmpty(cameraRepository.getArmsInfo().getVersion())) {
                tv_robotic_name.setText(R.string.water_quality_sensor_version);
                fl_robotic_version.setVisibility(View.VISIBLE);
                tv_robotic_version.setText(cameraRepository.getArmsInfo().getVersion());
            } else if (cameraRepository.getArmsInfo().getDevType() == 7 && !TextUtils.isEmpty(cameraRepository.getArmsInfo().getVersion())) {
                tv_robotic_name.setText(R.string.dvl_version);
                fl_robotic_version.setVisibility(View.VISIBLE);
                tv_robotic_version.setText(cameraRepository.getArmsInfo().getVersion());
            } else if (cameraRepository.getArmsInfo().getDevType() == 8 && !TextUtils.isEmpty(cameraRepository.getArmsInfo().getVersion())) {
                tv_robotic_name.setText(R.string.water_quality_version);
                fl_robotic_version.setVisibility(View.VISIBLE);
                tv_robotic_version.setText(cameraRepository.getArmsInfo().getVersion());
            } else {
                fl_robotic_version.setVisibility(View.GONE);
            }
        }
        // boxType 1 only hides the AP version row. Every other boxType goes on to the deviceType
        // choice, which shows either the handle row (deviceType 2) or the AP system and TF card
        // rows.
        if (SwitchboxManager.getInstance().boxType == 1) {
            fl_ap_version.setVisibility(View.GONE);
        } else {
            if (AppConfig.deviceType == 2) {
                fl_ap_system_ver.setVisibility(View.GONE);
                fl_handle_version.setVisibility(View.VISIBLE);
                fl_handle_version_bt.setVisibility(View.GONE);
                fl_aptfcard_size.setVisibility(View.GONE);
            } else {
                fl_handle_version.setVisibility(View.GONE);
                // An empty bleRemoteVersion leaves the Bluetooth handle row at whatever visibility
                // it already had, since this branch only ever shows it.
                if (!TextUtils.isEmpty(AppConfig.bleRemoteVersion)) {
                    fl_handle_version_bt.setVisibility(View.VISIBLE);
                }
                fl_ap_system_ver.setVisibility(View.VISIBLE);
                fl_aptfcard_size.setVisibility(View.VISIBLE);
                // This branch hides the attachment row even when the devType chain above made it
                // visible.
                fl_robotic_version.setVisibility(View.GONE);
            }
        }

        // Runs last so that it wins over the boxType and deviceType choices above.
        if (OrientationSettings.INSTANCE.getMode() == 1) {
            fl_ap_version.setVisibility(View.GONE);
            fl_ap_system_ver.setVisibility(View.GONE);
            fl_aptfcard_size.setVisibility(View.GONE);
        }
    }

    private void loadCameraStatus() {
        // With no API available, no request is made, and the TF card row keeps its layout
        // visibility.
        if (cameraRepository.getApi() == null) {
            return;
        }
        statusCall = cameraRepository.getApi().getCameraStatus();
        statusCall.enqueue(new Callback<CameraStatusBean>() {
            @Override
            public void onFailure(Call<CameraStatusBean> call, Throwable t) {
                if (ll_ap_tf_size != null) ll_ap_tf_size.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<CameraStatusBean> call, Response<CameraStatusBean> response) {
                if (response.isSuccessful()) {
                    // isDetached guards against writing after the fragment has left its activity.
                    // A non-successful HTTP status or a network failure hides the TF card row
                    // instead.
                    if (!isDetached()) {
                        CameraStatusBean bean = response.body();
                        if (bean == null) {
                            ll_ap_tf_size.setVisibility(View.GONE);
                            return;
                        } else {
                            // When the nfs or usage part is missing, nothing changes.
                            // setSdCardSize is the only place that makes the TF card row visible.
                            if (bean.getNfs() != null && bean.getNfs().getUsage() != null) {
                                setSdCardSize(bean.getNfs().getUsage().getAvail(), bean.getNfs().getUsage().getAll());
                            }
                        }
                    }
                } else {
                    if (ll_ap_tf_size != null) ll_ap_tf_size.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Needs both the package and android entries. With deviceType 1 the package version is written
     * to AppConfig.apFirmwareVersion and AppConfig.machineFirmwareVersion, and the system version to
     * AppConfig.apSystemVersion. With deviceType 2, the handle and package versions are shown instead.
     * Other codes change nothing.
     */
    private void loadFirmwareVersion() {
        cameraRepository.checkFirmwareVersion(new UpgradeCallback() {
            @Override
            public void onCheckStarted() {
            }

            @Override
            public void onAcVersionFound(AcVersion acVersion) {
                // Both firmware loaders forward any AC version they find to UpgradeNotifier,
                // passing the callback object itself.
                UpgradeNotifier.notifyVersion(this, acVersion);
            }

            @Override
            public void onFirmwareVersionFound(FirmwareVersion firmwareVersion) {
                // The result is stored before the null check, so a null delivery still replaces an
                // earlier version kept in the field.
                AboutSettingFragment.this.firmwareVersion = firmwareVersion;
                if (AboutSettingFragment.this.firmwareVersion == null) {
                    return;
                }
                // A null tv_ap_version means the views were already unbound, and then nothing is
                // written, not even the AppConfig fields.
                if (AboutSettingFragment.this.firmwareVersion != null && tv_ap_version != null) {
                    if (AboutSettingFragment.this.firmwareVersion.getPackageX() != null && AboutSettingFragment.this.firmwareVersion.getAndroid() != null) {
                        if (AppConfig.deviceType == 1) {
                            AppConfig.apFirmwareVersion = AboutSettingFragment.this.firmwareVersion.getPackageX().getVersion();
                            AppConfig.machineFirmwareVersion = AboutSettingFragment.this.firmwareVersion.getPackageX().getVersion();
                            tv_ap_version.setText(AppConfig.apFirmwareVersion);
                            if (AboutSettingFragment.this.firmwareVersion.getSystem() != null) {
                                // The chained assignment stores the system version in AppConfig
                                // and shows it in one step. A missing system entry leaves both
                                // untouched.
                                String version = AppConfig.apSystemVersion = AboutSettingFragment.this.firmwareVersion.getSystem().getVersion();
                                tv_ap_system_version.setText(version);
                            }
                        } else if (AppConfig.deviceType == 2) {
                            // With deviceType 2 and no handle entry, the AP version is not updated
                            // either.
                            if (AboutSettingFragment.this.firmwareVersion.getHandle() == null) {
                                return;
                            }
                            FirmwareVersion.HandleBean handleBean = AboutSettingFragment.this.firmwareVersion.getHandle();
                            if (handleBean != null) {
                                String handleVersion = handleBean.getVersion();
                                if (!TextUtils.isEmpty(handleVersion) && tv_handle_version != null) {
                                    tv_handle_version.setText(handleVersion);
                                }
                            }
                            FirmwareVersion.PackageBean aPBean = AboutSettingFragment.this.firmwareVersion.getPackageX();
                            if (aPBean != null) {
                                String version = aPBean.getVersion();
                                tv_ap_version.setText(version);
                            }
                        }
                    }
                }
            }
        });
    }

    private String getDroneName() {
        // Returns the vehicle name only when a vehicle exists and reports itself connected.
        // Otherwise it returns null, which the caller treats as "keep the current text".
        DroneCallbacks.Vehicle vehicle = this.droneConnection.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            return vehicle.getName();
        } else {
            return null;
        }
    }

    /**
     * Returns the string "0" rather than null when disconnected, because setChipVersion calls
     * equals on the value and uses "0" to hide its row.
     */
    private String getDroneVersion() {
        DroneCallbacks.Vehicle vehicle = this.droneConnection.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            return vehicle.getVersion();
        } else {
            return "0";
        }
    }

    private String getCameraVersion() {
        // Null when the camera is not connected. setCameraFwVersion then skips the update.
        if (!this.cameraRepository.isConnected()) {
            return null;
        }
        return this.cameraRepository.getCameraVersionString();
    }

    private void loadManufacturer() {
        // The request is tagged with this fragment so onDestroyView can cancel it by tag. Errors
        // are ignored, so the serial and model rows keep their layout text.
        OkGo.<String>get(AppConfig.URL_MANUFACTURER).tag(this).execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // The body is parsed with Gson into ManufacturerBean. Its lot field is shown as
                // the serial number, and its model field as the machine model.
                ManufacturerBean bean = new Gson().fromJson(response.body(), ManufacturerBean.class);
                setSerialAndModel(bean.getLot(), bean.getModel());
            }
        });
    }

    /**
     * Stores the package version in AppConfig.firmwarePackageVersion. The chip string is appended with no
     * separator, so "1.2.3" and "A1" show as "1.2.3A1".
     */
    private void loadFirmwareUpdate() {
        cameraRepository.checkFirmwareUpdate(new UpgradeCallback() {
            @Override
            public void onCheckStarted() {
            }

            @Override
            public void onAcVersionFound(AcVersion acVersion) {
                UpgradeNotifier.notifyVersion(this, acVersion);
            }

            @Override
            public void onFirmwareVersionFound(FirmwareVersion firmwareVersion) {
                if (firmwareVersion == null) {
                    return;
                }
                if (firmwareVersion.getPackageX() != null) {
                    // The package version is stored globally before the chip check, so AppConfig
                    // holds it even when setFirmwareVer later skips an empty value.
                    AppConfig.firmwarePackageVersion = firmwareVersion.getPackageX().getVersion();
                    if (!TextUtils.isEmpty(firmwareVersion.getChip())) {
                        setFirmwareVer(AppConfig.firmwarePackageVersion + firmwareVersion.getChip());
                    } else {
                        setFirmwareVer(AppConfig.firmwarePackageVersion);
                    }
                }
            }
        });
    }

    private void focusAppVersion() {
        // Making the button focusable in touch mode is what lets requestFocusFromTouch give it
        // focus while the user is touching the screen.
        app_ver_btn_bg.setFocusableInTouchMode(true);
        app_ver_btn_bg.requestFocusFromTouch();
    }

    public boolean removeSecondSuperManFolder() {
        // Removing a folder returns false when it does not exist. Kotlin's deleteRecursively
        // returns true only when everything under it was deleted.
        File dir = new File(FileUtil.getDownloadAppDir(), "i_am_super_man_1/");
        if (dir.exists()) {
            return FilesKt.deleteRecursively(dir);
        }
        return false;
    }

    public boolean removeSuperManFolder() {
        File dir = new File(FileUtil.getDownloadAppDir(), "i_am_super_man/");
        if (dir.exists()) {
            return FilesKt.deleteRecursively(dir);
        }
        return false;
    }

    /**
     * Creating a folder returns false when it already exists or when mkdirs fails. switchMode
     * reports these outcomes as different toasts.
     */
    public boolean createSecondSuperManFolder() {
        File dir = new File(FileUtil.getDownloadAppDir(), "i_am_super_man_1/");
        if (!dir.exists()) {
            return dir.mkdirs();
        } else {
            return false;
        }
    }

    public boolean createSuperManFolder() {
        File dir = new File(FileUtil.getDownloadAppDir(), "i_am_super_man/");
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return false;
    }

    private void initRetrofit() {
        baseUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_HTTP_H);
        // Retrofit tries converters in the order they are added, so the scalars converter handles
        // plain String and primitive bodies, and Gson handles everything else.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(VersionApi.class);
    }

    /**
     * Taps counted within a five-second window that starts at the first tap. The timer sets the
     * count back to 0 when the window ends.
     */
    private int versionTapCount = 0;
    private int firmwareTapCount = 0;

    /**
     * Taps 1 to 4 raise the count to 4, and the first of them schedules the reset. The fifth tap
     * finds the count at 4, which is above 3, so it clears the count and calls switchMode(0).
     * Fewer than five taps within 5000 ms are discarded by the timer.
     */
    public void handleVersionTap() {
        if (this.versionTapCount <= 3) {
            if (++this.versionTapCount == 1) {
                // Each window creates a new java.util.Timer whose task runs on that Timer's own
                // background thread and writes the count through the static helper.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        resetVersionTapCount(AboutSettingFragment.this, 0);
                    }
                }, 5000);
            }
        } else {
            this.versionTapCount = 0;
            switchMode(0);
        }
    }

    /**
     * Same five-tap scheme on a separate counter, ending in switchMode(1). It is reached only from
     * the firmware row's click handler, which first checks the marker flag.
     */
    public void handleFirmwareTap() {
        if (this.firmwareTapCount <= 3) {
            if (++this.firmwareTapCount == 1) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        resetFirmwareTapCount(AboutSettingFragment.this, 0);
                    }
                }, 5000);
            }
        } else {
            this.firmwareTapCount = 0;
            switchMode(1);
        }
    }

    public void setFirmwareVer(String ver) {
        // Empty versions are skipped, and so are calls arriving after unbind, because this is
        // called from an asynchronous firmware callback.
        if (!TextUtils.isEmpty(ver) && tv_firmware_ver != null) {
            tv_firmware_ver.setText(ver);

        }
    }

    public void setAppVersion(String ver) {
        // When the marker flag is set, the first character of the channel string is appended. For
        // example, version "2.1.0" with a channel starting with 'X' shows "2.1.0X".
        if (FileUtils.hasSuperManFlag()) {
            mTextViewAppVer.setText(ver + ChannelUtils.loadChannel().charAt(0));
        } else {
            mTextViewAppVer.setText(ver);
        }
    }

    @BindView(R.id.fl_drone_fw_ver)
    public FrameLayout mFlDroneFwVer;

    /**
     * Visibility depends only on AppConfig.isMaster; the text is still updated while the row is
     * hidden.
     */
    public void setDroneFwVersion(String ver) {
        // The row is made visible first and then hidden for non-master, so each call settles the
        // row from AppConfig.isMaster alone.
        mFlDroneFwVer.setVisibility(View.VISIBLE);
        if (!AppConfig.isMaster) {
            mFlDroneFwVer.setVisibility(View.GONE);
        }
        if (ver != null) {
            mTextViewDroneFwVer.setText(ver);
        }
    }

    public void setChipVersion(String ver) {

        // The comparison is against the exact string "0", the value getDroneVersion returns when
        // no vehicle is connected. Any other string is shown as the chip version.
        if (ver.equals("0")) {
            fl_chip_version_bt.setVisibility(View.GONE);
        } else {
            fl_chip_version_bt.setVisibility(View.VISIBLE);
            tv_chip_version_bt.setText(ver);
        }
    }

    public void setCameraFwVersion( String ver) {
        if (ver != null) {
            mTextViewCameraFwVer.setText(ver);
        }
    }

    private void setSerialAndModel(String sn, String model) {
        // Both views are checked because this runs from the asynchronous manufacturer callback,
        // and it can also run through the static wrapper after unbind.
        if (tv_drone_serial_number != null) {
            tv_drone_serial_number.setText(sn);
        }

        if (tv_machine_model != null) {
            tv_machine_model.setText(model);
        }
    }

    private void showDockerVersion() {
        // An empty or null connected docker version shows the n_a string resource instead.
        if (!TextUtils.isEmpty(AppConfig.connectedDockerVersion)) {
            this.tvDockerVersion.setText(AppConfig.connectedDockerVersion);
        } else {
            this.tvDockerVersion.setText(getResources().getString(R.string.n_a));
        }
    }

    /**
     * Only null is skipped here, so an empty bleRemoteVersion clears the text. The _bt variant below
     * also skips empty.
     */
    private void showHandleVersion() {
        // This writes to tv_handle_version directly, without a null check, so it relies on running
        // while the views are bound, as it does from onViewCreated.
        if (AppConfig.bleRemoteVersion != null) {
            this.tv_handle_version.setText(AppConfig.bleRemoteVersion);
        }
    }

    private void showHandleVersionBt() {
        if (!TextUtils.isEmpty(AppConfig.bleRemoteVersion)) {
            this.tv_handle_version_bt.setText(AppConfig.bleRemoteVersion);
        }
    }

    @BindView(R.id.fl_handle_version)
    public FrameLayout fl_handle_version;
    @BindView(R.id.fl_handle_version_bt)
    public FrameLayout fl_handle_version_bt;
    @BindView(R.id.tv_handle_version)
    public TextView tv_handle_version;

    @BindView(R.id.tv_machine_model)
    public TextView tv_machine_model;

    @BindView(R.id.tv_drone_serial_number)
    public TextView tv_drone_serial_number;

    @BindView(R.id.tv_ap_version)
    public TextView tv_ap_version;

    @BindView(R.id.fl_ap_version)
    public FrameLayout fl_ap_version;

    @BindView(R.id.tv_ap_system_version)
    public TextView tv_ap_system_version;

    @BindView(R.id.fl_ap_system_ver)
    public FrameLayout fl_ap_system_ver;

    private void showSwitchboxVersion() {
        // boxType 0 hides the row. 1 labels it as control service with hwserviceVersion, and 2
        // labels it as switchbox with rovVersion. Any other non-zero code shows the row, but it
        // sets the touch service label and version only in orientation mode 1 and otherwise leaves
        // the label and text as they were.
        if (SwitchboxManager.getInstance().boxType != 0) {
            fl_switchbox_version.setVisibility(View.VISIBLE);
            if (SwitchboxManager.getInstance().boxType == 1) {
                Boxtype.setText(R.string.controlSer);
                if (!TextUtils.isEmpty(SwitchboxManager.getInstance().hwserviceVersion)) {
                    tv_switchbox_version.setText(SwitchboxManager.getInstance().hwserviceVersion);
                } else {
                    tv_switchbox_version.setText(getResources().getString(R.string.n_a));
                }
            } else if (SwitchboxManager.getInstance().boxType == 2) {
                Boxtype.setText(R.string.switchbox);
                if (!TextUtils.isEmpty(SwitchboxManager.getInstance().rovVersion)) {
                    tv_switchbox_version.setText(SwitchboxManager.getInstance().rovVersion);
                } else {
                    tv_switchbox_version.setText(getResources().getString(R.string.n_a));
                }
            } else if (OrientationSettings.INSTANCE.getMode() == 1) {
                Boxtype.setText(R.string.touchservice_version);
                if (!TextUtils.isEmpty(TouchServiceVersion.INSTANCE.getVersion())) {
                    tv_switchbox_version.setText(TouchServiceVersion.INSTANCE.getVersion());
                } else {
                    tv_switchbox_version.setText(getResources().getString(R.string.n_a));
                }
            }
        } else {
            fl_switchbox_version.setVisibility(View.GONE);
        }
    }

    private void showUsblVersion() {
        // The USBL row is shown only when AppConfig.isAck is set, with n_a when no version has
        // been recorded.
        if (AppConfig.isAck) {
            fl_usbl_version.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(AppConfig.connectedUsblVersion)) {
                tv_usbl_version.setText(AppConfig.connectedUsblVersion);
            } else {
                tv_usbl_version.setText(getResources().getString(R.string.n_a));
            }
        } else {
            fl_usbl_version.setVisibility(View.GONE);
        }
    }

    /**
     * A static setter used by the timer task to clear the counter on a given instance. It returns
     * the value it wrote.
     */
    public static int resetVersionTapCount(AboutSettingFragment aboutSettingFragment, int count) {
        aboutSettingFragment.versionTapCount = count;
        return count;
    }

    public static int resetFirmwareTapCount(AboutSettingFragment aboutSettingFragment, int count) {
        aboutSettingFragment.firmwareTapCount = count;
        return count;
    }

    /**
     * Lets other code push a serial number and model into a given instance. It goes through
     * setSerialAndModel, so it has the same null checks on unbound views.
     */
    public static void setDroneSerialAndModel(AboutSettingFragment aboutSettingFragment, String serial, String model) {
        aboutSettingFragment.setSerialAndModel(serial, model);
    }

    public void switchMode(final int mode) {
        // Without write permission, the permission is requested with mode as the request code and
        // nothing is toggled. The caller has already cleared its tap count, so toggling needs a
        // new full tap sequence.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, mode);

            return;
        }

        String state = Environment.getExternalStorageState();

        // Folders are toggled only when external storage is mounted. Mode 0 switches the first
        // folder on or off by FileUtils.hasSuperManFlag and shows a toast on success or failure.
        // Any other mode switches the second folder by hasSecondSuperManFlag and shows a toast
        // only on success.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if (mode == 0) {
                if (FileUtils.hasSuperManFlag()) {
                    if (removeSuperManFolder()) {
                        Toast.makeText(getContext(), R.string.switch_to_normal_user_mode, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), R.string.switch_normal_user_mode_failure, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (createSuperManFolder()) {
                        Toast.makeText(getContext(), R.string.have_switched_the_developer_mode, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), R.string.switching_mode_for_developers_fail, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (FileUtils.hasSecondSuperManFlag()) {
                    if (removeSecondSuperManFolder()) {
                        Toast.makeText(getContext(), R.string.super_man_1_close, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (createSecondSuperManFolder()) {
                        Toast.makeText(getContext(), R.string.super_man_1_open, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Toast.makeText(getContext(), R.string.phone_did_not_install_the_sd_card, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same focus steps as focusAppVersion, applied to any row button.
     */
    private void focusButton(ImageButton tv) {
        tv.setFocusableInTouchMode(true);
        tv.requestFocusFromTouch();
    }

    private void focusSelectedButton() {
        // Maps focusIndex to a row button. Values outside 1 to 14 fall into default and move no
        // focus.
        switch (this.focusIndex) {

            case 1:
                focusButton(this.app_ver_btn_bg);
                break;
            case 2:
                focusButton(this.camera_fw_ver_btn_bg);
                break;
            case 3:
                focusButton(this.firmware_ver_btn_bg);
                break;
            case 4:
                focusButton(this.drone_fw_ver_btn_bg);
                break;
            case 5:
                focusButton(this.drone_serial_number_btn_bg);
                break;
            case 6:
                focusButton(this.machine_model_btn_bg);
                break;
            case 7:
                focusButton(this.ap_version_btn_bg);
                break;
            case 8:
                focusButton(this.ap_system_version_btn_bg);
                break;
            case 9:
                focusButton(this.handle_version_btn_bg);
                break;
            case 10:
                focusButton(this.ibtn_robotarm_version);
                break;
            case 11:
                focusButton(this.ap_tf_size_btn_bg);
                break;
            case 12:
                focusButton(this.dockerCameraBg);
                break;
            case 13:
                focusButton(this.mHandleVersionBtnBgBt);
                break;
            case 14:
                focusButton(this.mChipVersionBtnBgBt);
                break;
            default:
                break;
        }


    }

    /**
     * The app version row is the only row whose every click also counts toward the developer tap
     * sequence.
     */
    @OnClick(R.id.app_ver_btn_bg)
    public void onClickApp_ver(View view) {
        focusIndex = 1;
        focusSelectedButton();
        handleVersionTap();
    }

    /**
     * This handler and the ones below it, except the firmware handler, only record their index and
     * move focus to their own button.
     */
    @OnClick(R.id.camera_fw_ver_btn_bg)
    public void onClickCamera_fw_ver(View view) {
        focusIndex = 2;
        focusSelectedButton();

    }

    @OnClick(R.id.firmware_ver_btn_bg)
    public void onClickFirmware_ver(View view) {
        focusIndex = 3;
        focusSelectedButton();

        // Without the marker flag, clicks here only move focus and are not counted, so the second
        // folder can be toggled only while the first mode is on.
        if (!FileUtils.hasSuperManFlag()) {/////叠加五次才真正的进入
            return;
        }
        handleFirmwareTap();
    }

    @OnClick(R.id.drone_fw_ver_btn_bg)
    public void onClickDrone_fw_ver(View view) {
        focusIndex = 4;
        focusSelectedButton();

    }

    @OnClick(R.id.drone_serial_number_btn_bg)
    public void onClickDrone_serial_number(View view) {
        focusIndex = 5;
        focusSelectedButton();

    }

    @OnClick(R.id.machine_model_btn_bg)
    public void onClickMachine_model(View view) {
        focusIndex = 6;
        focusSelectedButton();

    }

    @OnClick(R.id.ap_version_btn_bg)
    public void onClickAp_version(View view) {
        focusIndex = 7;
        focusSelectedButton();

    }

    @OnClick(R.id.ap_system_version_btn_bg)
    public void onClickAp_system_version(View view) {
        focusIndex = 8;
        focusSelectedButton();

    }

    @OnClick(R.id.handle_version_btn_bg)
    public void onClickHandle_version(View view) {
        focusIndex = 9;
        focusSelectedButton();

    }

    @OnClick(R.id.ibtn_robotarm_version)
    public void onClickRoboticVersion(View view) {
        focusIndex = 10;
        focusSelectedButton();

    }

    @OnClick(R.id.ap_tf_size_btn_bg)
    public void onClickAp_tf_size(View view) {
        focusIndex = 11;
        focusSelectedButton();

    }

    @OnClick(R.id.dockerCameraBg)
    public void dockerCameraBg(View view) {
        focusIndex = 12;
        focusSelectedButton();

    }


    @OnClick(R.id.handle_version_btn_bg_bt)
    public void dockerHandleVersionBt(View view) {
        focusIndex = 13;
        focusSelectedButton();

    }

    @OnClick(R.id.chip_version_btn_bg_bt)
    public void dockerChipVersionBt(View view) {

        focusIndex = 14;
        focusSelectedButton();

    }

    public void setSdCardSize(long avail, long total) {
        // Sizes are first truncated to whole megabytes by integer division with 1024 * 1024.
        long MB = 1024 * 1024;

        long sAvail = avail / MB;
        long sTotal = total / MB;
        String sTotalStr;
        String sAvailStr;
        // At 1024 MB or more, the size is shown in gigabytes with one decimal, and below that as
        // whole megabytes. For example, total 32,000,000,000 bytes gives 30517 MB, then 29.8, then
        // "29.8G", and avail 500,000,000 bytes gives "476M", so the row reads "476M/29.8G". The
        // default locale decides the decimal separator, so some locales show "29,8G".
        if (sTotal >= 1024) {
            float finalSize = (float) sTotal / 1024;
            sTotalStr = String.format(Locale.getDefault(), "%2.1fG", finalSize);
        } else {
            sTotalStr = String.format(Locale.getDefault(), "%dM", sTotal);
        }
        if (sAvail >= 1024) {
            float finalSize = (float) sAvail / 1024;
            sAvailStr = String.format(Locale.getDefault(), "%2.1fG", finalSize);
        } else {
            sAvailStr = String.format(Locale.getDefault(), "%dM", sAvail);
        }
        String size = sAvailStr + "/" + sTotalStr;
        // The row becomes visible only here, after a size string has been built, and the check
        // skips the update once the views are unbound.
        if (ll_ap_tf_size != null) {
            tv_ap_tf_size.setText(size);
            ll_ap_tf_size.setVisibility(View.VISIBLE);
        }
    }

}
