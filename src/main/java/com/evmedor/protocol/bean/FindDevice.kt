/*
 * Pairs a found device's address and port with its device type.
 */
package com.evmedor.protocol.bean

import com.evmedor.protocol.DeviceType

data class FindDevice(val address: String, var port: Int, var devicesEnum: DeviceType)
