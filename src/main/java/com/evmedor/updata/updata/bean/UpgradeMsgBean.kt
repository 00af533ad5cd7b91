package com.evmedor.updata.updata.bean

/**
 * A message of the device's upgrade socket; type 3 carries a Base64 UpgradePayloadBean.
 */
data class UpgradeMsgBean(var type: Int = 0, var payload: String = "")
