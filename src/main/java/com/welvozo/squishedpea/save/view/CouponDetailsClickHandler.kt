/*
 * Runs one of three actions on the coupon details fragment, chosen by the caseIndex given at
 * construction. Cases 0 to 4 return the fragment's viewModelFactory. Case 5 fetches the qualifying
 * products and logs a click. Any other index sends the user to login or to loyalty card creation,
 * or starts adding the coupon. The fragment is read at each invoke, so every call sees its current
 * view model and coupon.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.orEmptyString
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

/**
 * caseIndex stays fixed for the life of the instance, so each callback gets its own instance.
 */
internal class CouponDetailsClickHandler(private val fragment: CouponDetailsFragment, private val caseIndex: Int) :
   Function0<Any?> {

   override fun invoke(): Any? {
      return when (caseIndex) {
         0 -> {
            /* Cases 0-4 supply the view model factory */
            CouponDetailsFragment.defaultIndex
            fragment.viewModelFactory
         }
         1 -> {
            CouponDetailsFragment.defaultIndex
            fragment.viewModelFactory
         }
         2 -> {
            CouponDetailsFragment.defaultIndex
            fragment.viewModelFactory
         }
         3 -> {
            CouponDetailsFragment.defaultIndex
            fragment.viewModelFactory
         }
         4 -> {
            CouponDetailsFragment.defaultIndex
            fragment.viewModelFactory
         }
         5 -> {
            /* "Show More": loads the qualifying products and logs the click */
            CouponDetailsFragment.defaultIndex
            with(fragment.couponDetailsViewModel) {
               // The product list is read when the click happens, so the fetch uses whatever the
               // view model holds at that moment.
               val productIds = qualifyingProducts
               fetchProducts(productIds)
            }

            // pageType falls back through orEmptyString when the fragment has no coupon.
            AnalyticsHelper.logClick(
                text = "Show More".lowercase(),
                linkName = "Show More",
                pageType = fragment.coupon?.id.orEmptyString(),
                featureName = "Coupon Details - Qualifying Products",
                componentType = "coupon"
            )
            // The action cases return Unit, so only cases 0 to 4 give the caller a useful value.
            Unit
         }
         else -> {
            /* Requires a logged-in user with a loyalty card number before adding the coupon */
            CouponDetailsFragment.defaultIndex
            with(fragment.couponDetailsViewModel) {
               // Login is checked before the loyalty card, so a logged-out user never reaches the
               // card check.
               if (!userSession.isUserLoggedIn) {
                  fragment.navigateWithDirections(
                     CouponDetailsFragmentDirections.actionCouponDetailsFragmentToLoginFragment()
                  )
               } else {
                  // A null card number becomes "" through orEmpty, so null and empty both lead to
                  // the create-card screen.
                  val isLoyaltyEmpty = loyaltyCardNumber.value.orEmpty().isEmpty()
                  if (isLoyaltyEmpty) {
                     val storeId = linkLoyaltyId.value.orEmptyString()
                     fragment.navigateWithDirections(
                        CouponDetailsFragmentDirections.actionCouponDetailsFragmentToCreateLoyaltyCardFragment(
                           storeId
                        )
                     )
                  } else {
                     // This is reached only when the user is logged in and the card number is
                     // non-empty.
                     startAddCoupon()
                  }
               }
            }
            Unit
         }
      }
   }
}
