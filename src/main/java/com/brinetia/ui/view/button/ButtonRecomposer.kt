/*
 * Captures every argument of one RawButton call and replays it when invoked with a composer, so
 * the button can be re-run with the same inputs. Visibility checks are suppressed for the whole
 * file so that members outside normal visibility can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.brinetia.ui.call

internal class ButtonRecomposer(
    private val modifier: Modifier, private val elevation: Float,
    private val shape: Shape, private val colors: ButtonColors,
    private val border: BorderStroke?, private val enabled: Boolean,
    private val showShadow: Boolean, private val onStateChange: (Boolean) -> Unit,
    private val onClick: () -> Unit, private val contentPadding: PaddingValues,
    private val content: RowScope.(Composer?, Int) -> Unit,
    private val changedFlags: Int, private val changedFlags2: Int, private val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        // The mask is changedFlags with bit 0 set to force the call. elevation is stored as a
        // Float and becomes Dp only here. content is cast to a composable RowScope lambda and
        // passed by name after the positional arguments.
        composer.call(updateChangedFlags(changedFlags or 1)) {
        RawButton(
            modifier, Dp(elevation), shape, colors,
            border, enabled, showShadow,
            onStateChange, onClick, contentPadding,
            content = content as @Composable RowScope.() -> Unit,
        )
        }
    }
}
