package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Runs [CloseButton] again with the same arguments on recomposition. */
internal class ButtonContentRerunLambda(
    private val cornerRadius: Dp,
    private val modifier: Modifier,
    private val elevation: Dp,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CloseButton(cornerRadius, modifier, elevation, backgroundColor, contentColor, onClick)
    }
}
