package com.brinetia.hex.api.model

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.brinetia.common.api.model.ApiResult
import com.brinetia.common.util.storage.PreferenceStore
import com.brinetia.common.util.storage.dataStore
import com.brinetia.hex.Hex
import com.brinetia.hex.R
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.stub.HexApiServer
import com.mixpanel.android.mpmetrics.MPConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigFetcherTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = HexApiServer.start()

    @After
    fun tearDown() {
        Hex.onEventCallback = null
        server.stop()
    }

    private fun login() = runBlocking { ConfigFetcher.instance.login(context) }

    @Test
    fun failedLoginsAreMappedToApiErrorsAndTracked() {
        System.setProperty("hex.api.baseUrl", server.baseUrl)
        MPConfig.getInstance(context).setServerURL(server.baseUrl.trimEnd('/'))
        UserRepository.cachedUserId = null
        runBlocking {
            context.dataStore.edit { it.clear() }
            PreferenceStore.putString(context, "user_id", "player-2")
        }
        val events = CopyOnWriteArrayList<String>()
        Hex.onEventCallback = Hex.OnEventCallback { events += it }

        server.disableUser("player-2")
        assertEquals(ApiResult.ApiError(782, "hex", "Hex is disabled for this user"), login())
        server.setDown(true)
        assertEquals(ApiResult.ApiError(503, "server", "Service unavailable"), login())
        assertNull(runBlocking { UserRepository().login(context) })
        assertEquals("LOGIN_FAIL", events.last())

        System.setProperty("hex.api.baseUrl", "http://127.0.0.1:1/")
        assertEquals(ApiResult.ApiError(1400, "Network", context.getString(R.string.common_error_network_body)), login())
    }
}
