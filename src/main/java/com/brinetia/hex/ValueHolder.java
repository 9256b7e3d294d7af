package com.brinetia.hex;

public abstract class ValueHolder<T> {
}
