/*
 * Composable that hands user data, the maximum progress, the level-up text, size and start/top
 * padding unchanged to userProgressEntry, keeping no state or logic of its own.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.brinetia.hex.model.models.User

@Composable
internal fun UserProgressScreen(
    user: User,
    progressMax: Int,
    peopleToLevelUp: String,
    heightDp: Dp,
    widthDp: Dp,
    paddingStartDp: Dp,
    paddingTopDp: Dp,
    modifier: Modifier
) {
    // Every argument is forwarded by name, so the callee alone decides how progressMax and the
    // sizes are used.
    userProgressEntry(
        user = user,
        progressMax = progressMax,
        peopleToLevelUp = peopleToLevelUp,
        heightDp = heightDp,
        widthDp = widthDp,
        paddingStartDp = paddingStartDp,
        paddingTopDp = paddingTopDp,
        modifier = modifier
    )
}
