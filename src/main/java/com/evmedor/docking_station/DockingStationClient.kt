/*
 * Talks to a docking station over a CenterlinkConnection. connect builds the connection once,
 * attaches its lifecycle and packet listeners, then starts it. After that, the four send methods
 * frame requests and packetListener turns replies back into DockerListener calls. Every outgoing
 * packet starts with main command 0x0010 and sub-command 0, then a sequence number, the caller's
 * message id and a length, then int fields that depend on the request. Each send method takes its
 * sequence number from its own counter field, and replies are decoded only when their main command
 * is 0x20.
 */
package com.evmedor.docking_station

import com.evmedor.docking_station.bean.ReackBaseBean
import com.evmedor.docking_station.bean.ReackBaseHaveNumBean
import com.evmedor.network.HandlerManager
import com.evmedor.network.connection.SendCallback
import com.evmedor.protocol.centerlink.CenterlinkConnection
import logging.Logger
import app.protocol.ByteUtils

class DockingStationClient {
    /**
     * Sequence counter for sendPeriphType alone. The counters are separate, so two kinds of
     * request can carry the same sequence number.
     */
    var typeIndex = 0
    /**
     * Sequence counter used only by sendCommand.
     */
    var index = 0
    /**
     * Sequence counter used only by sendPeriphStatus.
     */
    var statusIndex = 0
    /**
     * Sequence counter used only by sendBaudrate.
     */
    var bauindex = 0
    /**
     * Stays null until connect runs. Every send reaches it through ?., so a send made before
     * connect is dropped without any callback or error.
     */
    private var connection: CenterlinkConnection? = null
    val tag: String =
        DockingStationClient::class.java.simpleName

    /**
     * Receives decoded replies and lifecycle events. When it is null, replies are still parsed and
     * then discarded.
     */
    var listener: DockerListener? = null
    /**
     * Returns false before connect has been called, and also whenever the connection reports
     * itself offline.
     */
    fun isConnected(): Boolean {
        return connection?.isOnline ?: false
    }

    /**
     * Only the first call creates the connection. Later calls keep the existing connection with
     * its original address and port and just call start again, so new arguments are ignored.
     */
    fun connect(port: Int, address: String) {
        if (connection == null) {
            connection = CenterlinkConnection(
                HandlerManager
                    .createThreadHandler("DockingConnect"), address, port
            )
            // Both listeners are attached before start is called at the end of this method.
            connection?.listener =
                object : CenterlinkConnection.CenterlinkListener {
                    // Text messages are only logged; binary replies are handled by packetListener.
                    override fun onMessage(content: String) {
                        Logger.e(tag, "扩展坞优化:  onPacketRev")
                    }

                    override fun onConnected() {
                        Logger.e(tag, "扩展坞优化:  onConnected")
                        listener?.onConnected()
                    }

                    override fun onDisconnected() {
                        listener?.onDisconnected()
                        Logger.e(tag, "扩展坞优化:  onDisconnect")
                    }
                }
            // packetListener is a property set when the client is constructed, so it is already
            // non-null here even though it is declared further down.
            connection?.setPacketListener(packetListener)
        }
        connection?.start(false, -1)
    }


