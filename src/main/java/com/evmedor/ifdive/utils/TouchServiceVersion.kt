package com.evmedor.ifdive.utils

/**
 * Version of the touch service of the touch-screen handle (orientation mode 1), empty until it is
 * known.
 */
object TouchServiceVersion {
    var version: String = ""
}
