/*
 * Holds a colour list, a background colour and an enabled flag. Invoking it draws a
 * PressableButton with a click handler that does nothing and a fixed label. Its colours come from
 * rememberPressableButtonColors, which receives the same list twice, then backgroundColor and
 * 6.dp.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.hex.PressableButtonDefaults.rememberPressableButtonColors
import kotlinx.collections.immutable.toPersistentList

/** Content of the pressable button preview: an "Install Game" button built from the given colours. */
internal class PressableButtonPreviewContent(
    private val items: List<Color>,
    private val backgroundColor: Color,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Background comes before padding in the modifier chain, so the theme colour also fills
        // the 12.dp border. The total height is 50 + 2 × 12 = 74.dp when the constraints allow it.
        PressableButton(
            NoOpSuspendLambda,
            Modifier
                .background(MaterialTheme.colors.background)
                .padding(12.dp)
                .height(50.dp),
            AnnotatedString("Install Game"),
            colors = rememberPressableButtonColors(
                items.toPersistentList(),
                items.toPersistentList(),
                backgroundColor,
                6.dp,
            ),
            enabled = enabled,
        )
    }
}
