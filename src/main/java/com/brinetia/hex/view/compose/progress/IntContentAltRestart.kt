/*
 * Composable that passes its unit count straight through to currencyPillEntry.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable

@Composable
internal fun IntContentAltRestart(
    units: Int,
): Unit = currencyPillEntry(units)
