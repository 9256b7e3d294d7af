package com.brinetia.hex;

public final class HexException extends RuntimeException {
    public HexException() {
        this("");
    }

    public HexException(String badness) {
        super(badness);
    }
}
