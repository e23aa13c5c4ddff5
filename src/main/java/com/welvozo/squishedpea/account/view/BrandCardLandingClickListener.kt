/*
 * Click listeners for the card landing screen. Each navigates with the card number from the
 * fragment's nav args: one to the card-and-alt-id destination, the other to the
 * update-loyalty-account destination. Both run in the fragment's scope, so navArgs and
 * navigateWithDirections resolve on it.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class BrandCardLandingClickListener(
    private val fragment: BrandCardLandingFragment
) : View.OnClickListener {
    override fun onClick(view: View): Unit = fragment.run {
        navigateWithDirections(
            BrandCardLandingFragmentDirections.actionBrandCardLandingFragmentToBrandCardAndAltIdFragment(
                navArgs.cardNumber
            )
        )
    }
}

class BrandCardLandingClickListener2(private val fragment: BrandCardLandingFragment) : View.OnClickListener {
    override fun onClick(view: View): Unit = fragment.run {
        navigateWithDirections(
            BrandCardLandingFragmentDirections.actionBrandCardLandingFragmentToUpdateLoyaltyAccountFragment(
                navArgs.cardNumber
            )
        )
    }
}
