/*
 * Holds the app's cached view of the camera: its work state, parameters, feature set, storage
 * usage, recording flags and firmware versions. The sync methods make blocking Retrofit calls
 * through the MediaUrlProvider's media API and store the replies. syncParams and syncStatus then
 * work out the work state from the mode in params and from the active recording flag. The
 * parameter setters change the cached params in place and expect syncParams or refresh to have
 * stored a non-null body first. Firmware and controller versions are fetched with RxJava on the io
 * scheduler and delivered on the main thread to an optional UpgradeCallback. The firmware model
 * decides AppConfig.deviceType, which in turn picks the recording flag.
 */
package com.evmedor.ifdive.data.camera;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.ServerConfig;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.data.camera.bean.CameraArmsInfo;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraFeatureVideo;
import com.evmedor.ifdive.data.camera.bean.CameraMode;
import com.evmedor.ifdive.data.camera.bean.CameraParam;
import com.evmedor.ifdive.data.camera.bean.CameraParamColorTone;
import com.evmedor.ifdive.data.camera.bean.CameraParamContrast;
import com.evmedor.ifdive.data.camera.bean.CameraParamDv;
import com.evmedor.ifdive.data.camera.bean.CameraParamIso;
import com.evmedor.ifdive.data.camera.bean.CameraParamMirror;
import com.evmedor.ifdive.data.camera.bean.CameraParamSharpen;
import com.evmedor.ifdive.data.camera.bean.CameraParamShutter;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.camera.bean.CameraParamStreamParam;
import com.evmedor.ifdive.data.camera.bean.CameraParamVideo;
import com.evmedor.ifdive.data.camera.bean.CameraParamWb;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.CameraVersion;
import com.evmedor.ifdive.data.camera.bean.DefogBean;
import com.evmedor.ifdive.data.camera.bean.DenoiseBean;
import com.evmedor.ifdive.data.camera.bean.DepthLimitBean;
import com.evmedor.ifdive.data.camera.bean.OsdVideoBean;
import com.evmedor.ifdive.data.camera.bean.SaturationBean;
import com.evmedor.ifdive.data.common.bean.ManufacturerBean;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.data.upgrade.bean.AcVersion;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.UpgradeCallback;
import com.evmedor.network.BaseObserver;
import com.evmedor.network.NetworkConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;

import com.evmedor.network.ApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

@Singleton
class CameraStateManager {

    /**
     * Set only by fetchManufacturer from the parsed reply, and null until that request succeeds.
     */
    private String lot;

    /**
     * Storage figures. syncStatus clears them whenever any HTTP response arrives and refills them
     * only from a successful reply that carries media usage. getMediaStatus copies them out.
     */
    private boolean mounted;
    private long totalSpace;
    private long usedSpace;
    private long freeSpace;
    private long availSpace;//可用的

    private CameraVersion version;

    /**
     * state is worked out by updateStateFromParams and resetState, or set directly through
     * setStates. lastState changes only through setStates.
     */
    private CameraWorkState state;
    private CameraWorkState lastState;

    /**
     * recording is written by both syncStatus and applyStatusBean; which flag counts depends on
     * AppConfig.deviceType.
     */
    private boolean recording;
    private boolean compStatus;// 可用录制状态
    /**
     * Starts at 0 and is replaced by each successful syncStatus.
     */
    private Integer recordingTime;

    /**
     * syncFeature and syncParams set these to null before their request, so after a failed call
     * each one reads null rather than the old value.
     */
    private CameraFeature feature;
    private CameraParams params;

    private CameraArmsInfo armsInfo;

    /**
     * Written by both syncStatus and applyStatusBean.
     */
    private int rightWheelRole;

    /**
     * Starts false. syncStatus changes it only when the reply carries the flag, while
     * applyStatusBean always overwrites it.
     */
    private boolean diskFull;

    /**
     * firmwareVersion is filled by fetchFirmwareVersion, and latestFirmwareVersion by
     * fetchLatestFirmwareVersion from a different local port.
     */
    private FirmwareVersion firmwareVersion;

