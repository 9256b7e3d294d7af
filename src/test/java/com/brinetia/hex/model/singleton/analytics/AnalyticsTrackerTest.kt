package com.brinetia.hex.model.singleton.analytics

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.brinetia.common.util.storage.dataStore
import com.brinetia.hex.Hex
import com.brinetia.hex.HexEvents
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.stub.HexApiServer
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = HexApiServer.start()

    @After
    fun tearDown() {
        Hex.onEventCallback = null
        server.stop()
    }

    @Test
    fun eventReachesTheHostAndUserPropertiesCarryTheFeatures() {
        System.setProperty("hex.api.baseUrl", server.baseUrl)
        MPConfig.getInstance(context).setServerURL(server.baseUrl.trimEnd('/'))
        UserRepository.cachedUserId = null
        runBlocking { context.dataStore.edit { it.clear() } }
        val events = CopyOnWriteArrayList<String>()
        Hex.onEventCallback = Hex.OnEventCallback { events += it }

        val user = runBlocking { UserRepository().login(context) }!!
        AnalyticsTracker(context).trackEvent(HexEvents.progressMeterClick())
        assertEquals("PROGRESS_METER_CLICK", events.last())

        val mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN")
        assertEquals(user.userId, mixpanel.distinctId)
        val properties = mixpanel.superProperties
        assertEquals(user.userId, properties.getString("uid"))
        assertEquals(HexApiServer.MAX_UNITS, properties.getJSONObject("hex").getInt("maxUnits"))
        assertEquals(HexApiServer.UNITS_PER_MILESTONE, properties.getJSONObject("hex").getInt("unitsPerMilestone"))
    }
}
