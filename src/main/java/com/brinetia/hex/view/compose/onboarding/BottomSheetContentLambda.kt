/*
 * Composes the launch bottom sheet's content by calling LaunchBottomSheetLayout, or skips the
 * group when recomposition is not needed. The layout gets a remembered InvokeCallbackLambda around
 * onClose instead of onClose itself.
 */
package com.brinetia.hex.view.compose.onboarding

import com.brinetia.ui.call
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class BottomSheetContentLambda(
    private val onClose: () -> Unit
) : Function4<ColumnScope, () -> Unit, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        callback: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the masked flags equal 128 and the composer allows skipping: changed 128
        // gives 128 and 641 = 128, so it may skip, while changed 0 gives 0 and always composes.
        if (changed and 641 != 128 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    133336225, changed, -1,
                    "com.brinetia.hex.view.compose.onboarding.LaunchBottomSheet.<anonymous> (LaunchBottomSheet.kt:65)"
                )
            }
            val close = onClose
            // Reuse the wrapper as long as the close callback is unchanged
            composer.startReplaceableGroup(1157296644)
            val closeChanged = composer.changed(close)
            var wrapper = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on first composition, so a
            // wrapper is created then too.
            if (closeChanged || wrapper == Composer.Empty) {
                wrapper = InvokeCallbackLambda(close)
                composer.updateRememberedValue(wrapper)
            }
            // Must pair with startReplaceableGroup, or the composition's group structure is left
            // unbalanced.
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            composer.call(0) { LaunchBottomSheetLayout(onClose = wrapper as () -> Unit) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
