/*
 * Singleton that controls a docker camera through HTTP requests made with
 * RemoteGalleryDataSource's API: mirror and flip, the LED, clock sync, photo capture and video
 * recording. Each request runs on the RxJava io scheduler, and its ResultObserver callbacks run on
 * the Android main thread. There, results go to the single ScapCallback listener and, for mirror
 * and flip, into local fields. setConnected(true) reads mirror and flip from the device, pushes
 * the clock and records the connected state in AppConfig and KeyValueStore. setConnected(false)
 * also stops a recording that AppConfig marks as running. takePhoto and startVideoRecording call
 * the listener before sending, so setListener must come first.
 */
package com.evmedor.ifdive.homenew;

import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.data.gallery.RemoteGalleryDataSource;
import com.evmedor.ifdive.data.gallery.bean.Media;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.utils.AppConfig;

import android.text.TextUtils;

import app.config.FlipConfig;
import app.storage.KeyValueStore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;

public class DockerCameraManager {
    public final String TAG;
    private boolean connected;
    private boolean flip;
    private ScapCallback listener;
    private boolean ready;
    private boolean mirror = false;
    /**
     * Created eagerly when the class loads. The constructor is private, so getInstance always
     * returns this one object, and every caller shares its fields.
     */
    private static DockerCameraManager instance = new DockerCameraManager();
    private boolean ledOn = false;

    /**
     * These static get/store helpers give the anonymous observers below access to the fields. Each
     * store method returns the value it was given.
     */
    public static boolean getFlip(DockerCameraManager dockerCameraManager) {
        return dockerCameraManager.flip;
    }

    public static boolean storeFlip(DockerCameraManager dockerCameraManager, boolean flip) {
        dockerCameraManager.flip = flip;
        return flip;
    }

    public static boolean getMirror(DockerCameraManager dockerCameraManager) {
        return dockerCameraManager.mirror;
    }

    public static boolean storeMirror(DockerCameraManager dockerCameraManager, boolean mirror) {
        dockerCameraManager.mirror = mirror;
        return mirror;
    }

    public static ScapCallback getListener(DockerCameraManager dockerCameraManager) {
        return dockerCameraManager.listener;
    }

