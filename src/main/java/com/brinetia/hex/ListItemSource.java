package com.brinetia.hex;

public interface ListItemSource {

    public final class Holder {
    }
}
