/*
 * Final class implementing ListItemSource without adding any members.
 */
package com.brinetia.hex;

public final class EventHandler implements ListItemSource {
}
