/*
 * Result of a reboot request: success, or an error code, message and cause.
 */
package app.update

interface RebootCallback {
    fun onRebootSuccess()
    fun onRebootError(code: Int, msg: String, error: Throwable)
}
