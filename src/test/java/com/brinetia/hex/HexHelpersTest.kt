package com.brinetia.hex

import android.graphics.Outline
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.VelocityTracker
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HexHelpersTest {
    @get:Rule
    val rule = createComposeRule()

    class Point(val x: Int = 0, val y: Int = 0)

    @Test
    fun pressableButtonColorsFollowTheThemeAndTheGradient() {
        val dark = mutableStateOf(false)
        val gradient = mutableStateOf(persistentListOf(Color.Red))
        var plain = Color.Unspecified
        lateinit var gradientColors: PressableButtonColors
        rule.setContent {
            MaterialTheme(colors = if (dark.value) darkColors() else lightColors()) {
                plain = PressableButtonDefaults.rememberPressableButtonColors().buttonColors.backgroundColor(true).value
                gradientColors = PressableButtonDefaults.rememberPressableButtonColors(gradient.value, persistentListOf(), null, 2.dp)
            }
        }
        rule.waitForIdle()
        dark.value = true
        gradient.value = persistentListOf(Color.Blue, Color.Green)
        rule.waitForIdle()
        assertEquals(darkColors().primary, plain)
        assertEquals(listOf(Color.Blue, Color.Green), gradientColors.gradientColors)
    }

    @Test
    fun viewListenersDoTheirWork() {
        val view = View(ApplicationProvider.getApplicationContext())
        val outline = Outline().apply { setRect(Rect(0, 0, 10, 10)) }
        NoOpOutlineProvider().getOutline(view, outline)
        assertTrue(outline.isEmpty)

        // a slow upward move (50 px/s) is below the speed limit
        val listener = VelocityTouchListener().apply { velocityTracker = VelocityTracker.obtain() }
        val start = SystemClock.uptimeMillis()
        listener.onTouch(view, MotionEvent.obtain(start, start, MotionEvent.ACTION_MOVE, 0f, 100f, 0))
        assertFalse(listener.onTouch(view, MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_MOVE, 0f, 95f, 0)))

        val clicks = mutableListOf<View>()
        OnceClickListener.shownActivities.clear()
        val once = OnceClickListener { clicks += it }
        once.onClick(view)
        once.onClick(view)
        assertEquals(listOf(view), clicks)
    }

    @Test
    fun lazyValuesFlowArraysAndJsonCollection() {
        var made = 0
        val value by LazyDelegate { ++made }
        assertEquals(listOf(1, 1), listOf(value, value))
        assertEquals(2, FlowArrayFactory(arrayOf(flowOf(1), flowOf(2)))().size)

        val points = mutableListOf<Point>()
        val collector = GsonFlowCollector(Point::class.java, FlowCollector { points += it })
        runBlocking {
            collector.emit("""{"x": 3, "y": 4}""")
            collector.emit(mapOf("x" to 5))
        }
        assertEquals(listOf(3 to 4, 5 to 0), points.map { it.x to it.y })
    }
}
