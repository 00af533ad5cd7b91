/*
 * Downloads one URL into a file on a background task and reports start, progress, finish and
 * errors to a DownloadCallback, posting each report through HandlerManager.mainHandler. download()
 * sets the downloading flag and a generation number, then the task opens a connection, copies the
 * response body to the file in 1 MiB chunks and closes everything in its finally block. The shared
 * connection field lets cancel(), or a later download, disconnect the transfer that is running.
 * The generation counter keeps a stale task's end from clearing the flag of a newer download.
 */
package com.evmedor.updata.file

import com.evmedor.network.NetClient
import com.evmedor.network.HandlerManager
import com.evmedor.network.RequestHelper
import com.evmedor.network.RequestTask
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloader {

    val TAG = FileDownloader::class.java.simpleName

    /**
     * True from the start of download() until cancel() or the end of the task whose generation is
     * still current.
     */
    var downloading: Boolean = false
    /**
     * Holds the most recent connection, so that cancel() and the next run() can disconnect it
     * while the task is still running.
     */
    var connection: HttpURLConnection? = null
    /**
     * Grows by one for each download that starts; each task compares its captured value against it
     * before clearing downloading.
     */
    private var downloadGeneration = 0

    fun download(
        net: NetClient,
        url: String,
        saveFileUrl: String,
        saveFileName: String,
        callback: DownloadCallback
    ) {
        // A second call while a download runs is dropped without any callback.
        if (downloading) {
            return
        }
        downloading = true
        // Example: download A gets 1, cancel() runs, download B gets 2. When A then ends, 1 != 2,
        // so downloading stays true for B.
        val generation = ++downloadGeneration

        RequestHelper.runAsync(object : RequestTask<Any> {
            override fun onFailure(throwable: Throwable?, message: String?) {
                if (generation == downloadGeneration) downloading = false
            }

            override fun onResponse(result: Any?) {
                if (generation == downloadGeneration) downloading = false
            }

            // These are fields of the task object, so the finally block can close whatever was
            // opened before an exception.
            var inputStream: BufferedInputStream? = null
            var outputStream: BufferedOutputStream? = null
            var ownConnection: HttpURLConnection? = null
            override fun run(): Any {
                val downloadUrl = URL(url)

                // A connection left from an earlier download is dropped before this one takes its
                // place.
                connection?.disconnect()
                ownConnection = net.openConnection(downloadUrl) as HttpURLConnection?
                connection = ownConnection

                try {
                    // If openConnection gives null, the task ends without sending any callback.
                    val conn = ownConnection ?: return ""
                    conn.apply {
                        disconnect()
                        requestMethod = "GET"
                        setRequestProperty("Content-Type", "application/octet-stream")
                        doOutput = false
                        doInput = true
                        connectTimeout = 8 * 1000
                        readTimeout = 8 * 1000
                        setRequestProperty("Connection", "Keep-Alive")
                        // onStart is posted before connect(), so it comes ahead of any error or
                        // progress report.
                        HandlerManager.mainHandler.post {
                            callback.onStart()
                        }
                        connect()
                        // Any status other than 200, for example 206, is reported as error code 0
                        // with the server's message.
                        if (responseCode != HttpURLConnection.HTTP_OK) {
                            HandlerManager.mainHandler.post {
                                callback.onError(
                                    0,
                                    responseMessage,
                                    Exception(responseMessage)
                                )
                            }
                            return ""
                        }
                    }
                    // This is -1 when the server sends no length, and that value goes unchanged to
                    // onProgress as the total.
                    val contentLength = conn.contentLength
                    inputStream = BufferedInputStream(conn.inputStream)
                    val file = File(saveFileUrl, saveFileName)
                    if (!file.parentFile.exists()) {
                        file.parentFile.mkdirs()
                    }
                    // An existing file is kept here. FileOutputStream then truncates it, so the
                    // download overwrites its old content.
                    if (!file.exists()) {
                        if (!file.createNewFile()) {
                            HandlerManager.mainHandler.post {
                                callback.onError(
                                    1,
                                    "文件创建失败",
                                    Throwable("文件创建失败")
                                )
                            }
                            return ""
                        }
                    }

                    outputStream = BufferedOutputStream(FileOutputStream(file))
                    var progress: Long = 0
                    // Progress is posted once per read. A 2.5 MiB body read in full chunks gives
                    // totals of 1048576, 2097152 and 2621440.
                    val buffer = ByteArray(1024 * 1024)
                    var len = 0
                    // The run block stores the count in len and then yields it. The loop ends at
                    // -1, which means end of stream.
                    while (run { len = inputStream?.read(buffer) ?: -1; len } != -1) {
                        outputStream?.write(buffer, 0, len)
                        progress += len

                        HandlerManager.mainHandler.post {
                            callback.onProgress(
                                progress,
                                contentLength.toLong()
                            )
                        }
                    }
                    outputStream?.flush()
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        HandlerManager.mainHandler.post {
                            callback.onFinish()
                        }
                    } else {
                        HandlerManager.mainHandler.post {
                            callback.onError(
                                0,
                                conn.responseMessage,
                                Exception(conn.responseMessage)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the network, the file or a stream that was disconnected
                    // mid-read is reported as code 4.
                    e.printStackTrace()
                    HandlerManager.mainHandler.post {
                        callback.onError(4, e.toString(), e)
                    }
                } finally {
                    // Cleanup runs on every path and always ends the task with an empty result
                    closeStreams(inputStream, outputStream)
                    // Only this task's own connection is disconnected, never a newer one stored in
                    // connection by a later download.
                    ownConnection?.disconnect()
                    return ""
                }
            }

            private fun closeStreams(inputStream: InputStream?, outputStream: OutputStream?) {
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * The flag is cleared at once, so download() can start again before the old task has finished.
     */
    fun cancel() {
        if (downloading) {
            downloading = false
            connection?.disconnect()
        }
    }


    /**
     * Error codes used by download(): 0 for a non-200 status, 1 when the file cannot be created, 4
     * for an exception.
     */
    interface DownloadCallback {
        fun onStart()
        fun onProgress(downloaded: Long, total: Long)
        fun onFinish()
        fun onError(code: Int, msg: String, throwable: Throwable)
    }
}
