@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.brinetia.common.api.repository.user.LevelUpClearer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun key(name: String) = stringPreferencesKey(name) as Preferences.Key<Any>

    @Before
    fun clear() = runBlocking<Unit> { context.clearAllPreferences() }

    @Test
    fun storedValueIsReadBackAndRemoved() = runBlocking {
        context.putPreference(key("user_id"), "user-42")
        assertEquals("user-42", PreferenceStore.getString(context, "user_id"))
        assertEquals("user-42", context.getPreference(key("user_id"), "none"))

        context.removePreference("user_id")
        assertEquals("none", context.getPreference(key("user_id"), "none"))

        PreferenceStore.save(context, "user_id", "user-43")
        assertEquals("user-43", PreferenceStore.getString(context, "user_id"))
        PreferenceStore.save(context, "user_id", null)
        assertEquals("", PreferenceStore.getString(context, "user_id"))
    }

    @Test
    fun missingKeysGiveTheirDefaultsUntilStored() = runBlocking {
        assertEquals("", PreferenceStore.getString(context, "user_id"))
        assertTrue(PreferenceStore.readFlag(context))
        assertFalse(PreferenceStore.hasAcceptedTerms(context))

        PreferenceStore.putBoolean(context, "hex_enabled", false)
        PreferenceStore.putBoolean(context, "accepted_terms", true)
        assertFalse(PreferenceStore.readFlag(context))
        assertTrue(PreferenceStore.hasAcceptedTerms(context))

        context.putPreference(key("user_id"), "user-42")
        context.putPreference(key("user_id"), null)
        assertEquals(7, context.getPreference(key("user_id"), 7))
    }

    @Test
    fun levelUpClearerClearsItsFourKeys() = runBlocking {
        PreferenceStore.save(context, "game_level_up_game_key", "com.example.farm")
        val ints = listOf("game_level_up_level_key", "game_level_up_units_key", "game_level_up_pxp_key")
        ints.forEachIndexed { i, name -> context.putPreference(intPreferencesKey(name) as Preferences.Key<Any>, i + 5) }

        LevelUpClearer().clearLevelUp()

        assertEquals("", PreferenceStore.getString(context, "game_level_up_game_key"))
        ints.forEach { assertEquals(0, context.getPreference(intPreferencesKey(it) as Preferences.Key<Any>, -1)) }
    }
}
