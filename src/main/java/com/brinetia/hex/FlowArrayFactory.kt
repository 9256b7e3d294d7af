package com.brinetia.hex

import kotlinx.coroutines.flow.Flow

class FlowArrayFactory : Function0<Array<Any?>> {
    val flows: Array<Flow<Any?>>? = null;

    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows!!.size)
    }
}
