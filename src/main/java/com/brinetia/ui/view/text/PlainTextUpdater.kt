package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** Recomposes [CaptionText] with the arguments of its last call. */
internal class PlainTextUpdater(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Long,
    val changedBits: Int,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        CaptionText(
            text,
            modifier,
            color,
            composer,
            updateChangedFlags(changedBits or 1),
            flags
        )
    }
}
