/*
 * Holds one composable lambda, created once and reused, that renders Stepper with fixed arguments
 * value 4 and range 2.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object StepperSingletons {
  val lambda1: ComposableLambda = composableLambdaInstance(
    key = -316335466,
    tracked = false,
    block = @Composable {
      Stepper(
        value = 4,
        range = 2
      )
    }
  )
}
