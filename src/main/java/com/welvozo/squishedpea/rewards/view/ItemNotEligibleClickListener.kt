/*
 * Maps a fixed action code to one of the dialog fragment's optional callbacks, then dismisses the
 * dialog.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View

/**
 * Click listener for ItemNotEligibleBottomSheetDialogFragment.
 */
class ItemNotEligibleClickListener(
    private val fragment: ItemNotEligibleBottomSheetDialogFragment,
    private val action: Int
) : View.OnClickListener {

    companion object {
        const val PRIMARY_ACTION = 0
        const val SECONDARY_ACTION = 1
    }

    override fun onClick(v: View) {
        // Any code other than 0 or 1 runs onDismiss, and a null callback is skipped, but dismiss
        // still runs.
        when (action) {
            PRIMARY_ACTION -> fragment.onPrimaryAction?.invoke()
            SECONDARY_ACTION -> fragment.onSecondaryAction?.invoke()
            else -> fragment.onDismiss?.invoke()
        }
        fragment.dismiss()
    }
}
