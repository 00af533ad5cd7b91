package waterquality

import device.DeviceSubtype

/**
 * The water-quality sensor (pH, DO, turbidity, conductivity, salinity) on the docking station. It
 * is mounted while fitted on a port; its state comes from the camera's peripheral status
 * (1 disconnected, 2 connected), and its readings reach the live screen only while it is mounted.
 */
object WaterQualitySensorManager {

    val devicesType = DeviceSubtype.DEV_SUBTYPE_WATER.value

    @Volatile
    var isMounted = false

    /** 0 unknown, 1 disconnected, 2 connected. */
    @Volatile
    var state = 0

    fun isAvailable(): Boolean = isMounted && state == 2
}
