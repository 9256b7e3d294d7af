/*
 * Declares an empty interface that asks nothing of its implementers.
 */
package com.brinetia.hex;

public interface ActionMarker {
}
