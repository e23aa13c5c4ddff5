/*
 * Acts as a no-argument callback for the past purchases fragment, with caseId choosing one of
 * thirteen behaviours. Cases 0 and 1 create adapters, and cases 2 through 8 each return the
 * fragment's viewModelFactory. Cases 9 through 11 and every other value perform navigation or a
 * view model request and return Unit. Each call reads the fragment's current state, so results
 * reflect the moment of invocation.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.shop.view.adapter.SponsorHorizontalAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesIntent
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class PastPurchasesFragmentAction(private val fragment: PastPurchasesFragment, private val caseId: Int) : Function0<Any> {
    override fun invoke(): Any {
       // Values outside 0–11, such as 12 or -1, all fall to the sort and filter branch.
       return when (caseId) {
            0 -> {
                val initialValue = PastPurchasesFragment.initialValue

                // A new adapter is built from remoteConfig on every invocation; nothing is cached
                // here.
                SponsoredProductAdapter(fragment.remoteConfig)
            }

           1 -> {
               val initialValue = PastPurchasesFragment.initialValue

               // The horizontal adapter wraps whatever sponsoredProductAdapter the fragment holds
               // at call time.
               SponsorHorizontalAdapter(fragment.sponsoredProductAdapter)
           }

           2 -> {
               val initialValue = PastPurchasesFragment.initialValue

               // Cases 2 through 8 are identical and hand back the same factory instance the
               // fragment holds.
               fragment.viewModelFactory
           }

           3 -> {
               val initialValue = PastPurchasesFragment.initialValue

               fragment.viewModelFactory
           }

           4 -> {
               val initialValue = PastPurchasesFragment.initialValue

               fragment.viewModelFactory
           }

           5 -> {
               val initialValue = PastPurchasesFragment.initialValue

               fragment.viewModelFactory
           }

           6 -> {
               val initialValue = PastPurchasesFragment.initialValue

               fragment.viewModelFactory
           }

           7 -> {
               val initialValue = PastPurchasesFragment.initialValue

               fragment.viewModelFactory
           }

           8 -> {
               val initialValue = PastPurchasesFragment.initialValue

               fragment.viewModelFactory
           }

           9 -> {
               val initialValue = PastPurchasesFragment.initialValue

               // Navigation to product search happens first, and then the click is logged with
               // fixed control and page names.
               fragment.navigateWithDirections(PastPurchasesFragmentDirections.actionToProductSearchFragment())
               AnalyticsHelper.logClick(
                   controlName = "click Search All Products",
                   controlText = "Search All Products",
                   pageName = "Past Purchases"
               )
               // Unit is returned explicitly so the branch satisfies the Function0<Any> return
               // type.
               Unit
           }

           10 -> {
               val initialValue = PastPurchasesFragment.initialValue

               // Asks the view model for the next set of items by sending the GetNextSetItems
               // intent.
               fragment.pastPurchasesViewModel.processIntent(PastPurchasesIntent.GetNextSetItems)
               Unit
           }

           11 -> {
               val initialValue = PastPurchasesFragment.initialValue

               fragment.popBackStackToDefault()
               Unit
           }

           else -> {
               val initialValue = PastPurchasesFragment.initialValue

               // The fragment's current purchase period becomes the argument of the sort and
               // filter screen.
               val selectedOption =
                   fragment.purchasePeriod.period
               fragment.navigateWithDirections(
                   PastPurchasesFragmentDirections.actionToSortFilterConfigurationFragment(
                       selectedOption
                   )
               )
               Unit
           }
        }
    }
}
