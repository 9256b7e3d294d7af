/*
 * A shared no-op callback, so the preview passes the same instance as the sheet's close action
 * each time.
 */
package com.brinetia.hex.view.compose.onboarding

internal val EmptyCallback: () -> Unit = { }
