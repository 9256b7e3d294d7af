package com.brinetia.hex

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.ui.graphics.Color

/**
 * A ripple in [color] with material's default alpha, for `LocalRippleConfiguration` (material 1.7 reads the ripple from
 * there; RippleTheme is no longer used). [changed] is the caller's changed-flags argument and has no effect.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("UNUSED_PARAMETER")
fun CustomRippleTheme(color: Color, changed: Int): RippleConfiguration = RippleConfiguration(color = color)
