/*
 * Implements CacheKeyHolder without adding any members of its own.
 */
package com.brinetia.hex;

public final class CacheKey implements CacheKeyHolder {
}
