/*
 * Keeps one process-wide link to the box: a CenterlinkConnection on the loopback host, driven by a
 * Handler on its own thread, whose announcements update boxInfo and the power, signal, usblReady
 * and connected LiveData. boxType, 1 for the control box and anything else for the switch box,
 * picks the socket port in connect() and the HTTP port for fetchVersion and setPowerSwitch, so it
 * must be set before those calls. On connect the AC and ROV flags in AppConfig are refreshed
 * through ServiceStatusRepository, and one registered Listener hears connection changes and each
 * GPS announcement.
 */
package com.evmedor.ifdive.data.box;

import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.telemetry.RovFlags;

import bean.SwitchBoxGpsBean;
import bean.SwitchBoxGpsBeanIn;

import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.BooleanCallback;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.common.StatusCallback;
import com.evmedor.ifdive.data.box.bean.Version;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceInfo;
import logging.LogUtils;
import com.evmedor.network.NetworkConfig;
import com.evmedor.protocol.centerlink.CenterlinkConnection;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchboxManager {
    private String TAG = "SwitchboxConnPresenter";
    /**
     * Filled by fetchVersion; a failed fetch empties rovVersion but keeps hwserviceVersion.
     */
    public String rovVersion = "";
    public String hwserviceVersion = "";

    private Gson gson;
    /**
     * Built eagerly when the class loads, which also starts the handler thread and builds the
     * first, idle connection.
     */
    private static SwitchboxManager instance = new SwitchboxManager();
    /**
     * 1 selects the control box throughout this class and in ServiceStatusRepository.getBoxType;
     * any other value, default 0, the switch box.
     */
    public int boxType = 0;
    public HandlerThread handlerThread;
    /**
     * Each CenterlinkConnection made here is handed this handler, whose looper belongs to the
     * switchbox-connection thread.
     */
    public Handler handler;
    /**
     * 1 to 5 from the count of visible satellites; null while disconnected and after connecting
     * until the first GPS announcement.
     */
    public MutableLiveData<Integer> powerLevel = new MutableLiveData<>();
    /**
     * 1 to 3 from fix type and eph; unlike powerLevel it is not reset on connect or disconnect.
     */
    public MutableLiveData<Integer> signalLevel = new MutableLiveData<>();
    /**
     * Latest announced GPS reading with non-zero latitude and longitude; null before one arrives
     * and after a disconnect.
     */
    private SwitchBoxGpsBean boxInfo;
    private CenterlinkConnection connection;
    public MutableLiveData<Boolean> connected = new MutableLiveData<>();
    /**
     * True while the box knows its GPS position, which the USBL fixes are placed from.
     */
    public MutableLiveData<Boolean> usblReady = new MutableLiveData<>();
    /**
     * Only one listener at a time; setListener replaces it, and it is called from the connection
     * callbacks.
     */
    private Listener listener;
    /**
     * Set before a connection starts and cleared by onConnected or onDisconnected, so connect()
     * ignores calls in between.
     */
    public boolean connecting = false;

    public enum BoxType {
        TYPE_SWITCH_B0X,
        TYPE_CONTROL_BOX
    }

    private SwitchboxManager() {
        gson = new Gson();
        if (handlerThread == null) {
            handlerThread = new HandlerThread("switchbox-connection");
            handlerThread.start();
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
        // This first connection has no listener and is not started; it only lets isConnected
        // answer before connect() replaces it.
        connection = new CenterlinkConnection(handler, NetworkConfig.LOOPBACK_HOST, NetworkConfig.DEVICE_PORT_C);

    }

    public static SwitchboxManager getInstance() {

        return instance;
    }

    /**
     * Example: 12 satellites fall in the below-15 band, giving powerLevel 3; 19 or more give 5.
     * Signal is 1 when fixType is below 2 or eph is 0 or less or above 1000, 2 for eph above 150,
     * and 3 for eph up to 150, so fixType 3 with eph 200 gives 2.
     */
    private void updateLevels(SwitchBoxGpsBean info) {
        if (info.getSatellitesVisible() < 7) {
            powerLevel.postValue(1);
        } else if (info.getSatellitesVisible() < 10) {
            powerLevel.postValue(2);
        } else if (info.getSatellitesVisible() < 15) {
            powerLevel.postValue(3);
        } else if (info.getSatellitesVisible() < 19) {
            powerLevel.postValue(4);
        } else {
            powerLevel.postValue(5);
        }
        if (info.getFixType() < 2) {
            this.signalLevel.postValue(1);
        } else if (info.getEph() <= 0) {
            this.signalLevel.postValue(1);
        } else if (info.getEph() > 1000) {
            this.signalLevel.postValue(1);
        } else if (info.getEph() > 150) {
            this.signalLevel.postValue(2);
        } else {
            this.signalLevel.postValue(3);
        }
    }

    /**
     * Same bands as updateLevels, applied to the nested real reading; a threshold change must be
     * made in both methods.
     */
    private void updateLevelsFromStatus(SwitchBoxGpsBeanIn info) {
        if (info.getSatellitesVisible() < 7) {
            powerLevel.postValue(1);
        } else if (info.getSatellitesVisible() < 10) {
            powerLevel.postValue(2);
        } else if (info.getSatellitesVisible() < 15) {
            powerLevel.postValue(3);
        } else if (info.getSatellitesVisible() < 19) {
            powerLevel.postValue(4);
        } else {
            powerLevel.postValue(5);
        }
        if (info.getFixType() < 2) {
            this.signalLevel.postValue(1);
        } else if (info.getEph() <= 0) {
            this.signalLevel.postValue(1);
        } else if (info.getEph() > 1000) {
            this.signalLevel.postValue(1);
        } else if (info.getEph() > 150) {
            this.signalLevel.postValue(2);
        } else {
            this.signalLevel.postValue(3);
        }
    }

    /**
     * These callbacks come from the connection; LiveData is set with postValue, which is allowed
     * off the main thread.
     */
    private final CenterlinkConnection.CenterlinkListener connectionListener = new CenterlinkConnection.CenterlinkListener() {
        @Override
        public void onConnected() {
            Log.e("SwitchAnd", "onConnected: ");
            connecting = false;
            connected.postValue(true);
            // Cleared so an old satellite count is not shown until a new announcement arrives.
            powerLevel.postValue(null);
            // Control box status sets both AppConfig flags; the switch box sets only isBoxAcPowerOn.
            // On failure both keep their earlier values.
            if (getInstance().boxType == 1) {
                new ServiceStatusRepository().queryServiceStatus(BoxType.TYPE_CONTROL_BOX, new StatusCallback() {
                    @Override
                    public void onStatus(RovFlags serviceStatusBean) {
                        AppConfig.isRovControlEnabled = serviceStatusBean.getRov();
                        AppConfig.isBoxAcPowerOn = serviceStatusBean.getAc();

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            } else {
                new ServiceStatusRepository().queryServiceStatus(BoxType.TYPE_SWITCH_B0X, new StatusCallback() {
                    @Override
                    public void onStatus(RovFlags serviceStatusBean) {
                        AppConfig.isBoxAcPowerOn = serviceStatusBean.getAc();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
            // Runs right after the status request is started, so the AppConfig flags may not be
            // updated yet when the listener is called.
            if (listener != null) {
                listener.onConnected();
            }

        }

        @Override
        public void onDisconnected() {
            Log.e("SwitchAnd", "onDisconnect: ");
            connecting = false;
            // The listener runs before boxInfo and the LiveData are reset, so getBoxInfo still
            // returns the last reading inside it.
            if (listener != null) {
                listener.onDisconnected();
            }
            boxInfo = null;
            powerLevel.postValue(null);
            usblReady.postValue(false);
            connected.postValue(false);
        }

        @Override
        public void onMessage(String value) {
            onMsgReceived(value);
        }
    };


    /**
     * Expects {"msgid":11,"msg":{"announcetype":3,"data":{...}}}; other message ids or announce
     * types are ignored, and a JSONException from a missing key or bad text ends handling before
     * any state changes.
     */
    private void onMsgReceived(String value) {
        LogUtils.debug(TAG + "   onMsgReceived:" + value);
        try {
            JSONObject message = new JSONObject(value);
            int msgID = message.getInt("msgid");
            JSONObject msg = message.getJSONObject("msg");
            if (msgID == 11) {
                int announcetype = msg.getInt("announcetype");
                String dataJson = msg.getJSONObject("data").toString();
                if (announcetype == 3) {
                    SwitchBoxGpsBean switchBoxGpsBean = gson.fromJson(dataJson, SwitchBoxGpsBean.class);
                    if (switchBoxGpsBean == null) return;
                    // A reading with latitude or longitude exactly 0 is not stored, so the
                    // previous boxInfo stays; usblReady then reports whether any valid reading has
                    // been kept, even an older one. Example: lat 0, lon 5 is skipped.
                    if (switchBoxGpsBean.getLat() != 0 && switchBoxGpsBean.getLon() != 0) {
                        boxInfo = switchBoxGpsBean;
                    }
                    usblReady.postValue(boxInfo != null);
                    if (boxInfo != null) {
                        // Levels come from the nested real reading when present, else from the
                        // top-level fields; when the new reading was skipped they are recomputed
                        // from the kept one.
                        SwitchBoxGpsBeanIn real = boxInfo.getReal();
                        if (real != null) {
                            Log.e(TAG, "onMsgReceived: "+real.toString() );
                            updateLevelsFromStatus(real);

                        }else {
                            updateLevels(boxInfo);
                            Log.e(TAG, "onMsgReceived: "+boxInfo.toString() );
                        }


                    }
                    // The listener gets every parsed reading, including one skipped for boxInfo.
                    if (listener != null) {
                        listener.onInfo(switchBoxGpsBean);
                    }

                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 获取子系统的完整版本号
     */
    public void fetchVersion(BoxType boxType, final BooleanCallback callback) {
        // The switch box is asked on AppConfig.PORT_X here, not DEVICE_PORT_A as in
        // ServiceStatusRepository; any other type uses 8888. callback must be non-null.
        String url;
        if (boxType == BoxType.TYPE_SWITCH_B0X) {
            url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_X);
        } else {
            url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", 8888);
        }
        Logger.log(TAG, url);
        Logger.log(TAG, "手机型号：" + DeviceInfo.getModel());
        ApiFactory.getInstance().getVersionApi(url).getVersions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Version>() {

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        rovVersion = "";
                        callback.onFailure(msg);

                    }

                    @Override
                    public void onSuccess(Version data) {
                        // Success is reported after the versions are stored, so reading them
                        // inside this callback gives the new values.
                        if (data != null) {
                            Logger.log(TAG, data.toString());
                            SwitchboxManager.this.hwserviceVersion = data.getHwservice();
                            SwitchboxManager.this.rovVersion = data.getRov();
                        }
                        // A null data still reports true, with both versions left as they were.
                        callback.onResult(true);

                    }
                });
    }

    /**
     * Null before a valid reading, after a disconnect, or after setBoxInfo(null).
     */
    public SwitchBoxGpsBean getBoxInfo() {
        return boxInfo;
    }

    public void setPowerSwitch(final boolean onOff, final BooleanCallback callback) {
        String url;
        // Chooses the port by comparing boxType with 1: 8888 if it is 1, PORT_X otherwise.
        if (boxType != 1) {
            url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_X);
        } else {
            url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", 8888);
        }
        Logger.log(TAG, url);
        // Posts {"onoff":onOff} to v1/gps/lock; success always reports true rather than onOff, and
        // callback must be non-null.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("onoff", onOff);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, String.valueOf(json));
        ApiFactory.getInstance().getDeviceApi(url).setGpsLock(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {

                        callback.onFailure(msg);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        callback.onResult(true);
                    }
                });

    }


    public boolean isConnected() {
        return connection != null && connection.isOnline();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Stores the reading as given, skipping the zero-coordinate check and leaving usblReady and
     * the levels unchanged.
     */
    public void setBoxInfo(SwitchBoxGpsBean boxInfo) {
        this.boxInfo = boxInfo;
    }

    /**
     * A new connection replaces the current one unless an attempt is pending or online; boxType 1
     * uses DEVICE_PORT_B, any other value DEVICE_PORT_C.
     */
    public void connect() {
        if (connecting || isConnected()) {
            return;
        }
        if (boxType == 1) {
            connection = new CenterlinkConnection(handler, NetworkConfig.LOOPBACK_HOST, NetworkConfig.DEVICE_PORT_B);
        } else {
            connection = new CenterlinkConnection(handler, NetworkConfig.LOOPBACK_HOST, NetworkConfig.DEVICE_PORT_C);
        }
        connection.setListener(connectionListener);
        if (!connecting && !isConnected()) {
            // Set before start so a second connect() returns at the first check until a callback
            // clears the flag.
            connecting = true;
            connection.start(false, -1);
        }
    }

    /**
     * Stops the current connection without touching connecting or the LiveData; those change only
     * through onDisconnected, if the connection reports it.
     */
    public void disconnect() {
        this.connection.stop();
    }

    /**
     * Callbacks for the one registered listener; onInfo receives each announced GPS reading.
     */
    public interface Listener {
        void onInfo(SwitchBoxGpsBean info);

        /**
         * connected to switch box.
         */
        void onConnected();

        /**
         * disconnected from switch box
         */
        void onDisconnected();
    }
}