    private FirmwareVersion latestFirmwareVersion;

    /**
     * Starts in IDLE with no last state, not recording and a recording time of 0, so isLive and
     * isPreviewing return false until a sync works out a state. params, feature and the versions
     * stay null until their fetch succeeds.
     */
    @Inject
    public CameraStateManager() {
        state = CameraWorkState.IDLE;
        lastState = null;

        diskFull = false;

        recording = false;
        compStatus = false;

        recordingTime = 0;
    }

    /**
     * When AppConfig.deviceType is 2, recording is read from compStatus, which only applyStatusBean
     * sets. Otherwise the isRecording flag is used.
     */
    private boolean isRecordingActive() {



        if (AppConfig.deviceType==2){
            return compStatus;
        }else {
            return recording;
        }
    }

    /**
     * Fallback used when no mode is known: an active recording gives VIDEO_CAPTURE, anything else
     * gives PHOTO_PREVIEW, and VIDEO_PREVIEW never comes from here.
     */
    private void resetState() {
        if (isRecordingActive()) {
            state = CameraWorkState.VIDEO_CAPTURE;
        } else {
            state = CameraWorkState.PHOTO_PREVIEW;
        }
    }

    /**
     * The match is exact and case-sensitive. Only that one model string gives deviceType 2; null,
     * empty or any other model gives 1.
     */
    private void applyDeviceType(String type) {
        if ("CHASING RC".equals(type)) {
            AppConfig.deviceType = 2;
        } else {
            AppConfig.deviceType = 1;
        }
    }

    /**
     * Maps the cached mode to a state. Missing params or mode falls back to resetState, and the
     * SNAP name gives PHOTO_PREVIEW. Any other mode gives VIDEO_CAPTURE while recording and
     * VIDEO_PREVIEW otherwise. For example, the VIDEO mode with deviceType 1 and recording true
     * gives VIDEO_CAPTURE. IDLE and PHOTO_CAPTURE are never produced here.
     */
    private void updateStateFromParams() {
        if (params == null) {
            resetState();
        } else {
            String mode = params.getMode();
            if (mode == null) {
                resetState();
            } else {
                if (mode.equals(CameraMode.SNAP.getName())) {
                    state = CameraWorkState.PHOTO_PREVIEW;
                } else {
                    if (isRecordingActive()) {
                        state = CameraWorkState.VIDEO_CAPTURE;
                    } else {
                        state = CameraWorkState.VIDEO_PREVIEW;
                    }
                }
            }
        }
    }

    /**
     * Every state except IDLE and PHOTO_CAPTURE counts as live.
     */
    public boolean isLive() {
        return state == CameraWorkState.PHOTO_PREVIEW
                || state == CameraWorkState.VIDEO_PREVIEW
                || state == CameraWorkState.VIDEO_CAPTURE;
    }

    public boolean isPreviewing() {
        return state == CameraWorkState.PHOTO_PREVIEW
                || state == CameraWorkState.VIDEO_PREVIEW;
    }

    /**
     * True in both video states, whether or not a capture is running.
     */
    public boolean isVideoWorking() {
        return state == CameraWorkState.VIDEO_CAPTURE
                || state == CameraWorkState.VIDEO_PREVIEW;
    }

    /**
     * Blocking call. A successful reply replaces armsInfo with its body, which may be null. A
     * failed HTTP code keeps the previous value, and an IOException is logged and swallowed.
     */
    public void syncArmsInfo(MediaUrlProvider mediaUrlProvider) {
        Call<CameraArmsInfo> call = mediaUrlProvider.getMediaApi().getArmsInfo();
        try {
            Response<CameraArmsInfo> response = call.execute();
            if (response.isSuccessful()) {
                armsInfo = response.body();
                CommonUtils.clearFileIfMounted("getArmsInfo ="+armsInfo);
            }
        } catch (IOException e) {
            Timber.e(e);
            CommonUtils.clearFileIfMounted("getArmsInfo IOException="+e.getMessage());
        }
    }

