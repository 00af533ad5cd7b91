/*
 * Builds outgoing UART frames and parses incoming ones byte by byte. encodeFrame writes start
 * marker, end marker, length, command, four random bytes, the XORed payload and a two-byte sum.
 * feedByte runs a state machine over the shared buffers and indices below, copies a complete frame
 * into frameBuffer, takes its bytes 4 to 7 as sessionKey, decrypts the payload with decrypt and
 * compares a field with the caller's subtype. All state lives in this object, so bytes of one
 * stream must be fed in order and never interleaved with another stream.
 */
package app.protocol

import com.evmedor.docking_station.bean.InfoItemBean
import logging.LogUtils
import java.util.Random
import kotlin.math.abs

object UartFrameProtocol {
    /**
     * 起始字节
     */
    private const val START_MARKER = '$'.code.toByte()
    private const val END_MARKER = '>'.code.toByte()
    const val BUFFER_SIZE: Int = 256

    var rxBuffer = ByteArray(BUFFER_SIZE) // 接收字节数组
    var frameBuffer = ByteArray(BUFFER_SIZE) // 接收帧数组
    /**
     * 0 waits for START_MARKER, 1 expects END_MARKER right after it, 2 reads the length byte, 3
     * collects bytes until the frame ends.
     */
    var fsmState: Byte = 0
    /**
     * Next write position in rxBuffer; set back to 0 whenever the state machine restarts.
     */
    var rxIndex: Short = 0
    var frameLength: Byte = 0
    val XOR_KEY: ByteArray = byteArrayOf(0x00, 0x00, 0x00, 0x00)
    /**
     * feedByte processes a completed frame only while this is 0, and resets it to 0 afterwards.
     */
    var frameEndIndex: Int = 0 // 帧结束指针
    val LOG_TAG: String = UartFrameProtocol::class.java.simpleName
    /**
     * Filled from frame offsets 4 to 7 by feedByte just before decrypt reads it.
     */
    var sessionKey: ByteArray = ByteArray(4)


