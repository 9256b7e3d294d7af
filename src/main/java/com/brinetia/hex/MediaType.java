/*
 * Enumerates two media kinds, VIDEO and AUDIO, in declaration order.
 */
package com.brinetia.hex;

public enum MediaType {
    VIDEO,
    AUDIO
}
