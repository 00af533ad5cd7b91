/*
 * Starts and tracks NetworkRequest tunnels on one shared thread pool through a lazily created
 * single instance. Each start method builds a param array, {local port, host, remote port} for TCP
 * or five entries ending in "--udp-tun" for UDP, creates a request through newRequest, and runs it
 * only when checkParams accepts the params. Most start methods first stop and drop the request
 * held in their field, while the camera and route ones keep an existing request. Per-key requests
 * live in requestsById, and startTrackedRequest also logs them in a ring of 30. setContext and
 * bindClient supply the Context and fallback NetClient that later requests are built with, so they
 * belong before the start calls.
 */
package network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evmedor.network.NetClient;
import com.evmedor.network.NetworkConfig;
import com.evmedor.network.NetworkRequest;

import java.util.HashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkManager {
    /**
     * Created lazily by getInstance and never reset here, so the executor and all request fields
     * persist across calls.
     */
    private static NetworkManager instance;
    /**
     * Static, so one Context is shared by every request; newRequest reads it at creation time, so
     * requests made before setContext get null.
     */
    private static Context context;
    /**
     * Set true by startCameraRequests and false by stopAll; nothing in this class reads it.
     */
    public boolean isRunning;

    /**
     * One field per tunnel purpose; a non-null field means a request was created, not that
     * checkParams accepted it.
     */
    private NetworkRequest cameraRequest;
    private NetworkRequest paramRequest;
    private NetworkRequest extraRequest;
    private NetworkRequest tunnelRequest;
    private NetworkRequest paramRequest2;
    private NetworkRequest statusRequest;
    private NetworkRequest statusAltRequest;
    private NetworkRequest routeRequest;
    private NetworkRequest routeRequest8082;
    private NetworkRequest controlRequest;
    private NetworkRequest sensorRequest;
    private NetworkRequest sensorRequest2;
    private NetworkRequest udpTunRequest;
    private NetworkRequest customRequest;
    private NetworkRequest configRequest;
    private NetworkRequest configRequest2;
    private NetworkRequest telemetryRequest;
    private NetworkRequest udpStreamRequest;
    /**
     * Ring of the last 30 requests started by startTrackedRequest, written at recentIndex;
     * stopRecentRequests stops and nulls every slot.
     */
    public NetworkRequest[] recentRequests;
    private NetworkRequest calibrationRequest;
    private NetworkRequest calibrationRequest2;


    /**
     * Latest request per caller key; startTrackedRequest, startKeyedRequest and putRequest each
     * stop and remove the old entry for a key before storing a new one, and no other method
     * removes entries.
     */
    public HashMap<Integer, NetworkRequest> requestsById;

    /**
     * Fallback NetClient set by bindClient and used by newRequest when a start method is given
     * null.
     */
    private NetClient client;
    private String droneIp;
    private String routeAddress;
    private String targetAddress;
    private ThreadPoolExecutor executor;

    /**
     * Seed for ids; every change adds 2, so ids stay odd: the first issued is 10003, then 10005,
     * and so on.
     */
    private int requestId = 10001;
    /**
     * Next ring slot to write; wraps back to 0 after slot 29 is filled.
     */
    public int recentIndex = 0;


    /**
     * Starts with an empty ring, an empty map, empty address strings and isRunning false.
     */
    private NetworkManager() {
        this.recentRequests = new NetworkRequest[30];
        this.recentIndex = 0;
        this.isRunning = false;

        this.targetAddress = "";
        this.requestsById = new HashMap<>();
        this.droneIp = "";
        this.routeAddress = "";

        if (this.executor == null) {
            // Twenty core threads. Further runnables are handed straight to new threads, so
            // every long-running request starts at once.
            this.executor = new ThreadPoolExecutor(20, Integer.MAX_VALUE, 0L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        }
    }

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * Runs only once while cameraRequest is non-null. A request that fails checkParams is still
     * kept in the field, which prevents a retry until stopAll clears it.
     */
    private void startCameraRequest(NetClient netClient) {
        if (this.cameraRequest == null) {
            String[] cameraParams = {String.valueOf(NetworkConfig.CAMERA_PORT), NetworkConfig.CAMERA_HOST, "80"};
            this.cameraRequest = newRequest(netClient);
            if (this.cameraRequest.checkParams(cameraParams)) {
                this.executor.execute(this.cameraRequest);
            }
        }
    }

    /**
     * Replaces customRequest and reports whether checkParams accepted params; on false the
     * rejected request still sits in customRequest until the next call or stopAll.
     */
    public boolean startRequest(NetClient netClient, String[] params) {
        if (this.customRequest != null) {
            this.customRequest.stop();
            this.executor.remove(this.customRequest);
            this.customRequest = null;
        }
        this.customRequest = newRequest(netClient);
        if (this.customRequest.checkParams(params)) {
            this.executor.execute(this.customRequest);
            return true;
        }
        return false;
    }

    /**
     * Shares the counter with the keyed methods, so from the starting value a first call returns
     * 10003 and a startTrackedRequest right after uses 10005.
     */
    public int nextRequestId() {
        this.requestId += 2;
        return this.requestId;
    }

    /**
     * Clears isRunning first, then stops each request it checks plus the recent ring; each stopped
     * field is set to null, so the matching start method creates a fresh request on its next call.
     */
    public void stopAll() {
        this.isRunning = false;

        if (this.routeRequest != null) {
            this.routeRequest.stop();
            this.executor.remove(this.routeRequest);
            this.routeRequest = null;
        }
        if (this.routeRequest8082 != null) {
            this.routeRequest8082.stop();
            this.executor.remove(this.routeRequest8082);
            this.routeRequest8082 = null;
        }
        if (this.paramRequest2 != null) {
            this.paramRequest2.stop();
            this.executor.remove(this.paramRequest2);
            this.paramRequest2 = null;
        }
        if (this.cameraRequest != null) {
            this.cameraRequest.stop();
            this.executor.remove(this.cameraRequest);
            this.cameraRequest = null;
        }
        if (this.sensorRequest != null) {
            this.sensorRequest.stop();
            this.executor.remove(this.sensorRequest);
            this.sensorRequest = null;
        }
        if (this.paramRequest != null) {
            this.paramRequest.stop();
            this.executor.remove(this.paramRequest);
            this.paramRequest = null;
        }

        // Also stops every tracked request still held in the recent ring.
        this.stopRecentRequests();

        if (this.udpTunRequest != null) {
            this.udpTunRequest.stop();
            this.executor.remove(this.udpTunRequest);
            this.udpTunRequest = null;
        }
        if (this.controlRequest != null) {
            this.controlRequest.stop();
            this.executor.remove(this.controlRequest);
            this.controlRequest = null;
        }
        if (this.customRequest != null) {
            this.customRequest.stop();
            this.executor.remove(this.customRequest);
            this.customRequest = null;
        }
    }

    public void stopRecentRequests() {
        if (this.recentRequests == null || this.recentRequests.length <= 0) {
            return;
        }
        // recentIndex is not reset, so the next tracked request goes into the slot after the last
        // one written.
        for (int i = 0; i < this.recentRequests.length; ++i) {
            if (this.recentRequests[i] != null) {
                this.recentRequests[i].stop();
                this.executor.remove(this.recentRequests[i]);
                this.recentRequests[i] = null;
            }
        }
    }

    /**
     * An instance method that writes the static context; only requests created after this call
     * receive the new value.
     */
    public void setContext(Context networkContext) {
        context = networkContext;
    }

    /**
     * The network that tunnels go out on when a caller passes none.
     */
    public void bindClient(NetClient client) {
        this.client = client;
    }

    /**
     * An explicit netClient wins; otherwise the bound client is used, which is null if bindClient
     * was never called.
     */
    private NetworkRequest newRequest(NetClient netClient) {
        return new NetworkRequest(context, netClient != null ? netClient : client);
    }

    /**
     * Each tunnel is created only if its field is null, so repeated calls keep the existing
     * tunnels.
     */
    public synchronized void startCameraRequests(NetClient netClient) {
        if (NetworkConfig.IS_DEBUG) {
            new StringBuilder().append("routeDroneRequest===").append(netClient);
        }
        // Set before any tunnel is checked, so it becomes true even when every checkParams call
        // fails.
        this.isRunning = true;
        String[] tcpTunParams = {String.valueOf(NetworkConfig.ROUTE_HTTP_PORT), "192.168.1.1", "80"};
        if (this.routeRequest == null) {
            this.routeRequest = newRequest(netClient);
            if (this.routeRequest.checkParams(tcpTunParams)) {
                this.executor.execute(this.routeRequest);
            }
        }
        String[] tcpTunParams2 = {String.valueOf(NetworkConfig.ROUTE_ALT_PORT), "192.168.1.1", "8082"};
        if (this.routeRequest8082 == null) {
            this.routeRequest8082 = newRequest(netClient);
            if (this.routeRequest8082.checkParams(tcpTunParams2)) {
                this.executor.execute(this.routeRequest8082);
            }
        }
        // UDP params take five entries: two ports, host, remote port and the "--udp-tun" flag.
        String[] udpTunParams = {String.valueOf(NetworkConfig.ROUTE_UDP_PORT), String.valueOf(NetworkConfig.ROUTE_UDP_PORT2), "192.168.1.99", "5568", "--udp-tun"};
        // Like the TCP tunnels, udpTunRequest is submitted only when it is created.
        if (this.udpTunRequest == null) {
            this.udpTunRequest = newRequest(netClient);
            if (this.udpTunRequest.checkParams(udpTunParams)) {
                this.executor.execute(this.udpTunRequest);
            }
        }
        // The camera request follows the same keep-if-present rule, still inside this synchronized
        // call.
        this.startCameraRequest(netClient);
    }

    /**
     * Not synchronized, unlike startCameraRequests and startStatusRequests. A null or empty ip
     * returns before any field changes; any other ip always stops and replaces the previous
     * tunnelRequest.
     */
    public void startDeviceRequests(NetClient netClient, String ip) {
        // Logged at error level under the tag "TAG" before the check, so null and empty ips are
        // logged too.
        Log.e("TAG","rov: "+ip);
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        Log.e("TAG","rov: 11"+ip);
        this.routeAddress = ip;
        if (this.tunnelRequest != null) {
            this.tunnelRequest.stop();
            this.executor.remove(this.tunnelRequest);
            this.tunnelRequest = null;
        }
        // The remote port repeats TUNNEL_UDP_PORT, giving {P, P2, ip, P, "--udp-tun"} with P =
        // TUNNEL_UDP_PORT and P2 = TUNNEL_UDP_PORT2.
        String[] tcpTunParams = {String.valueOf(NetworkConfig.TUNNEL_UDP_PORT), String.valueOf(NetworkConfig.TUNNEL_UDP_PORT2), ip, NetworkConfig.TUNNEL_UDP_PORT + "", "--udp-tun"};

        // Always true here, since the block above has just cleared the field.
        if (this.tunnelRequest == null) {
            this.tunnelRequest = newRequest(netClient);
            if (this.tunnelRequest.checkParams(tcpTunParams)) {
                this.executor.execute(this.tunnelRequest);
            }
        }
    }

    /**
     * Rebuilds four requests toward ip in a fixed order: the UDP stream tunnel to remote port
     * 8000, status to port 80, the alternate status to 8082, then the telemetry tunnel. A null or
     * empty ip leaves all of them and droneIp untouched.
     */
    public synchronized void startStatusRequests(NetClient netClient, String ip) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        this.droneIp = ip;
        if (this.udpStreamRequest != null) {
            this.udpStreamRequest.stop();
            this.executor.remove(this.udpStreamRequest);
            this.udpStreamRequest = null;
        }
        String[] udpTunParams = {String.valueOf(NetworkConfig.STREAM_UDP_PORT), String.valueOf(NetworkConfig.STREAM_UDP_PORT2), ip, "8000", "--udp-tun"};
        if (this.udpStreamRequest == null) {
            this.udpStreamRequest = newRequest(netClient);
            if (this.udpStreamRequest.checkParams(udpTunParams)) {
                this.executor.execute(this.udpStreamRequest);
            }
        }
        if (this.statusRequest != null) {
            this.statusRequest.stop();
            this.executor.remove(this.statusRequest);
            this.statusRequest = null;
        }
        // A rejected status request is still kept in the field until the next call replaces it.
        String[] statusParams = {String.valueOf(NetworkConfig.STATUS_PORT), ip, "80"};
        if (this.statusRequest == null) {
            this.statusRequest = newRequest(netClient);
            if (this.statusRequest.checkParams(statusParams)) {
                if (NetworkConfig.IS_DEBUG) {
                    new StringBuilder().append("checkParams===ok ").append(netClient);
                }
                this.executor.execute(this.statusRequest);
            } else if (NetworkConfig.IS_DEBUG) {
                new StringBuilder().append("checkParams===no ").append(netClient);
            }
        }
        if (this.statusAltRequest != null) {
            this.statusAltRequest.stop();
            this.executor.remove(this.statusAltRequest);
            this.statusAltRequest = null;
        }
        String[] altParams = {String.valueOf(NetworkConfig.STATUS_ALT_PORT), ip, "8082"};
        if (this.statusAltRequest == null) {
            this.statusAltRequest = newRequest(netClient);
            if (this.statusAltRequest.checkParams(altParams)) {
                this.executor.execute(this.statusAltRequest);
            }
        }
        if (this.telemetryRequest != null) {
            this.telemetryRequest.stop();
            this.executor.remove(this.telemetryRequest);
            this.telemetryRequest = null;
        }
        // The remote port comes from TELEMETRY_REMOTE_PORT rather than a literal, unlike the
        // stream tunnel above.
        String[] udpTunParams2 = {String.valueOf(NetworkConfig.TELEMETRY_UDP_PORT), String.valueOf(NetworkConfig.TELEMETRY_UDP_PORT2), ip, String.valueOf(NetworkConfig.TELEMETRY_REMOTE_PORT), "--udp-tun"};
        if (this.telemetryRequest == null) {
            this.telemetryRequest = newRequest(netClient);
            if (this.telemetryRequest.checkParams(udpTunParams2)) {
                this.executor.execute(this.telemetryRequest);
            }
        }
    }

    /**
     * Stores ip in targetAddress and rebuilds two requests; with port=8080 the params are
     * {PARAM_PORT, ip, "8080"} and {PARAM_HTTP_PORT, ip, "80"}.
     */
    public void startParamRequests(String ip, int port, NetClient netClient) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        this.targetAddress = ip;
        if (this.paramRequest != null) {
            this.paramRequest.stop();
            this.executor.remove(this.paramRequest);
            this.paramRequest = null;
        }
        // Reads targetAddress, just set from ip, so both param arrays name the same host.
        String[] params1 = {String.valueOf(NetworkConfig.PARAM_PORT), this.targetAddress, "" + port};
        if (this.paramRequest == null) {
            this.paramRequest = newRequest(netClient);
            if (this.paramRequest.checkParams(params1)) {
                this.executor.execute(this.paramRequest);
            }
        }
        if (this.paramRequest2 != null) {
            this.paramRequest2.stop();
            this.executor.remove(this.paramRequest2);
            this.paramRequest2 = null;
        }
        String[] params2 = {String.valueOf(NetworkConfig.PARAM_HTTP_PORT), this.targetAddress, "80"};
        if (this.paramRequest2 == null) {
            this.paramRequest2 = newRequest(netClient);
            if (this.paramRequest2.checkParams(params2)) {
                this.executor.execute(this.paramRequest2);
            }
        }
    }

    /**
     * Replaces any request under requestKey, then advances the id even when the new request is
     * rejected. From 10001 with requestKey=5, requestId becomes 10003, the params are {"10003",
     * KEYED_REQUEST_HOST, "5"}, and 10003 is returned. Only an accepted request is stored in the
     * map and the ring.
     */
    public int startTrackedRequest(int requestKey, NetClient netClient) {
        if (this.requestsById.containsKey(requestKey)) {
            NetworkRequest existingRequest = this.requestsById.get(requestKey);
            existingRequest.stop();
            this.executor.remove(existingRequest);
            this.requestsById.remove(requestKey);
        }
        this.requestId += 2;
        NetworkRequest request = newRequest(netClient);
        String[] params = {String.valueOf(this.requestId), NetworkConfig.KEYED_REQUEST_HOST, String.valueOf(requestKey)};
        if (request.checkParams(params)) {
            this.executor.execute(request);
            // After 30 accepted requests recentIndex wraps to 0, and each later write overwrites
            // the oldest slot; the overwritten request is not stopped here.
            this.recentRequests[this.recentIndex++] = request;
            if (this.recentIndex >= this.recentRequests.length) {
                this.recentIndex = 0;
            }
            this.requestsById.put(requestKey, request);
        }
        return this.requestId;
    }

    /**
     * Same as startTrackedRequest except that the request never enters the recent ring, so neither
     * stopRecentRequests nor stopAll stops it.
     */
    public int startKeyedRequest(int requestKey, NetClient netClient) {
        if (this.requestsById.containsKey(requestKey)) {
            NetworkRequest existingRequest = this.requestsById.get(requestKey);
            existingRequest.stop();
            this.executor.remove(existingRequest);
            this.requestsById.remove(requestKey);
        }
        this.requestId += 2;
        NetworkRequest request = newRequest(netClient);
        String[] params = {String.valueOf(this.requestId), NetworkConfig.KEYED_REQUEST_HOST, String.valueOf(requestKey)};
        if (request.checkParams(params)) {
            this.executor.execute(request);
            this.requestsById.put(requestKey, request);
        }
        return this.requestId;
    }

    /**
     * The caller builds the request. It goes into the map before checkParams, so even a rejected
     * request replaces the old one under requestKey.
     */
    public void putRequest(Integer requestKey, NetworkRequest request, String[] params) {
        if (this.requestsById.containsKey(requestKey)) {
            NetworkRequest existingRequest = this.requestsById.get(requestKey);
            existingRequest.stop();
            this.executor.remove(existingRequest);
            this.requestsById.remove(requestKey);
        }
        this.requestsById.put(requestKey, request);
        if (request.checkParams(params)) {
            this.executor.execute(request);
        }
    }

    /**
     * Ignores a null or empty ip. With remotePort=554, localPort=9000, httpLocalPort=9001, the
     * params are {"9001", ip, "80"} and {"9000", ip, "554"}.
     */
    public void startConfigRequests(String ip, int remotePort, int localPort, int httpLocalPort, NetClient netClient) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        if (this.configRequest != null) {
            this.configRequest.stop();
            this.executor.remove(this.configRequest);
            this.configRequest = null;
        }
        String[] configParams1 = {String.valueOf(httpLocalPort), ip, "80"};
        if (this.configRequest == null) {
            this.configRequest = newRequest(netClient);
            if (this.configRequest.checkParams(configParams1)) {
                this.executor.execute(this.configRequest);
            }
        }
        if (this.configRequest2 != null) {
            this.configRequest2.stop();
            this.executor.remove(this.configRequest2);
            this.configRequest2 = null;
        }
        String[] configParams2 = {String.valueOf(localPort), ip, "" + remotePort};
        if (this.configRequest2 == null) {
            this.configRequest2 = newRequest(netClient);
            if (this.configRequest2.checkParams(configParams2)) {
                this.executor.execute(this.configRequest2);
            }
        }
    }

    /**
     * A null netClient returns before any existing sensor request is stopped.
     */
    public void startSensorRequests(NetClient netClient) {
        if (netClient == null) {
            return;
        }
        if (this.sensorRequest != null) {
            this.sensorRequest.stop();
            this.executor.remove(this.sensorRequest);
            this.sensorRequest = null;
        }
        if (this.sensorRequest2 != null) {
            this.sensorRequest2.stop();
            this.executor.remove(this.sensorRequest2);
            this.sensorRequest2 = null;
        }
        // Both sensor requests use SENSOR_HOST; only the ports differ, remote 80 here and
        // SENSOR_REMOTE_PORT for the second.
        String[] sensorParams = {String.valueOf(NetworkConfig.SENSOR_PORT), NetworkConfig.SENSOR_HOST, "80"};
        if (this.sensorRequest == null) {
            this.sensorRequest = newRequest(netClient);
            if (this.sensorRequest.checkParams(sensorParams)) {
                this.executor.execute(this.sensorRequest);
            }
        }
        String[] sensorParams2 = {String.valueOf(NetworkConfig.SENSOR_PORT2), NetworkConfig.SENSOR_HOST, String.valueOf(NetworkConfig.SENSOR_REMOTE_PORT)};
        if (this.sensorRequest2 == null) {
            this.sensorRequest2 = newRequest(netClient);
            if (this.sensorRequest2.checkParams(sensorParams2)) {
                this.executor.execute(this.sensorRequest2);
            }
        }
    }

    /**
     * Unlike startSensorRequests, a null netClient is not checked. It is passed to both new
     * requests.
     */
    public void startCalibrationRequests(NetClient netClient) {
        if (this.calibrationRequest != null) {
            this.calibrationRequest.stop();
            this.executor.remove(this.calibrationRequest);
            this.calibrationRequest = null;
        }
        if (this.calibrationRequest2 != null) {
            this.calibrationRequest2.stop();
            this.executor.remove(this.calibrationRequest2);
            this.calibrationRequest2 = null;
        }
        // Both calibration requests are rebuilt on each call, and each stays in its field even if
        // checkParams rejects it.
        String[] calibrationParams = {String.valueOf(NetworkConfig.CALIBRATION_PORT), NetworkConfig.CALIBRATION_HOST, "80"};
        if (this.calibrationRequest == null) {
            this.calibrationRequest = newRequest(netClient);
            if (this.calibrationRequest.checkParams(calibrationParams)) {
                this.executor.execute(this.calibrationRequest);
            }
        }
        String[] calibrationParams2 = {String.valueOf(NetworkConfig.CALIBRATION_PORT2), NetworkConfig.CALIBRATION_HOST, String.valueOf(NetworkConfig.CALIBRATION_REMOTE_PORT)};
        if (this.calibrationRequest2 == null) {
            this.calibrationRequest2 = newRequest(netClient);
            if (this.calibrationRequest2.checkParams(calibrationParams2)) {
                this.executor.execute(this.calibrationRequest2);
            }
        }
    }
}
