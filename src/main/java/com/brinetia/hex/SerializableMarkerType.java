/*
 * Interface that extends Serializable without adding any methods.
 */
package com.brinetia.hex;

import java.io.Serializable;

public interface SerializableMarkerType extends Serializable {
}
