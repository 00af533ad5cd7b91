/*
 * Holds one peripheral's status report, whose subType carries a flag in its top bit and whose
 * payload is an untyped object; peripheralStatus serializes that payload with Gson and parses it
 * back as PeripheralStatus, giving null on failure.
 */
package com.evmedor.ifdive.data.camera.bean

import com.google.gson.Gson
import logging.Logger

data class PeripheralStaT constructor(val periphType: Int, val phyno: Int, val subType: Long, val payload: Any) {

	// the high bit of subType marks an ROV peripheral
	@get:JvmName("getIsRov")
	val isRov: Boolean
		get() = subType and 0x80000000L != 0L
	val devType: Long
		get() = if (isRov) {
			// Subtracting clears only the flag bit, so 0x80000005 gives 5.
			subType - 0x80000000L
		} else {
			subType
		}

	val peripheralStatus: PeripheralStatus?
		get() {
			val data = Gson().toJson(payload)
			Logger.debug("PeripheralStaT", data + this)

			try {
				return Gson().fromJson(data, PeripheralStatus::class.java)
			} catch (e: Exception) {
				e.printStackTrace()
				return null
			}

		}

	override fun toString(): String {
		return "PeripheralStaT(periphType=$periphType, phyno=$phyno, subType=$subType)"
	}
}
