/*
 * Final class implementing six marker and listener interfaces without adding any members.
 */
package com.brinetia.hex;

public final class MultiListener implements CallbackMarker, UiEventSink, ScreenEventListener, PagerState, HandlerMarker, ListItemSource {
}
