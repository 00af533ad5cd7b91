/*
 * Snapshot of AC output state with measured volt and current, where hasWarned is the only mutable
 * field; toString prints errCode in quotes.
 */
package com.evmedor.ifdive.data.ac.bean

data class AcStatus(
    val isOutputOpen: Boolean,
    val isCouldOutput: Boolean,
    val closedBy: Int,
    val volt: Int,
    val current: Int,
    val errCode: String,
    var hasWarned: Boolean,
) {
    override fun toString(): String {
        return "AcStatus(isOutputOpen=" + isOutputOpen + ", isCouldOutput=" + isCouldOutput +
                ", closedBy=" + closedBy + ", volt=" + volt + ", current=" + current +
                ", errCode='" + errCode + "', hasWarned=" + hasWarned + ")"
    }
}
