package com.brinetia.common.util.storage

import android.content.Context

/**
 * A utility function for removing preferences from DataStore based on the provided key.
 *
 * @param key The key for the preference value. It should be of type [String].
 */
internal suspend fun Context.removePreference(key: String) {
    // Takes a plain key name rather than a typed Preferences.Key.
    PreferenceStore.removePreference(this, key)
}
