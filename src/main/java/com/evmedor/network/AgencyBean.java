/*
 * Holds one relay setting as plain values: a remote address and port, a source port, an agency
 * port and a connection type. It has getters, setters and a toString for logging, and no method
 * checks or links the fields.
 */
package com.evmedor.network;

public class AgencyBean {
    /**
     * Values for connectType. setConnectType accepts any string without comparing it to these, and
     * neither field is final, so any code can reassign them.
     */
    public static String UDP_PROTOCOL = "udp";
    public static String TCP_PROTOCOL = "tcp";
    private String remoteAds;         //远程地址
    private int remotePort;           //远程端口
    private int sourcePort;           //源地址端口 eg 8888
    private int angencyPort;          //代理端口 eg 8600
    private String connectType;       //连接类型 tcp/udp

    public int getAngencyPort() {
        return angencyPort;
    }

    public String getConnectType() {
        return connectType;
    }

    public String getRemoteAds() {
        return remoteAds;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public int getSourcePort() {
        return sourcePort;
    }

    public void setAngencyPort(int angencyPort) {
        this.angencyPort = angencyPort;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public void setRemoteAds(String remoteAds) {
        this.remoteAds = remoteAds;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public void setSourcePort(int sourcePort) {
        this.sourcePort = sourcePort;
    }


    @Override
    public String toString() {
        // String fields are quoted so null or empty values stand out. Ports print as plain ints
        // and show 0 when they were never set.
        return "AngencyBean{" +
                "remoteAds='" + remoteAds + '\'' +
                ", remotePort=" + remotePort +
                ", sourcePort=" + sourcePort +
                ", angencyPort=" + angencyPort +
                ", connectType='" + connectType + '\'' +
                '}';
    }
}
