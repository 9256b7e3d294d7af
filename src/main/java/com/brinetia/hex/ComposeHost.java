/*
 * Final class whose only member is an empty public constructor.
 */
package com.brinetia.hex;

public final class ComposeHost {

    public ComposeHost() {
    }
}
