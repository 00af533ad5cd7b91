package com.evmedor.ifdive.data.bpsonar.model

import com.evmedor.ifdive.data.bpsonar.BpSonarManager
import com.evmedor.ifdive.utils.ContextHolder
import com.example.sonarapp.MyGLRenderer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * What the multibeam sonar renders with: the renderer (native client) and the settings that the
 * setting pages change. sync() sends the render settings, sendParams() the ping parameters, both
 * over the sonar's TCP link as one little-endian frame: magic 0x4250 ("BP"), frame id, length of
 * the body, body.
 */
class RenderAgents {

    class Config {
        /** Largest log file, in MB. */
        var maxLogSize: Short = 100
        /** Network speed limit, in Mbit/s. */
        var speedLimit: Short = 255
        var gammaCorrection: Short = 127
        var gainAssist = true
        /** 0 fresh water, 1 saline, 2 custom speed of sound. */
        var envType: Short = 0
        /** m/s, used when envType is 2. */
        var speedOfSound = 1500f
    }

    class Params {
        /** 1 low frequency (long range), 2 high frequency. */
        var demand: Short = 1
        /** Index into BpSonarManager.getRangeValue. */
        var demandRange: Short = 4
        /** Percent. */
        var demandGain: Short = 50

        fun setDemand(demand: Int) {
            this.demand = demand.toShort()
        }

        fun setDemandRange(range: Int) {
            demandRange = range.toShort()
        }

        fun setDemandGain(gain: Int) {
            demandGain = gain.toShort()
        }
    }

    val config = Config()

    var isDhcpEnabled = false

    private val params = Params()

    private var renderer: MyGLRenderer? = null

    fun getRenderer(): MyGLRenderer {
        var r = renderer
        if (r == null) {
            r = MyGLRenderer(ContextHolder.getInstance().context, BpSonarManager.getBpDirectory().path)
            renderer = r
        }
        return r
    }

    fun currentParams(): Params = params

    fun sync() {
        val body = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN)
        body.putShort(config.maxLogSize).putShort(config.speedLimit).putShort(config.gammaCorrection)
        body.put(if (config.gainAssist) 1 else 0).put(if (isDhcpEnabled) 1 else 0)
        body.putShort(config.envType).putFloat(config.speedOfSound)
        send(FRAME_CONFIG, body.array())
    }

    fun sendParams() {
        val body = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
        body.putShort(params.demand)
        body.putDouble(BpSonarManager.getRangeValue(params.demandRange.toInt(), params.demand.toInt()))
        body.putShort(params.demandGain)
        send(FRAME_PARAMS, body.array())
    }

    /** After each fire the sonar waits for the next ping request: the parameters go out again. */
    fun reset() {
        sendParams()
    }

    private fun send(id: Int, body: ByteArray) {
        val frame = ByteBuffer.allocate(6 + body.size).order(ByteOrder.LITTLE_ENDIAN)
        frame.putShort(MAGIC).putShort(id.toShort()).putShort(body.size.toShort()).put(body)
        BpSonarManager.sendData(frame.array(), frame.capacity())
    }

    companion object {
        const val MAGIC: Short = 0x4250
        const val FRAME_CONFIG = 1
        const val FRAME_PARAMS = 2
    }
}
