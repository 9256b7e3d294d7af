package com.brinetia.hex;

public interface ScreenCallback extends SerializableMarkerType {

    boolean isLoader();

    public final class Holder {
    }
}
