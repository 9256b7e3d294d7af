package com.brinetia.hex

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataStoreFlowTest {
    @Test
    fun emitsTheStoredValueThenTheDefaultAfterRemoval() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "flow.preferences_pb") }
        val key = booleanPreferencesKey("sound_on")
        val flow = DataStoreFlow(store.data, context, key, true)

        assertEquals(true, flow.first())
        store.edit { it[key] = false }
        assertEquals(false, flow.first())
        store.edit { it.remove(key) }
        assertEquals(true, flow.first())
        scope.cancel()
    }
}
