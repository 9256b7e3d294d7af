/*
 * Implements the lifecycle Observer interface for any value type, with a no-argument constructor.
 */
package com.brinetia.hex;

import androidx.lifecycle.Observer;

public final class ChangeObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object t) {
        throw null;
    }

    public ChangeObserver() {
    }
}
