/*
 * Layout callback that converts the measured pixel size to Dp with the given density and stores
 * the width and height in two separate states.
 */
package com.brinetia.hex.view.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class MeasureSizeLambda(
	private val density: Density,
	private val widthState: MutableState<Dp>,
	private val heightState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
	override fun invoke(it: LayoutCoordinates) {
		// Example: 300 px at density 2.0 gives 150 dp.
		widthState.value = with(density) { it.size.width.toDp() }
		heightState.value = with(density) { it.size.height.toDp() }
	}
}
