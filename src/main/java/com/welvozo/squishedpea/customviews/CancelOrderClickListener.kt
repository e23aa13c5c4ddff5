/*
 * Maps a clicked button of a cancel-order sheet to a listener callback by index (0 primary, 1
 * secondary, any other close), then dismisses the sheet in every case, even when no listener is
 * set.
 */
package com.welvozo.squishedpea.customviews

import android.view.View

class CancelOrderClickListener(
    val owner: CancelOrderBottomSheetFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                owner.listeners?.onPrimaryButtonClicked()

                owner.dismiss()
            }
            1 -> {
                owner.listeners?.onSecondaryButtonClicked()

                owner.dismiss()
            }
            else -> {
                owner.listeners?.onCloseClicked()

                owner.dismiss()
            }
        }
    }
}
