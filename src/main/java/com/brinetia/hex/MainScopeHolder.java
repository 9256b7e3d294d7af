/*
 * Keeps one process-wide MainScope, created at class load, whose coroutines run on the main
 * dispatcher.
 */
package com.brinetia.hex;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MainScopeHolder {

    public static final CoroutineScope mainScope = CoroutineScopeKt.MainScope();

    public static CoroutineScope getMainScope() {
        return mainScope;
    }

}
