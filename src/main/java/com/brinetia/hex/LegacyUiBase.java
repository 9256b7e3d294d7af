package com.brinetia.hex;

@kotlin.Deprecated(message = "Migrate UI to Compose")
public abstract class LegacyUiBase {

    public static final class Holder {
    }
}
