/*
 * Replays one surfaceWrapper call from stored arguments whenever it is invoked with a composer,
 * with visibility checks suppressed for the whole file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.brinetia.ui.call

internal class ButtonSurfaceRecomposer(
    private val modifier: Modifier, private val shape: Shape,
    private val contentColor: Color, private val backgroundColor: Color,
    private val border: BorderStroke, private val elevation: Dp,
    private val extraModifier: Modifier,
    private val content: (Composer?, Int) -> Unit, private val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        // Unlike the other recomposers, the mask here comes from flags with bit 0 set. The border
        // is non-null, and the plain (Composer?, Int) content is cast to a composable lambda with
        // no receiver.
        composer.call(updateChangedFlags(flags or 1)) {
        surfaceWrapper(
            modifier, shape, contentColor, backgroundColor, border,
            elevation, extraModifier, content as @Composable () -> Unit,
        )
        }
    }
}
