/*
 * Creates Android Handlers bound either to the main looper or to a newly started named
 * HandlerThread; CallbackHandler passes a copy of each delivered message to its optional callback.
 */
package com.evmedor.network

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

object HandlerManager {

    @Deprecated("")
    val mainHandler: LiveMessageHandler = createHandler()

    fun createMainLooperHandler(): CallbackHandler = CallbackHandler(Looper.getMainLooper())

    /**
     * Each call builds a new holder, so each call returns a new LiveMessageHandler rather than a
     * shared one.
     */
    fun createHandler(): LiveMessageHandler = LiveMessageHandler.MainHandlerHolder().handler

    fun createThreadHandler(name: String): CallbackHandler {
        val threadHandler = HandlerThread(name)
        threadHandler.start()

        return CallbackHandler(threadHandler.looper)
    }

    interface MessageCallback {
        fun handleMessage(msg: Message)
    }

    class CallbackHandler(looper: Looper) : Handler(looper) {

        var callback: MessageCallback? = null

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The copy stays usable after the looper recycles the original once dispatch returns.
            val copyMsg = Message()
            copyMsg.copyFrom(msg)
            callback?.handleMessage(copyMsg)
        }
    }

}
