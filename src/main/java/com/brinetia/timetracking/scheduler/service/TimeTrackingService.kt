/*
 * A periodic Android service that keeps one PlaySession for the package it tracks. onStartCommand
 * opens a new session whenever the intent names a different launched game, and every PING_PERIOD
 * tick runs sessionSyncTask, whose syncSession ends the session and, once the interval since
 * lastSyncTime has passed, closes it and installs a fresh one. onTick, onStartCommand and
 * onDestroy are synchronized on the instance so they do not interleave. clearSession and onDestroy
 * both reset the shared package, session and tracker fields.
 */
package com.brinetia.timetracking.scheduler.service

import android.app.Service
import android.content.Intent
import android.os.SystemClock
import com.brinetia.common.model.models.game.Game
import com.brinetia.hex.ForegroundUtils
import com.brinetia.hex.TimeConversions
import com.brinetia.hex.PeriodicService
import com.brinetia.hex.PlaySession
import com.brinetia.hex.ShimmerService
import com.brinetia.hex.TimeTrackingHelper
import com.brinetia.timetracking.util.AppForegroundTracker
import kotlinx.coroutines.runBlocking

internal class TimeTrackingService : PeriodicService() {

    companion object {
        /**
         * Written to currentPackage by clearSession and onDestroy; any launched package differing
         * from it counts as a new game in onStartCommand.
         */
        private const val NO_CURRENT_GAME = "noCurrentGame"
        private val INIT_DELAY: Long =
            TimeConversions.secondsToMillis(2)
        private val SESSION_TIMEOUT: Long =
            TimeConversions.secondsToMillis(20)
        private val SESSION_CHECK_INTERVAL =
            TimeConversions.secondsToMillis(8)
        private val SESSION_GRACE_PERIOD =
            TimeConversions.secondsToMillis(5)
        private val SESSION_TIMEOUT_CHECK =
            TimeConversions.secondsToMillis(60)
        private val SESSION_TIMEOUT_COOLDOWN =
            TimeConversions.secondsToMillis(90)
        /**
         * Interval used by sessionSyncTask: the session rolls over at most once per this span
         * since lastSyncTime.
         */
        private val SYNC_INTERVAL =
            TimeConversions.secondsToMillis(60)
        /**
         * Interval used by sessionResetTask, so a reset rolls the session over once two seconds
         * have passed since the last sync.
         */
        private val RETRY_DELAY =
            TimeConversions.secondsToMillis(2)
        private val NOTIFICATION_COOLDOWN =
            TimeConversions.secondsToMillis(60)
        private val TRACKING_TIMEOUT =
            TimeConversions.secondsToMillis(5)
        private val RESPONSE_TIMEOUT =
            TimeConversions.secondsToMillis(90)
        private val PING_PERIOD =
            TimeConversions.secondsToMillis(5)

        internal fun getCurrentPackage(service: TimeTrackingService): String? =
            service.currentPackage

        internal fun getSyncInterval(): Long = SYNC_INTERVAL

        internal fun getRetryDelay(): Long = RETRY_DELAY

        /**
         * Closes the session before dropping the reference so it is not left open, then resets the
         * package to the sentinel and the tracker to null.
         */
        internal fun clearSession(service: TimeTrackingService) {
            service.session?.close()
            service.currentPackage = NO_CURRENT_GAME
            service.session = null
            service.tracker = null
        }

        internal fun closeSession() {
        }

        /** Skips while the shimmer service runs; otherwise rolls the play session over once [interval] has passed since the last sync. */
        internal suspend fun syncSession(
            service: TimeTrackingService,
            packageName: String?,
            interval: Long
        ) {
            if (AppForegroundTracker.isServiceRunning(ShimmerService::class.java, service)) return
            // A known package, the sentinel included, ends the current session on every call,
            // before the interval check below.
            if (packageName != null) {
                if (service.sessionState == 2 && System.currentTimeMillis() < SESSION_GRACE_PERIOD) {
                    service.sessionState = 1
                }
                service.session?.end()
            }
            // Without a session there is nothing to roll over, so lastSyncTime stays unchanged.
            val currentSession = service.session ?: return
            // With interval 60000 and lastSyncTime T, a call at T+5000 returns here while one at
            // T+60000 continues; the initial 0 lets the first call through.
            if (System.currentTimeMillis() < service.lastSyncTime + interval) return
            // Stamped before the rollover so the next call measures its interval from this sync.
            service.lastSyncTime = System.currentTimeMillis()
            if (service.tracker == null) {
                TimeTrackingHelper.TimeTrackingHelperFactory.create(service)
                service.tracker = null
            }
            currentSession.close()
            PlaySession(currentSession)
            // The replacement takes the passed package name, or keeps the old session's name when
            // the package is null.
            service.session = PlaySession(packageName ?: currentSession.name)
            SystemClock.elapsedRealtime()
        }

        internal fun onGameLoaded(service: TimeTrackingService, game: Game?) {
            if (game == null) return
        }
    }

    /**
     * Null until a start command names a game, NO_CURRENT_GAME after a reset; both sync tasks pass
     * it to syncSession.
     */
    private var currentPackage: String? = null
    private var isForeground: Boolean = false
    /** [System.currentTimeMillis] of the last session sync. */
    private var lastSyncTime: Long = 0L
    private var sessionState: Int = 0
    /**
     * Replaced by onStartCommand and syncSession; closed and nulled by clearSession and onDestroy.
     */
    private var session: PlaySession? = null
    private var tracker: TimeTrackingHelper? = null

    /** Ticks every [PING_PERIOD]. */
    override fun getPeriodMillis(): Long = PING_PERIOD

    /** Runs on the timer's thread: syncs the play session (one at a time with the start command and destroy). */
    @Synchronized
    override fun onTick() {
        // runBlocking holds the timer thread and the instance lock until the sync finishes.
        runBlocking { sessionSyncTask(this@TimeTrackingService) }
    }

    override fun onCreate() {
        super.onCreate()
    }

    @Synchronized
    override fun onDestroy() {
        super.onDestroy()
        // Closed before the references are dropped below, so the session does not stay open.
        session?.close()
        val lastPackage = currentPackage
        if (isForeground && lastPackage != packageName) {
            lastPackage == NO_CURRENT_GAME
        }
        currentPackage = NO_CURRENT_GAME
        session = null
        tracker = null
    }

    @Synchronized
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        System.currentTimeMillis()
        // Refreshed on every start command, whether or not the intent names a game.
        isForeground = ForegroundUtils.isAppInForeground(this)

        // A null intent or a missing extra leaves the current session untouched.
        val launchedPackage = intent?.getStringExtra("launched_game_extra")
        // A newly launched game gets its own play session
        if (launchedPackage != null && launchedPackage != currentPackage) {
            // The previous session is closed before being replaced, so only one stays open.
            session?.close()
            currentPackage = launchedPackage
            session = PlaySession(launchedPackage)
        }

        // START_NOT_STICKY: after the system kills the process, the service is not recreated until
        // started again.
        return Service.START_NOT_STICKY
    }

}
