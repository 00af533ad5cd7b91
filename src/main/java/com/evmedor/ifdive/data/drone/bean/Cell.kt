package com.evmedor.ifdive.data.drone.bean

/**
 * One smart-battery unit from BATTERY_STATUS: volts, percent remaining, amps, consumed mAh and
 * degrees.
 */
class Cell(
    var batteryVoltage: Double,
    var batteryRemain: Double,
    var batteryCurrent: Double,
    var batteryDischarge: Double,
    var batteryTemperature: Double,
    val energyConsumed: Int,
    val setBattList: Boolean
)
