package com.brinetia.hex

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream value is converted to type before being passed on; a malformed JSON string makes
 * Gson throw from emit.
 */
class GsonFlowCollector<T : Any>(private val type: Class<T>, private val downstream: FlowCollector<T>) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A JSON string is parsed as is, any other value through its JSON form; the result is passed on.
        downstream.emit(Gson().fromJson(value as? String ?: Gson().toJson(value), type))
    }
}
