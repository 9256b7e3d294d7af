package com.brinetia.ui.extension

import androidx.compose.ui.geometry.CornerRadius

/** The four corner radii of a rounded rectangle, in px. */
data class CornerRadii(
    val topLeft: CornerRadius,
    val topRight: CornerRadius,
    val bottomLeft: CornerRadius,
    val bottomRight: CornerRadius,
)
