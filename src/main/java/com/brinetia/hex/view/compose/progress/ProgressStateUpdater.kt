/*
 * Maps raw pixel coordinates into two offset states. Each mapping function is held in a State, so
 * it can be swapped without recreating this object.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Maps both coordinates through their current callbacks and stores the results.
 */
private class ProgressStateUpdater(
    private val xPositionCalculation: State<(Float) -> Float>,
    private val xOffset: MutableState<Float>,
    private val yPositionCalculation: State<(Float) -> Float>,
    private val yOffset: MutableState<Float>
) : (Float, Float) -> Unit {

    override fun invoke(xPx: Float, yPx: Float) {
        // The mapping is read fresh on each call; for example, a clamp to 0..100 turns an x of 150
        // into 100 before it is stored.
        xOffset.writeState(xPositionCalculation.readState()(xPx))
        yOffset.writeState(yPositionCalculation.readState()(yPx))
    }
}
