/*
 * Contract for an event that has a name and fills two property maps.
 */
package com.brinetia.hex;

import java.util.HashMap;

public interface EventParams {
    String getEventName();

    void fillProperties(HashMap hashMap, HashMap extras);
}
