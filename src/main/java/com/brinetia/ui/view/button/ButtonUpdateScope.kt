/*
 * Stores a selection callback, a modifier and flag values, so that invoking it with a composer
 * runs GenderButtonGroup again with the same callback and modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.brinetia.common.model.models.user.Gender
import com.brinetia.ui.call

internal class ButtonUpdateScope(
    private val onSelected: (Gender) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags gets its lowest bit set before updateChangedFlags, and
        // onSelected is passed on as onGenderChanged.
        composer.call(updateChangedFlags(changedFlags or 1)) {
        GenderButtonGroup(
            onGenderChanged = onSelected,
            modifier = modifier,
        )
        }
    }
}
