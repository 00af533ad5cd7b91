/*
 * Holds a received packet's raw bytes with the sender string it came from, splitting that string
 * on a colon into an address and a port.
 */
package com.evmedor.protocol.bean

import android.support.annotation.Keep

@Keep
data class BoxTranspond(
    val from: String,
    val origin: ByteArray
) {
    val address: String
        get() {
            val split = from.split(":")
            if (split.size == 2) {
                return split[0]
            }
            return ""
        }
    val port: Int
        get() {
            val split = from.split(":")
            if (split.size == 2) {
                return try {
                    Integer.parseInt(split[1])
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            }
            return 0
        }
    val data: ByteArray
        get() = origin

}
