/*
 * Holds one docking peripheral entry (port, type, selection and connection state) and sends
 * accessory messages over the connection of the device it is bound to. startCheck binds a
 * DockerDevice and hands this item to it, while stopCheck releases it. A send builds a UART frame
 * from a head byte, the message id and a type byte, then relays the outcome to the caller's
 * callback.
 */
package com.evmedor.docking_station.bean

import com.evmedor.docking_station.PeriphType
import com.evmedor.network.connection.Connection
import com.evmedor.network.connection.SendCallback
import device.CheckCallback
import device.DockerDevice
import java.io.Serializable
import logging.Logger
import app.protocol.ByteUtils
import app.protocol.UartFrameProtocol

class InfoItemBean : Serializable {
    private val TAG: String = InfoItemBean::class.java.simpleName

    /** 物理端口 */
    var phyno = 0
    var periph_type = PeriphType.NO

    var subtype = 0

    var port = 0
    var isSelect = false
    var isEnable = true
    var status = 0
    /**
     * Set by startCheck and cleared by stopCheck; connection is read from it on every access, so
     * it follows the current binding.
     */
    var dockingDevice: DockerDevice? = null
    var connStatus = 0
    val connection: Connection?
        get() = dockingDevice?.getConnection()

    /**
     * Reports onError(0) when no connection is available and onError(1) when framing yields null;
     * otherwise the connection's success, error or timeout is passed on to callback, which may be
     * null.
     */
    fun sendPeiMessage(msgid: Int, callback: SendCallback?) {
        if (connection == null) {
            Logger.e(TAG, "发送配件消息 : $msgid    设备 :#${subtype}  clientConnection 为空")
            callback?.onError(0)
            return
        }

        val frameHead = ByteUtils.intToBytes(1)
        val msgType = ByteUtils.intToBytes(2)
        // Only the byte at index 3 of each converted int goes into the frame, for both head and
        // type.
        val head = frameHead[3]
        // msgid is cut to 16 bits, so an id of 65536 is sent as 0.
        val id = ByteUtils.shortToBytes(msgid.toShort())
        val type = msgType[3]
        val frame: ByteArray? = UartFrameProtocol.encodeFrame(head, id, type)
        Logger.d(TAG, "发送配件消息 : $msgid    设备 :#${subtype}")
        if (frame == null) {
            Logger.e(TAG, "发送配件消息 : $msgid    设备 :#${subtype}  sendData 为空")
            callback?.onError(1)
        } else {
            connection?.send(frame, frame.size, object : SendCallback {
                override fun onSuccess() {
                    Logger.d(TAG, "发送配件消息 : $msgid    设备 :#${subtype}  onSuccess")
                    callback?.onSuccess()
                }

                override fun onError(code: Int) {
                    callback?.onError(code)
                    Logger.d(TAG, "发送配件消息 : $msgid    设备 :#${subtype}  onError  $code")
                }

                override fun onTimeout() {
                    callback?.onTimeout()
                    Logger.d(TAG, "发送配件消息 : $msgid    设备 :#${subtype}  onTimeout")
                }
            })
        }
    }

    fun startCheck(callback: CheckCallback, dockingDevice: DockerDevice) {
        // Stores the device before starting the check, so connection resolves while the device
        // works with this item.
        this.dockingDevice = dockingDevice
        dockingDevice.startCheck(this, callback)
    }

    fun stopCheck() {
        // The device is told to stop before the reference is dropped; after this, sends fail with
        // code 0.
        dockingDevice?.stopCheck(this)
        dockingDevice = null
    }

    override fun toString(): String {
        return "InfoItemBean{" +
                "phyno=" + phyno +
                ", periph_type=" + periph_type +
                ", subtype=" + subtype +
                ", port=" + port +
                ", isSelect=" + isSelect +
                ", connStatus=" + connStatus +
                '}'
    }
}
