/*
 * Keeps one app-wide link to the device's local Centerlink service and turns what arrives on it,
 * plus local HTTP calls, into USBL state for the UI. A dedicated HandlerThread is handed to the
 * connection, and the connection's listener routes incoming JSON through handleMessage to the
 * registered UsblListener, the stored config and the statusSubject LiveData. On each connect the
 * presenter resets supportsUsbl, checks the camera version, and fetches sync and status over HTTP,
 * whose results come back on the main thread. Observers of statusSubject are also prompted again
 * by re-setting its current value, either after a passing version check or after the ten-second
 * delay that checkStatus starts.
 */
package com.evmedor.ifdive.usbl;

import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.HandlerThread;

import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.data.gallery.bean.DockerCameraVersion;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.HandlerManager;
import com.evmedor.network.NetworkConfig;
import com.evmedor.protocol.centerlink.CenterlinkConnection;
import com.google.gson.Gson;

import app.telemetry.UsblApiStatus;
import app.telemetry.UsblStatus;

import bean.CompleteBean;

import java.util.Locale;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;

public class UsblConnPresenter {
    /**
     * Created eagerly when the class loads, so the thread and connection already exist by the time
     * any caller uses getInstance.
     */
    private static UsblConnPresenter instance = new UsblConnPresenter();
    private CenterlinkConnection connection;
    public Handler handler;
    public UsblListener listener;
    /**
     * Last status received as announcement type 2, or whatever setConfig last stored; null until
     * either happens.
     */
    private UsblStatus config;
    public HandlerThread thread;
    private Gson gson = new Gson();
    /**
     * Set to true only by checkVersion when the version reads as 1031 or more; set back to false
     * on every connect and disconnect.
     */
    public boolean supportsUsbl = false;
    /**
     * Latest USBL status for observers; set on the main thread, posted from other threads, and set
     * to null on disconnect.
     */
    public MutableLiveData<UsblApiStatus> statusSubject = new MutableLiveData<>();

    public MutableLiveData<Integer> countSubject = new MutableLiveData<>();

    /**
     * Both fields are still null on construction, so both checks pass; the thread is started
     * before its looper is read because getLooper returns null for a thread that has not started.
     */
    private UsblConnPresenter() {
        if (thread == null) {
            thread = new HandlerThread("usbl-connection");
            thread.start();
        }

        if (handler == null) {
            handler = new Handler(thread.getLooper());
        }

        connection = new CenterlinkConnection(handler, NetworkConfig.LOOPBACK_HOST, NetworkConfig.DEVICE_PORT_G);
    }

    public static UsblConnPresenter getInstance() {
        return instance;
    }

    /**
     * Must run on the main thread because it calls setValue. Clearing the flag makes the next
     * checkStatus wait again, and re-setting the current value makes observers re-evaluate it.
     */
    public void resetStatus() {
        HandlerManager.INSTANCE.createHandler().removeCallbacks(delayedStatusCheck);
        delayedCheckDone = false;
        statusSubject.setValue(statusSubject.getValue());
    }

    public void setListener(UsblListener listener) {
        this.listener = listener;
    }

    public UsblStatus getConfig() {
        return config;
    }

    public void setConfig(UsblStatus config) {
        this.config = config;
    }


    public void connect() {
        // The listener is attached before start so that connection events reach
        // connectionListener.
        connection.setListener(connectionListener);
        connection.start(false, -1);
    }

    public void disconnect() {
        connection.stop();
    }

    public boolean isConnected() {
        return connection.isOnline();
    }

    /**
     * For an auto USBL: opens the link if it is down and asks for the current USBL status, whose
     * type the caller checks against the one it chose.
     */
    public void startAutoUsbl() {
        // fetchUsblStatus goes over HTTP rather than over this link, so it does not wait for the
        // connection; a successful connect fetches the status once more from onConnected.
        if (!isConnected()) {
            connect();
        }
        fetchUsblStatus();
    }


    /**
     * Expects JSON like {"msgid": n, "msg": {...}}. For msgid 11 the announcetype picks the route:
     * 2 parses the data as UsblStatus into config, 4 and 5 pass the raw data to the listener, and
     * 7 parses a UsblApiStatus into statusSubject. Other ids and types are dropped.
     */
    private void handleMessage(String msgJson) {
        try {
            JSONObject response = new JSONObject(msgJson);
            int msgId = response.getInt("msgid");
            JSONObject msgObj = response.getJSONObject("msg");
            Logger.debug("TAG11", msgJson);
            switch (msgId) {

                case 11:
                    int announceType = msgObj.getInt("announcetype");
                    String msg = msgObj.getJSONObject("data").toString();
                    if (announceType == 2) {
                        UsblStatus usblStatus = gson.fromJson(msg, UsblStatus.class);
                        if (usblStatus == null) {
                            return;
                        }
                        // Stored before the listener is told, so listener code that calls
                        // getConfig already sees the new status.
                        config = usblStatus;
                        if (listener != null) {
                            listener.onStatusReceived(msg);
                        }
                    } else if (announceType == 4) {
                        if (listener != null) {
                            listener.onStateReceived(msg);
                        }
                    } else if (announceType == 5) {
                        if (listener != null) {
                            listener.onTelemetryReceived(msg);
                        }
                    } else if (announceType == 7) {
                        Logger.info(tag, msg);

                        UsblApiStatus usblStatus = gson.fromJson(msg, UsblApiStatus.class);
                        // postValue instead of setValue, since this can run off the main thread
                        // and postValue hands the value over to the main thread.
                        statusSubject.postValue(usblStatus);
                    }

                    break;


                case 8:
                    JSONObject status = msgObj.getJSONObject("status");
                    String strStatus = status.toString();
                    break;


            }
        } catch (JSONException e) {
            // Malformed messages are ignored
        }
    }

