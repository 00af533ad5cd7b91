/*
 * Single-method callback that hands an available android.net.Network to its implementer.
 */
package com.evmedor.ifdive.utils.network;

import android.net.Network;

public interface NetworkCallback {
    void onNetworkAvailable(Network network);
}
