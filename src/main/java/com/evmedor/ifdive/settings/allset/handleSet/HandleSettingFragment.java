/*
 * Shows remote-controller settings: stick mode (Japan, American or custom), power curve (linear or
 * curve), and entries to key customization, M2 handle connection and Wi-Fi password pages. Each
 * mode choice writes to AppConfig and the legacy key-value store, repaints the buttons and, for
 * stick modes, may post the mode to a device on the loopback host. onCreate injects dependencies
 * and creates the presenter; onCreateView binds views and picks which rows show; onViewCreated
 * repaints the stored modes and registers for events; onDestroyView unbinds and unregisters.
 * selectedPanel remembers the last tapped row so focus returns to it on resume and on each button
 * tap.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraApi;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.HandleModeBean;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.rc3handle.HandleKeyManager;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.settings.allset.joystickSelfSet.JoystickSelfSetActivity;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.ui.view.SelfLinearLayout;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evmedor.ifdive.utils.OrientationSettings;

import com.evmedor.ifdive.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.storage.KeyValueStore;

/**
 * 遥控器设置
 */
public class HandleSettingFragment extends Fragment implements HandleSettingContract.HandleSettingView {

    /**
     * Held from onCreateView until onDestroyView, which calls unbind on it.
     */
    private Unbinder unbinder;

    /**
     * 设置 日本手按钮
     */
    @BindView(R.id.stick_mode_japan)
    public TextView stick_mode_japan;
    /**
     * 设置 美国手按钮
     */
    @BindView(R.id.stick_mode_american)
    public TextView stick_mode_american;
    /**
     * 修改Wifi密码 父布局
     */
    @BindView(R.id.selfll_change_wifi_pwd)
    public SelfLinearLayout selfll_change_wifi_pwd;
    /**
     * 设置自定义
     */
    @BindView(R.id.stick_mode_custom)
    public TextView stick_mode_custom;
    /**
     * 遥杆 线性
     */
    @BindView(R.id.stick_curve_mode_linear)
    public ImageView stick_curve_mode_linear;
    /**
     * 遥杆 仿真模式
     */
    @BindView(R.id.stick_curve_mode_curve)
    public ImageView stick_curve_mode_curve;

    /**
     * 遥杆模式 线性或仿真 父布局
     */
    @BindView(R.id.stick_curve_btn_bg)
    public SelfLinearLayout stick_curve_btn_bg;
    /**
     * 遥杆模式 日本手 美国手 自定义 父布局
     */
    @BindView(R.id.stick_mode_btn_bg)
    public SelfLinearLayout stick_mode_btn_bg;
    /**
     * 遥控器 自定义按键 父布局
     */
    @BindView(R.id.handle_key_self_btn_bg)
    public LinearLayout handle_key_self_btn_bg;
    /**
     * M2手柄连接 父布局
     */
    @BindView(R.id.m2_handle_conn_btn_bg)
    public LinearLayout m2_handle_conn_btn_bg;
    /**
     * Filled by handleSettingComponent.inject in onCreate, so these are ready from onCreateView
     * onward.
     */
    @Inject
    public CameraRepository cameraManager;
    @Inject
    public DroneConnection droneRepository;
    @Inject
    public EventBus eventBus;
    /**
     * Row focused by updateSelectedPanel: 1 stick mode, 2 curve, 3 key customization, 4 M2
     * connection, 5 Wi-Fi password; the starting 0 focuses nothing.
     */
    private int selectedPanel = 0;
    private HandleSettingContract.HandleSettingPresenter presenter;
    @Override
    public void setPresenter(HandleSettingContract.HandleSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_handlesetting, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The key customization row shows only when DeviceModeChecker.isMode1 is true.
        if (!DeviceModeChecker.isMode1()) {
            handle_key_self_btn_bg.setVisibility(View.GONE);
        }

        // When isMaster is false, the stick-mode row is hidden, and isSettingAllowed refuses
        // changes with a toast.
        if (!AppConfig.isMaster) {
            stick_mode_btn_bg.setVisibility(View.GONE);
        }

        // Orientation modes 0 and 1 always hide the custom button and the Wi-Fi row. Any other
        // mode shows custom only while HandleKeyManager's feature is enabled, and may reveal the
        // Wi-Fi row depending on firmware. The M2 row is hidden in both branches.
        if (OrientationSettings.INSTANCE.getMode() == 0
                || OrientationSettings.INSTANCE.getMode() == 1) {
            m2_handle_conn_btn_bg.setVisibility(View.GONE);
            stick_mode_custom.setVisibility(View.GONE);
            // 初始化时上方按钮布局背景
            updateTopButtonBackgrounds(false);
        } else {
            if (HandleKeyManager.getInstance().featureEnabled.getValue()) {
                stick_mode_custom.setVisibility(View.VISIBLE);
            } else {
                stick_mode_custom.setVisibility(View.GONE);
            }
            m2_handle_conn_btn_bg.setVisibility(View.GONE);

            // 初始化时上方按钮布局背景
            updateTopButtonBackgrounds(false);

            // Without firmware info the view returns with the Wi-Fi row still hidden by the
            // earlier updateTopButtonBackgrounds(false).
            FirmwareVersion firmwareVersion = cameraManager.getFirmwareInfo();
            if (firmwareVersion == null) {
                return view;
            }
            FirmwareVersion.PackageBean cameraVersion = firmwareVersion.getPackageX();
            if (cameraVersion != null) {
                // Only a result of 1 reveals the Wi-Fi row; any other result, equality included,
                // leaves it hidden.
                int v = CommonUtils.compareVersions(cameraVersion.getVersion(), "1.0.7.0");
                if (v == 1) {
                    // 固件版本大于1.0.7.0时才显示修改Wifi密码
                    updateTopButtonBackgrounds(true);
                }
            }
        }

        return view;
    }

