/*
 * Singleton Function0 that does nothing, for places that need a callback but no effect.
 */
package com.brinetia.ui.view.animated

private object EmptyLambda : Function0<Unit> {
  override fun invoke() {
  }
}
