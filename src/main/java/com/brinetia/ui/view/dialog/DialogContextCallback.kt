/*
 * A suspend block that does not use its coroutine scope. Each run passes the stored context to the
 * stored callback once.
 */
package com.brinetia.ui.view.dialog

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class DialogContextCallback(
  private val onContext: (Context) -> Unit,
  private val context: Context,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    onContext(context)
  }
}
