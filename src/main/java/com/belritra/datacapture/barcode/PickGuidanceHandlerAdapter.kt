/*
 * Forwards the native callbacks for the initial hint, the move-closer hint and the loading popup
 * to a BarcodePickGuidanceHandler, passing on each show flag and text.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickGuidanceHandler
import com.belritra.datacapture.barcode.internal.module.pick.ui.NativeMsFulfillGuidanceHandler

internal class PickGuidanceHandlerAdapter(
    handler: PickGuidanceController
) : NativeMsFulfillGuidanceHandler() {
    /**
     * The controller is held as a BarcodePickGuidanceHandler, so only that interface's methods are
     * used.
     */
    private val handler: BarcodePickGuidanceHandler = handler

    override fun setInitialGuidance(show: Boolean, text: String) {
        handler.showInitialGuidance(show, text)
    }
    override fun setMoveCloserGuidance(show: Boolean, text: String) {
        handler.showMoveCloserGuidance(text, show)
    }
    override fun showLoadingPopup() {
        handler.showLoadingPopup()
    }

    override fun hideLoadingPopup() {
        handler.hideLoadingPopup()
    }
}
