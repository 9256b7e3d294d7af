/*
 * Returns a new array of nulls sized to flows, which must be non-null.
 */
package com.brinetia.hex

import kotlinx.coroutines.flow.Flow

class FlowArrayFactory(val flows: Array<Flow<Any?>>?) : Function0<Array<Any?>> {

    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows!!.size)
    }
}
