/*
 * Runs a client link to a center-link host through native code and passes its events to two
 * optional listeners. Connection work runs on a dedicated HandlerThread. scheduleConnect posts a
 * task that asks JniCenterLink, one second later, to create the native client with the current
 * address and port. disconnect cancels that task, destroys the client and stops the thread. The
 * callbacks in JniCenterLink call the notify and handle methods here, which keep the connected
 * flag and send each event out: connection changes go to both listeners, parsed status and
 * announcements go to EventListener, and raw bytes and the remote address go to DataListener.
 */
package com.evmedor.ifdive.centerlink;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CenterLinkPresenter {
    /**
     * These defaults are overwritten by the constructor and read only when connectTask runs, so a
     * setAddress or setPort call made before the delayed task fires still takes effect.
     */
    private String address = "192.168.1.10";
    private int port = 8600;
    private boolean connected = false;
    /**
     * Posted by scheduleConnect; reads address and port when it runs, not when it is posted.
     */
    private Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            jniClient.JNICreateCenterLinkClient(address, port, CenterLinkPresenter.this);
        }
    };
    private HandlerThread workThread;
    private Handler workHandler;
    private Gson gson;
    private JniCenterLink jniClient;
    private EventListener eventListener;
    private DataListener dataListener;

    public interface EventListener {
        void onDisconnected();

        void onConnected();

        void onStatusChanged(String jsonData);

        void onAnnouncement(String jsonData);

    }

    public interface DataListener {
        void onDisconnected();

        void onConnected();

        void onStatusMessage(String message);

        void onByteMessage(byte[] data);

        void onAddressReceived(String remoteAddress, int remotePort);
    }


    /**
     * Both null checks always pass here because the fields start null; the thread is started
     * before its looper is taken for the handler.
     */
    public CenterLinkPresenter(String address,int port) {
        this.address = address;
        this.port = port;
        if (workThread == null) {
            workThread = new HandlerThread("centerlink_client_thread");
            workThread.start();
        }
        if (workHandler == null) {
            workHandler = new Handler(workThread.getLooper());
        }
        gson = new Gson();
        jniClient = new JniCenterLink(this);
    }

    public void scheduleConnect() {
        // Recreates the thread after disconnect has set it to null, so a connect can be scheduled
        // again.
        if (workThread == null) {
            workThread = new HandlerThread("centerlink_client_thread");
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
        // Removing the pending task first means several quick calls leave a single connect, which
        // runs 1000 ms after the last call.
        workHandler.removeCallbacks(connectTask);
        workHandler.postDelayed(connectTask, 1000);
    }

    public void disconnect() {
        if (workHandler != null) {
            workHandler.removeCallbacks(connectTask);
        }
        // Native teardown runs before the thread is quit.
        jniClient.JNIDestroyCenterLinkClient();
        if (workThread != null) {
            // quitSafely lets messages that are already due finish; setting both fields to null
            // makes the next scheduleConnect build a fresh thread.
            workThread.quitSafely();
            workThread = null;
            workHandler = null;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void notifyAddressReceived(String remoteAddress, int remotePort) {
        if (dataListener != null) {
            dataListener.onAddressReceived(remoteAddress, remotePort);
        }
    }

    /**
     * The flag is set before listeners are notified, so a listener that calls isConnected sees
     * true.
     */
    public void notifyConnected() {
        connected = true;
        if (eventListener != null) {
            eventListener.onConnected();
        }
        if (dataListener != null) {
            dataListener.onConnected();
        }
    }

    public void notifyDisconnected() {
        // Listeners hear about a disconnect only if a connect was reported first, so a repeated
        // disconnect, or one before any connect, produces no callback.
        if (eventListener != null && connected) {
            eventListener.onDisconnected();
        }
        if (dataListener != null && connected) {
            dataListener.onDisconnected();
        }
        connected = false;
    }

    /**
     * Expects an object with an int msgid and an object msg. A missing key or malformed JSON
     * throws JSONException, which is caught and ignored, so that message is dropped.
     */
    public void handleMessage(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int msgid = jsonObject.getInt("msgid");
            JSONObject msgObject = jsonObject.getJSONObject("msg");
            // Any msgid other than 8 or 11 is ignored.
            switch (msgid) {
                // msgid 8 carries a status object, which is passed on as its JSON text.
                case 8:
                    //系统状态改变事件
                    String statusJson = msgObject.getJSONObject("status").toString();
                    if (eventListener != null) {
                        eventListener.onStatusChanged(statusJson);
                    }
                    break;
                // For msgid 11, both announcetype and data must be present even though only type 2
                // is forwarded; other types are read and then dropped.
                case 11:
                    //设备通知
                    int type = msgObject.getInt("announcetype");
                    String dataJson = msgObject.getJSONObject("data").toString();
                    if (type == 2) {
                        if (eventListener != null) {
                            eventListener.onAnnouncement(dataJson);
                        }
                    }
                    break;

            }
        } catch (JSONException ignored) {
        }
    }

    public void notifyByteMessage(byte[] data) {
        // Null payloads are dropped; an empty array still reaches the listener.
        if (data == null) {
            return;
        }
        if (dataListener != null) {
            dataListener.onByteMessage(data);
        }
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public void setAddress(String address) {
        // A null or empty address is ignored and the previous one is kept; setPort has no such
        // check.
        if (!TextUtils.isEmpty(address)) {
            this.address = address;
        }
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    static {
        // Runs once when the class is initialized, which happens before the constructor creates
        // the JniCenterLink whose native methods need this library.
        System.loadLibrary("centerlink_client");
    }
}
