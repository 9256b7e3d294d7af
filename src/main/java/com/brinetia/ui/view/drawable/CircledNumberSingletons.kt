/*
 * Holds one composable lambda, built once when the object initializes, that draws CircledNumber
 * showing 1 at a fixed 34 dp size.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CircledNumberSingletons {
  val lambda1: ComposableLambda = composableLambdaInstance(
    key = -1786880898,
    tracked = false,
    block = @Composable {
      // Size is fixed, so every use renders identically.
      CircledNumber(
        number = 1,
        modifier = Modifier.size(34.dp)
      )
    }
  )
}
