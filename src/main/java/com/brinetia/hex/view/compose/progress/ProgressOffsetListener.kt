package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import com.brinetia.hex.view.compose.progress.readState as readFloatStateSecond
import com.brinetia.hex.view.compose.progress.readState as readFloatStateThird

private class ProgressOffsetListener(
    private val setWelcomeOffset: (IntOffset) -> Unit,
    private val arcXState: MutableState<Float>,
    private val arcYState: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        setWelcomeOffset(
            IntOffset(
                x = (arcXState.readFloatStateThird()).roundToInt(),
                y = (arcYState.readFloatStateSecond()).roundToInt()
            )
        )
    }
}
