/*
 * Circular dots: Dot fills a CircleShape Surface with color, DotStroke keeps it transparent and
 * draws only a circular border; DotPreview renders inside UiTheme.
 */
@file:JvmName("DotKt")

package com.brinetia.ui.view.drawable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.UiTheme

@Preview
@Composable 
public fun DotPreview() {
  UiTheme(
    content = dotPreviewContent()
  )
}

@JvmName("Dot")
@Composable 
public fun Dot(modifier: Modifier, color: Color) {
  Surface(
    modifier = modifier,
    shape = CircleShape,
    color = color,
    content = dotContent()
  )
}

@Composable 
public fun DotStroke(
  modifier: Modifier,
  color: Color,
  width: Dp = 2.dp,
) {
  // The border is appended after the caller's modifier and drawn inside its bounds; a 10 dp dot
  // with the default 2 dp width leaves a 6 dp transparent centre.
  Surface(
    modifier = modifier.border(
      border = BorderStroke(width, color),
      shape = CircleShape
    ),
    shape = CircleShape,
    color = Color.Transparent,
    content = dotStrokeContent()
  )
}
