package waterquality

import android.arch.lifecycle.MutableLiveData

/**
 * The water sampler on the docking station. Its status and error code come from the camera's
 * peripheral status; a status above 0 means the sampler answers on its port (mounted).
 */
object WaterQualitySamplerManager {

    /** The last status, for observers: 0 none, above 0 mounted. */
    val samplerState = MutableLiveData<Int>()

    @Volatile
    var status = 0
        set(value) {
            field = value
            samplerState.postValue(value)
        }

    var errorCode = 0

    /** Set while the live screen shows the sampler's switch, whose wheel drives the sampler's motor. */
    @Volatile
    var motorFlag = false

    fun isMounted(): Boolean = status > 0
}
