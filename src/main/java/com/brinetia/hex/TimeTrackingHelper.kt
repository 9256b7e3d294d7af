package com.brinetia.hex

import com.brinetia.timetracking.scheduler.service.TimeTrackingService
import java.io.Serializable

class TimeTrackingHelper : Serializable {

    object SchedulerHelper {
        fun requireContext(context: TimeTrackingService) {
        }
    }
}
