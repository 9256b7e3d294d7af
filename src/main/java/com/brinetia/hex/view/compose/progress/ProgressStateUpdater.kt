package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brinetia.hex.view.compose.progress.readState as readDragCallback
import com.brinetia.hex.view.compose.progress.readState as readPositionCallback
import com.brinetia.hex.view.compose.progress.writeState as setFloatStateSecond
import com.brinetia.hex.view.compose.progress.writeState as setFloatStateThird

/**
 * Maps both coordinates through their current callbacks and stores the results.
 */
private class ProgressStateUpdater(
    private val lastXApplyState: State<(Float) -> Float>,
    private val arcXState: MutableState<Float>,
    private val lastYApplyState: State<(Float) -> Float>,
    private val arcYState: MutableState<Float>
) : (Float, Float) -> Unit {

    override fun invoke(startXPx: Float, yDragPx: Float) {
        arcXState.setFloatStateSecond(lastXApplyState.readDragCallback()(startXPx))
        arcYState.setFloatStateThird(lastYApplyState.readPositionCallback()(yDragPx))
    }
}
