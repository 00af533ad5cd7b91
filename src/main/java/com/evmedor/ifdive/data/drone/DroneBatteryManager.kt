/*
 * Keeps the drone's battery state from two sources: MAVLink battery-status messages, and an AC
 * status that callers set. Each battery-status message has its non-zero cell voltages averaged and
 * its raw values scaled, with invalid markers turned into 0.0. The result is stored as a Cell
 * keyed by battery id, and batteryUpdata is then set to true. batteryType records which source
 * reported last, and reset clears both sources. batteryPercent and isCurrentPositive are worked
 * out from the cell map on every read.
 */
package com.evmedor.ifdive.data.drone

import android.arch.lifecycle.MutableLiveData
import com.evmedor.ifdive.data.ac.bean.AcStatus
import com.evmedor.ifdive.data.drone.bean.Cell
import com.evmedor.ifdive.utils.AppConfig
import com.evmedor.ifdive.App
import app.mavlink.BatteryStatus
import com.evmedor.mavlink.MavMessage
import java.util.concurrent.ConcurrentHashMap

object DroneBatteryManager : DroneListener() {
	private const val BATTERY_CURRENT_INVALID: Short = -1
	private const val BATTERY_REMAINING_INVALID: Byte = -1
	private const val BATTERY_CONSUMED_INVALID: Int = -1
	private const val BATTERY_TEMPERATURE_INVALID: Short = 32767  // Short.MAX_VALUE
	private val supportsAc = true
	val ISHintTime = 20 * 1000

	var hint_connect = true
	var hint_close_handbuch = true
	var hint_no_connect = true
		get() = if (supportsAc) field else false

	/**
	 * Reads as 1 when AC support is off, whatever was assigned.
	 */
	var batteryType = 0 // 0无type 1智能电池 2电池仓
		get() = if (supportsAc) field else 1

	val IsSupportAc: Boolean
		get() = supportsAc

	//---------------- 智能电池相关
	private val mCells = ConcurrentHashMap<Short, Cell>()
	val cells: ConcurrentHashMap<Short, Cell>
		get() = mCells

	val batteryUpdata = MutableLiveData<Boolean>()
	private val averageRemain: Double
		get() {
			val cells = mCells.size
			var total = 0.0
			for (cell in mCells.values) {
				// Dividing each remain by the count before adding gives the mean, e.g. 80 and 60
				// give 40 + 30 = 70; an empty map skips the loop and yields 0.0.
				total += cell.batteryRemain / cells
			}
			return total
		}
	val batteryPercent: Double
		get() {
			val average = averageRemain
			// A mean of 95 becomes 100 for model 4, and a mean of 90 becomes 100 for models 2 and
			// 3; other models return the mean unscaled and uncapped.
			val scaled = when (AppConfig.droneModelCode) {
				4 -> average * (20 / 19.0)
				2, 3 -> average * (10 / 9.0)
				else -> return average
			}
			return if (scaled > 100.0) 100.0 else scaled
		}
	val isCurrentPositive: Boolean
		get() {
			var bossPositive = true
			for (cell in mCells.values) {
				// One negative current makes the result false; an empty map gives true.
				if (cell.batteryCurrent < 0) {
					bossPositive = false
				}
			}
			return bossPositive
		}

	private fun putCell(battId: Short, unit: Cell) {
		this.batteryType = 1
		var cell = mCells[battId]
		// A new id stores the incoming Cell itself; for a known id only voltage, remain, current,
		// discharge and temperature are copied into the existing Cell.
		if (cell == null) {
			mCells[battId] = unit
			// LiveData.setValue must run on the main thread, so every path that reaches putCell
			// has to be called there.
			batteryUpdata.setValue(true)
		} else {
			cell.batteryCurrent = unit.batteryCurrent
			cell.batteryDischarge = unit.batteryDischarge
			cell.batteryRemain = unit.batteryRemain
			cell.batteryTemperature = unit.batteryTemperature
			cell.batteryVoltage = unit.batteryVoltage
			mCells[battId] = cell
			batteryUpdata.setValue(true)
		}
	}


	private fun convertAndUpdate(battId: Short, voltage: Double, current: Short, remaining: Byte, discharge: Int, temperature: Short, energyConsumed: Int, setBattList: Boolean) {
		// Voltage is divided by 1000 and current by 100, e.g. 3700 gives 3.7 and 250 gives 2.5.
		updateCellValues(battId,
				voltage / 1000.0,
				if (current != BATTERY_CURRENT_INVALID) current / 100.0 else 0.0,
				if (remaining != BATTERY_REMAINING_INVALID) remaining.toDouble() else 0.0,
				if (discharge != BATTERY_CONSUMED_INVALID) discharge.toDouble() else 0.0,
				if (temperature != BATTERY_TEMPERATURE_INVALID) temperature.toDouble() else 0.0,
				energyConsumed, setBattList)
	}

	private fun onBatteryStatusMessage(message: BatteryStatus) {

		var totalVolt = 0.0
		var numCells = 0
		var volt: Int
		for (i in 0..message.cellVoltages.lastIndex) {
			volt = message.cellVoltages[i]
			// Zero entries are skipped so unused slots don't pull the average down; with none, the
			// voltage passed on is 0.0.
			if (volt != 0) {
				totalVolt += volt
				numCells++
			}
		}

		convertAndUpdate(
				message.id,
				if (numCells > 0) totalVolt / numCells else 0.0,
				message.current, message.remaining, message.consumed,
				message.temperature, message.energyConsumed, true)
	}

	private fun updateCellValues(battId: Short, voltage: Double, current: Double, remain: Double, discharge: Double, temp: Double, energyConsumed: Int, setBattList: Boolean) {
		putCell(battId, Cell(voltage, remain, current, discharge, temp, energyConsumed, setBattList))
	}

	override fun onMavLinkMessage(mavLinkMessage: MavMessage) {
		// The cast assumes that any message with id 147 is a BatteryStatus.
		when (mavLinkMessage.msgId) {
			// BATTERY_STATUS
			147 -> onBatteryStatusMessage(mavLinkMessage as BatteryStatus)
		}
	}

	override fun reset() {
		super.reset()
		hint_no_connect = true
		acStatus = null
		mCells.clear()
		batteryType = 0
		// This also uses setValue, so reset needs the main thread too.
		App.getComponent().cameraRepository().statusData().setValue(null)
	}

	//---------------- 电池仓相关
	private var acStatus: AcStatus? = null
	fun getAcStatus(): AcStatus? {
		return acStatus
	}

	fun setAcStatus(ac: AcStatus) {
		acStatus = ac
		// putCell sets the type to 1, so whichever of the two ran last decides batteryType.
		batteryType = 2
		batteryUpdata.setValue(true)
	}
}
