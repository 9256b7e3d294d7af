/*
 * Shows content only after a delay: a remembered flag starts false, a launched effect waits the
 * given milliseconds and then sets it, and AnimatedVisibility plays the enter transition.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun DelayedVisibility(
    modifier: Modifier = Modifier,
    duration: Long = 100,
    enter: EnterTransition = fadeIn() + expandIn(),
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val readiness = remember { mutableStateOf(false) }
    // Keyed on a constant, so the delay runs once each time this enters composition; a later
    // change of duration does not restart it.
    LaunchedEffect(true) {
        delay(duration)
        readiness.show()
    }
    AnimatedVisibility(
        visible = readiness.value,
        modifier = modifier,
        enter = enter
    ) {
        content()
    }
}

fun MutableState<Boolean>.show(){
    value = true
}
