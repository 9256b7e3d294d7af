package com.brinetia.hex

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class GsonFlowCollector<T : Any> : FlowCollector<T> {

    override suspend fun emit(value: T) {
        Gson().fromJson(value as String, null as Class<Any>?)
        // Always fails; nothing is passed on.
        throw NullPointerException()
    }
}
