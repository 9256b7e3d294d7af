/*
 * Wraps a source Flow so that each collection runs through a PreferenceValueCollector. That
 * collector is built around the downstream collector, the app context, a preferences key and a
 * default value.
 */
package com.brinetia.hex;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DataStoreFlow implements Flow<Object> {
    public final Flow source;
    public final Context appContext;
    public final Preferences.Key key;
    public final Object defaultValue;

    /**
     * The default is typed Boolean here but stored as Object.
     */
    public DataStoreFlow(Flow source, Context appContext, Preferences.Key key, Boolean defaultValue) {
        super();
        this.source = source;
        this.appContext = appContext;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        Object result = source.collect(new PreferenceValueCollector<>(collector, appContext, key, defaultValue), $completion);
        // When the source suspends, the COROUTINE_SUSPENDED marker must be passed up unchanged so
        // the coroutine can resume later; any other result means collection has ended, and Unit is
        // returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
