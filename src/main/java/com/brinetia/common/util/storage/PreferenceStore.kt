package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The app's preferences file, kept by DataStore. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "hex_preferences")

/**
 * Reads and writes the app's preferences (DataStore). The application context of the last call that
 * passed one is kept, for the calls that pass none.
 */
object PreferenceStore {

    private const val ACCEPTED_TERMS_KEY = "accepted_terms"

    /** The flag HexActivity reads at start (prefEnabled): whether Hex is shown; true until stored false. */
    private const val HEX_ENABLED_KEY = "hex_enabled"

    @Volatile
    private var appContext: Context? = null

    private fun store(context: Context?): DataStore<Preferences> {
        context?.let { appContext = it.applicationContext ?: it }
        val ctx = appContext ?: throw IllegalStateException("PreferenceStore has not been given a context yet")
        return ctx.dataStore
    }

    /** The stored preferences; empty when the file cannot be read (catchFlowHandler gives null). */
    private suspend fun read(context: Context?): Preferences {
        val data: Flow<Any?> = store(context).data
        return data.catch { catchFlowHandler(it) }.first() as? Preferences ?: emptyPreferences()
    }

    suspend fun putBoolean(context: Context, key: String, value: Boolean) {
        store(context).edit { it[booleanPreferencesKey(key)] = value }
    }

    /** Whether the user accepted the terms (blocking read, for callers outside coroutines). */
    fun hasAcceptedTerms(context: Context): Boolean = runBlocking {
        read(context)[booleanPreferencesKey(ACCEPTED_TERMS_KEY)] ?: false
    }

    suspend fun readFlag(context: Context): Boolean =
        read(context)[booleanPreferencesKey(HEX_ENABLED_KEY)] ?: true

    /** The string stored at [key], or "". */
    suspend fun getString(context: Context, key: String): String =
        read(context)[stringPreferencesKey(key)] ?: ""

    suspend fun putString(context: Context, key: String, value: String) {
        store(context).edit { it[stringPreferencesKey(key)] = value }
    }

    /** The value of [key] in [preferences], or [defaultValue] when it is not set. */
    fun getPreference(context: Context, preferences: Preferences, key: Preferences.Key<Any>, defaultValue: Any): Any? {
        store(context)
        return preferences[key] ?: defaultValue
    }

    /** Stores [value] at [key]; a null value removes the key. */
    suspend fun putPreference(context: Context, key: Preferences.Key<Any>, value: Any?) {
        store(context).edit { if (value == null) it.remove(key) else it[key] = value }
    }

    suspend fun removePreference(context: Context, key: String) {
        store(context).edit { it.removeStringKey(key) }
    }

    /** Stores [value] at [key]; a null value removes the key. */
    suspend fun save(context: Context?, key: String, value: String?) {
        store(context).edit { if (value == null) it.removeStringKey(key) else it[stringPreferencesKey(key)] = value }
    }

    suspend fun save(key: String, value: Int) {
        store(null).edit { it[intPreferencesKey(key)] = value }
    }
}
