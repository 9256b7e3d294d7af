/*
 * Draws a 20 dp back-arrow icon, tinted with the theme's onBackground color, that runs the
 * caller's callback when tapped; the preview function shows it inside UiTheme with a callback that
 * does nothing.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brinetia.hex.R
import com.brinetia.ui.style.UiTheme

/**
 * UiTheme supplies the colors that the icon's tint reads, and the empty callback makes a tap in
 * the preview do nothing.
 */
@Composable
fun BackButtonPreview() {
    UiTheme {
        BackButton(onBackPressed = {})
    }
}

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    // Padding comes after clickable, so the touch area is 52 dp square (16 + 20 + 16) while the
    // drawn icon stays 20 dp. The unbounded ripple can spread past that area.
    Image(
        painter = painterResource(R.drawable.ui_icon_back_arrow),
        contentDescription = null,
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = { onBackPressed() }
            )
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .size(20.dp),
        colorFilter = ColorFilter.tint(
            MaterialTheme.colors.onBackground,
            blendMode = BlendMode.SrcIn
        )
    )
}
