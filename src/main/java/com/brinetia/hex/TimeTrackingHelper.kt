/*
 * Builds TimeTrackingHelper instances for a TimeTrackingService. The factory first passes the
 * service to SchedulerHelper.requireContext and then returns a new helper, which has no fields of
 * its own.
 */
package com.brinetia.hex

import com.brinetia.timetracking.scheduler.service.TimeTrackingService
import java.io.Serializable

class TimeTrackingHelper : Serializable {

    object SchedulerHelper {
        internal fun requireContext(context: TimeTrackingService) {
        }
    }

    object TimeTrackingHelperFactory {
        /** A helper for the tracking [service]. */
        internal fun create(service: TimeTrackingService): TimeTrackingHelper {
            SchedulerHelper.requireContext(service)
            return TimeTrackingHelper()
        }
    }
}
