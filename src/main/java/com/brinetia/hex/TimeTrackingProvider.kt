package com.brinetia.hex

import android.content.Context
import com.brinetia.timetracking.di.InstallGate

class TimeTrackingProvider : InstallGate {

    override fun initialize(context: Context) {
        throw NullPointerException()
    }

    fun getTrackingId(): String {
        throw NullPointerException()
    }

    fun getTrackingState(): Any {
        throw NullPointerException()
    }

}
