/*
 * Declares the callbacks a client implements to follow a docking-station link: connection changes,
 * timeouts, errors, and one callback per kind of reply. Each reply arrives as a parsed
 * ReackBaseBean header, and the data and status callbacks also pass the raw body or packet bytes
 * beside it. onConfigPeriphesResult is the one callback that gets a ReackBaseHaveNumBean, which
 * adds a subType.
 */
package com.evmedor.docking_station;

import com.evmedor.docking_station.bean.ReackBaseBean;
import com.evmedor.docking_station.bean.ReackBaseHaveNumBean;

import android.support.annotation.NonNull;

public interface DockerListener {

    void onConnected();

    void onDisconnected();

    void onAckReceived(@NonNull ReackBaseBean base);

    void onConfigPeriphesResult(@NonNull ReackBaseHaveNumBean msg);

    void onPeriphDataResult(@NonNull ReackBaseBean base, @NonNull byte[] bodyData);

    void onPowerOnResult(@NonNull ReackBaseBean base);

    void onUpgradeStart();

    void onPeriphOpStatusResult(@NonNull ReackBaseBean base, @NonNull byte[] bodyData);

    void onTimeout();

    void onError();

    void onPowerOffResult(@NonNull ReackBaseBean base);

    void onDataReceived(@NonNull ReackBaseBean base, @NonNull byte[] packetData);

    void onConfigResult(@NonNull ReackBaseBean base);
}
