package com.brinetia.ui.view.input

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShakeDetectorTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun callsBackOnStrongShakesAtMostEvery500msWhileComposed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        var shown by mutableStateOf(true)
        var shakes = 0
        rule.setContent { if (shown) ShakeDetector { shakes++ } }
        rule.waitForIdle()
        fun send(x: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 9.8f)).build()
        )
        send(0f) // resting: 1 g
        send(20f) // about 2.3 g
        assertEquals(0, shakes)
        send(30f) // about 3.2 g
        assertEquals(1, shakes)
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        send(30f)
        assertEquals(1, shakes)
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        send(30f)
        assertEquals(2, shakes)
        // once it leaves the composition it no longer listens
        shown = false
        rule.waitForIdle()
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        send(30f)
        assertEquals(2, shakes)
    }
}
