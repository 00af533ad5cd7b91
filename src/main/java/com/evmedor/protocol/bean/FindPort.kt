/*
 * Wraps one integer port value in a data class.
 */
package com.evmedor.protocol.bean

data class FindPort(val clPort: Int)
