/*
 * Writes the measured height of a layout into a shared state, in dp rather than pixels.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

private class ProgressSizeReporter(
    private val density: Density,
    private val startY: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // .value drops the Dp unit, so a 300 px height at density 2 stores 150f.
        startY.writeState(with(density) { coordinates.size.height.toDp() }.value)
    }
}
