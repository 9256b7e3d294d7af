/*
 * Chooses what a button row shows: a fixed-size spinner while loading, otherwise the caller's
 * content with a mask merged from two sources.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brinetia.ui.call

internal class ButtonRowContent(
    private val loading: Boolean,
    private val content: RowScope.(Composer?, Int) -> Unit,
    private val flags: Int, private val progress: State<Color>
) : Function3<RowScope, Composer?, Int, Unit> {
    // Shows a progress spinner in place of the button content while loading.
    override fun invoke(rowScope: RowScope, composer: Composer?, int: Int) {
        // Content gets bits 1 to 3 of int and bits 4 to 6 of flags. For int 6 and flags 0x35, that
        // is 0x06 or 0x30, giving 0x36. Reading progress.value here ties the spinner color to that
        // State.
        if (loading) composer.call(int or 1) { CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = progress.value,
            strokeWidth = 3.dp
        ) } else content(rowScope, composer, (int and 0xE) or (flags and 0x70))
    }
}
