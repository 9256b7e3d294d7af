package com.brinetia.common.component.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Process-wide foreground/background hub. The lists are plain ArrayLists, so change them only on
 * the main thread and never from inside a callback, or the loop throws
 * ConcurrentModificationException.
 */
public final class AppLifecycleListener implements LifecycleObserver {

    /**
     * Referencing ListenerMarker does not load the outer class or run its registration.
     */
    public static final class ListenerMarker {}

    // Callbacks run when the app comes to the foreground / goes to the background
    public static final ArrayList<Function0<Unit>> foregroundCallbacks = new ArrayList<>();
    public static final ArrayList<Function0<Unit>> backgroundCallbacks = new ArrayList<>();

    // Joined to the process lifecycle once, when the listener is first used (on the main thread)
    static {
        // The first read of either list loads this class. If the app is already started, ON_START
        // reaches the new observer at once while the list is still empty, so that first add misses
        // it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());
    }

    /**
     * ProcessLifecycleOwner delays ON_STOP briefly after the last activity stops, so a rotation
     * does not count as going to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onBackground() {
        for (Function0<Unit> fn : backgroundCallbacks)
            fn.invoke();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onForeground() {
        for (Function0<Unit> fn : foregroundCallbacks)
            fn.invoke();
    }

}
