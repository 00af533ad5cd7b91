package com.evmedor.ifdive.utils

import app.livedata.DefaultValueLiveData

/**
 * Video choices of this run. code1Selected: the H.264 stream is shown by the app's own decoder
 * (H264Code) instead of the native pipeline. rtmpEnable: a live broadcast uses the preview.
 */
class CameraSettings {
    companion object {
        @JvmStatic
        val code1Selected = DefaultValueLiveData(false)

        @JvmStatic
        val rtmpEnable = DefaultValueLiveData(false)

        fun setCode1Selected(selected: Boolean) {
            code1Selected.setValue(selected)
        }
    }
}
