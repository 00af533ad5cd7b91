package com.evmedor.network;

/**
 * Every field is public and non-final, so any code can change these values at runtime.
 */
public class NetworkConfig {
    public static boolean IS_DEBUG = false;
    public static String SERVER_HOST_A = "192.168.1.101";
    public static String SERVER_HOST_B = "192.168.1.102";
    public static String SERVER_HOST_C = "192.168.1.10";
    public static String LOOPBACK_HOST = "127.0.0.1";
    public static String DEVICE_HOST_A = "192.168.1.103";
    public static int LOCAL_PORT_F = 5566;
    public static int DEVICE_PORT_A = 7024;
    public static int LOCAL_PORT_G = 7000;
    public static int DEVICE_PORT_B = 8600;

    public static int LOCAL_PORT_H = 5580;
    public static int DEVICE_PORT_C = 7026;
    public static int LOCAL_PORT_Y = 7022;
    public static int LOCAL_PORT_I = 8002;

    //测试
    public static int DEVICE_PORT_E = 7028;
    /**
     * Same value as DEVICE_PORT_B and defaultPort.
     */
    public static int DEVICE_PORT_F = 8600;

    //****测试****//
    public static int LOCAL_PORT_J = 7002;
    public static int LOCAL_PORT_K = 5568;

    //起飞 获取源数据 和 上传用户数据
    public static int DEVICE_PORT_G = 7030;
    public static int DEVICE_PORT_H = 52100;
    public static int DEVICE_PORT_I = 7031;
    public static int LOCAL_PORT_L = 7004;
    public static int LOCAL_PORT_M = 14550;
    public static int LOCAL_PORT_N = 7006;

    public static int LOCAL_PORT_O = 7008; // 控制
    public static int LOCAL_PORT_P = 7010; // 数据

    public static int LOCAL_PORT_Q = 7012; // 控制
    public static int LOCAL_PORT_R = 7014; // 数据

    public static int LOCAL_PORT_T = 15100;

    public static int LOCAL_PORT_U = 8500; // 控制
    public static int LOCAL_PORT_V = 7016;// 控制

    public static int LOCAL_PORT_W = 7018; // 数据
    /**
     * Local ends of the tunnels that network.NetworkManager opens to the devices. A UDP tunnel
     * has two: the app's socket (the first) and the tunnel's own (the second).
     */
    public static String CAMERA_HOST = "192.168.1.88";
    public static int CAMERA_PORT = LOCAL_PORT_P;
    // The drone's device API (speed, runtime) and its Wi-Fi API (the tunnel of AppConfig.PORT_HTTP_H).
    public static int API_PORT = LOCAL_PORT_Q;
    public static int WIFI_PORT = LOCAL_PORT_H;
    // The camera's HTTP API through the app's tunnel (the same port as the manufacturer request).
    public static int LOCAL_PORT = LOCAL_PORT_Q;
    public static int STATUS_PORT = LOCAL_PORT_Q;
    public static int STATUS_ALT_PORT = LOCAL_PORT_R;
    public static int ROUTE_HTTP_PORT = LOCAL_PORT_O;
    public static int ROUTE_ALT_PORT = LOCAL_PORT_W;
    public static int ROUTE_UDP_PORT = LOCAL_PORT_K;
    public static int ROUTE_UDP_PORT2 = 5569;
    public static int TUNNEL_UDP_PORT = LOCAL_PORT_N;
    public static int TUNNEL_UDP_PORT2 = 7007;
    public static int STREAM_UDP_PORT = 5600;
    public static int STREAM_UDP_PORT2 = 5601;
    public static int TELEMETRY_UDP_PORT = LOCAL_PORT_G;
    public static int TELEMETRY_UDP_PORT2 = 7001;
    public static int TELEMETRY_REMOTE_PORT = LOCAL_PORT_G;
    public static int PARAM_PORT = LOCAL_PORT_V;
    public static int PARAM_HTTP_PORT = LOCAL_PORT_J;
    public static String SENSOR_HOST = SERVER_HOST_C;
    public static int SENSOR_PORT = DEVICE_PORT_A;
    public static int SENSOR_PORT2 = DEVICE_PORT_C;
    public static int SENSOR_REMOTE_PORT = DEVICE_PORT_B;
    public static String CALIBRATION_HOST = SERVER_HOST_A;
    public static int CALIBRATION_PORT = DEVICE_PORT_E;
    public static int CALIBRATION_PORT2 = DEVICE_PORT_G;
    public static int CALIBRATION_REMOTE_PORT = DEVICE_PORT_B;
    public static String KEYED_REQUEST_HOST = SERVER_HOST_B;

    /**
     * The base URL of a map server (OSM tiles, geocoding): the public one, or where the system
     * property map.server (for example http://127.0.0.1:8090/) points it.
     */
    public static String mapServer(String url) {
        return System.getProperty("map.server", url);
    }

    /**
     * The address to reach a device of the LAN 192.168.1.x at. The system property device.network
     * (for example 127.0.0) points those addresses at this machine, where stand-ins listen.
     */
    public static String deviceHost(String host) {
        String network = System.getProperty("device.network");
        if (network != null && host != null && host.startsWith("192.168.1.")) {
            return network + host.substring("192.168.1".length());
        }
        return host;
    }

    /**
     * Copied from LOCAL_PORT_U when an instance is created. Later changes to LOCAL_PORT_U do not
     * reach existing instances.
     */
    public int controlPort = LOCAL_PORT_U;
    public int dataPort = 7020;
    public int defaultPort = 8600;
}
