/*
 * Specializes ValueHolder for CacheKey without adding any members.
 */
package com.brinetia.hex;

public final class EntryCache extends ValueHolder<CacheKey> {
}
