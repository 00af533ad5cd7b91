/*
 * Listens on a UDP port for device announcements and sensor reports, decodes each datagram from
 * its header bytes and reports the results to a ProtocolListener. start binds a reusable broadcast
 * socket, reports onError or onState, and then runs a receive loop in a coroutine. Each datagram
 * is copied to its exact length. If its text contains "from", it is unwrapped from a JSON
 * envelope; otherwise it goes straight to handlePacket. handlePacket switches on byte 0 for the
 * packet kind and on byte 8 for the device or payload type, reading a length at offset 4 and a
 * UTF-8 payload from offset 12. stop closes the socket, which ends the loop.
 */
package com.evmedor.protocol

import android.text.TextUtils
import com.evmedor.protocol.bean.BoxTranspond
import com.evmedor.protocol.bean.FindDevice
import com.evmedor.protocol.bean.FindPort
import com.evmedor.protocol.bean.SensorData
import com.google.gson.Gson
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

class FindUdpConnect {
    val tag: String = FindUdpConnect::class.java.simpleName
    /**
     * receive truncates longer datagrams, so handlePacket never sees more than 2048 bytes.
     */
    val bufferSize = 2048
    var socket: DatagramSocket? = null
    /**
     * Holds the millisecond time each device type was last reported; only shouldNotify reads or
     * writes it, from the receive coroutine.
     */
    val lastFoundTimes = HashMap<DeviceType, Long>()
    /**
     * While null, packets are still parsed but nothing is reported.
     */
    var listener: ProtocolListener? = null

    /**
     * 是否在5秒内接到了同一类设备的数据
     * 1.是:不通知回调给应用层
     * 2.否：通知回调给应用层
     */
    fun shouldNotify(device: FindDevice): Boolean {
        //是否是第一次上报
        val deviceType = device.devicesEnum
        // A type is reported the first time it is seen, when its stored time is null, or once more
        // than 5000 ms have passed. For example, with a last report at 10000, a packet at 15000 is
        // suppressed (15000 < 15000 is false), while one at 15001 is reported and resets the time.
        // Suppressed calls leave the time unchanged, so a packet every second is still reported
        // about every 5 s.
        if (lastFoundTimes.contains(deviceType)) {//在
            val lastTime = lastFoundTimes[deviceType]
            if (lastTime == null) {
                lastFoundTimes[deviceType] = System.currentTimeMillis()
                return true
            } else if ((lastTime + 5000) < System.currentTimeMillis()) {
                lastFoundTimes[deviceType] = System.currentTimeMillis()
                return true
            }
            return false
        }
        lastFoundTimes[deviceType] = System.currentTimeMillis()
        return true
    }

    private fun payloadString(data: ByteArray, length: Int): String? {
        // The payload starts at offset 12, so a 40-byte packet allows lengths 0 to 28; a negative
        // or overrunning length yields null, and callers then drop the packet.
        if (length < 0 || length > data.size - 12) {
            return null
        }
        return String(data, 12, length, Charsets.UTF_8)
    }

