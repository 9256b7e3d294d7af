package com.brinetia.ui.view.button

/** Click handler used by the pressable button preview; does nothing. */
internal val NoOpSuspendLambda: suspend () -> Unit = {}
