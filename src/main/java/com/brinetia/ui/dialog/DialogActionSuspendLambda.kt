package com.brinetia.ui.dialog

/**
 * Suspending wrapper that runs [action] when invoked.
 *
 * @property action The function to execute when the action executes
 */
internal class DialogActionSuspendLambda(private val action: () -> Unit) :
    suspend () -> Unit {
    /**
     * Calls action directly; since action is not suspending, this never suspends.
     */
    override suspend fun invoke() {
        action()
    }
}
