/*
 * Builds the Hex screen as a full-size box holding the terms sheet, the progress sticker with its
 * tutorial while the shared UserUnitsState reports loading, and the milestone sheet. One
 * remembered UserUnitsState feeds the sticker and the milestone sheet, and its callback opens that
 * sheet. Coroutine work started from callbacks runs in a scope tied to this composition.
 */
package com.brinetia.hex.view.compose

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.hex.HexEvents
import com.brinetia.hex.UserUnitsState
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.view.compose.milestone.MilestoneBottomSheet
import com.brinetia.hex.view.compose.onboarding.LaunchBottomSheet
import com.brinetia.hex.view.compose.progress.ProgressStickerWithTutorial
import com.brinetia.ui.view.bottomsheet.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Top level composable function that displays
 *
 *      - the onboarding bottom sheet
 *      - the Hex tutorial
 *      - the Milestone Bottom Sheet
 */
@Composable
fun HexLayout(
    user: User,
    stickerInitialPosition: Pair<Dp?, Dp?>,
    stickerIcon: String?,
    stickerSize: Float,
    showTutorial: Boolean,
    onTermsComplete: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Both stay null until the first layout pass, and only that first measured size is kept, so
    // later resizes do not update them.
    var layoutWidth by remember { mutableStateOf<Dp?>(null) }
    var layoutHeight by remember { mutableStateOf<Dp?>(null) }

    // The milestone callback and the sticker click both open this one state, and
    // MilestoneBottomSheet shows it.
    val sheetState = rememberBottomSheetState(null)

    val helper = rememberHexLayoutState(
        context = context,
        user = user,
        onMilestoneReached = { scope.launch { sheetState.show() } },
    )

    // When the sheet state invokes this lambda, it runs declineTerms and then onTermsComplete, in
    // that order, in the composition's scope.
    val termsSheetState = rememberBottomSheetState {
        scope.launch {
            helper.declineTerms()
            onTermsComplete()
        }
    }

    // Asks for the terms as long as the user has no sticker yet
    LaunchedEffect(Unit) {
        if (!helper.loading) {
            termsSheetState.show()
        }
    }
    // Keyed on user, so each new User restarts the effect and is forwarded to the state object
    // that remember kept from the first call.
    LaunchedEffect(user) {
        helper.onUserUpdated(user)
    }

    Box(
        Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                if (layoutWidth == null) {
                    // Pixels become Dp at the current density, so 1080 px at density 3 gives
                    // 360.dp.
                    layoutWidth = with(density) { coordinates.size.width.toDp() }
                }
                if (layoutHeight == null) {
                    layoutHeight = with(density) { coordinates.size.height.toDp() }
                }
            }
    ) {
        LaunchBottomSheet(
            state = termsSheetState,
            onAccept = {
                AnalyticsTracker(context).trackEvent(HexEvents.termsAccepted())
                scope.launch {
                    // Inside one coroutine these run in sequence: refresh the state, close the
                    // sheet, then report completion.
                    helper.refresh()
                    termsSheetState.hide()
                    onTermsComplete()
                }
            }
        )

        if (helper.loading) {
            // A missing coordinate becomes 0.dp before conversion to pixels, so (16.dp, null) at
            // density 2 becomes (32f, 0f).
            ProgressStickerWithTutorial(
                layoutState = helper,
                width = layoutWidth,
                height = layoutHeight,
                stickerInitialPosition = with(density) { (stickerInitialPosition.first ?: 0.dp).toPx() to (stickerInitialPosition.second ?: 0.dp).toPx() },
                stickerIcon = stickerIcon,
                stickerSize = stickerSize,
                tutorialEnabled = showTutorial,
                onClick = {
                    AnalyticsTracker(context).trackEvent(HexEvents.tutorialShown())
                    scope.launch { sheetState.show() }
                }
            )
        }

        // Takes the user from the state object, not from the parameter.
        MilestoneBottomSheet(
            state = sheetState,
            user = helper.user
        )
    }
}

/**
 * remember has no keys, so the state is built once with its first context, user and callback;
 * noinline lets the constructor store the lambda.
 */
@Composable
private inline fun rememberHexLayoutState(
    context: Context,
    user: User,
    noinline onMilestoneReached: () -> Unit,
): UserUnitsState = remember { UserUnitsState(context, user, onMilestoneReached) }
