/*
 * Stores the text, modifier and color of one BodyLinkText call and replays it as a (Composer?,
 * Int) function. It passes the saved changed mask, with bit 1 forced through updateChangedFlags,
 * and ignores the incoming flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.call

@OptIn(InternalComposeApi::class)
internal class TextLambda(
    private val text: AnnotatedString,
    private val modifier: Modifier,
    private val color: Color,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit?> {
    override operator fun invoke(composer: Composer?, flags: Int) {
        composer.call(updateChangedFlags(changed or 1)) {
        BodyLinkText(text, modifier, color
        )
        }
    }
}
