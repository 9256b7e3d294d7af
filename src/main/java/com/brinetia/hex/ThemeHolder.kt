/*
 * Keeps one process-wide UiConfig, which is UiConfig() until initialize replaces it;
 * ThemeProvider.config reads it on every access.
 */
package com.brinetia.hex

import com.brinetia.ui.module.config.config.UiConfig

internal val ThemeHolder.ThemeProvider.config: UiConfig
    get() = ThemeHolder.config

internal class ThemeHolder {
    companion object {
        var config: UiConfig = UiConfig()

        fun initialize(newConfig: UiConfig) {
            config = newConfig
        }
    }

    object ThemeProvider
}
