/*
 * Implements HandlerMarker with only a no-argument constructor.
 */
package com.brinetia.hex;

public final class ProviderStub implements HandlerMarker {
    public ProviderStub() {
        super();
    }
}
