package com.welvozo.squishedpea.save.view

import android.view.View
import androidx.core.view.isVisible
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponLoadingState
import com.welvozo.squishedpea.save.data.model.PublicationLoadingState
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

/**
 * Applies what the savings screen's view model publishes to its views: the weekly ad flyers
 * (loading, the flyer row, or the error tile), the coupon carousel's tiles and its loading state,
 * and a guest's clip (sign-in).
 * Values of other kinds change nothing. The coupon button opens the rewards card, where the clipped
 * coupons are scanned.
 */
class SaveResultResolver(private val fragment: SaveFragment) {

    /** The offer a deep link into the savings screen pointed at, until a screen returns here. */
    var deeplinkAssociatedOffer: String? = null

    fun resolveResultData(data: Any?) {
        val binding = fragment._binding ?: return
        when (data) {
            is PublicationLoadingState.Loading -> {
                binding.weeklyAd.weeklyAdRecycler.visibility = View.GONE
                binding.weeklyAd.errorTile.root.visibility = View.GONE
            }

            is PublicationLoadingState.Success -> {
                fragment.weeklyAdCarouselAdapter.submitList(data.flyers)
                binding.weeklyAd.weeklyAdRecycler.isVisible = data.flyers.isNotEmpty()
                binding.weeklyAd.errorTile.root.isVisible = data.flyers.isEmpty()
            }

            is PublicationLoadingState.Failure -> {
                binding.weeklyAd.weeklyAdRecycler.visibility = View.GONE
                binding.weeklyAd.errorTile.root.visibility = View.VISIBLE
            }

            is CouponLoadingState.Loading -> binding.couponCarousel.progressLayout.progressBar.visibility = View.VISIBLE

            is CouponLoadingState.Loaded -> {
                binding.couponCarousel.progressLayout.progressBar.visibility = View.GONE
                fragment.couponAdapter.submitList(data.coupons)
            }

            is CouponLoadingState.Failed, is CouponLoadingState.Error ->
                binding.couponCarousel.progressLayout.progressBar.visibility = View.GONE

            // Acted on once: the screen's next view asks for the carousel again (Loading) before it observes this.
            is CouponLoadingState.SignIn -> fragment.navigateWithDirections(SaveFragmentDirections.actionWithoutArgs())

            is List<*> -> fragment.couponAdapter.submitList(data.filterIsInstance<CouponCarouselItem>())
        }
    }

    fun resolveNavigation() {
        fragment.navigateToUri(DeeplinkConstant.rewardCardUri())
    }
}
