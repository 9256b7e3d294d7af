package com.brinetia.ui.view.progress

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.brinetia.ui.extension.drawGradientIfNotEmpty

/**
 * [modifier] with a gradient of [items] at [elevation] degrees drawn behind, when [items] is not empty.
 */
internal fun drawGradientIfNotEmpty(modifier: Modifier, items: List<Color>, elevation: Float): Modifier =
    modifier.drawGradientIfNotEmpty(items, elevation)
