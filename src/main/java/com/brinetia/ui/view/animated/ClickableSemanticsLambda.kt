/*
 * Semantics block that marks a node as a button and registers onClick, wrapped in
 * BooleanTrueCallback, as its click action with no label.
 */
package com.brinetia.ui.view.animated

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

private class ClickableSemanticsLambda(
  val onClick: Function0<Unit>,
) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.role = Role.Button
    receiver.onClick(null, BooleanTrueCallback(onClick))
  }
}
