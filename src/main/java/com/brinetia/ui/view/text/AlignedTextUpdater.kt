/*
 * Restart callback that re-runs H1Text with the text, modifier, packed color and alignment
 * captured at its last call, using flags rebuilt from changedBits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.brinetia.ui.call
import androidx.compose.ui.graphics.Color

/** Recomposes [H1Text] with the arguments of its last call. */
internal class AlignedTextUpdater(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Long,
    val align: TextAlign,
    val changedBits: Int,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Bit 0 is set in the rebuilt flags, the bit AnimatedNumber.kt tests to skip recomputing
        // defaults on a restart.
        composer.call(updateChangedFlags(changedBits or 1)) {
        // The Long field holds the packed color, rebuilt into a Color here.
        H1Text(
            text,
            modifier,
            Color(color.toULong()),
            align,
        )
        }
    }
}
