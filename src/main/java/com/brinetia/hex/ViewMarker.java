/*
 * Interface that declares no methods.
 */
package com.brinetia.hex;

public interface ViewMarker {
}
