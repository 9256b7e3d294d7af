/*
 * Unchecked exception whose no-argument constructor uses an empty message.
 */
package com.brinetia.hex;

public final class HexException extends RuntimeException {
    public HexException() {
        this("");
    }

    public HexException(String message) {
        super(message);
    }
}
