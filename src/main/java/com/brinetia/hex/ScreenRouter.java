package com.brinetia.hex;

public final class ScreenRouter {

    public static final class Options {
    }

    public static final class Holder {
    }
}
