/*
 * Coroutine body that passes the user captured at construction to the repository's onUserUpdated.
 */
package com.brinetia.hex.view.compose

import com.brinetia.hex.UserUnitsState
import com.brinetia.hex.model.models.User

import kotlinx.coroutines.CoroutineScope

private class SubmitUserCoroutine(
	private val repository: UserUnitsState,
	private val user: User
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		repository.onUserUpdated(user)
	}
}
