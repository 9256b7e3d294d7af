/*
 * Hands the theme's default() result to the light-theme delegate as its initial value.
 */
package com.brinetia.ui.module.config.ui

internal class DefaultLightThemeProvider(private val theme: UiThemeState) : () -> Boolean {
    override fun invoke(): Boolean {
        return theme.default()
    }

}
