/*
 * A click callback whose branch is fixed when it is built. When isOpen is true, it runs the action
 * with the stored context and then calls onClose. Otherwise it only sets the visibility state to
 * true.
 */
package com.brinetia.ui.view.dialog

import android.content.Context
import androidx.compose.runtime.MutableState

class ConfirmDialogAction(
  private val isOpen: Boolean,
  private val onAction: (Context) -> Unit,
  private val context: Context,
  private val onClose: () -> Unit,
  private val visibleState: MutableState<Boolean>,
) : () -> Unit {
  /** Whether the dialog this action belongs to is shown. */
  val isVisible: Boolean get() = isOpen

  override fun invoke() {
    if (isOpen) {
      onAction(context)
      // Closing runs after the action, so the action still sees the dialog as open.
      onClose()
    } else {
      setVisible(visibleState, true)
    }
  }
}
