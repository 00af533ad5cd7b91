package com.evmedor.ifdive.data.map

import android.arch.lifecycle.MutableLiveData
import com.evmedor.ifdive.utils.AppConfig

/**
 * What the USBL fittings tell the map: whether the map takes USBL positions (enabled) and whether
 * a USBL is connected. The map's view model observes usblConnected.
 */
object MapDataManager {

    val instance: MapDataManager
        get() = this

    val usblConnected = MutableLiveData<Boolean>()

    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setUsblConnected(connected: Boolean) {
        AppConfig.usblConnected = connected
        usblConnected.postValue(connected)
    }
}
