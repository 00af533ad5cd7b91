/*
 * Result of an upgrade request: a response of type T, or a failure.
 */
package app.update

interface UpgradeCallback<T> {
    fun onResponse(response: T)
    fun onFailure(e: Throwable, msg: String)
}
