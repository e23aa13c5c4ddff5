/*
 * Routes a two-argument callback to one of many fragment handlers, picked by the caseId fixed at
 * construction. Each branch casts the stored fragment and both arguments to the types it expects,
 * so a caseId paired with the wrong fragment or argument types fails with ClassCastException only
 * when the callback runs. Several branches receive a String key plus a Bundle, read one entry from
 * the Bundle and act on it. Other branches receive a clicked item and its position, or a picked
 * option, and forward them to the fragment's view model, its navigation or its analytics. caseId
 * values 0 through 12 each have their own branch, and any other value runs the
 * DeliveryAddressConfirmationFragment branch.
 */
package com.welvozo.squishedpea.account.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.model.data.OrderHistoryData
import com.welvozo.squishedpea.account.viewmodel.OrderHistoryViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.checkout.view.CheckoutPaymentFragment
import com.welvozo.squishedpea.listing.data.model.normalized
import com.welvozo.squishedpea.listing.view.BmsmDetailFragment
import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.methodselector.view.DeliveryAddressFragment
import com.welvozo.squishedpea.methodselector.view.PickupAddContactFragment
import com.welvozo.squishedpea.orderstatus.view.OrderStatusFragment
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.rewards.view.MyRewardsFragment
import com.welvozo.squishedpea.rewards.view.RewardsCardFragment
import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel
import com.welvozo.squishedpea.save.view.CouponSearchFragment
import com.welvozo.squishedpea.save.view.CouponSortFilterFragment
import com.welvozo.squishedpea.save.view.StorefrontFragment
import com.welvozo.squishedpea.save.view.WeeklyAdSearchFragment
import com.welvozo.squishedpea.shop.view.FilterOptionsMenuDialogFragment
import com.welvozo.squishedpea.timeslot.view.DeliveryAddressConfirmationFragment
import com.welvozo.squishedpea.type.OrderHistorySort
import com.welvozo.squishedpea.type.UserPreferenceKey
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.toStringOrEmpty

/**
 * Two-argument callback shared by several fragments; [caseId] selects which fragment's handler runs.
 */
