/*
 * Checks whether the docked sonar is mounted by polling SonarDataManager inside a GlobalScope
 * coroutine, then reports the outcome to the CheckCallback. startCheck returns at once, and
 * stopCheck clears the shared isActive flag so the loop exits at its next condition check.
 */
package com.evmedor.ifdive.docking.fittings

import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.ifdive.data.sonar.SonarDataManager
import com.evmedor.network.connection.Connection
import device.CheckCallback
import device.DockerDevice
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogUtils

class DockerSonarSerialConnect:DockerDevice() {
    val TAG = "DockerSonarSerialConnect"
    var isActive = false

    override fun startCheck(infoItemBean:InfoItemBean, dockerCallback: CheckCallback?) {
        // Poll once a second, at most 15 times, until the sonar reports it is mounted
        GlobalScope.launch {
            isActive = true
            var count = 0
            while (isActive && count < 15) {
                count++
                LogUtils.log(
                    TAG,
                    "SonarManager.getInstance().isMount ${SonarDataManager.getInstance().isMount}"
                )
                LogUtils.log(
                    TAG,
                    "SonarManager.getInstance().mountType ${SonarDataManager.getInstance().state}"
                )
                if (SonarDataManager.getInstance().isMount) {
                    // Clearing isActive alone ends the loop; setting count is not needed for that.
                    // The one-second delay below still runs once before the loop exits.
                    count = 10
                    isActive = false
                }
                delay(1000)
            }
            // The outcome comes from a fresh read after the loop, so a stopped or timed-out check
            // still gets a callback: success if mounted by then, failure otherwise, as after 15
            // unmounted polls.
            if (SonarDataManager.getInstance().isMount) {
                dockerCallback?.onCheckSuccess(infoItemBean)
            } else {
                dockerCallback?.onCheckFailed(infoItemBean)
            }
        }
    }

    override fun stopCheck(infoItemBean:InfoItemBean) {
        isActive = false
    }
    override fun getConnection(): Connection? {
        return null
    }
    override fun isEnabled(): Boolean {
        return true
    }
}
