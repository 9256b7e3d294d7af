/*
 * Suspending block that, when run, asks the captured UrlCheckViewModel to validate the captured
 * url with the captured context.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Context
import com.brinetia.hex.viewModel.UrlCheckViewModel

internal class MilestoneLoadSuspendLambda(private val viewModel: UrlCheckViewModel, private val context: Context, private val url: String) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.validateUrl(context, url)
    }

}