    //EMB的解密
    fun decrypt(bytes: ByteArray): ByteArray {
        // Works in place: byte i is XORed with XOR_KEY[3 - i % 4] and then sessionKey[3 - i % 4],
        // so keys are applied last byte first; e.g. byte 5 uses index 2. The same array is
        // returned.
        var b_index = 0
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor XOR_KEY[3 - b_index].toInt()).toByte()
            LogUtils.log(LOG_TAG, "protUartRxFsm: 解密embytes " + sessionKey.contentToString())
            LogUtils.log(LOG_TAG, "protUartRxFsm: 解密embytes " + ByteUtils.toHexString(sessionKey))
            LogUtils.log(LOG_TAG, "protUartRxFsm: 解密bytes " + ByteUtils.toHexString(bytes))
            bytes[i] = (bytes[i].toInt() xor sessionKey[3 - b_index].toInt()).toByte()
            b_index++
            b_index = b_index % 4
        }
        return bytes
    }


    /**
     * Maps the decimal text of a signed byte to 0..255; e.g. "-1" gives 255. Non-numeric text
     * makes toInt throw NumberFormatException.
     */
    fun parseUnsignedByte(b: String): Int {
        LogUtils.log(LOG_TAG, "socket数据配置成功，hexplus数据为： $b")
        val value = b.toInt()
        // 如果值小于0，则加上256得到无符号字节值
        return if (value < 0) value + 256 else value
    }

    /**
     * len is written to the frame as given and is not checked against src.size.
     */
    fun encodeFrame(cmd: Byte, src: ByteArray, len: Byte): ByteArray? {
        var byte_index: Byte = 0
        val header = byteArrayOf(START_MARKER)
        val trailer = byteArrayOf(END_MARKER)
        val len_byte = byteArrayOf(len)
        val cmd_byte = byteArrayOf(cmd)
        val cmd_random = ByteArray(4)
        val encryptedPayload = ByteArray(src.size)

        val randomNum = Random().nextInt()
        // The random int is split low byte first; these four bytes later serve the receiver as
        // sessionKey.
        cmd_random[0] = (randomNum and 0xFF).toByte()
        cmd_random[1] = ((randomNum shr 8) and 0xFF).toByte()
        cmd_random[2] = ((randomNum shr 16) and 0xFF).toByte()
        cmd_random[3] = ((randomNum shr 24) and 0xFF).toByte()

        // 复制数据到encryptedPayload
        System.arraycopy(src, 0, encryptedPayload, 0, src.size)
        var sum: Short = 0
        for (i in encryptedPayload.indices) {
            // Sums absolute values of the signed payload bytes before encryption, so 0xFF (-1)
            // adds 1; the Short wraps on overflow.
            sum = (sum + abs(encryptedPayload[i].toDouble()).toInt()).toShort()
        }

        // Adds every header byte as unsigned to the payload sum and truncates the result to a
        // Short for the trailing two bytes.
        val total =
            (parseUnsignedByte("" + header[0]) + parseUnsignedByte("" + trailer[0]) + parseUnsignedByte(
                "" + len_byte[0]
            ) +
                    parseUnsignedByte("" + cmd_byte[0]) + parseUnsignedByte("" + cmd_random[0]) + parseUnsignedByte(
                "" + cmd_random[1]
            ) +
                    parseUnsignedByte("" + cmd_random[2]) + parseUnsignedByte("" + cmd_random[3]) + sum).toShort()

        // Uses the same reversed key indexing as decrypt, with cmd_random in place of sessionKey,
        // so a receiver taking offsets 4 to 7 as its key undoes it.
        for (i in encryptedPayload.indices) {
            encryptedPayload[i] = (encryptedPayload[i].toInt() xor XOR_KEY[3 - byte_index].toInt()).toByte()
            encryptedPayload[i] =
                (encryptedPayload[i].toInt() xor cmd_random[3 - byte_index].toInt()).toByte()
            byte_index++
            byte_index = (byte_index % cmd_random.size).toByte()
        }
        // Resulting offsets: 0 start, 1 end marker, 2 length, 3 command, 4 to 7 random bytes,
        // payload from 8, then two sum bytes.
        val result = ByteUtils.concatBytes(
            header,
            trailer,
            len_byte,
            cmd_byte,
            cmd_random,
            encryptedPayload,
            ByteUtils.shortToBytes(total)
        )
        LogUtils.log(LOG_TAG, "socket数据配置成功，数据为： " + ByteUtils.toHexString(result))
        return result
    }


    /**
     * Returns true only when this byte completes a frame whose decrypted payload carries a device
     * type equal to infoItemBean.subtype.
     */
    fun feedByte(byteValue: Byte, infoItemBean: InfoItemBean): Boolean {
        LogUtils.log(LOG_TAG, "扩展坞优化:外设   其他串口  外设消息解析")
        // Restarts once the index reaches the buffer size, before any write.
        if (rxIndex >= 256) {
            rxIndex = 0
            fsmState = 0
            return false
        }
        LogUtils.log(LOG_TAG, "扩展坞优化:外设   其他串口  外设消息解析    111111111111")

        if (rxIndex <= rxBuffer.size) {
            rxBuffer[rxIndex.toInt()] = byteValue
        } else {
            return false
        }

        when (fsmState.toInt()) {
            0 -> {
                run {
                    // Other bytes are stored at index 0 and overwritten by the next byte.
                    if (rxBuffer[rxIndex.toInt()] == START_MARKER) {
                        fsmState = 1
                        rxIndex++
                        LogUtils.log(LOG_TAG, "扩展坞优化:外设   其他串口  外设消息解析    222222222222")

                    }
                }
            }

            1 -> {
                // A byte other than END_MARKER restarts the search, without checking whether that
                // byte is itself a start marker.
                if (rxBuffer[rxIndex.toInt()] == END_MARKER) {
                    fsmState = 2
                    rxIndex++
                    LogUtils.log(LOG_TAG, "扩展坞优化:外设   其他串口  外设消息解析    3333333333333")

                } else {
                    fsmState = 0
                    rxIndex = 0
                }
            }

            2 -> run {
                frameLength = rxBuffer[rxIndex.toInt()]
                // A length byte above 127 reads as negative and drops the frame.
                if (frameLength < 0) {
                    fsmState = 0
                    rxIndex = 0
                    frameLength = 0
                    return false
                }
                rxIndex++
                fsmState = 3
                LogUtils.log(LOG_TAG, "扩展坞优化:外设   其他串口  外设消息解析    4444444444444")

            }

            3 -> {
                // The last frame byte sits at frameLength + 9; e.g. length 4 puts the payload at 8
                // to 11 and the sum at 12 and 13, so the byte stored at 13 completes it.
                if (rxIndex != (frameLength + 8 + 1).toShort()) {
                    rxIndex++
                    LogUtils.log(LOG_TAG, "protUartRxFsm:6 ")
                } else {
                    if (frameEndIndex == 0) {
                        System.arraycopy(rxBuffer, 0, frameBuffer, 0, rxBuffer.size)
                        frameEndIndex = rxIndex + 1
                        LogUtils.log(LOG_TAG, "扩展坞优化:外设   其他串口  外设消息解析    55555555555555")
                        if (frameEndIndex > 2) {
                            // Offset 2 holds the same length byte that was read in state 2.
                            val cmd_data_len = frameBuffer[2]
                            val unframeBuffer = ByteArray(cmd_data_len.toInt())
                            var byteIndex: Byte = 0
                            for (i in 8..<(frameLength + 8 + 1)) {
                                if (byteIndex < cmd_data_len) {
                                    unframeBuffer[byteIndex.toInt()] = frameBuffer[i]
                                    byteIndex++
                                }
                            }
                            LogUtils.log(LOG_TAG, "扩展坞优化:外设   其他串口  外设消息解析    666666666666")
                            for (i in sessionKey.indices) {
                                sessionKey[i] = frameBuffer[i + 4]
                            }
                            LogUtils.log(LOG_TAG, "扩展坞优化:外设   其他串口  外设消息解析    7777777777777")
                            val dev_data = decrypt(unframeBuffer)
                            // The device type is read big-endian at payload offset 7, so payloads
                            // of 10 bytes or fewer are never matched.
                            if (dev_data.size > 10) {
                                val devtype: Int = ByteUtils.readBigEndianIntAt(dev_data, 7)
                                LogUtils.log(
                                    LOG_TAG,
                                    "扩展坞优化:外设    其他串口  外设消息解析   devtype:${devtype}"
                                )
                                // On a match all state is cleared so the next byte starts a new
                                // frame.
                                if (devtype == infoItemBean.subtype) {
                                    rxIndex = 0
                                    fsmState = 0
                                    rxBuffer = ByteArray(BUFFER_SIZE)
                                    frameBuffer = ByteArray(BUFFER_SIZE)
                                    frameLength = 0
                                    frameEndIndex = 0
                                    return true
                                } else {
                                    LogUtils.log(LOG_TAG, "扩展坞优化:   connectPeri   478")
                                }
                            }
                        }
                    }
                    // 重置状态机和相关变量
                    rxIndex = 0
                    fsmState = 0
                    rxBuffer = ByteArray(BUFFER_SIZE)
                    frameBuffer = ByteArray(BUFFER_SIZE)
                    frameLength = 0
                    frameEndIndex = 0
                }
            }
        }
        // Reached for every byte that does not complete a matching frame.
        return false
    }
}
