package com.brinetia.ui.module.config.config

import com.brinetia.hex.CompositionProvider
import com.brinetia.hex.Features
import com.brinetia.hex.ViewMarker
import com.brinetia.ui.module.config.ui.UiThemeState

/**
 * The constructor is internal, so only this module creates configs. Every field has a default, so
 * UiConfig() gives the stock setup.
 */
data class UiConfig internal constructor(
    val features: ViewMarker = Features(),
    internal val theme: UiThemeState = UiThemeState(),
    internal val compositionProvider: CompositionProvider = DefaultCompositionProvider,
)

/** The config with its theme first, in the form the app's screens build it. */
internal fun UiConfig(fontFamilyFactory: UiThemeState, listenerMarker: ViewMarker = Features()) =
    UiConfig(features = listenerMarker, theme = fontFamilyFactory)
