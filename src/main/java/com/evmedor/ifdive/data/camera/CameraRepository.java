/*
 * Single entry point that other code uses to reach the camera, built from CameraHeartbeat,
 * CameraConnection, CameraStateManager and MediaUrlProvider. Connection control passes through to
 * CameraConnection and the heartbeat, and state and parameter getters and setters forward to
 * CameraStateManager. As a GalleryDataSource, it sends media requests through the CameraApi that
 * MediaUrlProvider returns and maps each Retrofit result onto ResultCallback.onResponse or
 * onFailure. connect only posts work and returns; the outcome arrives through the
 * ConnectionListener set with setConnectionListener.
 */
package com.evmedor.ifdive.data.camera;

import com.evmedor.ifdive.data.camera.bean.CameraArmsInfo;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraMediaInfo;
import com.evmedor.ifdive.data.camera.bean.CameraParam;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.gallery.DeleteListMedia;
import com.evmedor.ifdive.data.gallery.GalleryDataSource;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.data.upgrade.bean.AcVersion;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.UpgradeCallback;
import com.evmedor.network.BaseObserver;

import com.evmedor.network.ApiResponse;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.arch.lifecycle.LifecycleOwner;

@Singleton
public class CameraRepository implements GalleryDataSource {
    private CameraHeartbeat heartbeat;
    private MediaUrlProvider mediaUrlProvider;
    private CameraStateManager cameraStateManager;
    private CameraConnection connection;
    // The last camera status for observers; cleared when the drone link resets.
    private final android.arch.lifecycle.MutableLiveData<CameraStatusBean> statusData = new android.arch.lifecycle.MutableLiveData<>();

    @Inject
    public CameraRepository(CameraHeartbeat heartbeat, MediaUrlProvider mediaUrlProvider, CameraStateManager cameraStateManager, CameraConnection connection) {
        this.heartbeat = heartbeat;
        this.mediaUrlProvider = mediaUrlProvider;
        this.cameraStateManager = cameraStateManager;
        this.connection = connection;
    }

    /**
     * Returns the mutable instance itself, so callers can post values as well as observe them.
     */
    public android.arch.lifecycle.MutableLiveData<CameraStatusBean> statusData() {
        return statusData;
    }

    public Integer getRecordingTime() {
        return cameraStateManager.getRecordingTime();
    }

    public int getRightWheelRole() {
        return cameraStateManager.getRightWheelRole();
    }

    public FirmwareVersion getFirmwareVersion() {
        return cameraStateManager.getCurrentFirmwareVersion();
    }

    public FirmwareVersion getFirmwareInfo() {
        return cameraStateManager.getFirmwareVersion();
    }

    /**
     * Returns the observer made by cameraStateManager; CameraConnection.prepare calls the same
     * method with a null callback on each full connect.
     */
    public BaseObserver<FirmwareVersion> checkFirmwareUpdate(UpgradeCallback callback) {
        return cameraStateManager.fetchLatestFirmwareVersion(callback);
    }

    public String getLot() {
        return cameraStateManager.getLot();
    }

    public CameraWorkState getCameraMode() {
        return cameraStateManager.getState();
    }

    public CameraWorkState getLastState() {
        return cameraStateManager.getLastState();
    }

    public String getCameraVersionString() {
        return cameraStateManager.getCameraVersionString();
    }

    /**
     * True only after a successful prepare in CameraConnection, and not affected by the heartbeat
     * countdown.
     */
    public boolean isConnected() {
        return connection.isConnected();
    }

    public boolean isH264Stream() {
        return cameraStateManager.isH264Stream();
    }

    /**
     * Reports whether startHeartbeat has run without a later stopHeartbeat.
     */
    public boolean isTimerRunning() {
        return connection.isTimerRunning();
    }

    public boolean isVideoCapture() {
        // True only while the current state is VIDEO_CAPTURE; the last state returned by
        // getLastState does not count.
        return (cameraStateManager.getState() == CameraWorkState.VIDEO_CAPTURE);
    }

    public boolean isLive() {
        return cameraStateManager.isLive();
    }

    public boolean isPreviewing() {
        return cameraStateManager.isPreviewing();
    }

    public boolean isVideoWorking() {
        return cameraStateManager.isVideoWorking();
    }

    public void startHeartbeat() {
        connection.startHeartbeat();
    }

