/*
 * Captures every argument of one BodyEmphasisText call so that the call can run again later as a
 * (Composer?, Int) function, the shape Compose uses for a restartable group's update lambda. Each
 * invoke ignores its incoming flags and replays the same stored values, so every recomposition
 * through this object draws the text captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.brinetia.ui.call

@OptIn(InternalComposeApi::class)
internal class AlignedTextLambda(
    private val text: AnnotatedString,
    private val modifier: Modifier,
    private val color: Color,
    private val textAlign: TextAlign?,
    private val letterSpacing: TextUnit,
    private val overflow: TextOverflow,
    private val maxLines: Int,
    private val inlineTextContent: Map<String, InlineTextContent>,
    private val onTextLayout: Function1<TextLayoutResult, Unit>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit?> {
    override operator fun invoke(composer: Composer?, flags: Int) {
        // The stored changed mask gets bit 1 set, the Compose marker for a forced recomposition,
        // before updateChangedFlags, so the replay recomposes instead of skipping.
        composer.call(updateChangedFlags(changed or 1)) {
        BodyEmphasisText(
            text,
            modifier,
            color,
            textAlign,
            letterSpacing,
            maxLines,
            overflow,
            inlineTextContent,
            onTextLayout,
        )
        }
    }
}
