package device

import app.dock.DockerSelectBean
import com.evmedor.docking_station.PeriphType
import com.evmedor.ifdive.R
import com.evmedor.ifdive.data.camera.bean.CameraFeature

/**
 * The accessories a docking station port can take, by port type: serial ports take the laser
 * ruler, light, ranging sonar, USBL and arm, plus the DVL and the water sampler when the camera
 * supports them; net ports take the external camera, another net device and the 3D sonar.
 */
object PeriphItemBuilder {

    fun create(periphType: PeriphType, features: CameraFeature?): ArrayList<DockerSelectBean> {
        val items = ArrayList<DockerSelectBean>()
        if (periphType == PeriphType.PERIPH_TYPE_NET) {
            items.add(bean(R.string.docking_net_camera, DeviceSubtype.DEV_SUBTYPE_NET_CAM, periphType))
            items.add(bean(R.string.docking_other_device, DeviceSubtype.DEV_SUBTYPE_NET_OTHERDEVICE, periphType))
            items.add(bean(R.string.docking_bp_sonar, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR, periphType))
            return items
        }
        items.add(bean(R.string.docking_laser, DeviceSubtype.DEV_SUBTYPE_LASER, periphType))
        items.add(bean(R.string.docking_light, DeviceSubtype.DEV_SUBTYPE_LIGHT, periphType))
        items.add(bean(R.string.docking_depthometer, DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER, periphType))
        items.add(bean(R.string.docking_usbl, DeviceSubtype.DEV_SUBTYPE_USBL, periphType))
        items.add(bean(R.string.robot_arm, DeviceSubtype.DEV_SUBTYPE_ARM, periphType))
        if (features != null && features.isSupportDVL) {
            items.add(bean(R.string.dvl, DeviceSubtype.DEV_SUBTYPE_DVL, periphType))
        }
        if (features != null && features.isSupportSampler) {
            items.add(bean(R.string.water_sampler, DeviceSubtype.DEV_SUBTYPE_WATER, periphType))
        }
        return items
    }

    /**
     * The accessory entry for a subtype, or null for a subtype no port type offers.
     */
    fun findSelectBean(subtype: Int): DockerSelectBean? {
        val all = create(PeriphType.PERIPH_TYPE_UART, null)
        all.add(bean(R.string.dvl, DeviceSubtype.DEV_SUBTYPE_DVL, PeriphType.PERIPH_TYPE_UART))
        all.add(bean(R.string.water_sampler, DeviceSubtype.DEV_SUBTYPE_WATER, PeriphType.PERIPH_TYPE_UART))
        all.addAll(create(PeriphType.PERIPH_TYPE_NET, null))
        return all.find { it.type == subtype }
    }

    private fun bean(name: Int, subtype: DeviceSubtype, periphType: PeriphType): DockerSelectBean {
        return DockerSelectBean(name, subtype.value, periphType, R.drawable.shp_docker_item_n, R.drawable.shp_docker_item_y)
    }
}
