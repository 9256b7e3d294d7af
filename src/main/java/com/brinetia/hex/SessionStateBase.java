package com.brinetia.hex;

public abstract class SessionStateBase {
    public abstract void onStart();

    public abstract void onStop();
}
