package com.brinetia.ui.view.drawable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * [Stepper.Stepper] called from Kotlin: [value] dots in a row, the one at index [range] highlighted.
 */
@Composable
fun Stepper(value: Int, range: Int, modifier: Modifier = Modifier) {
    Stepper.Stepper(modifier, value, range, currentComposer, 0, 0)
}
