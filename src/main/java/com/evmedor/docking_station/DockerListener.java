package com.evmedor.docking_station;

import com.evmedor.docking_station.bean.ReackBaseBean;
import com.evmedor.docking_station.bean.ReackBaseHaveNumBean;

import x7.e_2;

/**
 * Callbacks for link state, command results and upgrade progress; result callbacks pass the header
 * bean with the body bytes kept as a separate array.
 */
public interface DockerListener {

    void onConnected();

    void onDisconnected();

    void onAckReceived(@e_2 ReackBaseBean base);

    void onPeriphStatus(@e_2 ReackBaseHaveNumBean msg);

    /**
     * bodyData arrives apart from the header bean.
     */
    void onPeriphDataResult(@e_2 ReackBaseBean base, @e_2 byte[] bodyData);

    void onPowerOnResult(@e_2 ReackBaseBean base);

    void onUpgradeStart();

    void onFileChunkResult(@e_2 ReackBaseBean base, @e_2 byte[] bodyData);

    void onTimeout();

    void onError();

    void onPowerOffResult(@e_2 ReackBaseBean base);

    void onDataReceived(@e_2 ReackBaseBean base, @e_2 byte[] packetData);

    void onConfigResult(@e_2 ReackBaseBean base);
}
