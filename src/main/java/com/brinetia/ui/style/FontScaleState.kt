package com.brinetia.ui.style

import androidx.compose.ui.text.AnnotatedString

/** Sample labels for previews that check how a component grows with the font scale. */
object FontScaleState {

    fun textForResizeTest() = AnnotatedString("Label that grows with the font scale")

    fun disabledTextForResizeTest() = AnnotatedString("Disabled label that grows with the font scale")
}
