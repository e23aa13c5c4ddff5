/*
 * Handles the two buttons on the scan screen: caseIndex 0 toggles the clicked view's selected
 * state and then refreshes the flashlight, and any other value dismisses the scanner.
 */
package com.welvozo.squishedpea.registration.view

import android.view.View

class ScanLoyaltyCardClickListener(
    private val fragment: ScanLoyaltyCardFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                onFlashlightClick(fragment, v)
            }
            else -> {
                onCloseClick(fragment, v)
            }
        }
    }

    companion object {
        private fun onFlashlightClick(fragment: ScanLoyaltyCardFragment, it: View?) {
            // The selected flag is flipped before updateFlashlightVisibility is called; a null
            // view throws.
            it!!.isSelected = !it.isSelected
            fragment.updateFlashlightVisibility()
        }

        private fun onCloseClick(fragment: ScanLoyaltyCardFragment, it: View?) {
            fragment.dismiss()
        }
    }
}
