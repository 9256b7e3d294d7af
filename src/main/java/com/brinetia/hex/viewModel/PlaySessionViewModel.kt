package com.brinetia.hex.viewModel

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.common.api.model.ApiResult
import com.brinetia.hex.DailySessionTracker
import com.brinetia.hex.HexEvents
import com.brinetia.hex.TimeConversions
import com.brinetia.hex.PlaySession
import com.brinetia.hex.api.model.ConfigFetcher
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tracks foreground time per play session and reports it. startSession must run before
 * reportSession, because playSession is lateinit and would throw if read before it is set.
 */
class PlaySessionViewModel : ViewModel() {
    val userLiveData = MutableLiveData<User>(null)

    // Current play session, replaced each time it is reported
    private lateinit var playSession: PlaySession

    // Last time the app was in the foreground
    private var lastSeenTime = SystemClock.elapsedRealtime()

    // Grace period after the timeout in which a pause is still tracked
    private val resetDelay = TimeConversions.secondsToMillis(3)

    // Time till the session is ended + considered a resume
    private val sessionTimeout = TimeConversions.secondsToMillis(60)

    // Started by [startSession]
    private var sessionJob: Job? = null

    fun setUser(user: User?) {
        this.userLiveData.value = user
    }

    fun startSession(context: Context) {
        this.playSession = PlaySession(context.packageName)

        // Scheduled job begins
        this.sessionJob?.cancel()
        // The previous job is cancelled first so only one polling loop runs per view model.
        this.sessionJob = viewModelScope.launch {
            userPollingLoop(context, this@PlaySessionViewModel)
        }
    }

    fun endSession(context: Context) {
        AnalyticsTracker(context).trackEvent(HexEvents.timeTrackingStop())
        // isSessionActive turns false once this job is cancelled, so a later resume does not track
        // a resumed event.
        this.sessionJob?.cancel()
    }

    fun resumeSession(context: Context) {
        // If the session already timed out, track resume
        if (SystemClock.elapsedRealtime() - this.lastSeenTime > this.sessionTimeout
            && this.isSessionActive()
        ) {
            AnalyticsTracker(context).trackEvent(HexEvents.addTimeResumed())
        }

        this.lastSeenTime = SystemClock.elapsedRealtime()
    }

    fun isSessionActive(): Boolean {
        return this.sessionJob?.isActive == true
    }

    fun getResetDelay(): Long = getResetDelay(this)

    suspend fun reportSession(context: Context): User? = reportSession(context, this)

    fun getUserLiveDataOf(): MutableLiveData<User> = getUserLiveDataOf(this)

    companion object {
        /**
         * Sends current play session to the server and awaits a user response
         * - Creates new session
         * - Decides whether to save daily session to resend later, or report it directly.
         *   > Save when the config is unavailable.
         *   > Report immediately when the config is available.
         *
         *   See [DailySessionTracker] for more details.
         *
         * @param context the current application context
         *
         * @return User? the user object updated after session is uploaded.
         *                      Returns null on timeout, when the session is saved for later,
         *                      or on an API error.
         */
        suspend fun reportSession(context: Context, viewModel: PlaySessionViewModel): User? {
            // Retrieve current session
            viewModel.playSession.end()
            // The new session is built from the ended one before the field is replaced, so
            // reporting does not stop tracking.
            val currentPlaySession = PlaySession(viewModel.playSession)

            // Create new session for tracker
            viewModel.playSession = PlaySession(context.packageName)

            // Session timeout: user not sent
            if (SystemClock.elapsedRealtime() - viewModel.lastSeenTime > viewModel.sessionTimeout) {
                // A pause is tracked only when the gap is over the timeout but within timeout plus
                // resetDelay, that is 60000 < gap <= 63000 ms. A gap of 62000 gives 59000 <= 60000
                // and is tracked. A gap of 64000 gives 61000 and is not.
                if (SystemClock.elapsedRealtime() - viewModel.lastSeenTime - viewModel.resetDelay
                    <= viewModel.sessionTimeout
                ) {
                    AnalyticsTracker(context).trackEvent(HexEvents.addTimePaused())
                }

                // On timeout the ended play session is neither saved nor sent.
                return null
            }

            // If config is unavailable, save just current play session
            if (!ConfigFetcher.instance.isAvailable(context)) {
                // The saved session is merged into the next report through takeCurrentSession.
                DailySessionTracker.trackPlaySession(currentPlaySession)

                AnalyticsTracker(context).trackEvent(HexEvents.addTimeSaved(
                    DailySessionTracker.currentSession?.getDailyTime() ?: 0))

                return null
            }

            // Merge previous daily session w/ current play session, if any.
            // Clear daily session
            val session = DailySessionTracker.takeCurrentSession()
                ?.addPlaySession(currentPlaySession) ?: currentPlaySession.toDailySession()

            // If available, wait for API response and return user
            val userResult =
                ConfigFetcher.instance.addTime(context, session)

            return when (userResult) {
                is ApiResult.ApiError -> {
                    AnalyticsTracker(context).trackEvent(
                        HexEvents.addTimeFail(userResult))

                    null
                }
                is ApiResult.ApiSuccess -> {
                    // User properties are registered only on success. On error, null is returned
                    // and userLiveData is left as it was.
                    AnalyticsTracker(context).registerUserProperties(
                        userResult.data.user)

                    userResult.data.user
                }
            }
        }

        fun getUserLiveDataOf(viewModel: PlaySessionViewModel): MutableLiveData<User> {
            return viewModel.userLiveData
        }

        fun getResetDelay(viewModel: PlaySessionViewModel): Long {
            return viewModel.resetDelay
        }
    }
}
