package com.brinetia.hex;

public interface ScreenEventListener {
}
