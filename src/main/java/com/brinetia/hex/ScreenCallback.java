package com.brinetia.hex;

public interface ScreenCallback extends SerializableMarkerType {

    public final class Holder {
    }
}
