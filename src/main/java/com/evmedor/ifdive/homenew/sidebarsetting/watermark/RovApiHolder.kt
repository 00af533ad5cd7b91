/*
 * Builds one shared RovApi through ApiFactory, aimed at the local loopback host on
 * NetworkConfig.LOCAL_PORT_Q.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.watermark

import com.evmedor.ifdive.common.ApiFactory
import com.evmedor.ifdive.common.RovApi
import com.evmedor.network.NetworkConfig
import java.util.Locale

object RovApiHolder {

    val rovApi: RovApi = ApiFactory.getInstance().getUsblApi(String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.LOCAL_PORT_Q))
}
