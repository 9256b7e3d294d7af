/*
 * Returns true for 0, 2 and 3, and false for any other Int, such as 1.
 */
package com.brinetia.timetracking.scheduler.service

internal class ServiceStopReasonPredicate(

) : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean = when (value) {
        0 -> true
        2 -> true
        3 -> true
        else -> false
    }
}
