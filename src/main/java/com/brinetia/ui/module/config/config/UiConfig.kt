package com.brinetia.ui.module.config.config

import com.brinetia.hex.CompositionProvider
import com.brinetia.hex.Features
import com.brinetia.hex.ViewMarker
import com.brinetia.ui.module.config.ui.UiThemeState

data class UiConfig internal constructor(
    val features: ViewMarker = Features(),
    internal val theme: UiThemeState = UiThemeState(),
    internal val compositionProvider: CompositionProvider = DefaultCompositionProvider,
)
