/*
 * Deletes the named entry from these mutable preferences through a string preference key.
 */
package com.brinetia.common.util.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.removeStringKey(key: String) {
    remove(stringPreferencesKey(key))
}
