/*
 * Removes every preference from the Context's DataStore in one edit.
 */
package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.edit

internal suspend fun Context.clearAllPreferences() =
    dataStore.edit { it.clear() }
