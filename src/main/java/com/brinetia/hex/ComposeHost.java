package com.brinetia.hex;

public final class ComposeHost extends MessageChecks {

    public ComposeHost() {
    }
}
