/*
 * Renders the current frame of an animated number as Text, acting as the content lambda that
 * receives each new value. It follows Compose's changed-flag protocol to skip work when the value
 * is unchanged. It then chooses between a resource-backed template and a plainly formatted number.
 */
package com.brinetia.ui.view.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.brinetia.hex.NumberFormatter
import com.brinetia.hex.StringResource
import com.brinetia.ui.call

internal class AnimatedNumberContent(
    private val currentValue: Int?,
    private val changed: Int,
    private val inlineTextContentMap: Map<String, InlineTextContent>,
    private val textStyle: TextStyle
) : Function3<Int, Composer, Int, Unit> {
    override operator fun invoke(value: Int, composer: Composer, flags: Int) {
        var dirty = flags
        // When the caller has not reported whether value changed, this asks the composer and
        // records 4 for changed or 2 for same.
        if (flags and 14 == 0) {
            dirty = (if (composer.changed(value)) 4 else 2) or flags
        }
        // The whole body is skipped only when the mask shows value unchanged and the composer
        // allows skipping.
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    981852671,
                    flags,
                    -1,
                    "com.brinetia.ui.view.text.AnimatedNumber.<anonymous> (AnimatedNumber.kt:43)"
                )
            }
            // The two branches call different composables, so a replaceable group keeps their slot
            // positions apart when currentValue switches between null and non-null.
            composer.startReplaceableGroup(866636502)
            val annotatedString: AnnotatedString = if (currentValue != null) {
                StringResource.getAnnotatedStringById(
                    currentValue,
                    arrayOf<Any?>(
                        NumberFormatter.format(value)
                    ),
                    composer,
                    changed shr 3 and 14 or 64
                )
            } else {
                AnnotatedString(NumberFormatter.format(value))
            }
            composer.endReplaceableGroup()
            composer.call(dirty or 1) {
            Text(
                text = annotatedString,
                inlineContent = inlineTextContentMap,
                style = textStyle
            )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
