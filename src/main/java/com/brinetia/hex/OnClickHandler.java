package com.brinetia.hex;

public interface OnClickHandler {
}
