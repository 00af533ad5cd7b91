package com.evmedor.ifdive.data.dvl

import android.arch.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Looper
import com.evmedor.ifdive.data.drone.DroneConnection
import com.evmedor.ifdive.data.drone.DroneListener
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage
import com.evmedor.ifdive.data.gallery.ResultCallback
import com.evmedor.mavlink.MavMessage
import app.mavlink.LocalPositionNedMessage
import app.mavlink.RawMessage
import device.DeviceSubtype
import java.util.Locale

/**
 * The DVL fitted to the vehicle. Its mount state comes from the camera's peripheral status
 * (setState: 1 disconnected, 2 connected). Opening or closing it writes the vehicle's PSC_HOLD
 * parameter; the PARAM_VALUE echo updates the open state and answers the pending request with
 * true once it shows the wanted value, or with false after 3 s without it. The
 * speed over ground comes from LOCAL_POSITION_NED and takes effect while the DVL is connected
 * and open.
 */
object DvlManager : DroneListener() {

    private const val HOLD_KEY = "PSC_HOLD"

    /** 0 unknown, 1 disconnected, 2 connected. */
    var status = 0

    /** 1: shown in the side bar, 2: in the docking station's bottom list. */
    var connectType = 1

    var isAlertShown = false

    var isHidden = false

    val devicesType = DeviceSubtype.DEV_SUBTYPE_DVL.value

    val openState = MutableLiveData<Boolean>()

    val enabledState = MutableLiveData<Boolean>()

    val statusHolder = MutableLiveData<Boolean>()

    val sideSpeed = MutableLiveData<Float>()

    private const val ANSWER_TIMEOUT_MS = 3000L

    private val pending = ArrayList<Pair<Boolean, ResultCallback<Boolean>>>()

    private val handler = Handler(Looper.getMainLooper())

    fun setState(state: Int) {
        status = state
        enabledState.postValue(state == 2)
        if (state != 2) {
            statusHolder.postValue(false)
        }
    }

    fun getConnState(): Int = status

    fun isMounted(): Boolean = status != 0

    fun isConnected(): Boolean = status == 2

    fun isUnavailable(): Boolean = status != 2

    fun getConnectedCount(): Int = if (status == 2) 1 else 0

    fun isOpen(): MutableLiveData<Boolean> = openState

    fun getHoldState(): MutableLiveData<Boolean> = openState

    fun getEnabledData(): MutableLiveData<Boolean> = enabledState

    fun getIstakeEffect(): MutableLiveData<Boolean> = statusHolder

    fun getVelocity(): MutableLiveData<Float> = sideSpeed

    fun open(callback: ResultCallback<Boolean>?) = request(true, callback)

    fun close(callback: ResultCallback<Boolean>?) = request(false, callback)

    fun openDvl(callback: ResultCallback<Boolean>?) = open(callback)

    fun closeDvl(callback: ResultCallback<Boolean>?) = close(callback)

    private fun request(open: Boolean, callback: ResultCallback<Boolean>?) {
        val vehicle = vehicle
        if (vehicle == null) {
            callback?.onFailure()
            return
        }
        if (callback != null) {
            val request = Pair(open, callback)
            synchronized(pending) { pending.add(request) }
            handler.postDelayed({
                if (synchronized(pending) { pending.remove(request) }) {
                    callback.onResponse(false)
                }
            }, ANSWER_TIMEOUT_MS)
        }
        vehicle.sendParameter(ParamMessage(HOLD_KEY, if (open) 1.0 else 0.0))
    }

    override fun onDroneDetached(connection: DroneConnection) {
        super.onDroneDetached(connection)
        vehicle?.sendCommand(HOLD_KEY)
    }

    override fun onMavLinkMessage(message: MavMessage) {
        if (message is RawMessage) {
            val param = ParamMessage(message)
            if (param.name.uppercase(Locale.US) != HOLD_KEY) {
                return
            }
            val open = param.value != 0.0
            openState.postValue(open)
            val answered = synchronized(pending) {
                val list = pending.filter { it.first == open }
                pending.removeAll(list)
                list
            }
            for ((_, callback) in answered) {
                callback.onResponse(true)
            }
        } else if (message is LocalPositionNedMessage) {
            val effect = isConnected() && openState.value == true
            statusHolder.postValue(effect)
            sideSpeed.postValue(Math.hypot(message.vx.toDouble(), message.vy.toDouble()).toFloat())
        }
    }

    override fun reset() {
        super.reset()
        statusHolder.postValue(false)
    }
}
