package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * A utility function for retrieving preferences stored using DataStore.
 *
 * @param key The key for the preference value. It should be of type [Preferences.Key<Any>].
 * @param defaultValue The default value to be returned if the preference value is not found.
 * @return The preference value or the default value if not found.
 */
internal suspend fun Context.getPreference(key: Preferences.Key<Any>, defaultValue: Any): Any? {
    // Reads only the current snapshot from first(); later changes are not observed. Missing values
    // are handled by PreferenceStore with defaultValue.
    return PreferenceStore.getPreference(this, dataStore.data.first(), key, defaultValue)
}