    private CenterlinkConnection.CenterlinkListener connectionListener = new CenterlinkConnection.CenterlinkListener() {
        @Override
        public void onConnected() {
            Logger.info(tag, "onConnected " );
            // Cleared before checkVersion, so a flag from an earlier connection does not survive a
            // device that fails or never answers the check.
            supportsUsbl = false;
            checkVersion();
            fetchUsblSync();
            fetchUsblStatus();
            UsblManager.INSTANCE.setState(1);
            if (listener != null) {
                listener.onConnected();
            }
        }

        @Override
        public void onDisconnected() {
            Logger.info(tag, "onDisconnect ");
            // Pushes null first so observers drop the stale status, then cancels any pending
            // delayed check, on the main thread (this callback comes on the connection's thread).
            HandlerManager.INSTANCE.createHandler().post(() -> {
                statusSubject.setValue(null);
                resetStatus();
            });
            supportsUsbl = false;
            UsblManager.INSTANCE.setState(0);
            // The listener is called right away on this callback's thread, possibly before the
            // posted reset has run on the main thread.
            if (listener != null) {
                listener.onDisconnected();
            }
        }

        @Override
        public void onMessage(String message) {
            Logger.debug("TAG", message);
            handleMessage(message);
        }
    };

    public interface UsblListener {
        void onConnected();

        void onDisconnected();

        void onStateReceived(String state);

        void onStatusReceived(String status);

        void onTelemetryReceived(String telemetry);
    }

    // Delayed status check

    public void checkStatus() {
        // The first call schedules a check ten seconds later. Once that has run, calls pass
        // statusSubject.getValue() to t() immediately. Calls made while a check is pending each post
        // another runnable.
        Logger.info(tag, "checkUsblStatus" + delayedCheckDone);
        if (!delayedCheckDone) {
            HandlerManager.INSTANCE.createHandler().postDelayed(delayedStatusCheck, 10000);
        } else {
            statusSubject.setValue(statusSubject.getValue());
        }
    }

    /**
     * Set only by delayedStatusCheck and cleared by resetStatus; checkStatus reads it to choose
     * between waiting and re-emitting now.
     */
    public boolean delayedCheckDone = false;
    private Runnable delayedStatusCheck = new Runnable() {
        @Override
        public void run() {
            // The guard lets only the first of several queued runs re-emit: two checkStatus calls
            // a second apart queue two runs, the first sets the flag and re-emits, and the second
            // does nothing.
            if (!delayedCheckDone) {
                delayedCheckDone = true;
                statusSubject.setValue(statusSubject.getValue());
            }
        }
    };

    private String tag = "UsblConnPresenterSelf";

    /**
     * Calls the local LED API's sync endpoint; the request runs on an IO thread and its callbacks
     * on the main thread, and errors are ignored.
     */
    public void fetchUsblSync() {
        String mediaPrefUrl = String.format(Locale.ENGLISH, "%s:%d",
                "http://127.0.0.1",
                NetworkConfig.DEVICE_PORT_E);
        ApiFactory.getInstance().getLedApi(mediaPrefUrl)
                .getUsblSync()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CompleteBean>() {
                    @Override
                    public void onSuccess(CompleteBean completeBean) {
                        completeBean.isComplete();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                    }
                });
    }

    // USBL needs camera version 1031 or later (dots removed)
    public void checkVersion() {
        String mediaPrefUrl = String.format(Locale.ENGLISH, "%s:%d",
                "http://127.0.0.1",
                NetworkConfig.DEVICE_PORT_E);
        ApiFactory.getInstance().getGalleryApi(mediaPrefUrl)
                .getVersions()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<DockerCameraVersion>() {
                    @Override
                    public void onError(Throwable throwable, String msg) {
                        // On failure the stored version is cleared, while supportsUsbl keeps the
                        // value it had.
                        AppConfig.connectedUsblVersion = "";
                    }

                    @Override
                    public void onSuccess(DockerCameraVersion dockerCameraVersion) {
                        if (dockerCameraVersion != null) {
                            AppConfig.connectedUsblVersion = dockerCameraVersion.rov;
                            String versionDigits = AppConfig.connectedUsblVersion.replaceAll("\\.", "");

                            try {
                                // 转换为整数
                                int versionNumber = Integer.parseInt(versionDigits);
                                if (versionNumber >= 1031) {
                                    supportsUsbl = true;
                                    // Re-emits the current status so observers re-check now that
                                    // supportsUsbl is true; observeOn puts this on the main
                                    // thread, where setValue is allowed.
                                    statusSubject.setValue(statusSubject.getValue());
                                } else {
                                    supportsUsbl = false;
                                }


                            } catch (Exception e) {
                                // A version that still holds non-digits after the dots are
                                // removed, such as "1.0.3a", fails to parse and leaves
                                // supportsUsbl unchanged.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Uses port PORT_V, not the DEVICE_PORT_E used by the other two requests. The result replaces
     * statusSubject on the main thread, and on failure the previous value stays.
     */
    public void fetchUsblStatus() {
        String usblUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_V);
        ApiFactory.getInstance().getLedApi(usblUrl)
                .getStatus()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<UsblApiStatus>() {
                    @Override
                    public void onSuccess(UsblApiStatus o) {
                        statusSubject.setValue(o);
                        Logger.info(tag, "自动版usbl数据展示:   usblGetStatus" + o.toString());
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                    }
                });
    }
}
