package device

import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.network.connection.Connection

/**
 * An accessory on a docking station port: once the port is powered and configured, startCheck
 * probes that the accessory answers and reports through the CheckCallback.
 */
abstract class DockerDevice {

    abstract fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?)

    open fun stopCheck(infoItemBean: InfoItemBean) {
    }

    /**
     * The link the accessory frames go through, or null when the accessory has none.
     */
    abstract fun getConnection(): Connection?

    /**
     * False when the port counts as connected without a check.
     */
    open fun needCheck(): Boolean = true

    open fun needPowerOn(): Boolean = true

    /**
     * Baudrate set on a UART port before the check.
     */
    open fun getBaudrate(): BaudRate = BaudRate.BAUDRATE_115200

    open fun isEnabled(): Boolean = true

    open fun supportsAutoUsbl(): Boolean = false

    open fun onDisconnect(infoItemBean: InfoItemBean) {
    }
}
