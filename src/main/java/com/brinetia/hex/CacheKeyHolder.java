/*
 * Interface whose only member is an empty nested marker class.
 */
package com.brinetia.hex;

public interface CacheKeyHolder {
    final class KeyMarker {
    }
}
