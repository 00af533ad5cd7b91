package com.evmedor.ifdive.homenew;

import app.waterquality.WaterQualityBean;

import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.DepthLimitBean;
import com.evmedor.ifdive.ui.ageing.ParamsAdapterItem;

import java.util.List;

/**
 * Every display call the home presenter can make on its view.
 */
public interface HomeNewView extends HomeNewBaseView {
    void hideVirtualJoystick();

    void startR1KeyRepeat();

    void refreshExCameraUi();

    void hideLoading();

    void onLiveVideoStopped();

    void hideWaitDialog();

    void showWaitDialog();

    void refreshCaptureButtons(boolean flipHorizontal, boolean flipVertical);

    void hideMediaPanel();

    void updateAgeingModeIcon();

    void hideTips();

    void hideTipsPanel();

    void onLiveVideoResumed();

    void hideWarning();

    void showUnlocked();

    void hideZoom();

    void onMove(float dx, float dy);

    void onScroll(float dx, float dy);

    void showLocked();

    /**
     * The parameter is a boxed Boolean, so it can be null. Implementations must check before
     * unboxing.
     */
    void showCameraDisconnected(Boolean enabled);

    void setFlags(boolean photoMode, boolean videoMode);

    /**
     * Boxed Boolean as well, so null is possible here too.
     */
    void showCameraConnecting(Boolean lock);

    void setLight(boolean on, boolean enabled);

    void setMirrorFlip(boolean mirror, boolean flip);

    void setWhiteBalanceLocked(boolean mute);

    void setWhiteBalanceLockVisible(boolean recording);

    void showFishNetDistance(String band);

    void showBatteryLevel(int battery);

    void showCalib();

    void showCameraConnectFailed();

    void showCameraName(String name);

    void stopR1KeyRepeat();

    void showDvlStatus(int count, int total, boolean visible);

    void showDepthLimit(DepthLimitBean limit);

    void showDeviceName(String name);

    void startL1KeyRepeat();

    void showDronePosition(double phase, double ax, float countdown);

    void showDroneMode(long mode);

    void showEmpty();

    void showEmptyTips();

    void showError(int errorCode, String message);

    void showSdCardFull();

    void showGoHome();

    void showGpsCount(int count);

    void showHomePoint(double alt, double fps, boolean connected);

    void showUsblCalibrationResult(String text);

    void showLandingHint();

    void showLevel(int level);

    void showLoading();

    void showLowBattery();

    void showMedia(CameraStatusBean.MediaBean media);

    void showUsblGps(String path);

    void showMode(int mode);

    void showVideoParams(boolean dso, String gpsTime, int current, int max);

    void showNoSdCard();

    void showPanel();

    void showParams(List<ParamsAdapterItem> items);

    void playRecordStartSound();

    void playShutterSound();

    void showWaterQuality(WaterQualityBean date);

    void stopL1KeyRepeat();

    void showRecord();

    void showRecording();

    void showRecordPrompt();

    void showUnlockMessage();

    void initLivePreview();

    void showRetrogradeHint();

    void showRssi(int rssi);

    void showFormatDialog();

    void showSettings();

    void showLightLevel(int signal);

    void showWaterTemperature(float speed);

    void showIsoAndWhiteBalance();

    void showStatus();

    void showStopButton();

    void showMountState(int remaining);

    void showMachineLife(boolean dso, String connected, String gpsTime);

    void showVirtualJoystick();

    void showMultiMode(int temperature);

    void showMaintenanceReminder(long time);

    void showLockMessage();

    void showBoxGps(String url);

    void showAttitude(float m1s, float heading, float pitch);

    void showVersion(String version);

    void hideRetrogradeHint();

    void showWaterQualitySensorError(int errcode);

    void showWaiting();

    void onStreamingStarted();

    void showWarning(String message);

    void showHeading(float zoom);

    /**
     * charging is a boxed Boolean and can be null.
     */
    void updateBatteryStatus(Boolean charging, int battery);

    void showToast(String message);

    void showAltitude(double altitude);

    /**
     * The array type allows null or an empty array.
     */
    void showChannels(int[] colors);
}
