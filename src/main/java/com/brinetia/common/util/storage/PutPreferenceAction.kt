package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences

/**
 * A utility function for storing preferences using DataStore.
 *
 * @param key The key for the preference value. It should be of type [Preferences.Key<Any>].
 * @param value The value to be stored in the preferences.
 */
internal suspend fun Context.putPreference(key: Preferences.Key<Any>, value: Any?) {
    // The write is done by PreferenceStore; this suspends until that call returns.
    return PreferenceStore.putPreference(this, key, value)
}
