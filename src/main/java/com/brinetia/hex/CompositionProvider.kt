package com.brinetia.hex

import androidx.compose.runtime.ProvidedValue

/** The composition locals UiTheme provides to its content, besides the MaterialTheme. */
fun interface CompositionProvider {
    operator fun invoke(): List<ProvidedValue<*>>
}
