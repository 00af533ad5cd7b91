/*
 * Counts bytes as the wrapped body writes them: writeTo puts a ForwardingSink over the real sink
 * and calls onProgress after each chunk, on the writing thread.
 */
package com.evmedor.updata.file

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio

/**
 * Wraps a body and reports (total, current) bytes to listener as they are written.
 */
class ProgressRequestBody(private val body: RequestBody, private val listener: ProgressListener) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // total is whatever the wrapped body reports; the count restarts at zero on each writeTo
        // call.
        val total = contentLength()
        var current = 0L
        val counting = Okio.buffer(object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                current += byteCount
                listener.onProgress(total, current)
            }
        })
        body.writeTo(counting)
        // Without this flush, bytes still buffered would be neither sent nor counted.
        counting.flush()
    }

    interface ProgressListener {
        fun onProgress(total: Long, current: Long)
    }
}
