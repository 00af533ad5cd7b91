/*
 * Checks the water quality sampler by polling WaterQualitySamplerManager.samplerState inside a
 * GlobalScope coroutine and reports success or failure to the CheckCallback. startCheck returns at
 * once, stopCheck clears the shared isActive flag, and the outcome comes from one final read of
 * the state after the loop.
 */
package com.evmedor.ifdive.docking.fittings

import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.network.connection.Connection
import device.CheckCallback
import device.DockerDevice
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogUtils
import waterquality.WaterQualitySamplerManager

class DockerWaterQulitySamplerConnect : DockerDevice() {
    val TAG = "DockerWaterQulitySamplerConnect"
    var isActive = false

    override fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?) {
        // Poll once a second, at most 30 times, until the sampler reports a positive state
        GlobalScope.launch {
            isActive = true
            var count = 0
            while (isActive && count < 30) {
                count++
                LogUtils.log(
                    TAG,
                    "WaterQualitySamplerManager.samplerState.value${WaterQualitySamplerManager.samplerState.value}"
                )
                // A null value counts as not ready, so null or 0 keeps polling while 1 ends the
                // loop, though the one-second delay still runs before exit.
                if (WaterQualitySamplerManager.samplerState.value != null &&
                    WaterQualitySamplerManager.samplerState.value!! > 0
                ) {
                    isActive = false
                    count = 30
                }
                delay(1000)
            }
            // Reading the state again here means a check ended by stopCheck or by the 30-poll
            // limit is still reported, as success or failure by the value at that moment.
            if (WaterQualitySamplerManager.samplerState.value != null &&
                WaterQualitySamplerManager.samplerState.value!! > 0
            ) {
                dockerCallback?.onCheckSuccess(infoItemBean)
            } else {
                dockerCallback?.onCheckFailed(infoItemBean)
            }
        }
    }

    override fun stopCheck(infoItemBean: InfoItemBean) {
        isActive = false
    }

    /**
     * Returns no Connection; readiness is judged only from the manager's state.
     */
    override fun getConnection(): Connection? {
        return null
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