    /**
     * Posts both values together as JSON such as {"mirror":true,"flip":false}, so changing one
     * needs the other's current value. On success the passed values become the fields. On success
     * or failure, the listener then gets the fields' flip and then mirror.
     */
    private void sendMirrorFlip(final boolean mirror, final boolean flip) {
        HashMap hashMap = new HashMap();
        hashMap.put("mirror", mirror);
        hashMap.put("flip", flip);
        new StringBuilder().append("changeMirrorOrFlip: ").append(hashMap.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(hashMap).toString());

        // subscribeOn(io) sends the request off the main thread, and observeOn(mainThread)
        // delivers onSuccess and onFailure on the main thread, so every listener call happens
        // there.
        RemoteGalleryDataSource.getInstance().getApi().setMirror(requestBody).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<String>() {
            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onFailure(Throwable error, String message) {
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedFlip(DockerCameraManager.getFlip(DockerCameraManager.this));
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedMirror(DockerCameraManager.getMirror(DockerCameraManager.this));
                }
            }

            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onSuccess(String result) {
                DockerCameraManager.storeFlip(DockerCameraManager.this, flip);
                DockerCameraManager.storeMirror(DockerCameraManager.this, mirror);
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedFlip(DockerCameraManager.getFlip(DockerCameraManager.this));
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedMirror(DockerCameraManager.getMirror(DockerCameraManager.this));
                }
            }
        });
    }

    /**
     * Reads the device's FlipConfig and copies its flip and mirror into the fields before telling
     * the listener. On failure the listener gets the unchanged fields.
     */
    private void loadMirrorFlip() {
        RemoteGalleryDataSource.getInstance().getApi().getMirrorParams().subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<FlipConfig>() {
            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onFailure(Throwable error, String message) {
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedFlip(DockerCameraManager.getFlip(DockerCameraManager.this));
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedMirror(DockerCameraManager.getMirror(DockerCameraManager.this));
                }
            }

            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onSuccess(FlipConfig flipConfig) {
                DockerCameraManager.storeFlip(DockerCameraManager.this, flipConfig.flip);
                DockerCameraManager.storeMirror(DockerCameraManager.this, flipConfig.mirror);
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedFlip(DockerCameraManager.getFlip(DockerCameraManager.this));
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedMirror(DockerCameraManager.getMirror(DockerCameraManager.this));
                }
            }
        });
    }

    public static DockerCameraManager getInstance() {
        return instance;
    }

    /**
     * Sends the phone's local date and time plus a whole-hour zone offset in one JSON object with
     * the keys timezone, year, mon, mday, hour, minute and second. Success is ignored; on failure
     * the listener receives the current flip and mirror.
     */
    private void syncTimeZone() {
        Map<String, Integer> hashMap = new HashMap<>();
        String displayName = TimeZone.getDefault().getDisplayName(false, 0);
        TimeZone timeZone;
        // Names of eight or more characters take the parse path. A three-letter abbreviation falls
        // to the else branch.
        if (!TextUtils.isEmpty(displayName) && displayName.length() > 7) {
            timeZone = TimeZone.getDefault();
            // Reads the hour offset from a short name such as "GMT+08:00"
            try {
                // Trace: "GMT+08:00" gives '+' and "08", so timezone is 8, and "GMT-05:00" gives
                // -5. "GMT+5:30" has length 8, so substring(4, 6) is "5:", parseInt throws and 0
                // is sent. A name whose fourth character is neither sign adds no timezone key at
                // all.
                char charAt = displayName.charAt(3);
                int parseInt = Integer.parseInt(displayName.substring(4, 6));
                if ('+' == charAt) {
                    hashMap.put("timezone", parseInt);
                } else if ('-' == charAt) {
                    hashMap.put("timezone", -parseInt);
                }
            } catch (Exception e) {
                hashMap.put("timezone", 0);
            }
        } else {
            // In this branch the clock fields come from the default zone and the offset sent is
            // its raw offset in whole hours.
            timeZone = TimeZone.getDefault();
            // Integer division truncates toward zero. A raw offset of 19800000 ms (5.5 hours)
            // sends 5, and -12600000 ms sends -3.
            hashMap.put("timezone", timeZone.getRawOffset() / 3600000);
        }
        // Both branches use the default zone, so the clock fields are always local wall time; only
        // how the offset is computed differs by branch.
        Calendar calendar = Calendar.getInstance(timeZone);
        // The month is zero-based, so January is 0.
        hashMap.put("year", calendar.get(Calendar.YEAR));
        hashMap.put("mon", calendar.get(Calendar.MONTH));
        hashMap.put("mday", calendar.get(Calendar.DAY_OF_MONTH));
        hashMap.put("hour", calendar.get(Calendar.HOUR_OF_DAY));
        hashMap.put("minute", calendar.get(Calendar.MINUTE));
        hashMap.put("second", calendar.get(Calendar.SECOND));
        new StringBuilder().append("setTime: ").append(hashMap.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(hashMap).toString());
        RemoteGalleryDataSource.getInstance().getApi().setTime(requestBody).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<String>() {
            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onFailure(Throwable error, String message) {
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedFlip(DockerCameraManager.getFlip(DockerCameraManager.this));
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedMirror(DockerCameraManager.getMirror(DockerCameraManager.this));
                }
            }

            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onSuccess(String result) {
            }
        });
    }

    /**
     * Calls takePhotoLoading before sending, without a null check, so a listener must be set.
     * Success calls takePhotoSuccess and drops the returned Media; failure passes the message to
     * onFailure.
     */
    public void takePhoto() {
        this.listener.takePhotoLoading();
        RemoteGalleryDataSource.getInstance().getApi().capture().subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onFailure(Throwable error, String message) {
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).onFailure(message);
                }
            }

            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onSuccess(Media media) {
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).takePhotoSuccess();
                }
            }
        });
    }

    private DockerCameraManager() {
        this.TAG = "DockerCmaeraManager";
    }

    /**
     * Sends {"onoff": on} to the LED endpoint. ledOn is not changed here, only in setLedOn.
     * Success calls dockerCameraLedSuccess with the requested value; failure calls
     * dockerCameraLedError with the message.
     */
    public void sendLedState(final boolean on) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("onoff", on);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody create = RequestBody.create(type, String.valueOf(jSONObject));
        RemoteGalleryDataSource.getInstance().getApi().setLed(create).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onFailure(Throwable error, String message) {
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedError(message);
                }
            }

            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onSuccess(Void result) {
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).dockerCameraLedSuccess(on);
                }
            }
        });
    }

    /**
     * Only re-reads mirror and flip; connection and LED state are not queried.
     */
    public void refreshState() {
        loadMirrorFlip();
    }

    public boolean isConnected() {
        return this.connected;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean getMirrorState() {
        return this.mirror;
    }

    public boolean getFlipState() {
        return this.flip;
    }

    public boolean isLedOn() {
        return this.ledOn;
    }

    /**
     * Only drops the listener. Requests already in flight still complete, and their callbacks skip
     * the listener because each of them checks it for null.
     */
    public void release() {
        clearListener();
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * On connect, reads mirror and flip from the device and pushes the clock. On disconnect, the
     * stored index becomes dockerStateDisconnected.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
        if (connected) {
            refreshState();
            syncTimeZone();
            // Both the in-memory AppConfig state and the int persisted under dockerPrefix are set
            // to connected.
            AppConfig.dockerCameraState = AppConfig.dockerStateConnected;
            KeyValueStore.getInstance().putInt(AppConfig.dockerPrefix, AppConfig.dockerStateConnected);
            return;
        }
        // dockerCameraState keeps dockerStateConnected if it already holds it; any other value is replaced with
        // dockerStateDisconnected.
        if (AppConfig.dockerCameraState != AppConfig.dockerStateConnected) {
            AppConfig.dockerCameraState = AppConfig.dockerStateDisconnected;
        }
        // The persisted value becomes dockerStateDisconnected in every case, so it can differ from
        // the in-memory state kept just above.
        KeyValueStore.getInstance().putInt(AppConfig.dockerPrefix, AppConfig.dockerStateDisconnected);
        // dockerRecordingState equal to stateOne is the recording state set by startVideoRecording. Stopping
        // also works while no listener is set.
        if (AppConfig.dockerRecordingState == AppConfig.stateOne) {
            stopVideoRecording();
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Sends the new mirror with the current flip, then stores mirror at once, before the reply
     * arrives. A later success stores the same value again.
     */
    public void setMirror(boolean mirror) {
        sendMirrorFlip(mirror, this.flip);
        this.mirror = mirror;
    }

    /**
     * Works like setMirror: sends the current mirror with the new flip and stores flip before the
     * reply arrives.
     */
    public void setFlip(boolean flip) {
        sendMirrorFlip(this.mirror, flip);
        this.flip = flip;
    }

    /**
     * Replaces any earlier listener, then reads mirror and flip. The new listener then receives
     * dockerCameraLedFlip and dockerCameraLedMirror whether the read succeeds or fails.
     */
    public void setListener(ScapCallback scapCallback) {
        this.listener = scapCallback;
        refreshState();
    }

    /**
     * ledOn follows the request, not the reply, so it stays as set even when sendLedState fails.
     */
    public void setLedOn(boolean on) {
        this.ledOn = on;
        sendLedState(on);
    }

    /**
     * Requires a listener, which is called before the request without a null check. Sends
     * {"action": 1} to startRecord; stopVideoRecording uses the same endpoint with 0.
     */
    public void startVideoRecording() {
        this.listener.videoLoading();
        HashMap hashMap = new HashMap();
        hashMap.put("action", 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(hashMap).toString());
        RemoteGalleryDataSource.getInstance().getApi().startRecord(requestBody).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onFailure(Throwable error, String message) {
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).onFailure(message);
                }
            }

            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onSuccess(Media media) {
                // isDockerRecording and dockerRecordingState are set even with no listener.
                AppConfig.isDockerRecording = true;
                AppConfig.dockerRecordingState = AppConfig.stateOne;
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).startRecording();
                }
            }
        });
    }

    /**
     * Unlike startVideoRecording, this checks the listener for null, which lets
     * setConnected(false) call it when no listener is set.
     */
    public void stopVideoRecording() {
        if (this.listener != null) {
            this.listener.videoLoading();
        }
        HashMap hashMap = new HashMap();
        hashMap.put("action", 0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(hashMap).toString());
        RemoteGalleryDataSource.getInstance().getApi().startRecord(requestBody).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onFailure(Throwable error, String message) {
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    DockerCameraManager.getListener(DockerCameraManager.this).onFailure(message);
                }
            }

            @Override // com.evmedor.ifdive.common.ResultObserver
            public void onSuccess(Media media) {
                // isDockerRecording is cleared on any success, but dockerRecordingState becomes
                // stateTwo only when a listener is set. With no listener it stays stateOne, so the
                // next setConnected(false) sends the stop request again.
                AppConfig.isDockerRecording = false;
                if (DockerCameraManager.getListener(DockerCameraManager.this) != null) {
                    AppConfig.dockerRecordingState = AppConfig.stateTwo;
                    DockerCameraManager.getListener(DockerCameraManager.this).stopRecording();
                }
            }
        });
    }
}
