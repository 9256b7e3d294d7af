/*
 * Builds the body of a pressable button from the constraints of a BoxWithConstraintsScope. It
 * derives the face height and a corner shape from the available space and the current press
 * offset, then stacks a bottom layer and a top face in one Box. Both layers share the enabled
 * flag, colors, click handler and loading state, and both report press changes into the same
 * pressed state.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import androidx.compose.foundation.layout.RowScope
import com.brinetia.hex.PressableButtonColors
import com.brinetia.ui.call

internal class PressableButtonContent(
    private val heightOffset: Float,
    private val cornerRadius: Int,
    private val wrapContent: Boolean,
    private val pressOffset: MutableState<Float>,
    private val enabled: Boolean,
    private val colors: PressableButtonColors,
    private val pressed: MutableState<Boolean>,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val border: BorderStroke?,
    private val contentPadding: PaddingValues,
    private val content: @Composable RowScope.() -> Unit,
    private val contentFlags: Int,
    private val loadingState: MutableState<Boolean>
): Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var localChangedFlags = changed
        // When no change bits are set for the scope, they are filled in here: 4 if
        // composer.changed(scope) reports a different scope, and 2 if it matches the stored one.
        if (changed and 0b1110 == 0) {
            localChangedFlags = changed or if (composer.changed(scope)) 4 else 2
        }
        // The body runs unless the flags mark the inputs as unchanged and the composer is
        // skipping. In that case skipToGroupEnd keeps the previous output.
        if (localChangedFlags and 0b1011011 != 0b10010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1087353317,
                    changed,
                    -1,
                    "com.brinetia.ui.view.button.PressableButton.<anonymous> (PressableButton.kt:114)"
                )
            }
            // The face is shorter than the available height by heightOffset. For example, a
            // maxHeight of 56 dp and a heightOffset of 6 give a 50 dp face, while heightModifier
            // still gives the Box the full 56 dp.
            val totalHeight = Dp(scope.maxHeight.value - heightOffset)
            val heightModifier = Modifier.height(scope.maxHeight)
            // Because pressOffset.value is read here, the shape is worked out again whenever the
            // press offset state changes.
            val shape = calculateCornerShape(pressOffset.value, totalHeight, cornerRadius)
            // With wrapContent set, the Box is as wide as its children's largest maximum intrinsic
            // width; otherwise it fills maxWidth.
            val boxModifier =
                if (wrapContent) heightModifier.width(IntrinsicSize.Max) else heightModifier.width(scope.maxWidth)

            composer.call(localChangedFlags or 1) {
            // ButtonBottom is placed first and ButtonTop second, so the face is drawn above the
            // bottom layer. Each layer gets its own remember(pressed) lambda, which is rebuilt
            // only when the pressed state object changes.
            Box(
                modifier = boxModifier,
                content = {
                    ButtonBottom(
                        boxScope = this,
                        shape = shape,
                        totalButtonHeight = totalHeight,
                        cornerRadiusDp = cornerRadius,
                        enabled = enabled,
                        colors = colors,
                        onPressChanged = remember(pressed) { { pressed.toggleState(it) } },
                        loading = loadingState.value,
                        onClick = onClick,
                    )
                    ButtonTop(
                        boxScope = this,
                        pressedOffset = pressOffset.value,
                        faceHeight = totalHeight,
                        border = border,
                        cornerRadiusDp = cornerRadius,
                        enabled = enabled,
                        colors = colors,
                        loading = loadingState.value,
                        contentPadding = contentPadding,
                        content = content,
                        onClick = onClick,
                        onPressChanged = remember(pressed) { { pressed.toggleState(it) } },
                    )
                }
            )
            }
            // Closes the trace section opened above, again only while tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
