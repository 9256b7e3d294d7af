/*
 * Replays a drawAnimatedNumber call with stored arguments as a (Composer?, Int) function for
 * Compose to restart. The incoming flags are ignored. The saved changed mask, forced with bit 1
 * through updateChangedFlags, is passed on together with defaults. A null composer fails with a
 * NullPointerException at the !! before anything is drawn.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.text

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle

@OptIn(InternalComposeApi::class)
internal class AnimatedNumberUpdater(
    private val currentValue: Int,
    private val textResId: Int?,
    private val animationSpec: TweenSpec<Int>,
    private val textStyle: TextStyle,
    private val inlineTextContentMap: Map<String, InlineTextContent>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, flags: Int) {
        drawAnimatedNumber(
            currentValue,
            textResId,
            animationSpec,
            textStyle,
            inlineTextContentMap,
            composer!!,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
