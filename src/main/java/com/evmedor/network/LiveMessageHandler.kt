/*
 * Main-looper Handler that publishes a copy of every message it receives to a LiveData for
 * observers; instances come only through MainHandlerHolder.
 */
package com.evmedor.network

import android.arch.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Looper
import android.os.Message

class LiveMessageHandler private constructor(looper: Looper) : Handler(looper) {

    private val tag = LiveMessageHandler::class.java.simpleName
    val messages = MutableLiveData<Message>()

    class MainHandlerHolder {
        val handler: LiveMessageHandler =
            LiveMessageHandler(Looper.getMainLooper())
    }

    override fun handleMessage(msg: Message) {

        // The posted copy outlives the original, which the looper recycles after dispatch.
        val message = Message()
        message.copyFrom(msg)
        messages.value = message
        super.handleMessage(msg)
    }
}
