package com.brinetia.hex;

public final class MarkerFactory implements ViewMarker {
}
