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
     * Copied from LOCAL_PORT_U when an instance is created. Later changes to LOCAL_PORT_U do not
     * reach existing instances.
     */
    public int controlPort = LOCAL_PORT_U;
    public int dataPort = 7020;
    public int defaultPort = 8600;
}
