/*
 * Suspends for duration milliseconds, then calls show on the given Boolean state.
 */
package com.brinetia.ui.view.animated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun resetAfterDelay(self: MutableState<Boolean>, duration: Long) {
  // If the caller's coroutine is cancelled during the delay, show is never called.
  delay(duration)
  self.show()
}
