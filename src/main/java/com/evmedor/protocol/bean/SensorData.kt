/*
 * Pairs a JSON string with the payload type it belongs to.
 */
package com.evmedor.protocol.bean

import com.evmedor.protocol.PayloadType

data class SensorData(var json: String, var payloadTypeEnum: PayloadType)
