/*
 * Dismisses the owning bottom sheet when clicked; index 0 and every other index run the same
 * dismiss call.
 */
package com.welvozo.squishedpea.customviews

import android.view.View

class AccountDeletionClickListener(
    val owner: AccountDeletionNoticeBottomSheet,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                owner.dismiss()
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
