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
    void clearAlerts();

    void hideDialog();

    void hideHud();

    void hideLoading();

    void hideLoading2();

    void showHud();

    void showMenu();

    void setFlags2(boolean flipHorizontal, boolean flipVertical);

    void hideMediaPanel();

    void hideMenu();

    void hideTips();

    void hideTipsPanel();

    void hideTrack();

    void hideWarning();

    void hideWaiting();

    void hideZoom();

    void onMove(float dx, float dy);

    void onScroll(float dx, float dy);

    void resetView();

    /**
     * The parameter is a boxed Boolean, so it can be null. Implementations must check before
     * unboxing.
     */
    void setAutoLand(Boolean enabled);

    void setFlags(boolean photoMode, boolean videoMode);

    /**
     * Boxed Boolean as well, so null is possible here too.
     */
    void setGimbalLock(Boolean lock);

    void setLight(boolean on, boolean enabled);

    void setMirrorFlip(boolean mirror, boolean flip);

    void setMute(boolean mute);

    void setRecordingState(boolean recording);

    void showBand(String band);

    void showBatteryLevel(int battery);

    void showCalib();

    void showCalibration();

    void showCameraName(String name);

    void showConnected();

    void showCountdown(int count, int total, boolean visible);

    void showDepthLimit(DepthLimitBean limit);

    void showDeviceName(String name);

    void showDisconnect();

    void showDronePosition(double phase, double ax, float countdown);

    void showDuration(long duration);

    void showEmpty();

    void showEmptyTips();

    void showError(int errorCode, String message);

    void showFormatPrompt();

    void showGoHome();

    void showGpsCount(int count);

    void showHomePoint(double alt, double fps, boolean connected);

    void showLabel(String text);

    void showLandingHint();

    void showLevel(int level);

    void showLoading();

    void showLowBattery();

    void showMedia(CameraStatusBean.MediaBean media);

    void showMessage(String path);

    void showMode(int mode);

    void showModeChange(boolean dso, String gpsTime, int current, int max);

    void showNoSdCard();

    void showPanel();

    void showParams(List<ParamsAdapterItem> items);

    void showPhotoDone();

    void showPhotoMode();

    void showPopup(WaterQualityBean date);

    void showProgress();

    void showRecord();

    void showRecording();

    void showRecordPrompt();

    void showRetry();

    void showReturnHome();

    void showRotation();

    void showRssi(int rssi);

    void showSearching();

    void showSettings();

    void showSignal(int signal);

    void showSpeed(float speed);

    void showStartButton();

    void showStatus();

    void showStopButton();

    void showStorage(int remaining);

    void showSwitchDialog(boolean dso, String connected, String gpsTime);

    void showTakeoffDialog();

    void showTemperature(int temperature);

    void showTime(long time);

    void showTrack();

    void showUrl(String url);

    void showVelocity(float m1s, float heading, float pitch);

    void showVersion(String version);

    void showVideoMode();

    void showVoltage(int voltage);

    void showWaiting();

    void onStreamingStarted();

    void showWarning(String message);

    void showZoom(float zoom);

    /**
     * charging is a boxed Boolean and can be null.
     */
    void updateBatteryStatus(Boolean charging, int battery);

    void showToast(String message);

    void showAltitude(double altitude);

    /**
     * The array type allows null or an empty array.
     */
    void showColors(int[] colors);
}
