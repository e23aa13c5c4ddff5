/*
 * Ends the offer-activated sequence: when the fade-out started by OfferActivatedListener finishes,
 * the activate-offer layout is set to GONE so it stops taking space, and the adapter redraws the
 * card's fulfill-online text.
 */
package com.welvozo.squishedpea.rewards.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.welvozo.squishedpea.databinding.CardSpecialOfferDetailsInfoBinding

class ButtonFadeOutListener(private val fragment: SpecialOfferDetailsFragment, private val binding: CardSpecialOfferDetailsInfoBinding) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.activateOfferLayout.layoutActivateOffer.visibility = View.GONE
        fragment.specialOfferProductAdapter.bindFulfillOnlineText(binding = binding)
    }
}
