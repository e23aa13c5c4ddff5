// Stand-in for a Material Components type of later versions than the build's (1.4.0): drawing work
// handed a canvas.
package com.google.android.material.canvas

object CanvasCompat {
    fun interface CanvasOperation {
        fun run(canvas: android.graphics.Canvas)
    }
}
