package com.evmedor.ifdive.data.map

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

/**
 * The USBL distance calibration on the map: started from the live screen, ended when the USBL
 * reports the calibration result.
 */
object UsblMapManager {

    var isCalibrating = false
        private set

    var isCalibrated = false
        set(value) {
            field = value
            if (value) {
                isCalibrating = false
            }
        }

    /** Starts a calibration: the map comes up on the screen that asked. */
    fun showCalibration(activity: FragmentActivity, fragmentManager: FragmentManager) {
        isCalibrating = true
        isCalibrated = false
        ViewModelProviders.of(activity).get(MapProxyViewModel::class.java).showMapEvent.value = true
    }
}
