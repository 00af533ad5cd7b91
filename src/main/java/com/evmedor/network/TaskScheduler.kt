/*
 * Runs named Runnables repeatedly on a CallbackHandler's thread, keyed by name in a map. Each task
 * is driven by one message whose what is the scheduler's id and whose obj is the name; on arrival
 * the task runs and the same message is sent again after its interval. Taking the name out of the
 * map ends the cycle. The constructor replaces the handler's callback.
 */
package com.evmedor.network

import android.os.Message
import android.support.v4.util.ArrayMap
import android.text.TextUtils

class TaskScheduler(private val handler: HandlerManager.CallbackHandler, id: Int = 0) {

    private val tasks: ArrayMap<Any, ScheduledTask> = ArrayMap()
    /**
     * Any nonzero constructor id replaces this default.
     */
    private var messageId = 202107

    interface TaskCallback {

        fun onScheduled()

        fun onCancel()

        fun onException(e: Exception)
    }

    data class ScheduledTask(
        val name: String,
        val task: Runnable,
        val interval: Long,
        val callback: TaskCallback?
    )

    init {
        if (id != 0) {
            messageId = id
        }

        handler.callback = object : HandlerManager.MessageCallback {
            override fun handleMessage(msg: Message) {

                if (msg.what == messageId) {
                    val task = tasks[msg.obj]
                    if (null != task) {
                        try {
                            task.task.run()
                            // Resending the received copy keeps the name in obj; this line is
                            // skipped when run throws.
                            handler.sendMessageDelayed(msg, task.interval)
                        } catch (e: Exception) {
                            // A throwing task is reported, then removed, which also fires
                            // onCancel.
                            task.callback?.onException(e)
                            //任务异常自动取消任务
                            this@TaskScheduler.removeTask(task.name)
                        }
                    }
                }
            }
        }
    }


    fun cancelAll() {
        tasks.clear()
        handler.removeMessages(messageId)
    }

    @Throws(Throwable::class)
    fun addTask(task: ScheduledTask) {
        if (TextUtils.isEmpty(task.name))
            throw Throwable("name no empty")

        if (null == task.task)
            throw Throwable("task no empty")

        if (task.interval <= 0)
            throw Throwable("interval no <=0")

        // A duplicate name replaces the old task, and its pending message is dropped, so one cycle
        // runs per name.
        if (tasks.containsKey(task.name)) {
            tasks.remove(task.name)?.let { handler.removeMessages(messageId, it.name) }
        }

        tasks[task.name] = task

        val message = Message()

        message.obj = task.name
        message.what = messageId

        handler.removeMessages(message.what, task.name)
        // With interval 1000 ms, the first run comes about 1 s after adding, then 1 s after each
        // run ends.
        handler.sendMessageDelayed(message, task.interval)

        task.callback?.onScheduled()

    }

    @Throws(Throwable::class)
    fun addRunnable(name: String, task: Runnable, interval: Long) {
        addTask(ScheduledTask(name, task, interval, null))
    }

    @Throws(Throwable::class)
    fun addRunnableWithCallback(
        name: String,
        task: Runnable,
        interval: Long,
        callback: TaskCallback
    ) {
        addTask(ScheduledTask(name, task, interval, callback))
    }

    fun removeTask(name: String) {
        if (TextUtils.isEmpty(name))
            throw Throwable("name no empty")

        // An unknown name removes nothing and fires no onCancel.
        val task = tasks.remove(name)
        task?.let { handler.removeMessages(messageId, it.name) }
        task?.callback?.onCancel()
    }
}
