/*
 * Parameterless lambda that returns the Long value zero on every call.
 */
package com.brinetia.ui.view.bottomsheet

internal val ZeroLongSupplier = { 0L }
