package com.brinetia.ui.module.config.config

import androidx.compose.runtime.ProvidedValue
import com.brinetia.hex.CompositionProvider

/** Provides no composition locals beyond the theme's own. */
internal object DefaultCompositionProvider : CompositionProvider {
    override fun invoke(): List<ProvidedValue<*>> = emptyList()
}
