package com.brinetia.hex;

public interface UiEventSink {
}
