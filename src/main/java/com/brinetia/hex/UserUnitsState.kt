/*
 * Holds Compose state for the user: the current user, the units gained in the latest update, the
 * last milestone seen and a loading flag. onUserUpdated works out the gain, raises showMilestone
 * when the milestone changes, and then stores the new user.
 */
package com.brinetia.hex

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.model.models.User

internal class UserUnitsState(
    val context: Context,
    initialUser: User,
    private val showMilestone: () -> Unit,
) {
    private val userState = mutableStateOf(initialUser)
    val user by userState

    private val lastUnitsState = mutableStateOf(initialUser.units)

    private val unitsEarnedState = mutableStateOf(0)
    val unitsEarned by unitsEarnedState

    private val milestoneState = mutableStateOf(initialUser.milestone)

    /**
     * Starts as whatever isOnboarded returns. refresh raises it, and declineTerms sets it back to
     * isOnboarded. Nothing here lowers it after acceptTerms returns.
     */
    private val loadingState = mutableStateOf(UserRepository.isOnboarded(context))
    val loading by loadingState

    suspend fun refresh() {
        loadingState.value = true
        UserRepository.acceptTerms(context)
    }

    // The terms sheet went away: the sticker follows the stored terms (a decline stores nothing, the sheet asks again next start)
    fun declineTerms() {
        loadingState.value = UserRepository.isOnboarded(context)
    }

    fun onUserUpdated(updatedUser: User) {
        val updatedUnits = updatedUser.units
        // The gain is capped: with a last value of 80 and a new value of 120 against a max of 100,
        // the gain is 20. The last value then stores 120 uncapped, so a repeat of 120 gives -20
        // and unitsEarned keeps 20.
        val unitsProgress = updatedUnits.coerceAtMost(updatedUser.maxUnits) - lastUnitsState.value
        if (unitsProgress > 0) {
            unitsEarnedState.value = unitsProgress
        }
        if (updatedUser.milestone != milestoneState.value) {
            milestoneState.value = updatedUser.milestone
            // This runs before userState is replaced, so the callback still sees the previous
            // user.
            showMilestone()
        }

        userState.value = updatedUser
        lastUnitsState.value = updatedUnits
    }
}
