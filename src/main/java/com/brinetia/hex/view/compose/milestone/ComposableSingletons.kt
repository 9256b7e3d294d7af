package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User

internal object ComposableSingletons {
    val previewLambdaOne: @Composable () -> Unit = {
        showMilestoneBottomSheet(
            user = User(
                units = 170,
                unitsGoal = 200,
                milestonesCompleted = 0
            ),
            onAction = {}
        )
    }

    val previewLambdaTwo: @Composable () -> Unit = {
        showMilestoneBottomSheet(
            user = User(
                units = 170,
                unitsGoal = 200,
                milestonesCompleted = 1
            ),
            onAction = {}
        )
    }
}
