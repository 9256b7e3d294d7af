/*
 * Wraps a call to GenderButtonGroupPreview as a (Composer, Int) function. The stored changedFlags,
 * with its lowest bit set, is passed through updateChangedFlags to composer.call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.brinetia.ui.call

internal class ButtonPreviewUpdateScope(
    private val changedFlags: Int
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        composer.call(updateChangedFlags(changedFlags or 1)) {
        GenderButtonGroupPreview(
        )
        }
    }
}
