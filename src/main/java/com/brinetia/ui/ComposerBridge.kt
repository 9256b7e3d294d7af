package com.brinetia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Bridge for the decompiled restart classes: runs [content] in [this] composer, as the compiled form of a composable call does. */
@Suppress("UNCHECKED_CAST")
fun Composer?.call(changed: Int, content: @Composable () -> Unit) =
    (content as (Composer?, Int) -> Unit)(this, changed)
