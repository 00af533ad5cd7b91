package com.evmedor.updata.updata.bean

/**
 * One update: the package url, the folder and name it is saved under, and the device's ip and
 * port that it is uploaded to.
 */
data class UpdataInfo(
    var url: String,
    var saveFileUrl: String,
    var saveFileName: String,
    var ip: String,
    var port: Int
)