    /**
     * Blocking call that returns nothing. Only a successful reply with a non-null envelope and
     * non-null data reaches DepthLimitController, so any failure leaves the limit already held
     * there.
     */
    public void syncDepthLimit(MediaUrlProvider mediaUrlProvider) {
        Call<ApiResponse<DepthLimitBean>> call = mediaUrlProvider.getMediaApi().getDepthLimit();
        try {
            Response<ApiResponse<DepthLimitBean>> response = call.execute();
            if (response.isSuccessful()) {
                ApiResponse<DepthLimitBean> apiResponse = response.body();
                if (apiResponse == null) return;
                DepthLimitBean d = apiResponse.getData();
                if (d != null) {
                    DepthLimitController.INSTANCE.setDepthLimit(d);
                }
            }
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    /**
     * Clears feature before the request, so a failure leaves it null rather than stale.
     */
    public OperationResult syncFeature(MediaUrlProvider mediaUrlProvider) {
        Call<CameraFeature> call = mediaUrlProvider.getMediaApi().getFeatures();
        feature = null;
        try {
            Response<CameraFeature> response = call.execute();
            if (response.isSuccessful()) {
                feature = response.body();
                if (feature != null){
                    // Passes the camera's cage-support flag to FishNetManager as its
                    // wanted-detection setting.
                    FishNetManager.getInstance().setWantDetection(feature.isSupportCage());

                    CameraFeatureVideo v = feature.getVideo();
                    if (v != null) {
                        CameraFeatureVideo.MultiBean m = v.getMulti();
                        if (m != null) {
                            int min = m.getMin();
                            // A multi range whose min is 0 is dropped, so callers see getMulti()
                            // return null instead of a range starting at 0.
                            if (min == 0) {
                                feature.getVideo().setMulti(null);
                            }
                        }
                    }
                }

                // Returns SUCCESS for any successful HTTP code, even when the body was null.
                return OperationResult.SUCCESS;
            } else {
                // Only 404 maps to NOTFOUND; other HTTP errors and IOExceptions fall through to
                // FAILURE.
                if (response.code() == 404)
                    return OperationResult.NOTFOUND;
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return OperationResult.FAILURE;
    }

    /**
     * Asynchronous counterpart of syncParams. It replaces params only on a successful reply, keeps
     * the old params on failure and does not work out the state again. Retrofit on Android runs
     * this callback on the main thread.
     */
    public void refresh(MediaUrlProvider mediaUrlProvider) {
        Call<CameraParams> call = mediaUrlProvider.getMediaApi().getParams();
        call.enqueue(new Callback<CameraParams>() {
            @Override
            public void onFailure(Call<CameraParams> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<CameraParams> call, Response<CameraParams> response) {
                if (response.isSuccessful()) {
                    params = response.body();
                    new StringBuilder().append("requestParamsSync:").append(params);
                }
            }
        });
    }

    /**
     * Clears params first, so after a failed call params is null. The setters below read params
     * without a null check, so they need a successful sync before they run.
     */
    public OperationResult syncParams(MediaUrlProvider mediaUrlProvider) {
        Call<CameraParams> call = mediaUrlProvider.getMediaApi().getParams();
        params = null;
        try {
            Response<CameraParams> response = call.execute();
            if (response.isSuccessful()) {
                params = response.body();
                new StringBuilder().append("requestParamsSync:").append(response.body());

                // Must run after params is assigned, because it reads the new mode to choose the
                // state.
                updateStateFromParams();

                return OperationResult.SUCCESS;
            } else {
                if (response.code() == 404)
                    return OperationResult.NOTFOUND;
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return OperationResult.FAILURE;
    }

    /**
     * Overrides the worked-out state directly. The next syncParams or syncStatus will replace
     * state again, but lastState is kept.
     */
    public void setStates(CameraWorkState state, CameraWorkState lastState) {
        this.state = state;
        this.lastState = lastState;
    }

    /**
     * Always copies the mode into the cached params. For the video mode it also copies resolution,
     * fps and bitrate, and other modes change nothing more. Both params and param.getMode() must
     * be non-null.
     */
    public void applyModeParam(CameraParam param) {
        params.setMode(param.getMode());

        if (param.getMode().equals(CameraMode.SNAP.getName())) {
            // no-op
        } else {
            if (param.getMode().equals(CameraMode.VIDEO.getName())) {
                CameraParamVideo video = params.getVideo();
                if (video != null) {
                    video.setRes(param.getRes());
                    video.setFps(param.getFps());
                    video.setBr(param.getBr());
                }
            }
        }
    }

    /**
     * Like the setters below, this only edits the cached params and skips the change when its
     * sub-object is absent.
     */
    public void setSnapBurst(int burst) {
        CameraParamSnap snap = params.getSnap();
        if (snap != null) snap.setBurst(burst);
    }

    /**
     * Each white-balance setter switches wb's mode to its own mode string (COLOR_TEMP, GAIN,
     * POINT, AUTO) before writing the matching values.
     */
    public void setWbColorTemp(int value) {
        CameraParamWb wb = params.getWb();
        if (wb != null) {
            wb.setMode("COLOR_TEMP");
            wb.setTcolor(value);
        }
    }

    public void setContrast(int contrast) {
        CameraParamContrast value = params.getContrast();
        if (value != null) {
            value.setContrast(contrast);
        }
    }

    /**
     * setDefog changes the level and keeps the current mode. setDefogAuto also forces AUTO, and
     * disableDefog switches to DISABLE while keeping the stored level.
     */
    public void setDefog(int defog) {
        DefogBean value = params.getDefog();
        if (value != null) {
            value.setDefog(defog);
        }
    }

    public void setDefogAuto(int defog) {
        DefogBean value = params.getDefog();
        if (value != null) {
            value.setMode("AUTO");
            value.setDefog(defog);
        }
    }

    public void disableDefog() {
        DefogBean value = params.getDefog();
        if (value != null) {
            value.setMode("DISABLE");
        }
    }

    public void setDenoise(int value) {
        DenoiseBean denoiseBean = params.getDenoise();
        if (denoiseBean != null) {
            denoiseBean.setDenoise(value);
        }
    }

    /**
     * Writes the on/off flag into the dis entry of the cached params.
     */
    public void setDisOnOff(boolean onoff) {
        OsdVideoBean dis = params.getDis();
        if (dis != null) {
            dis.setOnoff(onoff);
        }
    }

    public void setDv(boolean value) {
        CameraParamDv dv = params.getDv();
        if (dv != null) {
            dv.setDv(value);
        }
    }

    /**
     * Keeps the stored ISO value; only setIsoManual writes one, together with MANUAL.
     */
    public void setIsoAuto() {
        CameraParamIso value = params.getIso();
        if (value != null) {
            value.setMode("AUTO");
        }
    }

    public void setIsoManual(int iso) {
        CameraParamIso value = params.getIso();
        if (value != null) {
            value.setMode("MANUAL");
            value.setIso(iso);
        }
    }

    public void setMirror(boolean mirror, boolean flip) {
        CameraParamMirror m = params.getMirror();
        if (m != null) {
            m.setMirror(mirror);
            m.setFlip(flip);
        }
    }

    /**
     * The sign of multi picks the target: a positive count goes to delay, while zero or negative
     * goes to slow. For example, 3 sets delay.multi to 3, and 0 sets slow.multi to 0.
     */
    public void setMultiShot(String format, int multi) {
        if (multi > 0) {
            if (params.getDelay() != null)
                params.getDelay().setMulti(multi);
        } else {
            if (params.getSlow() != null)
                params.getSlow().setMulti(multi);
        }
    }

    /**
     * Only the streamParam object is null-checked; its snap and video entries must be non-null.
     */
    public void setStreamParams(String filter_res, int filter_br, String snap_res, int snap_br) {
        CameraParamStreamParam param = params.getStreamParam();
        if (param != null) {
            param.getSnap().setRes(filter_res);
            param.getSnap().setBr(filter_br);
            param.getVideo().setRes(snap_res);
            param.getVideo().setBr(snap_br);
        }
    }

    public void setStreamVideoRes(String res) {
        CameraParamStreamParam param = params.getStreamParam();
        if (param != null) {
            param.getVideo().setRes(res);
        }
    }

    /**
     * Sets the mode to AUTO together with the value.
     */
    public void setSaturation(int value) {
        SaturationBean sat = params.getSaturation();
        if (sat != null) {
            sat.setMode("AUTO");
            sat.setSaturation(value);
        }
    }

    public void setSharpen(int value) {
        CameraParamSharpen sharpen = params.getSharpen();
        if (sharpen != null) {
            sharpen.setSharpen(value);
        }
    }

    /**
     * Keeps the stored shutter value; setShutterManual sets MANUAL together with the value.
     */
    public void setShutterAuto() {
        CameraParamShutter value = params.getShutter();
        if (value != null) {
            value.setMode("AUTO");
        }
    }

    public FirmwareVersion getFirmwareVersion(){
        return firmwareVersion;
    }

    public void setShutterManual(int shutter) {
        CameraParamShutter value = params.getShutter();
        if (value != null) {
            value.setMode("MANUAL");
            value.setShutter(shutter);
        }
    }

    /**
     * Asks the local HTTP port AppConfig.PORT_HTTP_H for the firmware version. The request runs on
     * the io scheduler, and both callbacks run on the main thread. Returns the observer that was
     * subscribed.
     */
    public BaseObserver<FirmwareVersion> fetchFirmwareVersion(UpgradeCallback callback) {
        String ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_HTTP_H);


        BaseObserver<FirmwareVersion> observer = new BaseObserver<FirmwareVersion>() {
            @Override
            public void onFailure() {
                if (callback != null) {
                    // A failure is reported to the callback through onCheckStarted.
                    callback.onCheckStarted();

                    // Only with a callback and droneModelCode 1 does a failure reset deviceType to 1.
                    if (AppConfig.droneModelCode==1){
                        applyDeviceType("");
                    }
                }
            }

            @Override
            public void onValue(FirmwareVersion firmwareVersion) {
                // A null version leaves deviceType and the cached version unchanged.
                if (firmwareVersion == null) return;
                // deviceType is updated before the callback runs, so listeners already see the
                // matching recording flag.
                applyDeviceType(firmwareVersion.getModel());
                // Cached both here and app-wide through App.setFirmwareVersion.
                CameraStateManager.this.firmwareVersion= firmwareVersion;
                App.setFirmwareVersion(firmwareVersion);
                if (callback == null) return;
                callback.onFirmwareVersionFound(firmwareVersion);
            }
        };
        ApiFactory.getInstance().getVersionApi(ip).getFirmwareVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        return observer;
    }

    /**
     * Changes only the cached snap format; it is skipped when params has no snap entry.
     */
    public void setSnapFormat(String format) {
        CameraParamSnap snap = params.getSnap();
        if (snap != null) {
            snap.setFormat(format);
        }
    }

    /**
     * Same request pattern against ServerConfig.PRIMARY_PORT, but nothing is cached and deviceType
     * is left as it is.
     */
    public BaseObserver<ApiResponse<AcVersion>> fetchAcVersion(UpgradeCallback callback){
        String ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", ServerConfig.PRIMARY_PORT);
        BaseObserver<ApiResponse<AcVersion>> observer = new BaseObserver<ApiResponse<AcVersion>>() {

            @Override
            public void onFailure() {
                if (callback == null) return;
                callback.onCheckStarted();
            }

            @Override
            public void onValue(ApiResponse<AcVersion> acVersionApiResponse) {
                if (acVersionApiResponse == null) return;
                if (callback == null) return;
                // The callback gets the unwrapped data, which may be null.
                callback.onAcVersionFound(acVersionApiResponse.getData());
            }
        };
        ApiFactory.getInstance().getVersionApi(ip).getAcVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        return observer;
    }

    public void setColorTone(int mode) {
        CameraParamColorTone ct = params.getColorTone();
        if (ct != null) {
            ct.setTone(mode);
        }
    }

    public CameraArmsInfo getArmsInfo() {
        return armsInfo;
    }

    /**
     * Replaces any previous gain with a new bean instead of editing the old one.
     */
    public void setWbGain(int r, int g, int b) {
        CameraParamWb wb = params.getWb();
        if (wb != null) {
            wb.setMode("GAIN");
            CameraParamWb.GainBean gain = new CameraParamWb.GainBean();
            gain.setR(r);
            gain.setG(g);
            gain.setB(b);
            wb.setGain(gain);
        }
    }

    /**
     * Builds a new snapshot on each call from what syncStatus last stored. After a reply that was
     * not successful it reads as not mounted with 0 bytes, and after an IOException it keeps the
     * earlier values.
     */
    public CameraStatusBean.MediaBean getMediaStatus() {
        CameraStatusBean.MediaBean bean = new CameraStatusBean.MediaBean();
        bean.setIsmounted(mounted);
        bean.setUsage(new CameraStatusBean.MediaBean.UsageBean());
        bean.getUsage().setAll(totalSpace);
        bean.getUsage().setUsed(usedSpace);
        bean.getUsage().setFree(freeSpace);
        bean.getUsage().setAvail(availSpace);
        return bean;
    }

    public void setWbPoint(int w, int h, int x, int y) {
        CameraParamWb wb = params.getWb();
        if (wb != null) {
            wb.setMode("POINT");
            CameraParamWb.PointBean p = new CameraParamWb.PointBean();
            p.setW(w);
            p.setH(h);
            p.setX(x);
            p.setY(y);
            wb.setPoint(p);
        }
    }

    public CameraWorkState getState() {
        return state;
    }

    /**
     * Also clears the white-balance lock, which the other white-balance setters leave as it is.
     */
    public void setWbAuto() {
        CameraParamWb wb = params.getWb();
        if (wb != null) {
            wb.setMode("AUTO");
            wb.setLocked(false);
        }
    }

    public CameraFeature getFeature() {
        return feature;
    }

    /**
     * A compStat of 1 maps to true and any other value to false. Unlike syncStatus, this does not
     * work out the state again or touch the storage fields or recordingTime, so state keeps its
     * value until the next syncParams or syncStatus.
     */
    public void applyStatusBean(CameraStatusBean statusBean) {
        diskFull = statusBean.isDiskFull();
        recording = statusBean.getIsRecording();
        rightWheelRole = statusBean.getRightwheelrole();
        compStatus = statusBean.getCompStat() == 1L;
    }

    /**
     * Asynchronous OkGo GET tagged with this object. On success the body is parsed with Gson and
     * lot is taken from it, while onError leaves lot unchanged.
     */
    public void fetchManufacturer() {
        ((GetRequest) OkGo.get(AppConfig.URL_MANUFACTURER).tag(this))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String res = response.body();
                        Gson gson = new Gson();
                        ManufacturerBean bean = gson.fromJson(res, ManufacturerBean.class);
                        lot = bean.getLot();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {

                    }
                });
    }

    public CameraParams getCameraParams() {
        return params;
    }

    /**
     * Boxed value last copied from a successful syncStatus reply.
     */
    public Integer getRecordingTime() {
        return recordingTime;
    }

    public int getRightWheelRole() {
        return rightWheelRole;
    }

    public FirmwareVersion getCurrentFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Reads from NetworkConfig.LOCAL_PORT_R and is stored apart from the current version.
     * deviceType is left unchanged.
     */
    public  BaseObserver<FirmwareVersion> fetchLatestFirmwareVersion(UpgradeCallback callback) {
        String ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.LOCAL_PORT_R);
        BaseObserver<FirmwareVersion> observer = new BaseObserver<FirmwareVersion>() {
            @Override
            public void onFailure() {
                if (callback == null) return;
                callback.onCheckStarted();
            }

            @Override
            public void onValue(FirmwareVersion firmwareVersion) {
                if (firmwareVersion == null) return;

                latestFirmwareVersion = firmwareVersion;

                if (callback == null) return;
                callback.onFirmwareVersionFound(firmwareVersion);
            }
        };
        ApiFactory.getInstance().getVersionApi(ip).getFirmwareVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        return observer;
    }

    public String getLot() {
        return lot;
    }

    /**
     * Blocking status poll that returns true only for a successful reply. An IOException or
     * JsonSyntaxException returns false and leaves every field as it was.
     */
    public boolean syncStatus(MediaUrlProvider mediaUrlProvider) {
        CommonUtils.clearFileIfMounted(CommonUtils.getCurrentDateTime()+"getStatusSync\u67e5\u770b\u662f\u5426\u6253\u5370\u4e1c\u897f--");

        Call<CameraStatusBean> call = mediaUrlProvider.getMediaApi().getCameraStatus();

        try {
            Response<CameraStatusBean> response = call.execute();
            CommonUtils.clearFileIfMounted("resp.isSuccessful()=" + response.isSuccessful());
            CommonUtils.clearFileIfMounted("resp.toString() =" + response.toString());

            // The storage fields are cleared once any HTTP response arrives, including an error
            // code, before success is checked.
            mounted = false;
            totalSpace = 0;
            usedSpace = 0;
            freeSpace = 0;
            availSpace = 0;

            if (response.isSuccessful()) {
                recording = response.body().getIsRecording();
                recordingTime = response.body().getRecordingTime();
                rightWheelRole = response.body().getRightwheelrole();


                if ((response.body().getMedia() != null) && (response.body().getMedia().getUsage() != null)) {
                    mounted = response.body().getMedia().isIsmounted();
                    totalSpace = response.body().getMedia().getUsage().getAll();
                    usedSpace = response.body().getMedia().getUsage().getUsed();
                    freeSpace = response.body().getMedia().getUsage().getFree();
                    availSpace = response.body().getMedia().getUsage().getAvail();
                }

                // diskFull changes only when the reply carries the flag; a missing flag keeps the
                // old value.
                Boolean ret = response.body().isDiskFull();
                if (ret != null) {
                    diskFull = ret;

                    CommonUtils.clearFileIfMounted("mIsDiskFull ="+diskFull);
                }

                // Subscribers get the raw status body, which is posted before the state is worked
                // out again.
                EventBus.getDefault().post(new EventMessage<>("com.evmedor.ifdive.data.camera.http.status.update", response.body()));
                // With deviceType 2 this reads compStatus, which this method does not refresh.
                updateStateFromParams();

                return true;
            }
        } catch (IOException e) {
            Timber.e(e);
            CommonUtils.clearFileIfMounted("getStatusSync IOException="+e.getMessage());
        } catch (JsonSyntaxException e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Only setStates changes this value, so it stays null until that is called.
     */
    public CameraWorkState getLastState() {
        return lastState;
    }

    /**
     * Returns an empty string until a syncVersion reply has stored a version.
     */
    public String getCameraVersionString() {
        if (version != null)
            return version.getVersion();
        return "";
    }

    /**
     * Stores the body of any successful reply, even one missing fields. It returns true only when
     * both version and code are present, and a failed reply keeps the previous version.
     */
    public boolean syncVersion(MediaUrlProvider mediaUrlProvider) {
        Call<CameraVersion> call = mediaUrlProvider.getMediaApi().getVersion();
        try {
            Response<CameraVersion> response = call.execute();
            CommonUtils.clearFileIfMounted("resp.isSuccessful() ="+response.isSuccessful());
            CommonUtils.clearFileIfMounted("resp.toString() ="+response.toString());
            if (response.isSuccessful()) {
                version = response.body();
                if (version != null) {
                    if ((version.getVersion() != null) && (version.getCode() != null)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            Timber.e(e);
            CommonUtils.clearFileIfMounted("getVersionSync IOException="+e.getMessage());
        }
        return false;
    }

    public boolean isDiskFull() {
        return diskFull;
    }

    /**
     * Exact lowercase match on the stream name; false while params is not loaded.
     */
    public boolean isH264Stream() {
        return (params != null) && "h264".equals(params.getStream());
    }
}
