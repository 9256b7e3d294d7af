/*
 * Final class implementing UiEventSink without adding any members.
 */
package com.brinetia.hex;

public final class ListenerStub implements UiEventSink {
}
