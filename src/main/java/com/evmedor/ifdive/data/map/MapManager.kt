package com.evmedor.ifdive.data.map

import com.evmedor.ifdive.data.drone.DroneListener

/**
 * The map's share of the vehicle link: RovDrone registers it with the other managers. It is active
 * while the automatic USBL positions the vehicle, and latches whether the USBL sync succeeded.
 */
object MapManager : DroneListener() {

    @JvmField
    val instance: MapManager = this

    /** Set once the USBL sync succeeded; cleared when the vehicle link resets. */
    var isSuccessFul = false

    override fun reset() {
        super.reset()
        isSuccessFul = false
    }
}
