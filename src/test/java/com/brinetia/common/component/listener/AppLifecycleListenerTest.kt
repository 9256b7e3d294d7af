package com.brinetia.common.component.listener

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLifecycleListenerTest {
    @Test
    fun callbacksRunWhenTheAppStartsAndStops() {
        val calls = mutableListOf<String>()
        AppLifecycleListener.foregroundCallbacks += { calls += "foreground" }
        AppLifecycleListener.backgroundCallbacks += { calls += "background" }
        try {
            // what the manifest's androidx.startup provider does at app start (Robolectric installs no providers)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.brinetia.hex.androidx-startup")
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("foreground"), calls)
            activity.pause().stop()
            // the process lifecycle reports the stop after its 700 ms grace period
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf("foreground", "background"), calls)
        } finally {
            AppLifecycleListener.foregroundCallbacks.clear()
            AppLifecycleListener.backgroundCallbacks.clear()
        }
    }
}
