/*
 * Final class whose only member is an empty nested marker class.
 */
package com.brinetia.hex;

public final class ShadowTokens {

    public static final class ShadowMarker {
    }
}
