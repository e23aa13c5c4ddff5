/*
 * Collapses the bonus bottom sheet of BonusOfferDetailsFragment and hides its container on click.
 * Types 0 and 1 act only when the sheet is expanded. Any other type collapses and hides it
 * whatever state the sheet is in.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.databinding.BonusBottomsheetBinding

// Shared click listener of the bonus offer bottom sheet; type selects the action.
class BonusOfferDetailsClickListener(val bonusOfferDetailsFragment: BonusOfferDetailsFragment,
val binding: BonusBottomsheetBinding, val type: Int,) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bottomSheetBehavior = bonusOfferDetailsFragment.bottomSheetBehavior
        when (type) {
            0, 1 -> {
                // Types 0 and 1 leave a sheet that is collapsed, dragging or settling untouched,
                // and its container keeps its visibility.
                if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.vgBonusBottomsheet.visibility = View.GONE
                }
            }
            else -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.vgBonusBottomsheet.visibility = View.GONE
            }
        }
    }

}
