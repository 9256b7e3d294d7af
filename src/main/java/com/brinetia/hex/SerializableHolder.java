/*
 * Serializable sub-interface whose only member is an empty nested class.
 */
package com.brinetia.hex;

import java.io.Serializable;

public interface SerializableHolder extends Serializable {
    final class SerialMarker {
    }
}
