/*
 * Reacts to any flow error by emitting null, ignoring the throwable.
 */
package com.brinetia.common.util.storage

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.catchFlowHandler(throwable: Throwable) {
    emit(null)
}
