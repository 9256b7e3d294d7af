/*
 * Two reusable composable lambdas, each built once: lambda1 renders PlayButton with its defaults,
 * lambda2 draws the play triangle image.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brinetia.hex.R

object PlayButtonSingletons {
  val lambda1: ComposableLambda = composableLambdaInstance(
    key = 2120972480,
    tracked = false,
    block = @Composable {
      PlayButton()
    }
  )

  val lambda2: ComposableLambda = composableLambdaInstance(
    key = -628298788,
    tracked = false,
    block = @Composable {
      // Decorative image with no content description; start padding exceeds end by 4 dp, nudging
      // the triangle 2 dp toward the end, while Fit keeps its aspect ratio inside the padded area.
      Image(
        painter = painterResource(id = R.drawable.ui_button_play_triangle),
        contentDescription = null,
        modifier = Modifier.padding(
          start = 22.dp,
          top = 20.dp,
          end = 18.dp,
          bottom = 20.dp
        ),
        contentScale = ContentScale.Fit
      )
    }
  )
}
