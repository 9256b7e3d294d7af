/*
 * Holds the arguments of one showDialogVisibility call so the composer can run that call again.
 * These are the visibility flag, the dismiss, cancel and confirm callbacks, and the header and
 * body content. Invoking it ignores the incoming int and replays the call with these values. The
 * file-level suppression lets the file use Compose members that are normally not visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.brinetia.ui.call

// Recomposition restart block: re-runs [showDialogVisibility] with the captured arguments.
internal class DialogContent(
  private val isVisible: Boolean,
  private val onDismiss: () -> Unit,
  private val onCancel: (Context) -> Unit,
  private val onConfirm: (Context) -> Unit,
  private val headerContent: @Composable DialogScope.() -> Unit,
  private val bodyContent: @Composable DialogWithButtonsScope.() -> Unit,
  private val changed: Int,
  private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, unused: Int) {
    // The lowest bit of the stored flags is set before they go through updateChangedFlags; for
    // example, 0 becomes 1.
    composer.call(updateChangedFlags(changed or 1)) { showDialogVisibility(
      isVisible,
      onDismiss,
      onCancel,
      onConfirm,
      headerContent,
      bodyContent,
    ) }
  }
}
