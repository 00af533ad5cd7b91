package com.evmedor.protocol.bean

import payload.PayloadType

/**
 * Both fields are var, so equality changes if either is reassigned.
 */
data class SensorData(var json: String, var payloadTypeEnum: PayloadType)
