package com.brinetia.hex

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * The steps that turn Brinetia units into rewards, in order, as the milestone sheet lists them.
 */
fun getRedeemSteps(context: Context): List<AnnotatedString> =
    context.resources.getStringArray(R.array.hex_redeem_steps).map { AnnotatedString(it) }

/**
 * The Brinetia title logo for the current theme.
 */
val titleLogo: Int
    @Composable get() = getBrinetiaTitleLogo()
