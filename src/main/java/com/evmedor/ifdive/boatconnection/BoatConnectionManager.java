/*
 * Sends control commands to the boat over HTTP and receives pushed status and positioning updates
 * over a CenterLinkPresenter link. Each command method builds a request for the C1Api from
 * ApiFactory, runs it on the io scheduler, and reports the outcome to an optional ResultCallback
 * on the Android main thread. Status messages from the presenter are parsed with Gson into
 * boatStatus, and the is* queries read that cached object. Announcements are parsed into
 * UsblStatus and passed to statusListener. setDataListener both stores the listener for connection
 * events and starts the connection, so it must be called before any connection event arrives.
 */
package com.evmedor.ifdive.boatconnection;

import app.telemetry.ShipCameraStatus;
import app.telemetry.UsblStatus;
import com.evmedor.ifdive.centerlink.CenterLinkPresenter;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultCallback;
import com.evmedor.ifdive.common.ResultObserver;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listener.BoatDataListener;
import listener.BoatStatusListener;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 船连接管理器
 * 主要通过CenterLinkPresenter进行消息收发，C1Api进行指令发送
 */
@Singleton
public class BoatConnectionManager {
    /**
     * Used only to build presenter below, so changing address or port after construction has no
     * effect on the link.
     */
    private String address = "192.168.1.10";
    private int port = 8600;
    /**
     * Gets connection and disconnection events from presenterListener, which calls it without a
     * null check.
     */
    private BoatDataListener dataListener;
    /**
     * Optional. When it is null, announcements are still parsed but then dropped.
     */
    private BoatStatusListener statusListener;
    /**
     * Field initializers run in textual order, so address and port already hold their values when
     * the presenter is constructed here.
     */
    private CenterLinkPresenter presenter = new CenterLinkPresenter(address, port);
    private Gson gson = new Gson();
    /**
     * Latest status snapshot. It stays null until the first status message arrives, and each is*
     * query returns false while it is null.
     */
    private ShipCameraStatus boatStatus;

    @Inject
    public BoatConnectionManager() {

        // presenterListener is declared further down, but all field initializers run before the
        // constructor body, so a non-null listener is registered here.
        presenter.setEventListener(presenterListener);
    }

