/*
 * Restart callback that re-runs ButtonText with the text, modifier, packed color, line limit and
 * wrap setting captured at its last call, using flags rebuilt from changedBits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.call
import androidx.compose.ui.graphics.Color

/** Recomposes [ButtonText] with the arguments of its last call. */
internal class StyledTextUpdater(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Long,
    val maxLines: Int,
    val softWrap: Boolean,
    val changedBits: Int,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Bit 0 is added to the stored bits. In AnimatedNumber.kt that bit makes a restarted
        // function skip its defaults.
        composer.call(updateChangedFlags(changedBits or 1)) {
        // The color is kept as its packed 64-bit value and rebuilt here.
        ButtonText(
            text,
            modifier,
            Color(color.toULong()),
            maxLines,
            softWrap,
        )
        }
    }
}
