/*
 * Handles the two choices of a cart-updated dialog. Index 0 reports an update result and any other
 * index reports a discard result, both through CartUpdatedFragment.showResultMessage; the dialog
 * is then dismissed.
 */
package com.welvozo.squishedpea.customviews

import android.view.View
import com.welvozo.squishedpea.R

class CartUpdatedClickListener(
    val owner: CartUpdatedFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // The body fills the xx_your_order string with the lowercased update label. The
                // discard branch does the same with the discard-changes label.
                CartUpdatedFragment.showResultMessage(
                    owner,
                    owner.getString(R.string.yes_update),
                    owner.getString(R.string.xx_your_order, owner.getString(R.string.update).lowercase())
                )

                owner.dismiss()
            }
            else -> {
                CartUpdatedFragment.showResultMessage(
                    owner,
                    owner.getString(R.string.discard_changes),
                    owner.getString(R.string.xx_your_order, owner.getString(R.string.discard_changes).lowercase())
                )

                owner.dismiss()
            }
        }
    }
}