    /**
     * Same pattern as every command method below: the request is subscribed on the io scheduler
     * and observed on the main thread, so the callback runs on the UI thread.
     */
    public void fetchInfo(ResultCallback cb) {
        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").fetchInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        // cb may be null for fire-and-forget calls, and both branches check it.
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    public void clearStatusListener() {
        statusListener = null;
    }

    public void disconnect() {
        presenter.disconnect();
    }

    public void resetBoat(ResultCallback cb) {
        // subscribeOn affects the source wherever it appears in the chain, so this request still
        // starts on the io scheduler and the callback still runs on the main thread.
        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").reset().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    public void stopOperation(ResultCallback cb){
        // Sends the same operate endpoint as startOperation, only with optype 0 instead of 1.
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        JSONObject postData = new JSONObject();
        try {
            postData.put("optype", 0);
        } catch (JSONException e) {
            // If put throws, the exception is only printed and the request is still sent with
            // whatever postData holds.
            e.printStackTrace();
        }
        // Serializes the object to its JSON text, here {"optype":0}, and sends it as a UTF-8 JSON
        // body.
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(postData));

        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").operate(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    public void requestCalibrate(ResultCallback cb) {
        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").calibrate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    /**
     * Returns the alarm status flag from the latest status. It is false before any status has been
     * received.
     */
    public boolean isReady() {
        if (boatStatus == null) {
            return false;
        }
        return boatStatus.getAlarmStatus();
    }
    public boolean isPresenterConnected() {
        return presenter.isConnected();
    }

    /**
     * Returns the LED status flag from the cached status, or false when no status has been
     * received.
     */
    public boolean isRunning() {
        if (boatStatus == null) {
            return false;
        }
        return boatStatus.getLedStatus();
    }

    /**
     * Returns the recording flag from the cached status, or false when no status has been
     * received.
     */
    public boolean isPowerOn() {
        if (boatStatus != null)
            return boatStatus.getRecording();
        return false;
    }

    /**
     * Only a roller status of exactly 1 counts as locked. For example, 0 or 2 gives false, as does
     * having no status yet.
     */
    public boolean isLocked() {
        if (boatStatus == null) {
            return false;
        }
        return boatStatus.getRollerStatus() == 1;
    }

    /**
     * Uses the same body shape as stopOperation, giving {"optype":1}.
     */
    public void startOperation(ResultCallback cb) {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        JSONObject postData = new JSONObject();
        try {
            postData.put("optype", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(postData));

        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").operate(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    /**
     * The flag goes directly into the body. For example, on=true sends {"onoff":true} to the power
     * endpoint.
     */
    public void setPower(boolean on, ResultCallback cb) {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");

        JSONObject postData = new JSONObject();
        try {
            postData.put("onoff", on);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(postData));

        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").setPower(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    /**
     * Uses the same {"onoff":...} body as setPower but posts it to the light endpoint.
     */
    public void setLight(boolean on, ResultCallback cb) {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");

        JSONObject postData = new JSONObject();
        try {
            postData.put("onoff", on);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(postData));

        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").setLight(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    /**
     * Replaces any earlier listener. Pass null or call clearStatusListener to stop forwarding
     * announcements.
     */
    public void setStatusListener(BoatStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Sends the file as one multipart form part. The request body is built from the File itself
     * rather than from bytes read here.
     */
    public void uploadFile(File file, ResultCallback cb) {
        //创建 RequestBody，用于封装 请求RequestBody;
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建 MultipartBody.Part;用于描述 消息Message中的一部分;
        MultipartBody.Part body = MultipartBody.Part.createFormData(file.getName(), file.getName(), requestBody);

        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").uploadFile(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    /**
     * json is sent exactly as given, without parsing or validation, as a UTF-8 JSON body.
     */
    public void sendMessage(String json, ResultCallback cb) {
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), json);

        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").sendMessage(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );

    }

    /**
     * The body is always {"ishome":true}, and the method takes no parameters that change it.
     */
    public void setHome(ResultCallback cb) {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");

        JSONObject postData = new JSONObject();
        try {
            postData.put("ishome", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(postData));

        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").setHome(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    /**
     * The onoff value depends only on whether index equals 1. For example, index 1 sends
     * {"onoff":true} and index 2 sends {"onoff":false}.
     */
    public void setSwitch(int index, int status, ResultCallback cb) {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");

        JSONObject postData = new JSONObject();
        try {
            postData.put("onoff", index == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(postData));

        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").setSwitch(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    /**
     * Stores the listener before scheduling the connection, so that presenterListener has a target
     * when onConnected fires.
     */
    public void setDataListener(BoatDataListener listener) {
        dataListener = listener;
        presenter.scheduleConnect();
    }

    /**
     * Posts {"action":1} to the action endpoint. pause posts {"action":0} to the same endpoint.
     */
    public void resume(ResultCallback cb) {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        JSONObject postData = new JSONObject();
        try {
            postData.put("action", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(postData));
        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").setAction(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );

    }

    /**
     * Has the same effect as disconnect, since both only call presenter.disconnect.
     */
    public void close() {
        presenter.disconnect();
    }

    public void pause(ResultCallback cb) {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        JSONObject postData = new JSONObject();
        try {
            postData.put("action", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(postData));
        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").setAction(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    /**
     * Follows the same {"onoff":...} body pattern as setPower and setLight, sent to the safe-mode
     * endpoint.
     */
    public void setSafeMode(boolean on, ResultCallback cb) {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        JSONObject postData = new JSONObject();
        try {
            postData.put("onoff", on);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(postData));
        ApiFactory.getInstance().getC1Api("http://192.168.1.10/").setSafeMode(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (cb != null) {
                            cb.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                }
        );
    }

    /**
     * Bridges presenter callbacks into this manager. Connection events go to dataListener, status
     * updates go to boatStatus, and announcements go to statusListener.
     */
    private CenterLinkPresenter.EventListener presenterListener = new CenterLinkPresenter.EventListener() {
        @Override
        public void onConnected() {
            // Throws a NullPointerException if no data listener has been set yet.
            dataListener.onConnected();
        }

        @Override
        public void onDisconnected() {
            dataListener.onDisconnected();
        }

        @Override
        public void onStatusChanged(String statusJson) {
            // 状态数据上报
            (new StringBuilder()).append("收到status消息").append(statusJson);
            // Each message replaces the whole cached snapshot rather than merging into it. If Gson
            // returns null, the is* queries go back to reporting false.
            boatStatus = gson.fromJson(statusJson, ShipCameraStatus.class);
        }

        @Override
        public void onAnnouncement(String announcement) {
            // 定位事件通知
            UsblStatus info = gson.fromJson(announcement, UsblStatus.class);
            // The check is needed because clearStatusListener can set the listener to null at any
            // time.
            if (statusListener != null) {
                statusListener.onUsblStatus(info);
            }
        }
    };
}
