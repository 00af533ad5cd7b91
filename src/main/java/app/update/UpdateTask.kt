package app.update

import android.content.Context
import com.evmedor.network.NetClient

/**
 * The steps of one firmware update, as UpdateManager runs them.
 */
interface UpdateTask {
    fun startDownload(con: Context, net: NetClient)
    fun restartDownload()
    fun uploadFile(con: Context)
    fun startUpload()
    fun startStatusCheck()
    fun checkUpgradeStatus()
    fun resume()
}
