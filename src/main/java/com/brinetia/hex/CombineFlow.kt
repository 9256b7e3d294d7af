/*
 * Emits one value: transform applied to args[0] through args[5]; arrays shorter than six throw.
 */
package com.brinetia.hex

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.combineFlow(
    args: Array<Any?>,
    transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
) {
    emit(transform(args[0], args[1], args[2], args[3], args[4], args[5]))
}
