/*
 * Wraps the milestone content in a BrinetiaBottomSheet driven by the caller's state and logs an
 * analytics event whenever the sheet is shown.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.brinetia.hex.HexEvents
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.ui.view.bottomsheet.BrinetiaBottomSheet

@Composable
internal fun MilestoneBottomSheet(
    state: ModalBottomSheetState,
    user: User,
) {
    val context = LocalContext.current

    // Keyed on visibility, so the effect reruns on each change but logs only when the sheet has
    // become visible, once per showing.
    LaunchedEffect(state.isVisible) {
        state.let {
            if (it.isVisible) {
                AnalyticsTracker(context).trackEvent(HexEvents.milestoneShow())
            }
        }
    }

    // The sheet's dismiss callback is passed on as onAction.
    BrinetiaBottomSheet(state) { onDismiss ->
        showMilestoneBottomSheet(
            user = user,
            onAction = onDismiss
        )
    }
}