    private fun handlePacket(data: ByteArray, address: String, port: Int) {
        Logger.e(tag, "address: data.size" + data.size)
        // Byte 8 holds the type code, so shorter packets cannot be classified.
        if (data.size < 9) {
            return
        }
        when (data[0].toInt()) {
            //设备返回配置信息
            2 -> {
                // The device starts as ORTHER with the sender's address and port; unmatched type
                // codes are only logged and never reported.
                val device = FindDevice(address, port, DeviceType.ORTHER)
                Logger.e(tag, "设备类型" + data[8].toInt())
                when (data[8].toInt()) {
                    // Camera and drone announcements are reported on every packet, unthrottled,
                    // together with the raw bytes so the listener can read further fields.
                    DeviceType.OCTOPUS_CAMERA.code -> {
                        device.devicesEnum = DeviceType.OCTOPUS_CAMERA
                        listener?.onDeviceFound(device, data)
                        Logger.a(tag, " findDevice: $device")
                    }
                    DeviceType.OCTOPUS_DRONE.code -> {
                        device.devicesEnum = DeviceType.OCTOPUS_DRONE
                        PacketCodec.bytesToInt(data, 4)
                        listener?.onDeviceFound(device, data)
                        Logger.a(tag, " findDevice 11: ${Arrays.toString(data)}")
                    }
                    DeviceType.DOCKING.code -> {
                        Logger.a(tag, "扩展坞")
                        device.devicesEnum = DeviceType.DOCKING//扩展坞
                        // Docking, USBL and switch-box announcements share the per-type throttle,
                        // so repeated broadcasts reach the listener at most about once per 5 s per
                        // type.
                        if (shouldNotify(device)) {
                            listener?.onDeviceFound(device, data)
                        }
                        Logger.e(tag, " findDevice: $device")
                    }
                    DeviceType.USBL.code -> {
                        Logger.a(tag, "USBL")
                        device.devicesEnum = DeviceType.USBL
                        if (shouldNotify(device)) {
                            listener?.onDeviceFound(device, data)
                        }
                        Logger.a(tag, " findDevice: $device")
                    }
                    DeviceType.SWITCH_B0X.code -> {
                        Logger.a(tag, "SWITCH_B0X")
                        device.devicesEnum = DeviceType.SWITCH_B0X
                        if (shouldNotify(device)) {
                            listener?.onDeviceFound(device, data)
                        }
                        Logger.a(tag, " findDevice: $device")
                    }
                    else -> {
                        Logger.a(tag, "其他")
                    }
                }

            }
            // 传感器数据，JSON 负载从第 12 字节开始，长度在第 4 字节处
            3 -> {
                Logger.a(tag, " sensordata:   " + Arrays.toString(data))
                // Only packets longer than the 12-byte header are considered; payload types other
                // than the two below are ignored.
                if (data.size > 12) {
                    val sensorData = SensorData("", PayloadType.NOTHING)
                    Logger.a(tag, " sensordata:     if" + data[8])
                    when (data[8].toInt()) {
                        PayloadType.WATER_QUALITY_SENSOR.code -> {
                            Logger.a(tag, " sensordata:     " + "when")
                            val payloadLength = PacketCodec.bytesToInt(data, 4)
                            sensorData.payloadTypeEnum = PayloadType.WATER_QUALITY_SENSOR
                            // The "?: return" abandons the whole packet when the length at offset
                            // 4 does not fit.
                            sensorData.json = payloadString(data, payloadLength) ?: return
                            Logger.a(tag, " sensordata:" + "json:   " + sensorData.json)
                            listener?.onSensorData(sensorData)
                        }
                        PayloadType.DRONE_SENSOR.code -> {
                            Logger.a(tag, " sensordata:     " + "whe11n")
                            val payloadLength = PacketCodec.bytesToInt(data, 4)
                            sensorData.payloadTypeEnum = PayloadType.DRONE_SENSOR
                            sensorData.json = payloadString(data, payloadLength) ?: return
                            Logger.a(tag, " sensordata:" + "json11:   " + sensorData.json)
                            listener?.onSensorData(sensorData)
                        }
                    }
                }
            }
            // SPSS 设备，端口从 JSON 负载中读取
            4 -> {
                Logger.a(tag, " spss:   " + Arrays.toString(data))
                val device = FindDevice(address, port, DeviceType.ORTHER)
                Logger.e(tag, "设备类型" + data[8].toInt())
                when (data[8].toInt()) {
                    DeviceType.SPSS.code -> {
                        // The reported port is clPort from the JSON payload, replacing the UDP
                        // source port.
                        if (data.size > 17) {
                            val payloadLength = PacketCodec.bytesToInt(data, 4)
                            val dataJson = payloadString(data, payloadLength) ?: return
                            val findPort = Gson().fromJson(dataJson, FindPort::class.java)
                            device.port = findPort.clPort
                            device.devicesEnum = DeviceType.SPSS
                            listener?.onDeviceFound(device, data)
                        }
                    }
                }

            }

        }
    }

    fun start(port: Int) {
        // Closing the earlier socket makes its loop's receive throw, so at most one loop keeps
        // reading.
        if (socket != null) {
            socket?.close()
            socket = null
        }
        // The socket is created unbound so reuseAddress can be set before bind.
        socket = DatagramSocket(null).apply {
            reuseAddress = true
        }
        Logger.e(tag, "address: " + 2)
        socket?.broadcast = true
        try {
            socket?.bind(InetSocketAddress(port))
        } catch (e: Exception) {
            Logger.e(tag, "Exception: " + e.localizedMessage)
            socket?.disconnect()
            socket?.close()
            socket = null
            // After a bind failure the field is cleared and no receive loop is started.
            listener?.onError(port)
            e.printStackTrace()
            return
        }
        Logger.e(tag, "findDeviceSuccess: $port")
        listener?.onState(port)
        // The loop keeps its own reference, so a later start that replaces the field does not
        // redirect it.
        val sock = socket
        GlobalScope.launch {
            val buffer = ByteArray(bufferSize)
            val packet = DatagramPacket(buffer, bufferSize)
            while (true) {
                try {
                    // receive shrinks packet.length to the last datagram's size, so without this
                    // reset later datagrams would be truncated to it.
                    packet.length = bufferSize
                    sock?.receive(packet) ?: break
                } catch (e: Exception) {
                    // stop() closed the socket
                    break
                }
                // The copy matches the datagram's length exactly, which handlePacket's size checks
                // rely on, because the same buffer is reused for every receive.
                val buff = ByteBuffer.allocate(packet.length)
                val data = buff.put(packet.data, 0, packet.length).array()
                Logger.e(tag, "查看数据: ${String(data,Charsets.UTF_8)}")
                val str = String(data, Charsets.UTF_8)
                // 经转发盒转发的数据包，真实数据与来源地址包在 JSON 中
                if (!TextUtils.isEmpty(str) && str.contains("from")) {
                    try {
                        val fromBox = Gson().fromJson(str, BoxTranspond::class.java)
                        handlePacket(fromBox.data, fromBox.address, fromBox.port)
                    } catch (e: Exception) {
                        Logger.e(tag, "Exception: " + e.localizedMessage)
                    }
                } else {
                    // Direct packets take their source address and port from the datagram itself.
                    handlePacket(data, packet.address.hostAddress!!, packet.port)
                }
            }


        }
    }

    fun stop() {
        // The socket field is not cleared here; the next start closes and replaces it.
        if (socket?.isClosed == false) {
            socket?.close()
        }
    }
}
