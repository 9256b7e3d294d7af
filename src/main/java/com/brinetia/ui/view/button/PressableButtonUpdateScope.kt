/*
 * Stores the full argument set of a PressableButton call, so that invoking it with a composer
 * renders the same button again. The stored minWidth and minHeight are plain Floats that become Dp
 * values at call time. The stored selected flag is what PressableButton receives as wrapContent.
 * The changedFlags value gets its lowest bit set before it goes through updateChangedFlags to
 * composer.call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp

import com.brinetia.hex.PressableButtonColors
import com.brinetia.ui.call

import kotlinx.coroutines.CoroutineScope

internal class PressableButtonUpdateScope(
    private val onClick: suspend () -> Unit,
    private val modifier: Modifier,
    private val text: AnnotatedString,
    private val maxLines: Int,
    private val minWidth: Float,
    private val minHeight: Float,
    private val colors: PressableButtonColors,
    private val border: BorderStroke,
    private val enabled: Boolean,
    private val loading: Boolean?,
    private val selected: Boolean,
    private val contentPadding: PaddingValues,
    private val scope: CoroutineScope,
    private val content: (@Composable RowScope.() -> Unit)?,
    private val changedFlags: Int,
    private val secondChangedFlags: Int,
    private val defaultFlags: Int
): (Composer, Int) -> Unit {

    /**
     * Both content and loading may be null; they are passed on as they are, so PressableButton
     * alone decides what a null in either one means.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.call(updateChangedFlags(changedFlags or 1)) {
        PressableButton(
            onClick = onClick,
            modifier = modifier,
            text = text,
            maxLines = maxLines,
            minWidth = Dp(minWidth),
            minHeight = Dp(minHeight),
            colors = colors,
            border = border,
            enabled = enabled,
            loading = loading,
            wrapContent = selected,
            contentPadding = contentPadding,
            scope = scope,
            content = content,
        )
        }
    }
}
