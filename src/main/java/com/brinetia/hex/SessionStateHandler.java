/*
 * SessionStateBase subclass whose onStart and onStop overrides do nothing.
 */
package com.brinetia.hex;

public final class SessionStateHandler extends SessionStateBase {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
