/*
 * Holds the custom handle key layout (id 3) as twelve integer slots, loads it through
 * HandleKeyManager and sends it back. Construction fills slots 0–11 with zero and notifies
 * observers, then asks for the stored keys. When an item with id 3 arrives, its value0–value11
 * replace the slots and observers are notified again. uploadHandleKeys reads the slots into a
 * SetHandleKeyRequest for id 3. mHandleKey records whether a stored layout was found, which picks
 * the request's operate flag.
 */
package com.evmedor.ifdive.settings.allset.handleSet

import android.arch.lifecycle.ViewModel
import app.livedata.DefaultValueLiveData
import com.evmedor.ifdive.data.rc3handle.HandleKeyManager
import com.evmedor.ifdive.data.rc3handle.HandleKeyResponse
import com.evmedor.ifdive.data.rc3handle.SetHandleKeyRequest
import com.evmedor.ifdive.data.rc3handle.SetHandleKeyRequest.HandleKeyValue
import com.evmedor.ifdive.utils.DataListener
import com.evmedor.ifdive.utils.ObservableHashMap
import java.io.Serializable

class CustomRockerViewModel : ViewModel() {
    /**
     * Set only when a loaded response holds an item with id 3; while null, uploadHandleKeys sends
     * operate 0.
     */
    var mHandleKey: HandleKeyResponse.HandleKeyItem? = null
    val isShowWheelCustom = DefaultValueLiveData(false)
    val handleKeyMap = ObservableHashMap<Int, Int>()
    
    init {
        // Zero defaults give every slot a value before any load, so the !! reads in
        // uploadHandleKeys find one even if no id 3 item ever arrives.
        handleKeyMap[0] = 0
        handleKeyMap[1] = 0
        handleKeyMap[2] = 0
        handleKeyMap[3] = 0
        handleKeyMap[4] = 0
        handleKeyMap[5] = 0
        handleKeyMap[6] = 0
        handleKeyMap[7] = 0
        handleKeyMap[8] = 0
        handleKeyMap[9] = 0
        handleKeyMap[10] = 0
        handleKeyMap[11] = 0
        handleKeyMap.notifyChanged()

        // A null object, a null handleKeys list or no id 3 item returns early and keeps the zero
        // defaults.
        HandleKeyManager.getInstance().loadHandleKey(object : DataListener {
            override fun onObjectEvent(obj: Serializable?) {
                if (obj == null) {
                    return
                }
                // A non-null object of another type would raise ClassCastException from this cast.
                val response = obj as HandleKeyResponse
                var handle: HandleKeyResponse.HandleKeyItem? = null
                if (response.handleKeys == null) {
                    return
                }
                // The first item with id 3 wins; any later item with the same id is ignored.
                for (keyItem in response.handleKeys!!) {
                    if (keyItem.id == 3) {
                        handle = keyItem
                        break
                    }
                }
                if (handle != null) {
                    mHandleKey = handle
                    // Values are staged in a separate map and merged with putAll, so handleKeyMap
                    // changes in one step before a single notifyChanged.
                    val tempHandleKeyMap = ObservableHashMap<Int, Int>()
                    tempHandleKeyMap[0] = handle.value0
                    tempHandleKeyMap[1] = handle.value1
                    tempHandleKeyMap[2] = handle.value2
                    tempHandleKeyMap[3] = handle.value3
                    tempHandleKeyMap[4] = handle.value4
                    tempHandleKeyMap[5] = handle.value5
                    tempHandleKeyMap[6] = handle.value6
                    tempHandleKeyMap[7] = handle.value7
                    tempHandleKeyMap[8] = handle.value8
                    tempHandleKeyMap[9] = handle.value9
                    tempHandleKeyMap[10] = handle.value10
                    tempHandleKeyMap[11] = handle.value11
                    handleKeyMap.putAll(tempHandleKeyMap)
                    handleKeyMap.notifyChanged()
                }
            }

            override fun onStringEvent(json: String?) {
            }
        })
    }

    /**
     * Sends the current slots as layout id 3, named custom and enabled; for example, slot 4
     * holding 7 is sent as value4 = 7.
     */
    fun uploadHandleKeys() {
        val request = SetHandleKeyRequest()
        request.id = 3
        val keyValues: HandleKeyValue = HandleKeyValue()
        keyValues.setValue0(handleKeyMap[0]!!)
        keyValues.setValue1(handleKeyMap[1]!!)
        keyValues.setValue2(handleKeyMap[2]!!)
        keyValues.setValue3(handleKeyMap[3]!!)
        keyValues.setValue4(handleKeyMap[4]!!)
        keyValues.setValue5(handleKeyMap[5]!!)
        keyValues.setValue6(handleKeyMap[6]!!)
        keyValues.setValue7(handleKeyMap[7]!!)
        keyValues.setValue8(handleKeyMap[8]!!)
        keyValues.setValue9(handleKeyMap[9]!!)
        keyValues.setValue10(handleKeyMap[10]!!)
        keyValues.setValue11(handleKeyMap[11]!!)
        keyValues.id = 3
        keyValues.name = "custom"
        keyValues.enable = 1
        request.setKeyValues(keyValues)
        // 0 when no custom layout has been loaded yet, 1 otherwise
        if (mHandleKey == null) {
            request.operate = 0
        } else {
            request.operate = 1
        }
        // EmptyDataCallback ignores both events, so neither success nor failure of the upload is
        // seen here.
        HandleKeyManager.getInstance().setHandleKey(request, EmptyDataCallback())
    }

    class EmptyDataCallback : DataListener {
        override fun onStringEvent(json: String?) {
        }
        override fun onObjectEvent(Obj: Serializable?) {
        }

    }

}
