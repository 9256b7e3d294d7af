/*
 * Emits row content: an optional download icon, then either the expanded label or a one-line
 * ellipsized collapsed label. One MutableState ties them together, because readFlag(state) decides
 * whether the icon is drawn and the collapsed label's layout listener may hand that same state to
 * clearFlag.
 */
package com.brinetia.hex.view.compose.milestone

import com.brinetia.ui.call
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brinetia.hex.R
import com.brinetia.hex.annotatedStringResource
import com.brinetia.ui.view.text.ButtonText
import com.brinetia.ui.view.text.BodyEmphasisText

internal class MilestonePositiveButtonLambda(private val state: MutableState<Boolean>, private val isExpanded: Boolean) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changedFlags: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changedFlags and 0b1010001 == 0b10000) && composer.skipping) {
            // With changedFlags 0b10000 the mask gives 16 and matches, so a skipping composer
            // jumps to the group end. With 0b10001, bit 0 survives the mask and the body runs.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1287702490, changedFlags, -1, "com.brinetia.hex.view.compose.milestone.MilestoneBottomSheetPositiveButton.<anonymous> (MilestoneBottomSheetShared.kt:178)")
            }
            // This group is opened even when no image is emitted, so the group structure stays the
            // same whichever way readFlag goes.
            composer.startReplaceableGroup(1048177078)
            if (readFlag(state)) {
                composer.call(0) { Image(
                    painter = painterResource(R.drawable.hex_icon_download),
                    modifier = Modifier.width(30.dp.takeIf {isExpanded} ?: 24.dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary)
                ) }
            }
            composer.endReplaceableGroup()
            // Each label branch has its own group key, so flipping isExpanded replaces the other
            // branch's slots, including the remembered listener, instead of reusing them.
            if (isExpanded) {
                composer.startReplaceableGroup(1048177495)
                composer.call(0) { ButtonText(text = annotatedStringResource(R.string.hex_milestone_bottom_sheet_positive)) }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1048177660)
                // remember(state) gives onTextLayout the same MilestoneOverflowListener across
                // recompositions until the state object changes.
                composer.call(0) { BodyEmphasisText(text = annotatedStringResource(R.string.hex_milestone_bottom_sheet_collapsed_positive), color = MaterialTheme.colors.onPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1, onTextLayout = remember(state) { MilestoneOverflowListener(state) }) }
                composer.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
