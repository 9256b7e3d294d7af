/*
 * Draws a full-width banner with rounded corners that shows a decorative icon beside start-aligned
 * body text on the theme's secondary accent colour, and includes a themed preview. The caller
 * supplies the text, the painter and an optional outer modifier. The icon is always a 25 dp
 * square.
 */
package com.brinetia.ui.view.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinetia.hex.R
import com.brinetia.hex.ThemeColors
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.text.BodyText

@Composable
public fun Callout(
  description: AnnotatedString,
  icon: Painter,
  modifier: androidx.compose.ui.Modifier = Modifier,
) {
  // The caller's modifier is applied first, so its size limits hold before the width fill, clip,
  // background and inner padding. Clipping before the background makes the fill keep the 8 dp
  // corners.
  Row(
    modifier = modifier.
      fillMaxWidth().
      clip(RoundedCornerShape(8.dp)).
      background(ThemeColors.getSecondaryAccent(MaterialTheme.colors)).
      padding(
        horizontal = 24.dp,
        vertical = 16.dp,
      ),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With a null contentDescription, screen readers skip the icon, so only the text carries the
    // meaning.
    Image(
      painter = icon,
      contentDescription = null,
      modifier = Modifier.size(25.dp).align(Alignment.CenterVertically),
    )
    Spacer(Modifier.width(16.dp))
    // Start alignment keeps wrapped lines flush left even though the row centres its children.
    BodyText(description, textAlign = TextAlign.Start)
  }
}

@Composable
public fun NoticePreview() {
  // UiTheme supplies the MaterialTheme.colors that the accent background reads.
  UiTheme {
    Callout(AnnotatedString("Some description"), painterResource(id = R.drawable.ui_icon_warning))
  }
}
