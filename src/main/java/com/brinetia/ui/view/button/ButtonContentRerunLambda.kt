/*
 * Stores the six arguments of one CloseButton call in private fields; invoking the object forwards
 * them unchanged and computes nothing itself.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Runs [CloseButton] again with the same arguments on recomposition. */
internal class ButtonContentRerunLambda(
    private val size: Dp,
    private val modifier: Modifier,
    private val inset: Dp,
    private val backgroundColor: Color,
    private val color: Color,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so this order must match CloseButton's parameter order.
        CloseButton(size, modifier, inset, backgroundColor, color, onClick)
    }
}