class FragmentLambdaDispatcher(
    val fragment: Fragment,
    val caseId: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Both arguments arrive untyped; the casts in each branch below are the only check on what
     * callers pass.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (caseId) {
            0 -> {
                val myOrdersFragment = fragment as MyOrdersFragment
                // The cast checks only that the value is an ArrayList, not that its elements are
                // Strings, so a wrong element type surfaces later where the list is read.
                val filterType: ArrayList<String> = first as ArrayList<String>
                val sortBy: OrderHistorySort = second as OrderHistorySort
                val viewModelLazy: Lazy<OrderHistoryViewModel> = myOrdersFragment.viewModelLazy
                viewModelLazy.value
                val orderHistoryListAdapter = myOrdersFragment.orderHistoryListAdapter
                // Completed orders are replaced by a loading shimmer until the filtered list arrives
                val orders = orderHistoryListAdapter.currentList.toMutableList()
                // Completed entries are gathered into a separate list and removed afterwards,
                // because removing from orders while looping over it would throw
                // ConcurrentModificationException.
                val completedOrders = ArrayList<OrderHistoryData.CompletedOrderHistory>()
                for (value in orders) {
                    if (value is OrderHistoryData.CompletedOrderHistory) {
                        completedOrders.add(value)
                    }
                }
                orders.removeAll(completedOrders)
                // Exactly one shimmer is appended after the kept entries. For example, [Active A,
                // Completed B, Completed C] becomes [Active A, CompletedOrderShimmer].
                orders.addAll(listOf(OrderHistoryData.CompletedOrderShimmer))
                // A new list instance is submitted, so the adapter compares it against its current
                // list rather than receiving the same mutated object.
                orderHistoryListAdapter.submitList(orders)
                viewModelLazy.value.applyFilterAndSort(filterType, sortBy)
            }
            1 -> {
                val checkoutFragment = fragment as CheckoutPaymentFragment
                val key: String = first as String
                val value: Bundle = second as Bundle
                val result: PaymentMethodDetails?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result = value.getParcelable(
                        "SELECTED_PAYMENT_METHOD",
                        PaymentMethodDetails::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    val parcelable = value.getParcelable<Parcelable?>("SELECTED_PAYMENT_METHOD")
                    result = if (parcelable is PaymentMethodDetails) parcelable else null
                }
                // If the entry is missing or has the wrong type, the current payment selection is
                // left unchanged.
                if (result != null) {
                    checkoutFragment.paymentViewModel.selectPaymentMethod(result)
                }
            }
            2 -> {
                val bmsmFragment = fragment as BmsmDetailFragment
                val productId = first as String
                second as Int
                bmsmFragment.navigateToProductDetail(productId)
            }
            3 -> {
                val deliveryFragment = fragment as DeliveryAddressFragment
                val key: String = first as String
                val value: Bundle = second as Bundle
                // Only the presence of a "CAPSID" string is checked, not its value. Case 4 applies
                // the same rule to the pickup contact screen.
                if (value.getString("CAPSID") != null) {
                    deliveryFragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_global_send_gift_card_option))
                }
            }
            4 -> {
                val pickupFragment = fragment as PickupAddContactFragment
                val key: String = first as String
                val value: Bundle = second as Bundle
                if (value.getString("CAPSID") != null) {
                    pickupFragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_global_send_gift_card_option))
                }
            }
            5 -> {
                val orderStatusFragment = fragment as OrderStatusFragment
                val selectedCarType: String = first as String
                val selectedCarColor: String = second as String
                // _binding is null once the fragment's view is gone. The progress bar is shown
                // only when the binding, its layout and the bar all exist, but the preference
                // update below is sent either way.
                val binding = orderStatusFragment._binding
                if (binding != null) {
                    val progressBarLayout = binding.progressBarLayout
                    if (progressBarLayout != null) {
                        val progressBar = progressBarLayout.progressBar
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE)
                        }
                    }
                }
                val preferences = ArrayList<UserPreferenceUpdateData>()
                // The first argument is the car type and the second is the car colour, but the
                // colour preference is added to the list first.
                preferences.add(UserPreferenceUpdateData(UserPreferenceKey.PICKUP_CAR_COLOR, selectedCarColor))
                preferences.add(UserPreferenceUpdateData(UserPreferenceKey.PICKUP_CAR_TYPE, selectedCarType))
                orderStatusFragment.viewModel.updateUserPreferences(preferences)
            }
            6 -> {
                // The offer click and its position go to a function on MyRewardsFragment's type.
                // The position may be null.
                MyRewardsFragment.onLoyaltyOfferClick(
                    fragment as MyRewardsFragment,
                    first as GetBonusOffersListQuery.LoyaltyOffersV2,
                    second as Int?
                )
            }
            7 -> {
                val rewardsFragment = fragment as RewardsCardFragment
                val key: String = first as String
                val value: Bundle = second as Bundle
                val result: PaymentMethodDetails?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result = value.getParcelable(
                        "SELECTED_PAYMENT_METHOD",
                        PaymentMethodDetails::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    val parcelable = value.getParcelable<Parcelable?>("SELECTED_PAYMENT_METHOD")
                    result = if (parcelable is PaymentMethodDetails) parcelable else null
                }
                // When no payment method is found, nothing is updated.
                result?.let {
                    val rewardsCardViewModel = rewardsFragment.rewardsCardViewModel
                    // The view model's selection and payment state are set before the fragment's
                    // own fields, which are then derived from the same method.
                    rewardsCardViewModel.selectedPaymentMethod = it
                    rewardsCardViewModel.paymentState.setValue(RewardsCardViewModel.PaymentState.Method(it))
                    rewardsFragment.paymentId = it.id
                    rewardsFragment.cardType = it.cardType.toStringOrEmpty()
                    rewardsFragment.maskedNumber = it.number.toStringOrEmpty()
                    rewardsFragment.paymentIdText = rewardsFragment.paymentId.toString()
                    rewardsFragment.selectedPaymentId = rewardsFragment.paymentId
                    // paymentIdText was just set to paymentId.toString(), so the first two
                    // arguments carry the same text; an id of 42 sends "42" and "42".
                    rewardsFragment.rewardsCardViewModel.updatePaymentMethod(
                        rewardsFragment.paymentId.toString(),
                        rewardsFragment.paymentIdText,
                        rewardsFragment.cardType,
                        rewardsFragment.maskedNumber
                    )
                    // The method is shown only after the view model and the fragment fields hold
                    // it.
                    rewardsFragment.showPaymentMethod(it)
                }
            }
            8 -> {
                val couponSearchFragment = fragment as CouponSearchFragment
                val categoryId = first as Int
                val categoryName = second as String
                // The category id and name are returned under the "SEARCH_CATEGORY" type.
                couponSearchFragment.returnSearchResult(
                    "SEARCH_CATEGORY",
                    categoryId = categoryId,
                    categoryName = categoryName
                )
            }
            9 -> {
                val sortFilterFragment = fragment as CouponSortFilterFragment
                // Both values are nullable, so a null sort key or value is passed through to
                // applySortFilter as it is.
                val key: Int? = first as Int?
                val value: String? = second as String?
                sortFilterFragment.couponsViewModel.applySortFilter(key, value)
                // The count is read after applySortFilter, so it reflects the selection just
                // applied.
                sortFilterFragment.updateFilterCount(sortFilterFragment.couponsViewModel.selectedFilterCount)
            }
            10 -> {
                val frag = fragment as StorefrontFragment
                val weeklyAdProduct = first as GetWeeklyAdItemsQuery.Product
                val position = second as Int
                // The navigating flag and the selected product are set before navigation to the
                // weekly ad details destination starts.
                frag.storefrontViewModel.isNavigatingToDetails = true
                frag.storefrontViewModel.setSelectedProduct(weeklyAdProduct.normalized())
                frag.findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_weeklyAdSearchDetailsFragment))
                // The home store bottom sheet is hidden only if the view binding still exists.
                val homeStoreBottomSheetLayout = frag._binding?.bottomSheetBinding?.bottomSheetContainer
                if (homeStoreBottomSheetLayout != null) {
                    homeStoreBottomSheetLayout.setVisibility(View.GONE)
                }
                frag.epsilonViewModel.b("weeklyad", frag.requireActivity().getPackageName(), Utility.getDeviceId(frag.requireActivity()), Utility.getAppVersion(frag.requireActivity()))
                val storefrontViewModel = frag.storefrontViewModel
                val product = weeklyAdProduct.normalized()
                // The click is logged with the product's position in the grid and a site location
                // built from Savings, WeeklyAd and GridView.
                val siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Savings, Category.WeeklyAd, Component.GridView.toStringOrEmpty())
                storefrontViewModel.logProductClick(product, position, siteLocation, frag.getString(2132017678), Component.GridView.toStringOrEmpty(), "weekly ad deal")
            }
            11 -> {
                val searchFragment = fragment as WeeklyAdSearchFragment
                val query: String = first as String
                val type: String = second as String
                // The keyword and the keyword-search flag are set before setSearchResult is
                // called.
                searchFragment.viewModel.searchKeyword = query
                searchFragment.viewModel.isKeywordSearch = true
                searchFragment.setSearchResult()
            }
            12 -> {
                // The second argument must be a no-argument function; the selected option id may
                // be null.
                FilterOptionsMenuDialogFragment.onOptionSelected(
                    fragment as FilterOptionsMenuDialogFragment,
                    first as Int?,
                    second as Function0<Unit>
                )
            }
            else -> {
                // Every caseId outside 0 to 12 ends up here. The fields are filled only when the
                // Bundle holds "isLoggedIn" as true; a missing key counts as false.
                val confirmationFragment = fragment as DeliveryAddressConfirmationFragment
                val key: String = first as String
                val value: Bundle = second as Bundle
                if (value.getBoolean("isLoggedIn", false)) {
                    confirmationFragment.populateFields()
                }
            }
        }
    }
}
