/*
 * Empty lambda used as the default back-press callback of the bottom sheet.
 */
package com.brinetia.ui.view.bottomsheet

internal val NoOpCallback = {}
