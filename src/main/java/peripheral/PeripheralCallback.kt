package peripheral

/**
 * Link state of the docking station.
 */
interface PeripheralCallback {
    fun onConnected()

    fun onDisconnected()
}
