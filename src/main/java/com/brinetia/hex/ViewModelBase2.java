package com.brinetia.hex;

public class ViewModelBase2 extends ViewModelBase {

    public static final class Holder {
    }
}
