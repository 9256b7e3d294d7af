/*
 * Non-final class whose only member is an empty nested marker class.
 */
package com.brinetia.hex;

public class BaseTokens {

    public static final class BaseMarker {
    }
}
