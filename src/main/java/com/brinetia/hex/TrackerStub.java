/*
 * Implements ScreenEventListener with only a no-argument constructor.
 */
package com.brinetia.hex;

public final class TrackerStub implements ScreenEventListener {
    public TrackerStub() {
        super();
    }
}
