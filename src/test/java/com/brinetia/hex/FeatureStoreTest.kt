@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.hex

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.util.storage.clearAllPreferences
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // A new start of the app: only what the preferences kept is left
    private fun restart() = FeatureStore::class.java.getDeclaredField("features").let {
        it.isAccessible = true
        it.set(null, null)
    }

    @Test
    fun loginFeaturesAreListedAfterARestart() = runBlocking {
        context.clearAllPreferences()
        restart()
        assertTrue(FeatureStore.getAllFeatures(context).isEmpty())

        // the login answer's "features", as UserRepository.login hands it on
        val features = JsonParser.parseString("""{"hex": {"enabled": true, "segment": "did",
            "params": {"maxUnits": 500}}, "chat": {"enabled": false}}""").asJsonObject
        FeatureStore.refreshFeatures(context, GsonJsonUtils.toJsonObject(features))
        restart()

        val listed = FeatureStore.getAllFeatures(context).associateBy { it.name }
        assertEquals(setOf("hex", "chat"), listed.keys)
        assertTrue(listed.getValue("hex").enabled)
        assertEquals("did", listed.getValue("hex").segment)
        assertEquals(500, listed.getValue("hex").getIntParam("maxUnits"))
        assertFalse(listed.getValue("chat").enabled)
        assertEquals("", listed.getValue("chat").segment)
        assertTrue(listed.getValue("chat").isEmpty())
    }

    @Test
    fun featureParamsFallBackToDefaults() {
        val params = JSONObject("""{"title": "Hi", "blank": "", "ids": ["1", "2.7", "x"], "on": 1, "tags": {"values": ["a", "b"]}}""")
        val enabled = Feature("hex", true, params)
        assertEquals("Hi", enabled.getStringOrDefault("title", "d"))
        assertEquals("d", enabled.getStringOrDefault("blank", "d"))
        assertEquals("d", Feature("hex", false, params).getStringOrDefault("title", "d"))
        assertEquals(listOf(1, 2, -1), enabled.getIntegerList("ids"))
        assertEquals(emptyList<Int>(), enabled.getIntegerList("missing"))
        assertEquals(9, enabled.getIntParam("missing", 9))
        assertTrue(enabled.getBooleanFromIntParam("on"))
        assertFalse(enabled.getBooleanFromIntParam("missing"))
        assertEquals(setOf("A", "B"), enabled.getStringSetFromListParam("tags", uppercase = true))
    }
}
