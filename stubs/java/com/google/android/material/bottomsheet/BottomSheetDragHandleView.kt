// Stand-in for a Material Components view of later versions than the build's (1.4.0): the drag
// handle on top of a bottom sheet. p0 is the sheet's behavior, r0 whether an accessibility service
// is on, s0 whether a tap may collapse the sheet.
package com.google.android.material.bottomsheet

import android.content.Context
import android.view.View

class BottomSheetDragHandleView(context: Context) : View(context) {
    @JvmField var p0: BottomSheetBehavior<*> = BottomSheetBehavior<View>()
    @JvmField var r0 = false
    @JvmField var s0 = true
}
