/*
 * Implements the member-less CallbackMarker interface and adds only a no-argument constructor.
 */
package com.brinetia.hex;

public final class ActionListener implements CallbackMarker {
    public ActionListener() {
        super();
    }
}
