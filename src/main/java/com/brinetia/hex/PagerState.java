package com.brinetia.hex;

public interface PagerState {

    public final class Holder {
    }
}
