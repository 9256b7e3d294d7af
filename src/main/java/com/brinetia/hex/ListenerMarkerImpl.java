/*
 * Implements the member-less ViewMarker interface with a no-argument constructor.
 */
package com.brinetia.hex;

public final class ListenerMarkerImpl implements ViewMarker {
    public ListenerMarkerImpl() {
    }
}
