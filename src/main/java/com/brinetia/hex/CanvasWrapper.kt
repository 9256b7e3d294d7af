/*
 * Deprecated; takes a Canvas at construction but declares no members.
 */
package com.brinetia.hex

import android.graphics.Canvas

@Deprecated("Migrate UI to Compose")
class CanvasWrapper(canvas: Canvas)
