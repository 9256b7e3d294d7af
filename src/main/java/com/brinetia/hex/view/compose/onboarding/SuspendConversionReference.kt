package com.brinetia.hex.view.compose.onboarding

/**
 * Adapts a plain callback to a suspend signature; it runs immediately.
 */
internal suspend fun SuspendConversionReference(function: () -> Unit) =
    invokeCallback(function)

// Runs a plain callback where a suspending one is expected
internal suspend fun invokeCallback(callback: () -> Unit) = callback()
