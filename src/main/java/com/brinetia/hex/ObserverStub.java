/*
 * Implements PagerState with only a no-argument constructor.
 */
package com.brinetia.hex;

public final class ObserverStub implements PagerState {
    public ObserverStub() {
        super();
    }
}
