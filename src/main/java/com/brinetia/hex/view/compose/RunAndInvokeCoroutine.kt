/*
 * Coroutine body that waits for the repository's refresh and only then calls onComplete.
 */
package com.brinetia.hex.view.compose

import com.brinetia.hex.UserUnitsState

import kotlinx.coroutines.CoroutineScope

private class RunAndInvokeCoroutine(
	private val repository: UserUnitsState,
	private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		repository.refresh()
		// Runs only after refresh returns, so an exception from refresh skips it.
		onComplete.invoke()
	}
}