    /**
     * Passes mediaUrlProvider so the state manager uses the address set up during connect.
     */
    public void refreshCamera() {
        cameraStateManager.refresh(mediaUrlProvider);
    }

    /**
     * The heartbeat is disconnected and prepared is cleared, so the next connect runs the full
     * prepare sequence again, including a fresh heartbeat.connect.
     */
    public void resetConnection() {
        CommonUtils.clearFileIfMounted("\u8fde\u63a5\u6d4b\u8bd5     Camera:  reset");
        heartbeat.disconnect();
        connection.markDisconnected();
    }

    public void setConnectionListener(CameraConnection.ConnectionListener listener) {
        connection.setListener(listener);
    }

    public void setHeartbeatListener(CameraHeartbeat.CameraListener listener) {
        heartbeat.setListener(listener);
    }

    public void changeCameraMode(CameraWorkState oldState, CameraWorkState newState) {
        cameraStateManager.setStates(oldState, newState);
    }

    public void setCameraParam(CameraParam param) {
        cameraStateManager.applyModeParam(param);
    }

    /**
     * The setters below only forward to cameraStateManager; whether and when a value reaches the
     * camera is decided there.
     */
    public void setSnapBurst(int value) {
        cameraStateManager.setSnapBurst(value);
    }

    public void setWbColorTemp(int value) {
        cameraStateManager.setWbColorTemp(value);
    }

    public void setContrast(int value) {
        cameraStateManager.setContrast(value);
    }

    public void setDefogAuto(int value) {
        cameraStateManager.setDefogAuto(value);
    }

    public void disableDefog() {
        cameraStateManager.disableDefog();
    }

    public void setDenoise(int value) {
        cameraStateManager.setDenoise(value);
    }

    public void setDisOnOff(boolean value) {
        cameraStateManager.setDisOnOff(value);
    }

    public void setDv(boolean value) {
        cameraStateManager.setDv(value);
    }

    public void setIsoAuto() {
        cameraStateManager.setIsoAuto();
    }

    public void setIsoManual(int value) {
        cameraStateManager.setIsoManual(value);
    }

    public void setMirror(boolean mirror, boolean flip) {
        cameraStateManager.setMirror(mirror, flip);
    }

    public void setMultiShot(String format, int multi) {
        cameraStateManager.setMultiShot(format, multi);
    }

    public void setStreamParams(String quality, int bitrate, String format, int option) {
        cameraStateManager.setStreamParams(quality, bitrate, format, option);
    }

    public void setStreamVideoRes(String value) {
        cameraStateManager.setStreamVideoRes(value);
    }

    public void setSaturation(int value) {
        cameraStateManager.setSaturation(value);
    }

    public void setSharpen(int value) {
        cameraStateManager.setSharpen(value);
    }

    public void setShutterAuto() {
        cameraStateManager.setShutterAuto();
    }

    public void setShutterManual(int value) {
        cameraStateManager.setShutterManual(value);
    }

    public void stopHeartbeat() {
        connection.stopHeartbeat();
    }

    public void setSnapFormat(String value) {
        cameraStateManager.setSnapFormat(value);
    }

    /**
     * Returns at once; the connect work runs on the camera Handler and its result comes through
     * the ConnectionListener.
     */
    public void connect() {
        connection.reconnect();
    }

    public void setColorTone(int value) {
        cameraStateManager.setColorTone(value);
    }

    public void setWbGain(int r, int g, int b) {
        cameraStateManager.setWbGain(r, g, b);
    }

    public void setWbPoint(int w, int h, int x, int y) {
        cameraStateManager.setWbPoint(w, h, x, y);
    }

    public void setWbAuto() {
        cameraStateManager.setWbAuto();
    }

    public CameraArmsInfo getArmsInfo() {
        return cameraStateManager.getArmsInfo();
    }

    public void applyStatus(CameraStatusBean status) {
        cameraStateManager.applyStatusBean(status);
    }

    public CameraStatusBean.MediaBean getMediaStatus() {
        return cameraStateManager.getMediaStatus();
    }

    public CameraFeature getFeatures() {
        return cameraStateManager.getFeature();
    }

    /**
     * Read from the heartbeat rather than from the state manager.
     */
    public String getDeviceModel() {
        return heartbeat.getDeviceModel();
    }

    public int getDefaultPort() {
        return 5600;
    }

