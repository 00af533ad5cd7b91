/*
 * Maps numeric peripheral type codes to named constants; fromValue falls back to NO for any code
 * not listed.
 */
package com.evmedor.docking_station

 enum class PeriphType(var value: Int) {
    NO(0x00),
    PERIPH_TYPE_UART(0x01),
    PERIPH_TYPE_NET(0x02),
    PERIPH_TYPE_RS232(0x03),
    PERIPH_TYPE_RS485(0x04),
    PERIPH_TYPE_CAN(0x05);

    companion object {
        /**
         * fromValue(7) returns NO, the same as fromValue(0), so an unknown code cannot be told
         * apart from 0.
         */
        fun fromValue(value: Int): PeriphType {
            return PeriphType.values().find { it.value == value } ?: NO
        }
    }
}
