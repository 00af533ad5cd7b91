/*
 * Keeps the link to the camera and reports its progress to one ConnectionListener. reconnect posts
 * a connect task onto the injected camera Handler. If the link is not yet prepared, that task
 * connects the heartbeat, waits for it and points mediaUrlProvider at the heartbeat's ip and port.
 * It then runs a chain of cameraSync calls whose results set the prepared flag. Separately,
 * startHeartbeat runs a one-second daemon Timer that counts down from three and notifies the
 * listener each tick. isConnected reads only the prepared flag, and markDisconnected clears it so
 * the next connect prepares again.
 */
package com.evmedor.ifdive.data.camera;

import android.os.Handler;

import com.evmedor.ifdive.data.camera.bean.Capacity5GBean;
import com.evmedor.ifdive.data.rc3handle.HandleKeyManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceModeChecker;

import com.evmedor.network.ApiResponse;
import com.evmedor.ifdive.common.CameraApi;
import logging.Logger;
import com.evmedor.ifdive.utils.OrientationSettings;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CameraConnection {
    private final String tag = "CameraConnection";

    /**
     * May be null; every callback site checks it, and callbacks come from the Timer thread, the
     * Handler thread or the reconnect caller's thread.
     */
    private ConnectionListener listener;

    /**
     * Set only by prepare and cleared by markDisconnected; true only when the status, version,
     * feature and params syncs did not fail.
     */
    private boolean prepared;
    /**
     * While false, decrementCountdown leaves countdown untouched.
     */
    private boolean timerRunning;

    public interface ConnectionListener {
        void onHeartbeat();

        void onConnected();

        void onDisconnected();

        void onPrepareFailed();

        void onConnecting();
    }

    private CameraHeartbeat heartbeat;
    private MediaUrlProvider mediaUrlProvider;
    private CameraStateManager cameraSync;
    private CameraApi apiClient;
    private Handler handler;

    private Timer timer = null;
    /**
     * Runs from MAX_HEARTBEAT_COUNT down to 0 and never goes negative; exposed through
     * getCountdown.
     */
    private int countdown;

    @Inject
    public CameraConnection(@Named("camera") Handler handler, CameraHeartbeat heartbeat, MediaUrlProvider mediaUrlProvider, CameraStateManager cameraSync, CameraApi apiClient) {
        prepared = false;
        timerRunning = false;

        this.handler = handler;
        this.heartbeat = heartbeat;
        this.mediaUrlProvider = mediaUrlProvider;
        this.cameraSync = cameraSync;
        this.apiClient = apiClient;
    }

    /**
     * Trace with 3: ticks at 0 s, 1 s and 2 s bring countdown to 2 and 1 (onDisconnected each
     * time) and then to 0 (onHeartbeat), after which the task cancels itself.
     */
    private static final int MAX_HEARTBEAT_COUNT = 3;

    public void startHeartbeat() {
        timerRunning = true;
        countdown = MAX_HEARTBEAT_COUNT;
        // Cancelling the previous timer stops two tasks from decrementing the same countdown.
        if (timer != null) {
            timer.cancel();
        }
        // A daemon Timer thread does not keep the process alive.
        timer = new Timer(true);
        TimerTask task = new TimerTask() {
            // Runs on the Timer's thread, not on the camera Handler.
            public void run() {
                decrementCountdown();

                if (listener != null) {
                    if (isCountdownZero()) {
                        listener.onHeartbeat();
                    } else {
                        listener.onDisconnected();
                    }
                }

                // Cancels only this task; the Timer object itself is cancelled by cancelTimer or
                // by the next startHeartbeat.
                if (isCountdownZero()) this.cancel();
            }
        };
        // No initial delay, then repeated with a fixed delay of 1000 ms between runs.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Clearing timerRunning also makes a tick already in progress skip its decrement.
     */
    public void stopHeartbeat() {
        timerRunning = false;
        cancelTimer();
    }

    /**
     * Reflects only the outcome of the last prepare, not whether the heartbeat is currently alive.
     */
    public boolean isConnected() {
        return isPrepared();
    }

    public void reconnect() {
        if (listener != null) listener.onConnecting();
        // Removing a pending connectTask first means repeated reconnect calls queue at most one; a
        // run already in progress is not stopped.
        handler.removeCallbacks(connectTask);
        handler.post(connectTask);
    }

    private Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            doConnect();
        }
    };

    /**
     * Only clears the flag; the next doConnect then runs the full prepare sequence.
     */
    public void markDisconnected() {
        prepared = false;
    }

    public int getCountdown() {
        return countdown;
    }

    public boolean isTimerRunning() {
        return timerRunning;
    }

    private void cancelTimer() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * In mode 0 the flag is cleared at once, but the asynchronous reply can still set it again. A
     * reply with code 0 or 200 enables 5G unless capacity is 0. Any other reply, including a null
     * body, enables it. A network failure enables it only in mode 2. Example: code 200 with
     * capacity 0 gives false.
     */
    private void updateCapacity5G(){

        if (OrientationSettings.INSTANCE.getMode() == 0){
            AppConfig.isCamera5GEnabled = false;
        }

        apiClient.getService().getCapacity5G().enqueue(new Callback<ApiResponse<Capacity5GBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<Capacity5GBean>> call, Response<ApiResponse<Capacity5GBean>> response) {
                ApiResponse<Capacity5GBean> result = response.body();

                if (result != null && (result.getCode() == 0 || result.getCode() == 200)) {
                    if (result.getData().getCapacity() == 0){
                        AppConfig.isCamera5GEnabled = false;
                    }else {
                        AppConfig.isCamera5GEnabled = true;
                    }

                } else {
                    AppConfig.isCamera5GEnabled = true;
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Capacity5GBean>> call, Throwable t) {
                if (OrientationSettings.INSTANCE.getMode() != 2){
                    AppConfig.isCamera5GEnabled = false;
                }else {
                    AppConfig.isCamera5GEnabled = true;
                }
            }
        });
    }

    /**
     * Clamps at zero, so a countdown already at 0 stays 0.
     */
    private void decrementCountdown() {
        if (!isTimerRunning()) return;

        if (countdown <= 0) {
            countdown = 0;
        } else {
            --countdown;
        }
    }

    /**
     * Runs on the camera Handler via connectTask. When already prepared, it only resyncs status,
     * ignores that result and reports onConnected. Otherwise a failed prepare reports
     * onPrepareFailed and returns early.
     */
    private void doConnect() {
        Logger.e(tag,"CameraConnection   doConnect");
        if (isPrepared()) {
            Logger.e(tag,"CameraConnection   isPrepared  true");
            cameraSync.syncStatus(mediaUrlProvider);
        } else {
            if (!prepare()) {
                Logger.e(tag,"CameraConnection   !prepare()");
                if (listener != null) listener.onPrepareFailed();
                return;
            }
        }
        Logger.e(tag,"CameraConnection   continue");
        if (listener != null) {
            if (isConnected()) {
                Logger.e(tag,"CameraConnection   checkConnection   true");
                listener.onConnected();
            } else {
                Logger.e(tag,"CameraConnection   checkConnection   false");
                listener.onPrepareFailed();
            }
        }
    }

    private boolean isPrepared() {
        return prepared;
    }

    private boolean isCountdownZero() {
        return (countdown == 0);
    }

    /**
     * The sync calls run in sequence, so this can take as long as all of them together.
     */
    private boolean prepare() {
        Logger.e(tag, "enter prepare(); ");
        heartbeat.connect();

        // Busy-wait until the heartbeat finishes connecting
        while (heartbeat.isConnecting());
        Logger.e(tag, "prepare  mHeartbeat.isConnected() = " + heartbeat.isConnected());

        // A heartbeat that did not connect returns false without touching AppConfig.cameraIp.
        if (heartbeat.isConnected()) {
            String ip = heartbeat.getIp();
            // The ip is stored in AppConfig.cameraIp before it is checked, even when it is empty.
            AppConfig.cameraIp = ip;
            Logger.e(tag, "prepare  ip.equals('') ="+ ("".equals(ip)) + "  ip=" + ip);
            if ("".equals(ip)) {
                return false;
            } else {
                // Set up before the syncs below, all of which are handed mediaUrlProvider.
                mediaUrlProvider.initRetrofit(ip, heartbeat.getPort());

                // Both syncs run even when the first fails, because the && is applied afterwards
                // to the stored results.
                boolean statusSynced = cameraSync.syncStatus(mediaUrlProvider);
                boolean versionSynced = cameraSync.syncVersion(mediaUrlProvider);

                Logger.e(tag, "prepare  mIsPrepared   Before assigning=statusSync:" + statusSynced);
                prepared = statusSynced && versionSynced;

                // 获取固件版本信息
                cameraSync.fetchLatestFirmwareVersion(null);
                // These fetches run whether or not prepared is true and pass no callback.
                cameraSync.fetchFirmwareVersion(null);
                OrientationSettings mode = OrientationSettings.INSTANCE;
                // Modes 0 and 1 skip the handle feature load; every other mode value loads it.
                if (mode.getMode() != 1 && mode.getMode() != 0) {
                    HandleKeyManager.getInstance().loadFeature();
                }
                cameraSync.fetchManufacturer();
                Logger.e(tag, "prepare  mIsPrepared  After the assignment=" + prepared);
                // Arms, depth, feature and params are synced only once status and version have
                // succeeded. Example: if status and version are true but syncFeature returns
                // FAILURE, prepared becomes false and the method returns false, although arms and
                // depth were already synced.
                if (prepared) {
                    cameraSync.syncArmsInfo(mediaUrlProvider);
                    // 获取深度
                    cameraSync.syncDepthLimit(mediaUrlProvider);
                    OperationResult featureResult = cameraSync.syncFeature(mediaUrlProvider);
                    if (featureResult == OperationResult.SUCCESS) {
                        OperationResult result = cameraSync.syncParams(mediaUrlProvider);
                        // A params FAILURE clears prepared; any other result keeps it.
                        if (result == OperationResult.FAILURE) prepared = false;
                    } else if (featureResult == OperationResult.FAILURE) {
                        // A feature result other than SUCCESS or FAILURE skips syncParams and
                        // leaves prepared unchanged.
                        prepared = false;
                    }
                }
                Logger.e(tag, "prepare  mIsPrepared  After the assignment=" + prepared);
                // The capacity check is asynchronous, so AppConfig.isCamera5GEnabled may change after
                // this method has returned.
                if(!DeviceModeChecker.isMode1()){
                    updateCapacity5G();
                }
                return prepared;
            }
        } else {
            return false;
        }
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }
}