    public CameraParams getParams() {
        return cameraStateManager.getCameraParams();
    }

    /**
     * Countdown of the heartbeat timer, from 3 down to 0.
     */
    public int getTimerCount() {
        return connection.getCountdown();
    }

    /**
     * Looked up on every request rather than cached in this class.
     */
    public CameraApi getApi() {
        return mediaUrlProvider.getMediaApi();
    }

    /**
     * A non-2xx status and a transport failure both end in onFailure with no detail; a successful
     * reply passes its body, which Retrofit may leave null.
     */
    @Override
    public void fetchMediaList(final ResultCallback<List<CameraMedia>> listener) {
        getApi().getMedias().enqueue(new Callback<ArrayList<CameraMedia>>() {
            @Override
            public void onResponse(Call<ArrayList<CameraMedia>> call, Response<ArrayList<CameraMedia>> response) {
                if (response.isSuccessful()) {
                    List<CameraMedia> temp = response.body();
                    listener.onResponse(temp);
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CameraMedia>> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    @Override
    public String getThumbnailUrl(String name) {
        return mediaUrlProvider.getThumbnailUrl(name);
    }

    /**
     * Uses the provider's alternate thumbnail builder, unlike getThumbnailUrl.
     */
    @Override
    public String getThumbnailLink(String id) {
        return mediaUrlProvider.getAltThumbnailUrl(id);
    }

    @Override
    public String getPlayUrl(String name) {
        return mediaUrlProvider.getPlayUrl(name);
    }

    @Override
    public String getOsdUrl(String name) {
        return mediaUrlProvider.getOsdUrl(name);
    }

    @Override
    public String getOsdDownloadUrl(String name) {
        return mediaUrlProvider.getOsdDownloadUrl(name);
    }

    @Override
    public String getMediaUrl(String name) {
        return mediaUrlProvider.getMediaUrl(name);
    }

    @Override
    public String getDownloadUrl(String name) {
        return mediaUrlProvider.getDownloadUrl(name);
    }

    /**
     * Uses the same provider method as getMediaUrl, so an id here is formatted like a name there.
     */
    @Override
    public String getMediaLink(String id) {
        return mediaUrlProvider.getMediaUrl(id);
    }

    /**
     * On success the raw ResponseBody is handed over, and the listener must close or read it.
     */
    @Override
    public void deleteMedia(String name, final ResultCallback<ResponseBody> listener) {
        getApi().deleteMediaFile(name).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody responseBodyData = response.body();
                    listener.onResponse(responseBodyData);
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    @Override
    public void fetchMediaInfo(String mediaName, @NonNull final ResultCallback<CameraMediaInfo> listener) {
        getApi().getMediaInfo(mediaName).enqueue(new Callback<CameraMediaInfo>() {
            @Override
            public void onResponse(Call<CameraMediaInfo> call, Response<CameraMediaInfo> response) {
                if (response.isSuccessful()) {
                    CameraMediaInfo mediaInfo = response.body();
                    listener.onResponse(mediaInfo);
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<CameraMediaInfo> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    /**
     * The call returns Void, so success passes null to onResponse.
     */
    @Override
    public void formatSdCard(final ResultCallback<ResponseBody> listener) {
        getApi().formatStorage().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    listener.onResponse(null);
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    /**
     * run() is called directly, so the work begins on the caller's thread.
     */
    @Override
    public void filterNotExist(List<String> fileNames, ResultCallback<List<String>> callback) {
        new DeleteListMedia(this, fileNames, callback).run();
    }

    /**
     * Sends deleteMediaFile synchronously and blocks the calling thread. It returns true only for
     * a successful response; an error status or any exception gives false.
     */
    @Override
    public Boolean checkMediaExists(String mediaName) {
        try {
            Response<ResponseBody> response = getApi().deleteMediaFile(mediaName).execute();
            if (response != null && response.isSuccessful()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void bindLifecycle(LifecycleOwner owner) {

    }

    /**
     * Returns the observer made by cameraStateManager, so the caller can keep or dispose it.
     */
    public BaseObserver<ApiResponse<AcVersion>> checkAcVersion(UpgradeCallback callback) {
        return cameraStateManager.fetchAcVersion(callback);
    }

    public BaseObserver<FirmwareVersion> checkFirmwareVersion(UpgradeCallback callback) {
        return cameraStateManager.fetchFirmwareVersion(callback);
    }
}
