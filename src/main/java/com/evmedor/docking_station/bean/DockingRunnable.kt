/*
 * Base for runnable tasks tied to one peripheral type, physical port and subtype.
 */
package com.evmedor.docking_station.bean

import com.evmedor.docking_station.PeriphType

abstract class DockingRunnable(
    val periphType: PeriphType,
    val phyNo: Int,
    val subType: Int
) : Runnable {
}
