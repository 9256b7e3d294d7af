/*
 * Holds the preview as a ComposableLambda whose key matches the trace key used in
 * BottomSheetPreviewLambda.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object BottomSheetSingletons {
    var preview: ComposableLambda = composableLambdaInstance(-941794604, false, BottomSheetPreviewLambda)
}
