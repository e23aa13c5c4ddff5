/*
 * Chains the second step of the offer-activated animation. When the fade-in of the success mark
 * ends, it waits 800 ms, then fades the activate-offer layout to alpha 0 over 600 ms.
 * ButtonFadeOutListener receives the end of that fade.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import com.welvozo.squishedpea.databinding.CardSpecialOfferDetailsInfoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OfferActivatedListener(private val fragment: SpecialOfferDetailsFragment, private val binding: CardSpecialOfferDetailsInfoBinding) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        // Runs on Main because animate() touches views; the view's lifecycle cancels it once the
        // screen's view is destroyed.
        val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
        owner.lifecycleScope.launch {
            delay(800L)
            binding.activateOfferLayout.layoutActivateOffer.animate().alpha(0f).setDuration(600)
                .setListener(ButtonFadeOutListener(fragment = fragment, binding = binding))
        }
    }
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
