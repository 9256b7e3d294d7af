package com.brinetia.ui.view.animated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimatedTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun expandableContentArrowRestsAtTheCollapsedAngle() {
        rule.mainClock.autoAdvance = false
        rule.setContent {
            ExpandableContent(AnnotatedString("More"), false, 300, ColorPainter(Color.Black), {}, "Arrow") { Text("Body") }
        }
        rule.mainClock.advanceTimeBy(450)
        val rotations = rule.onNodeWithContentDescription("Arrow", useUnmergedTree = true).fetchSemanticsNode()
            .layoutInfo.getModifierInfo().mapNotNull { info ->
                (info.modifier as? InspectableValue)?.inspectableElements?.firstOrNull { it.name == "rotationZ" }?.value
            }
        assertEquals(listOf(180f), rotations)
    }

    @Test
    fun moverReportsTheAnimationFractionAsProgress() {
        var start by mutableStateOf<LayoutCoordinates?>(null)
        var end by mutableStateOf<LayoutCoordinates?>(null)
        var progress = -1f
        rule.setContent {
            Column {
                Box(Modifier.size(10.dp).onGloballyPositioned { start = it })
                Box(Modifier.size(10.dp).onGloballyPositioned { end = it })
                Mover(start, end) { _, p -> progress = p }
            }
        }
        rule.waitForIdle()
        assertEquals(1f, progress)
    }

    @Test
    fun shrinkerCallsItsLatestClickCallback() {
        var label by mutableStateOf("first")
        val clicked = mutableListOf<String>()
        rule.setContent {
            val current = label
            Shrinker(onClick = { clicked += current }) { Text("Tap") }
        }
        rule.onNodeWithText("Tap").performClick()
        label = "second"
        rule.waitForIdle()
        rule.onNodeWithText("Tap").performClick()
        assertEquals(listOf("first", "second"), clicked)
    }
}
