/*
 * A callback that hides a dialog by setting its visibility state to false.
 */
package com.brinetia.ui.view.dialog

import androidx.compose.runtime.MutableState

class DismissDialogAction(private val state: MutableState<Boolean>) : () -> Unit {
  override fun invoke() = setVisible(state, false)
}