    /**
     * Decodes one reply packet and forwards it to listener according to its message id.
     */
    val packetListener = object : CenterlinkConnection.PacketListener {
        override fun onPacket(packet: ByteArray) {
            Logger.e(tag, "扩展坞优化：onPacketRevAll" + packet.contentToString())
            // Packets shorter than 10 bytes are dropped without notifying the listener.
            if (packet.size < 10) {
                return
            }
            // command word at offset 9, message id at offset 13
            val mainCmd = ByteUtils.readShortAt(packet, 9)
            // Packets with any other main command are ignored entirely.
            if (mainCmd.toInt() == 0x20) {
                Logger.e(tag, "扩展坞优化:  onPacketRevAll")
                // A message id whose MsgCmd matches none of the branches below ends in the empty
                // else branch, so the listener is not told.
                val msgId = MsgCmd.fromCode(ByteUtils.readShortAt(packet, 13).toInt())
                Logger.e(tag, "扩展坞优化:  收到应答数据   msgid:$msgId")
                when (msgId) {
                    //上电
                    MsgCmd.MSG_CMD_POWER_ON -> {
                        val bean: ReackBaseBean = ByteUtils.parseReackBase(packet)
                        listener?.onPowerOnResult(bean)
                    }
                    //断电
                    MsgCmd.MSG_CMD_POWER_OFF -> {
                        val bean: ReackBaseBean = ByteUtils.parseReackBase(packet)
                        listener?.onPowerOffResult(bean)
                    }
                    //校验权限
                    MsgCmd.MSG_CMD_GET_OPRIGHT -> {
                        val bean: ReackBaseBean = ByteUtils.parseReackBase(packet)
                        listener?.onAckReceived(bean)
                    }
                    // These branches pass the raw packet along with the parsed bean, so the
                    // listener can read the full reply as well.
                    MsgCmd.MSG_CMD_GET_PERIPH_STATUS -> {
                        val bean: ReackBaseBean = ByteUtils.parseReackBase(packet)
                        listener?.onPeriphDataResult(bean, packet)
                    }
                    MsgCmd.MSG_CMD_SET_PERIPH_OPSTATUS -> {
                        val bean: ReackBaseBean = ByteUtils.parseReackBase(packet)
                        listener?.onDataReceived(bean, packet)
                    }
                    //获取外设状态
                    MsgCmd.MSG_CMD_GET_PERIPH_OPSTATUS -> {
                        val bean: ReackBaseBean = ByteUtils.parseReackBase(packet)
                        listener?.onPeriphOpStatusResult(bean, packet)
                    }
                    // This is the only reply parsed with parseReackBaseWithNum, and it is logged
                    // in full before parsing.
                    MsgCmd.MSG_CMD_CONFIG_PERIPHES -> {
                        Logger.a(tag, packet.toList().toString())
                        val bean: ReackBaseHaveNumBean = ByteUtils.parseReackBaseWithNum(packet)
                        listener?.onConfigPeriphesResult(bean)
                    }
                    // This reply is not parsed; the listener only receives onUpgradeStart.
                    MsgCmd.MSG_CMD_GET_PERIPHES -> {
                        listener?.onUpgradeStart()
                    }
                    MsgCmd.MSG_CMD_SET_BAUDRATE ->{
                        val bean: ReackBaseBean = ByteUtils.parseReackBase(packet)
                        listener?.onConfigResult(bean)
                    }
                    //准备升级
                    MsgCmd.MSG_CMD_READY_UPGRADE -> {
                        listener?.onTimeout()
                    }

                    //升级文件
                    MsgCmd.MSG_CMD_UPGRADE_FILE -> {
                        listener?.onError()
                    }
                    else -> {

                    }
                }


            }
        }
    }

    /**
     * Sends a request whose body is periph then phynoNum. len is written as given, not computed
     * from the body. Both len and send_type are cut to a short, which keeps the low 16 bits, so a
     * len of 70000 goes out as 4464.
     */
    fun sendCommand(send_type: Int, periph: Int, phynoNum: Int, len: Int) {
        val mainCmd = ByteUtils.shortToBytes(0x0010.toShort())
        val subCmd = ByteUtils.shortToBytes(0x00.toShort())
        // The counter is incremented before it is encoded, so the first call sends sequence 1.
        val seq = ByteUtils.intToBytes(++index)
        val msgId = ByteUtils.shortToBytes(send_type.toShort())
        val length = ByteUtils.shortToBytes(len.toShort())
        val periphBytes = ByteUtils.intToBytes(periph)
        val phyno = ByteUtils.intToBytes(phynoNum)
        // The argument order here is the order of the fields on the wire.
        val packet = ByteUtils.concatBytes(
            mainCmd,
            subCmd,
            seq,
            msgId,
            length,
            periphBytes,
            phyno
        )
        Logger.a(tag, "sendCmd：" + packet.size + "..." + packet.contentToString())
        // The outcome of the send is only logged; nothing reaches listener and nothing is retried.
        connection?.sendPacket(packet, packet.size, object : SendCallback{
            override fun onSuccess() {
                Logger.a(tag, "onSuccess：")
            }

            override fun onError(code: Int) {
                Logger.a(tag, "onError：")
            }

            override fun onTimeout() {
                Logger.a(tag, "onTimeout：")
            }
        })

    }

