/*
 * Maps an integer variant to one action on HomeFragment and returns its result as an Any?.
 * Variants 0 to 7, 10 and 11 return the fragment's viewModelFactory. Variant 8 returns the view
 * model's pickupTimeSelection and variant 9 returns its allBogo. Variants 12 to 18 run local
 * helpers that navigate and log analytics. Variant 19 and every other value call openAllSales.
 */
package com.welvozo.squishedpea.home.ui

import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

// Variants 0 to 11 supply values for HomeFragment; the others run navigation actions.
class HomeFragmentActionFunction(private val fragment: HomeFragment, val variant: Int) :
    Function0<Any?> {
    /**
     * Inside with(fragment), unqualified names such as navigateToUri, parentFragmentManager and
     * homeViewModel resolve against HomeFragment. The value of the when at the end becomes the
     * return value.
     */
    override fun invoke(): Any? = with(fragment) {

        fun navigatetoAllCouponFragments() {
            navigateToUri(Uri.parse("app://AllCouponsFragment"), null)
            AnalyticsHelper.logClick(
                customerSelectedItem = "View All Coupons",
                value = "View All Coupons",
                nIntent = "Home"
            )
        }

        fun onNavigateToPickupTimeSelection() {
            // The sheet is shown on the parent fragment manager, tagged with the fragment's name.
            val bottomMethodSelectorBottomSheet = MethodSelectorBottomSheet(true)
            bottomMethodSelectorBottomSheet.show(parentFragmentManager, this.fragmentName)

            // The user's selection from the sheet comes back through HomeFragmentCallback with
            // variant 11.
            bottomMethodSelectorBottomSheet.onSelectionListener = HomeFragmentCallback(fragment, 11)
        }

        fun onNavigateToPastPurchases() {
            AnalyticsHelper.logClick(
                customerSelectedItem = "view all past purchases from tile click",
                value = "View All Past Purchases",
                eventName = "Past Purchases",
                nIntent = "Home - Past Purchases",
                nOCC = "account"
            )
            // Here the click is logged first and navigation follows. navigatetoAllCouponFragments
            // does these two steps in the opposite order.
            navigateToUri(DeeplinkConstant.pastPurchasesUri(false), null)
        }

        fun onNavigateAllOffers() {
            // Navigates by a fixed action id that carries no arguments, then logs the click.
            navigateWithDirections(ActionOnlyNavDirections(2131362140))

            AnalyticsHelper.logClick(
                customerSelectedItem = "view all shop & earn offers",
                value = "view all",
                nIntent = "home tab - shop & earn offers"
            )
        }

        fun onNavigateSearchIntent() {
            navigateToUri(DeeplinkConstant.productSearchUri(), null)

            AnalyticsHelper.logClick(
                customerSelectedItem = "search intent",
                value = "Search Products",
                eventName = "Search Products",
                nIntent = "Home"
            )
        }


        fun onNavigateSearchScanIntent() {
            AnalyticsHelper.logClick(
                customerSelectedItem = "search scan intent",
                searchTerm = "",
                value = "Search Scan (icon)",
                eventName = "Search Scan",
                nIntent = "Home",
                nOCC = "search"
            )

            navigateToUri(
                Uri.Builder()
                    .scheme("app")
                    .authority("ProductBarcodeScannerDialogFragment")
                    .build(),
                null
            )
        }

        // Variants 12 to 19 and the else branch call functions, so invoke returns whatever those
        // return: Unit for the local helpers. Variants 13 and 14 both open the method selector
        // sheet.
        when (variant) {
            0, 1 -> viewModelFactory
            2 -> viewModelFactory
            3 -> viewModelFactory
            4 -> viewModelFactory
            5 -> viewModelFactory
            6 -> viewModelFactory
            7 -> viewModelFactory
            8 -> homeViewModel.pickupTimeSelection
            9 -> homeViewModel.allBogo
            10 -> viewModelFactory
            11 -> viewModelFactory
            12 -> navigatetoAllCouponFragments()
            13 -> onNavigateToPickupTimeSelection()
            14 -> onNavigateToPickupTimeSelection()
            15 -> onNavigateToPastPurchases()
            16 -> onNavigateAllOffers()
            17 -> onNavigateSearchIntent()
            18 -> onNavigateSearchScanIntent()
            19 -> openAllSales()
            else -> openAllSales()
        }
    }

}
