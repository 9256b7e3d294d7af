/*
 * Implements Flow over Object without fields; collect takes a collector and a continuation
 * directly.
 */
package com.brinetia.hex;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowStub implements Flow<Object> {
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        throw null;
    }
}