    /**
     * Returns true only while AppConfig.isMaster is set; callers stop at once on false.
     */
    private boolean isSettingAllowed() {
        if (!AppConfig.isMaster) {
            Toast.makeText(getContext(), getString(R.string.watch_mode_cannot_set), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Moves the top-of-group background between the two rows. true shows the Wi-Fi row as the top
     * item with stick mode below it; false hides the Wi-Fi row and gives stick mode the top
     * background.
     */
    private void updateTopButtonBackgrounds(boolean isSelected) {
        if (isSelected) {
            selfll_change_wifi_pwd.setBackgroundResource(R.drawable.selector_common_btn_bg_top);
            stick_mode_btn_bg.setBackgroundResource(R.drawable.selector_common_btn_bg);
            selfll_change_wifi_pwd.setVisibility(View.VISIBLE);
        } else {
            selfll_change_wifi_pwd.setBackgroundResource(R.drawable.selector_common_btn_bg);
            stick_mode_btn_bg.setBackgroundResource(R.drawable.selector_common_btn_bg_top);
            selfll_change_wifi_pwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and unregistering stops event delivery once they are
        // gone; registration happens in onViewCreated.
        unbinder.unbind();
        eventBus.unregister(this);
    }

    /**
     * 设置模式为日本手
     */
    public void selectJapanMode(){
        // handleStickMode holds the stick mode: 0 Japan, 1 American, 2 custom. The same number is
        // stored under "pref_stick_mode_flag", which refreshStickModeView reads back.
        AppConfig.handleStickMode = 0;
        KeyValueStore.getInstanceLegacy(getActivity()).putInt("pref_stick_mode_flag", AppConfig.handleStickMode);
        // 自定义按钮背景
        stick_mode_custom.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        // 日本手按钮背景
        stick_mode_japan.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        // 美国手按钮
        stick_mode_american.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);

        // 满足条件时把手柄模式发送给设备
        if (AppConfig.deviceType == 2
                || SwitchboxManager.getInstance().boxType == 1
                || OrientationSettings.INSTANCE.getMode() == 1) {
            // The mode goes to the device only when deviceType is 2, boxType is 1 or orientation
            // mode is 1. Otherwise it is only stored locally.
            sendHandleMode(AppConfig.handleStickMode);
        }
    }

    /**
     * Stores linear curve mode and repaints the curve icons; nothing is sent to the device.
     */
    public void selectLinearCurve() {
        // handlePowerCurveMode holds the curve mode: 0 linear, 1 curve. It is stored under
        // "pref_stick_power_curve_mode", which refreshCurveModeView reads.
        AppConfig.handlePowerCurveMode = 0;
        KeyValueStore.getInstanceLegacy(getActivity()).putInt("pref_stick_power_curve_mode", AppConfig.handlePowerCurveMode);
        // 线性选择按钮
        stick_curve_mode_linear.setBackgroundResource(R.mipmap.ic_mode_linear_selected);
        // 仿真按钮
        stick_curve_mode_curve.setBackgroundResource(R.mipmap.ic_mode_curve);
    }

    /**
     * 设置模式为美国手
     */
    public void selectAmericanMode(){
        // Same steps as selectJapanMode with value 1: store it, mark American as selected, and
        // send it under the same device conditions.
        AppConfig.handleStickMode = 1;
        KeyValueStore.getInstanceLegacy(getActivity()).putInt("pref_stick_mode_flag", AppConfig.handleStickMode);
        // 自定义按钮背景
        stick_mode_custom.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        // 日本手按钮背景
        stick_mode_japan.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        // 美国手按钮
        stick_mode_american.setBackgroundResource(R.drawable.dark_blue_bg_selected);

        // 满足条件时把手柄模式发送给设备
        if (AppConfig.deviceType == 2
                || SwitchboxManager.getInstance().boxType == 1
                || OrientationSettings.INSTANCE.getMode() == 1) {
            sendHandleMode(AppConfig.handleStickMode);
        }
    }

    /**
     * 选择自定义模式
     */
    public void selectCustomMode() {
        // AppConfig always holds 2 here. With HandleKeyManager's feature enabled the device
        // receives 3 and nothing is stored; otherwise 2 is stored and nothing is sent. The
        // deviceType, boxType and orientation checks used by the other modes do not apply.
        AppConfig.handleStickMode = 2;
        if (HandleKeyManager.getInstance().featureEnabled.getValue()) {
            sendHandleMode(3);
        } else {
            KeyValueStore.getInstanceLegacy(getActivity()).putInt("pref_stick_mode_flag", AppConfig.handleStickMode);
        }
        // 自定义按钮背景
        stick_mode_custom.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        // 日本手按钮背景
        stick_mode_japan.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        // 美国手按钮背景
        stick_mode_american.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);

        // Opens CustomRockerActivity when the feature is enabled and JoystickSelfSetActivity
        // otherwise, for editing the custom mapping.
        if (HandleKeyManager.getInstance().featureEnabled.getValue()) {
            startActivity(new Intent(getContext(), CustomRockerActivity.class));
        } else {
            startActivity(new Intent(getContext(), JoystickSelfSetActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores focus to the last tapped row on return, for example from a custom-mode
        // activity.
        updateSelectedPanel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound by now, so the stored modes can be painted; registering here pairs with
        // the unregister in onDestroyView.
        refreshStickModeView();
        refreshCurveModeView();
        bindMotionListeners();
        eventBus.register(this);
        cameraManager.getFeatures();
    }

    /**
     * Sticky, so the last posted ConnectionStateHolder is delivered on the main thread as soon as
     * the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder event) {
        event.getState().ordinal();
    }

    /**
     * 根据父布局上的滑动方向切换模式
     */
    private void bindMotionListeners() {
        stick_mode_btn_bg.setOnMotionEventListener(new SelfLinearLayout.MotionListener() {
            @Override
            public void onMotion(int direction, int value) {
                // Direction -1 steps Japan→American→custom, and 1 steps custom→American→Japan. At
                // either end the current mode is selected again. Swipes do not pass through
                // isSettingAllowed, and any other handleStickMode value does nothing.
                if (direction == -1) {
                    switch (AppConfig.handleStickMode) {
                        case 0:
                            selectAmericanMode();
                            break;
                        case 1:
                        case 2:
                            selectCustomMode();
                            break;
                    }
                } else if (direction == 1) {
                    switch (AppConfig.handleStickMode) {
                        case 0:
                        case 1:
                            selectJapanMode();
                            break;
                        case 2:
                            selectAmericanMode();
                            break;
                    }
                }
            }
        });
        stick_curve_btn_bg.setOnMotionEventListener(new SelfLinearLayout.MotionListener() {
            @Override
            public void onMotion(int direction, int value) {
                // Direction -1 chooses linear and 1 chooses curve; each is stored again even if
                // already selected, and these swipes skip isSettingAllowed too.
                if (direction == -1) {
                    selectLinearCurve();
                } else if (direction == 1) {
                    selectCurveMode();
                }
            }
        });
    }

    /**
     * Making the row focusable in touch mode lets requestFocusFromTouch move focus onto it, which
     * marks it as the selected panel.
     */
    private void requestLayoutFocus(LinearLayout childLayout) {
        childLayout.setFocusableInTouchMode(true);
        childLayout.requestFocusFromTouch();
    }

    private void refreshCurveModeView() {
        // A missing key reads as 0, so linear shows selected until curve is chosen; any non-zero
        // value shows curve.
        int powerCurveMode = KeyValueStore.getInstanceLegacy(getActivity()).getInt("pref_stick_power_curve_mode", 0);
        if (powerCurveMode == 0) {
            stick_curve_mode_linear.setBackgroundResource(R.mipmap.ic_mode_linear_selected);
            stick_curve_mode_curve.setBackgroundResource(R.mipmap.ic_mode_curve);
        } else {
            stick_curve_mode_linear.setBackgroundResource(R.mipmap.ic_mode_linear);
            stick_curve_mode_curve.setBackgroundResource(R.mipmap.ic_mode_curve_selected);
        }
    }

    private void refreshStickModeView() {
        // Defaults to 0 (Japan). With HandleKeyManager's feature enabled, the device's revertMode
        // replaces it; sendHandleMode sets that after any HTTP response.
        int type = KeyValueStore.getInstanceLegacy(getActivity()).getInt("pref_stick_mode_flag", 0);
        if (HandleKeyManager.getInstance().featureEnabled.getValue()) {
            type = HandleKeyManager.getInstance().revertMode.getValue();
        }
        // Any value other than 0 or 1 paints custom, so both the stored 2 and the 3 sent for
        // custom show custom selected.
        if (type == 0) {
            // 自定义按钮背景

            stick_mode_custom.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            // 日本手按钮背景
            stick_mode_japan.setBackgroundResource(R.drawable.dark_blue_bg_selected);
            // 美国手按钮
            stick_mode_american.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        } else if (type == 1) {
            // 自定义按钮背景

            stick_mode_custom.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            // 日本手按钮背景
            stick_mode_japan.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            // 美国手按钮
            stick_mode_american.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        } else {
            // 自定义按钮背景

            stick_mode_custom.setBackgroundResource(R.drawable.dark_blue_bg_selected);
            // 日本手按钮背景
            stick_mode_japan.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            // 美国手按钮
            stick_mode_american.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        }
    }

    @OnClick(R.id.stick_mode_japan)
    public void onClickStick_mode_japan(View view) {
        // Stick and curve buttons are refused while isMaster is false; the panel rows other than
        // Wi-Fi are not checked.
        if (!isSettingAllowed()) {
            return;
        }
        // Refocuses the previously chosen row before the change; selectedPanel itself is not
        // altered by mode buttons.
        updateSelectedPanel();
        selectJapanMode();
    }

    @OnClick(R.id.stick_mode_american)
    public void onClickStick_mode_american(View view) {
        if (!isSettingAllowed()) {
            return;
        }
        updateSelectedPanel();

        selectAmericanMode();
    }

    @OnClick(R.id.stick_curve_mode_linear)
    public void onClickStick_mode_linear(View view) {
        if (!isSettingAllowed()) {
            return;
        }
        updateSelectedPanel();
        selectLinearCurve();
    }

    @OnClick(R.id.stick_mode_custom)
    public void onClickStick_mode_custom(View view) {
        if (!isSettingAllowed()) {
            return;
        }
        updateSelectedPanel();
        selectCustomMode();
    }

    @OnClick(R.id.stick_curve_mode_curve)
    public void onClickStick_mode_curve(View view) {
        if (!isSettingAllowed()) {
            return;
        }
        updateSelectedPanel();

        selectCurveMode();
    }

    /**
     * Counterpart of selectLinearCurve with value 1, repainting the curve icon as selected.
     */
    public void selectCurveMode() {
        AppConfig.handlePowerCurveMode = 1;
        KeyValueStore.getInstanceLegacy(getActivity()).putInt("pref_stick_power_curve_mode", AppConfig.handlePowerCurveMode);
        // 线性选择按钮
        stick_curve_mode_linear.setBackgroundResource(R.mipmap.ic_mode_linear);
        // 仿真按钮
        stick_curve_mode_curve.setBackgroundResource(R.mipmap.ic_mode_curve_selected);
    }

    /**
     * 设置按钮被选中
     */
    private void updateSelectedPanel() {
        // Values outside 1 to 5, including the starting 0, leave focus where it is.
        switch (selectedPanel) {
            case 1:
                requestLayoutFocus(stick_mode_btn_bg);
                break;
            case 2:
                requestLayoutFocus(stick_curve_btn_bg);
                break;
            case 3:
                requestLayoutFocus(handle_key_self_btn_bg);
                break;
            case 4:
                requestLayoutFocus(m2_handle_conn_btn_bg);
                break;
            case 5:
                requestLayoutFocus(selfll_change_wifi_pwd);
                break;
        }
    }

    @OnClick(R.id.stick_curve_btn_bg)
    public void onClickStick_curve(View view) {
        // Row taps only record and focus the row; modes change through the buttons inside it or by
        // swiping.
        selectedPanel = 2;
        updateSelectedPanel();
    }

    @OnClick(R.id.stick_mode_btn_bg)
    public void onClickStick_mode(View view) {
        selectedPanel = 1;
        updateSelectedPanel();
    }

    @OnClick(R.id.handle_key_self_btn_bg)
    public void onClickHandle_key_self(View view) {
        selectedPanel = 3;
        updateSelectedPanel();
        // Asks the host PopSettingsActivity to show the key page; the cast assumes that host type.
        AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) return;
        PopSettingsActivity popSettingsActivity = (PopSettingsActivity) activity;
        popSettingsActivity.showHandleKeyPage();
    }

    @OnClick(R.id.m2_handle_conn_btn_bg)
    public void onClickm2_handle_conn(View view) {
        selectedPanel = 4;
        updateSelectedPanel();
        // finish only schedules the activity's end, so the event below is still posted afterwards.
        Activity activity = ActivityUtils.findActivity(getContext());
        if (activity != null) {
            activity.finish();
        }
        eventBus.post(new ValueHolder(7));
    }

    @OnClick(R.id.selfll_change_wifi_pwd)
    public void onClickselfll_change_wifi_pwd(View view) {
        // Unlike the other row taps, the Wi-Fi row checks isSettingAllowed before taking focus.
        if (!isSettingAllowed()) {
            return;
        }
        selectedPanel = 5;
        updateSelectedPanel();

        AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) return;
        PopSettingsActivity popSettingsActivity = (PopSettingsActivity) activity;
        popSettingsActivity.showWifiPwdPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // Events with any tag other than the camera status update fall through unhandled.
        switch (event.getTag()) {
            case "com.evmedor.ifdive.data.camera.status.update":
                CameraStatusBean csb = (CameraStatusBean) event.getData();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView, which reads cameraManager; the presenter
        // receives this view, the drone connection and the bus.
        HandleSettingComponent handleSettingComponent = HandleSettingComponentImpl.builder()
                .appComponent(App.getAppComponent())
                .build();
        handleSettingComponent.inject(this);
        new HandleSettingPresenterImpl(this, droneRepository, eventBus);
    }

    private void sendHandleMode(int mode) {
        String baseUrl;
        // deviceType 2 uses AppConfig.PORT_HTTP_H on the loopback host; every other type uses port
        // 8888.
        if (AppConfig.deviceType == 2){
            baseUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_HTTP_H);
        } else{
            baseUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", 8888);
        }
        // A new Retrofit instance is built on each call. Converters are tried in order, so scalars
        // handles strings and primitives while HandleModeBean falls through to Gson.
        CameraApi cameraApi = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CameraApi.class);

        HandleModeBean handleModeBean = new HandleModeBean();
        handleModeBean.setRevert(mode);
        cameraApi.revertHandleMode(handleModeBean).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // revertMode takes the sent mode on any HTTP response, error statuses included,
                // but not in onFailure; refreshStickModeView reads it later.
                HandleKeyManager.getInstance().revertMode.setValue(mode);
                if (response.isSuccessful()) {
                    // The outcome text goes to CommonUtils.clearFileIfMounted; the user sees no
                    // toast for either result.
                    CommonUtils.clearFileIfMounted("手柄模式设置成功");
                } else {
                    CommonUtils.clearFileIfMounted("手柄模式设置失败:" + response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                CommonUtils.clearFileIfMounted("手柄模式设置失败   onFailure:" + t.getMessage());
            }
        });
    }

}
