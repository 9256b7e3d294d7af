package com.brinetia.hex.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brinetia.common.util.storage.PreferenceStore
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.model.models.User
import com.brinetia.hex.viewModel.PlaySessionViewModel
import kotlinx.coroutines.launch

/**
 * Hosts Hex: reads the stored flag, identifies the user, logs them in and shows the Hex layout
 * (terms sheet, progress sticker, milestone sheet) for the user the login returns.
 */
class HexActivity : ComponentActivity() {

    // The stored flag: Hex shows only while it is on, hideHex(permanent = true) turns it off
    var prefEnabled = true

    // How the sticker starts
    val hexState = HexState()

    // Starts the play session once the terms are done
    val hexLoader = HexLoader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            HexActivityInitCoroutine(this@HexActivity).invoke(this)
            if (prefEnabled) {
                LaunchHexCoroutine(this@HexActivity).invoke(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hexLoader.resume(this)
    }

    // A touch shows the player is still here: the session goes on, and after a pause it is tracked as resumed
    override fun onUserInteraction() {
        super.onUserInteraction()
        hexLoader.resume(this)
    }

    override fun onStop() {
        hexLoader.pause(this)
        super.onStop()
    }

    /**
     * Logs the user in and shows Hex for them; a failed login (already tracked by the login) shows nothing.
     */
    suspend fun launch() {
        val user = UserRepository().login(this)
        ShowHexCallback(this).invoke(user)
        // Terms accepted on an earlier start: the play session starts now (without them its loop ends at once, the terms load it again)
        if (user != null) {
            hexLoader.load(this)
        }
    }

    fun showHex(user: User) {
        setContent {
            HexThemeComposable(user, this)
        }
    }

    /**
     * Takes the Hex layout off the screen and stops the play session; [permanent] keeps it off on the next starts too.
     */
    fun hideHex(permanent: Boolean = false) {
        if (permanent) {
            prefEnabled = false
        }
        lifecycleScope.launch {
            hexLoader.unload(this@HexActivity)
            setContent { }
            if (permanent) {
                PreferenceStore.putBoolean(this@HexActivity, HEX_ENABLED_KEY, false)
            }
        }
    }

    companion object {
        const val HEX_ENABLED_KEY = "hex_enabled"
    }
}

/**
 * How the sticker starts.
 *
 * @param position its position on the screen (a null coordinate: the screen's start / top edge)
 * @param iconUrl the url of its icon image (null: the built-in sticker image)
 * @param size its size in dp
 * @param enabled whether it can be dragged and shows the tutorial hint
 */
class HexState(
    val position: Pair<Dp?, Dp?> = Pair(null, null),
    val iconUrl: String? = null,
    val size: Float = 56f,
    val enabled: Boolean = true,
)

/**
 * Runs the play session of the activity: it reports the play time and hands every user that comes back to the layout.
 */
class HexLoader {

    private var playSession: PlaySessionViewModel? = null

    // Called on each path through the terms and after the login: a session that runs goes on
    fun load(activity: HexActivity) {
        val viewModel = playSession ?: ViewModelProvider(activity)[PlaySessionViewModel::class.java].also {
            it.userLiveData.observe(activity, ShowHexCallback(activity))
            playSession = it
        }
        if (!viewModel.isSessionActive()) {
            viewModel.startSession(activity)
        }
    }

    // Back in the foreground: the session ended in the background starts again
    fun resume(activity: HexActivity) {
        playSession?.let {
            load(activity)
            it.resumeSession(activity)
        }
    }

    // To the background: a running session ends
    fun pause(activity: HexActivity) {
        playSession?.takeIf { it.isSessionActive() }?.endSession(activity)
    }

    fun unload(activity: HexActivity) {
        pause(activity)
        playSession?.userLiveData?.removeObservers(activity)
        playSession = null
    }
}
