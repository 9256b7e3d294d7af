@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.timetracking.scheduler.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import com.brinetia.hex.PlaySession
import com.brinetia.hex.ShimmerService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeTrackingServiceTest {
    private val sessionField = TimeTrackingService::class.java.getDeclaredField("session").apply { isAccessible = true }

    private fun TimeTrackingService.session() = sessionField.get(this) as PlaySession?

    @Test
    fun startedForAGameTicksAndEndsItsSessionOnDestroy() {
        val game = "com.example.game"
        val controller = Robolectric.buildService(
            TimeTrackingService::class.java, Intent().putExtra("launched_game_extra", game)
        ).create().startCommand(0, 1)
        val service = controller.get()
        val started = service.session()!!
        assertEquals(game, started.name)
        assertNotNull(service.timer)

        // the timer's first tick (at once, then every 5 s) syncs: the started session is rolled over
        val deadline = System.nanoTime() + 10_000_000_000L
        while (service.session() === started && System.nanoTime() < deadline) Thread.sleep(10)
        val rolled = service.session()!!
        assertNotSame(started, rolled)
        assertTrue(started.isEnded)
        assertEquals(game, rolled.name)
        assertEquals(game, TimeTrackingService.getCurrentPackage(service))

        controller.destroy()
        assertTrue(rolled.isEnded)
        assertNull(service.session())
        assertNull(service.timer)
        assertFalse(game == TimeTrackingService.getCurrentPackage(service))
    }

    @Test
    fun aResetWhileSyncsAreSkippedStillEndsTheSession() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, ShimmerService::class.java) }))
        val controller = Robolectric.buildService(
            TimeTrackingService::class.java, Intent().putExtra("launched_game_extra", "com.example.game")
        ).create().startCommand(0, 1)
        val started = controller.get().session()!!
        runBlocking { sessionResetTask(controller.get()) }
        assertNull(controller.get().session())
        assertTrue(started.isEnded)
        controller.destroy()
    }
}
