package com.brinetia.hex.view.compose.onboarding

internal suspend fun SuspendConversionReference(function: () -> Unit) =
    invokeCallback(function)
