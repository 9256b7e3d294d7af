/*
 * Runs as a suspend block inside a coroutine scope and performs one update per call. It reads the
 * boolean state and the current float in targetState, asks stepTowardLimit for the next value
 * between fromValue and toValue, and writes that value back into targetState.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ButtonAnimationJob(
  private val fromValue: Float,
  private val toValue: Float,
  private val valueState: MutableState<Boolean>,
  private val targetState: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val enabled = readBooleanState(valueState)
    val next = stepTowardLimit(
      enabled = enabled,
      current = readDpState(targetState),
      releasedValue = fromValue,
      pressedValue = toValue,
    )
    writeDpState(targetState, next)
  }
}
