@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.progress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition restart block: re-runs [DottedProgressBar.DottedProgressBarPreview].
internal class DottedProgressBarPreviewRestarter(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        DottedProgressBar.DottedProgressBarPreview(composer, updateChangedFlags(changed or 1))
    }
}

// Recomposition restart block: re-runs [DottedProgressBar.DottedProgressBar] with the captured arguments.
internal class DottedProgressBarRestarter(
    private val progress: Float,
    private val width: Float,
    private val height: Float,
    private val modifier: Modifier?,
    private val minProgress: Float,
    private val dotCount: Int,
    private val dotPadding: Float,
    private val barColor: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        DottedProgressBar.DottedProgressBar(
            progress, width, height, modifier, minProgress, dotCount, dotPadding, barColor,
            composer, updateChangedFlags(changed or 1), defaults,
        )
    }
}
