package com.brinetia.hex

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Passes on the value stored under [key] in each emitted [Preferences], or [defaultValue] when none is stored. */
class PreferenceValueCollector<T>(
    private val collector: FlowCollector<T>,
    private val appContext: Context,
    private val key: Preferences.Key<T>,
    private val defaultValue: T,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key] ?: defaultValue)
    }
}
