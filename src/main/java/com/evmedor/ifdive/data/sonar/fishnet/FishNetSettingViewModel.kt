/*
 * Holds observable flags controlling the fishnet settings panel.
 */
package com.evmedor.ifdive.data.sonar.fishnet

import android.arch.lifecycle.ViewModel
import app.livedata.DefaultValueLiveData

class FishNetSettingViewModel :ViewModel(){
    val isShowSetting = DefaultValueLiveData<Boolean>(false)
    var showType = DefaultValueLiveData<Boolean>(false).apply {
        // Set asynchronously, after construction.
        postValue(true)
    }

    fun hideSetting(){
        isShowSetting.value = false
    }

}
