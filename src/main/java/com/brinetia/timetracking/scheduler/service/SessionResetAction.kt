/*
 * A no-argument function object that delegates each invocation to
 * TimeTrackingService.closeSession.
 */
package com.brinetia.timetracking.scheduler.service

internal class SessionResetAction(

) : () -> Unit {
    override fun invoke() {
        TimeTrackingService.closeSession()
    }
}
