/*
 * Holds two preview lambdas that show the milestone sheet for the same 170 of 200 units, one at
 * milestone 0 and one at milestone 1, with a no-op action.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User

internal object ComposableSingletons {
    val previewLambdaOne: @Composable () -> Unit = {
        showMilestoneBottomSheet(
            user = User(
                units = 170,
                maxUnits = 200,
                milestone = 0
            ),
            onAction = {}
        )
    }

    val previewLambdaTwo: @Composable () -> Unit = {
        showMilestoneBottomSheet(
            user = User(
                units = 170,
                maxUnits = 200,
                milestone = 1
            ),
            onAction = {}
        )
    }
}
