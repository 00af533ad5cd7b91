package device

/**
 * Accessory kind configured on a docking station port; the value is what the station stores for
 * the port. An auto USBL is a USBL whose probe found a GPS stream, so a stored 6 is probed as a
 * USBL (5) again when docking starts. DELETE is the remove tile of the accessory list.
 */
enum class DeviceSubtype(val value: Int) {
    NONE(0),
    DEV_SUBTYPE_ARM(1),
    DEV_SUBTYPE_LIGHT(2),
    DEV_SUBTYPE_LASER(3),
    DEV_SUBTYPE_DEPTHOMETER(4),
    DEV_SUBTYPE_USBL(5),
    DEV_SUBTYPE_AUTO_USBL(6),
    DEV_SUBTYPE_NET_CAM(7),
    DEV_SUBTYPE_NET_OTHERDEVICE(8),
    DEV_SUBTYPE_NET_BPSONAR(9),
    DEV_SUBTYPE_DVL(10),
    DEV_SUBTYPE_WATER(11),
    DEV_SUBTYPE_DEPTHOMETER_FISH(12),
    DELETE(-1);

    companion object {
        fun fromValue(value: Int): DeviceSubtype {
            return values().find { it.value == value } ?: NONE
        }
    }
}
