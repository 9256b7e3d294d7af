package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import com.brinetia.hex.view.compose.progress.readState as readFloatStateSecond
import com.brinetia.hex.view.compose.progress.readState as readFloatStateThird

private class ProgressOffsetCalculator(
    private val arcXState: MutableState<Float>,
    private val arcYState: MutableState<Float>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset(
            x = (arcXState.readFloatStateThird()).roundToInt(),
            y = (arcYState.readFloatStateSecond()).roundToInt()
        )
}
