package com.brinetia.hex

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The Brinetia title logo drawable for the current theme (light or dark). */
@Composable
@DrawableRes
fun getBrinetiaTitleLogo(): Int = BrinetiaTitleLogo.getBrinetiaTitleLogo(currentComposer)
