/*
 * Callbacks through which the home screen is driven. Every method returns void, so data flows one
 * way, from the caller into the view. On top of these, it inherits isActive and MvpView from
 * HomeNewBaseView. The methods cover camera connection and mode, live preview, recording and
 * capture, lighting and mirror/flip, drone telemetry such as position, attitude, depth and
 * battery, water quality, and joystick and key-repeat input.
 */
package com.evmedor.ifdive.homenew;

import app.waterquality.WaterQualityBean;

import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.DepthLimitBean;
import com.evmedor.ifdive.ui.ageing.ParamsAdapterItem;

import java.util.List;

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

    void resetStickInput();

    void hideTipsPanel();

    void onLiveVideoResumed();

    void hideWarning();

    void showUnlocked();

    void hideZoom();

    void onMove(float dx, float dy);

    void onScroll(float dx, float dy);

    void showLocked();

    /**
     * Takes a boxed Boolean, so null is a possible argument, and an implementation that unboxes it
     * would throw.
     */
    void showCameraDisconnected(Boolean enabled);

    void setFlags(boolean photoMode, boolean videoMode);

    /**
     * Also takes a boxed Boolean, so an implementation must allow for null before unboxing.
     */
    void showCameraConnecting(Boolean lock);

    void setLight(boolean on, boolean enabled);

    void setMirrorFlip(boolean mirror, boolean flip);

    void setWhiteBalanceLocked(boolean locked);

    void setWhiteBalanceLockVisible(boolean visible);

    void showFishNetDistance(String distanceText);

    void showBatteryLevel(int battery);

    void showMasterUi();

    void showCameraConnectFailed();

    void showSwitchModeError(String message);

    void stopR1KeyRepeat();

    void showDvlStatus(int errcode, int status, boolean takeEffect);

    void showDepthLimit(DepthLimitBean limit);

    void showCameraError(String message);

    void startL1KeyRepeat();

    void showDronePosition(double lat, double lon, float yaw);

    void showDroneMode(long mode);

    void showEmpty();

    void showEmptyTips();

    void showError(int errorCode, String message);

    void showSdCardFull();

    void showSlaveUi();

    void showGpsCount(int count);

    void showHomePoint(double latitude, double longitude, boolean locked);

    void showUsblCalibrationResult(String text);

    void showLandingHint();

    void showLevel(int level);

    void showLoading();

    void showRestartAppTip();

    void showMedia(CameraStatusBean.MediaBean media);

    void showUsblGps(String text);

    void showMode(int mode);

    void showVideoParams(boolean snapping, String resolution, int fps, int bitrateKbps);

    void showNetSpeedState();

    void showPanel();

    void showParams(List<ParamsAdapterItem> items);

    void playRecordStartSound();

    void playShutterSound();

    void showWaterQuality(WaterQualityBean bean);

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

    void showLightLevel(int brightness);

    void showWaterTemperature(float temperature);

    void showIsoAndWhiteBalance();

    void showStatus();

    void showStopButton();

    void showMountState(int state);

    void showMachineLife(boolean pendingLaunch, String totalRuntime, String openTime);

    void showVirtualJoystick();

    void showMultiMode(int mode);

    void showMaintenanceReminder(long hours);

    void showLockMessage();

    void showBoxGps(String url);

    void showAttitude(float pitch, float roll, float yaw);

    void showVersion(String version);

    void hideRetrogradeHint();

    void showWaterQualitySensorError(int errcode);

    void showWaiting();

    void onStreamingStarted();

    void showWarning(String message);

    void showHeading(float heading);

    /**
     * charging is a boxed Boolean and may be null, while battery is a plain int.
     */
    void updateBatteryStatus(Boolean charging, int battery);

    void showToast(String message);

    void showAltitude(double altitude);

    void showChannels(int[] colors);
}
