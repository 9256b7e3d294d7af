package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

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
        ButtonText(
            text,
            modifier,
            color,
            maxLines,
            softWrap,
            composer,
            updateChangedFlags(changedBits or 1),
            flags
        )
    }
}
