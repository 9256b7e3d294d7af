package com.brinetia.hex

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.combineFlow(
    args: Array<Any?>,
    transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
) {
    val v1 = args[0]
    val v2 = args[1]
    val v3 = args[2]
    val v4 = args[3]
    val v5 = args[4]
    val v6 = args[5]
    emit(transform(v1, v2, v3, v4, v5, v6))
}