    /**
     * Uses the same header as sendCommand, but the body is num, periph, phynoNum, then subtype,
     * and the sequence number comes from typeIndex.
     */
    fun sendPeriphType(send_type: Int, num: Int, periph: Int, phynoNum: Int, subtype: Int, len: Int) {
        val mainCmd = ByteUtils.shortToBytes(0x0010.toShort())
        val subCmd = ByteUtils.shortToBytes(0x00.toShort())
        val seq = ByteUtils.intToBytes(++typeIndex)
        val msgId = ByteUtils.shortToBytes(send_type.toShort())
        val length = ByteUtils.shortToBytes(len.toShort())
        val numBytes = ByteUtils.intToBytes(num)
        val periphBytes = ByteUtils.intToBytes(periph)
        val phyno = ByteUtils.intToBytes(phynoNum)
        val subtypeBytes = ByteUtils.intToBytes(subtype)
        val packet = ByteUtils.concatBytes(
            mainCmd,
            subCmd,
            seq,
            msgId,
            length,
            numBytes,
            periphBytes,
            phyno,
            subtypeBytes
        )
        Logger.a(tag, " 发送 上电成功后设置外设类型 " + packet.contentToString())

        // With a null callback, the result of this send is never observed.
        connection?.sendPacket(packet, packet.size, null)

    }
    fun sendPeriphStatus(send_type: Int, periph: Int, phynoNum: Int, statusN: Int) {
        val mainCmd = ByteUtils.shortToBytes(0x0010.toShort())
        val subCmd = ByteUtils.shortToBytes(0x00.toShort())
        val seq = ByteUtils.intToBytes(++statusIndex)
        val msgId = ByteUtils.shortToBytes(send_type.toShort())
        // Unlike the other senders, the length field is fixed at 12 instead of coming from the
        // caller.
        val length = ByteUtils.shortToBytes(12.toShort())
        val periphBytes = ByteUtils.intToBytes(periph)
        val phyno = ByteUtils.intToBytes(phynoNum)
        val status = ByteUtils.intToBytes(statusN)
        val packet = ByteUtils.concatBytes(
            mainCmd,
            subCmd,
            seq,
            msgId,
            length,
            periphBytes,
            phyno,
            status
        )
        Logger.e(tag, "扩展坞优化:  配件检测成功   设置设备状态："+packet.size +"..."+ packet.contentToString())

       // Each outcome is logged with the packet size only.
       connection?.sendPacket(packet, packet.size,object :SendCallback{
           override fun onSuccess() {
               Logger.e(tag, "扩展坞优化:  配件检测成功   设置设备状态   send："+packet.size +"...   success")
           }

           override fun onError(code: Int) {
               Logger.e(tag, "扩展坞优化:  配件检测成功   设置设备状态   send："+packet.size +"...   onError")
           }

           override fun onTimeout() {
               Logger.e(tag, "扩展坞优化:  配件检测成功   设置设备状态   send："+packet.size +"...   onTimeout")
           }
       })
    }
    //设置波特率
    fun sendBaudrate(send_type: Int, periph: Int, phynoNum: Int, len: Int, baudrate: Int) {
        val mainCmd = ByteUtils.shortToBytes(0x0010.toShort())
        val subCmd = ByteUtils.shortToBytes(0x00.toShort())
        val seq = ByteUtils.intToBytes(++bauindex)
        val msgId = ByteUtils.shortToBytes(send_type.toShort())
        val length = ByteUtils.shortToBytes(len.toShort())
        val periphBytes = ByteUtils.intToBytes(periph)
        val phyno = ByteUtils.intToBytes(phynoNum)
        val baudrateBytes = ByteUtils.intToBytes(baudrate)
        // The body is periph, phynoNum, then baudrate, following the same header layout as the
        // other senders.
        val packet = ByteUtils.concatBytes(
            mainCmd,
            subCmd,
            seq,
            msgId,
            length,
            periphBytes,
            phyno,
            baudrateBytes
        )
        // Sent without a callback, so a failed send is not reported.
        connection?.sendPacket(packet, packet.size, null)
    }

}
