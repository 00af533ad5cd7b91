package com.evmedor.updata.updata.bean

/**
 * The device's upgrade status: errcode 0 while all goes well, percent up to 100.
 */
data class UpgradeStatus(var errcode: Int = 0, var percent: Int = 0)
