/*
 * Specializes ValueHolder for TimeTrackingProvider without adding any members.
 */
package com.brinetia.hex;

public final class SessionCache extends ValueHolder<TimeTrackingProvider> {
}
