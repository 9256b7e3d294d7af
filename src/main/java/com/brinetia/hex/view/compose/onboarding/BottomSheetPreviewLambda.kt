/*
 * Composes LaunchBottomSheetLayout with the no-op EmptyCallback as its close action, for the
 * preview lambda held in BottomSheetSingletons.
 */
package com.brinetia.hex.view.compose.onboarding

import com.brinetia.ui.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal val BottomSheetPreviewLambda: (Composer, Int) -> Unit = { composer: Composer, changed: Int ->
    if (changed and 11 != 2 || !composer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(
                -941794604, changed, -1,
                "com.brinetia.hex.view.compose.onboarding.ComposableSingletons\$LaunchBottomSheetKt.lambda-1.<anonymous> (LaunchBottomSheet.kt:158)"
            )
        }
        composer.call(6) { LaunchBottomSheetLayout(onClose = EmptyCallback) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else composer.skipToGroupEnd()
}
