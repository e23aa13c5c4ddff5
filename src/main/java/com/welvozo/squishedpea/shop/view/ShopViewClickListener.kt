/*
 * Routes clicks from shopping-list, past-purchase, filter, sales, store-search, time-slot, coupon
 * and barcode-tracking code through one View.OnClickListener, with the integer action given at
 * construction choosing the branch. Each branch casts target and payload to the exact types it
 * expects. It then dismisses dialogs, toggles panels, fires adapter or view-model callbacks,
 * navigates, or logs analytics. The listener keeps no state of its own: everything it reads or
 * changes lives in the objects passed in. Callers must pair each action number with that branch's
 * target and payload types, or the cast throws when the click arrives.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.elralix.model.CitrusBannerXData
import com.elralix.utils.CitrusUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.BottomsheetShoplistUpdatedBinding
import com.welvozo.squishedpea.databinding.BottomsheetSwapSaveBinding
import com.welvozo.squishedpea.databinding.ItemCouponResultBinding
import com.welvozo.squishedpea.databinding.LayoutBrandFilterBinding
import com.welvozo.squishedpea.databinding.LayoutCategoriesFilterBinding
import com.welvozo.squishedpea.databinding.LayoutNutritionFilterBinding
import com.welvozo.squishedpea.databinding.LayoutPastPurchasesSortByBinding
import com.welvozo.squishedpea.databinding.LayoutPickupAndShippingFilterBinding
import com.welvozo.squishedpea.databinding.LayoutSustainabilityFilterBinding
import com.welvozo.squishedpea.databinding.ProductListItemFooterBinding
import com.welvozo.squishedpea.databinding.SpecialProductApiFailureMsgCardBinding
import com.welvozo.squishedpea.fragment.CartItem
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.view.adapter.CouponClickParams
import com.welvozo.squishedpea.shop.view.adapter.FilterOptionsMenuAdapter
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.view.adapter.ShopSalesCategoryAdapter
import com.welvozo.squishedpea.shop.view.adapter.ShopSalesProductListAdapter
import com.welvozo.squishedpea.store.view.adapter.StoreSearchAdapter
import com.welvozo.squishedpea.timeslot.view.TimeSlotSelectorFragment
import com.welvozo.squishedpea.timeslot.view.adapter.SlotItemData
import com.welvozo.squishedpea.timeslot.view.adapter.TimeSlotSelectorItemAdapter
import com.welvozo.squishedpea.timeslot.viewmodal.itemId
import com.welvozo.squishedpea.utils.CouponVisibilityParams
import com.welvozo.squishedpea.utils.CustomSnackbar
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri
import com.welvozo.squishedpea.utils.nullToEmpty
import com.welvozo.squishedpea.view.EcommerceParam
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.frameworks.barcode.tracking.BarcodeTrackingModule

/**
 * Shared [View.OnClickListener] whose [action] selects the click handler to run.
 *
 * @param action index of the click handler
 * @param target first object the handler works on
 * @param payload second object the handler works on
 * */
class ShopViewClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * The when matches action by value, so the order of the branches does not matter: 19 to 22
     * appear out of sequence but each is reached only by its own number. The view argument is read
     * only by action 20; every other branch ignores which view was clicked.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Action 0 expects an AlertDialog and a DeleteOptionsMenuDialogFragment. The dialog
            // closes first, then the fragment's view model clears the shopping list.
            0 -> {
                val dialog = target as AlertDialog
                val instance = payload as DeleteOptionsMenuDialogFragment
                dialog.dismiss()
                instance.viewModel.clearShoppingList()
            }

            // Action 1 closes the swap-and-save bottom sheet in PastPurchasesFragment and puts the
            // screen back as it was before the sheet opened.
            1 -> {
                val binding = target as BottomsheetSwapSaveBinding
                val instance = payload as PastPurchasesFragment

                val behavior = BottomSheetBehavior.from(binding.swapSaveBottomSheet)
                // The sheet is hidden before isHideable is switched off, because
                // BottomSheetBehavior does not move to STATE_HIDDEN while it is not hideable.
                // Turning it off afterwards stops the user from swiping the sheet away on its own.
                behavior.state = BottomSheetBehavior.STATE_HIDDEN

                behavior.isHideable = false
                binding.swapSaveContainer.visibility = View.GONE
                binding.apply {
                    swapSaveContainer.background = null
                }

                // Resetting the swap adapter's selection to 0 means the next time the sheet opens,
                // it starts on the first option rather than the last one picked.
                instance.swapSaveAdapter.selectedPosition = 0

                (instance.requireActivity() as MainActivity).bottomNavigationView.visibility =
                    View.VISIBLE
            }

            // Action 2 handles a tap on a banner ad. If ctaLink is null, nothing happens at all,
            // not even click tracking.
            2 -> {
                val data = target as CitrusBannerXData
                val instance = payload as PastPurchasesFragment
                // An empty citrusAdId skips the click report but still opens the link. The
                // external-link field's value, or an empty string when no field has that id, is
                // passed through to the shared ad-click handler.
                data.ctaLink?.let { ctaLink ->
                    if (data.citrusAdId.isNotEmpty()) {
                        instance.citrusViewModel.getElraLixClick(data.citrusAdId)
                    }
                    CitrusUtils.handleCitrusAdClick(
                        instance,
                        ctaLink.toAbsoluteUri("https://grocery.example/"),
                        data.additionalFields
                            .firstOrNull { it.id == "external-link" }?.value.orEmpty(),
                        PastPurchasesFragment::class.java.simpleName
                    )
                }
            }

            // Action 3 dismisses the updated-shopping-list sheet, but only when its behaviour
            // reports STATE_EXPANDED. A null behaviour or a sheet in any other state is left
            // untouched. The click is logged either way.
            3 -> {
                val instance = target as ShoppingListFragment
                val binding = payload as BottomsheetShoplistUpdatedBinding
                val behavior = instance.bottomSheetBehavior

                // The coordinator layout is hidden before the collapse so the sheet does not stay
                // drawn while it animates down. Every step here goes through safe calls, so a
                // destroyed binding is skipped without error.
                if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    instance._binding?.bottomSheetShopListUpdated?.coordinatorLayout?.visibility = View.GONE
                    instance.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                // The button text is used as both link text and link id; nullToEmpty turns a
                // missing text into an empty string.
                AnalyticsHelper.logClick(
                linkText = binding.tvAction.text.nullToEmpty(),
                linkId = binding.tvAction.text.nullToEmpty(),
                siteLocation = "shopping list - updated shopping list modal"
                )
            }

            // Action 4 is the Yes button of the clear-list confirmation. The dialog is dismissed
            // before the view model clears the list, and the analytics event is logged last.
            4 -> {
                val dialog = target as AlertDialog
                val instance = payload as ShoppingListFragment

                dialog.dismiss()
                instance.shoppingListViewModel.clearShoppingList()

                AnalyticsHelper.logClick(
                    "clear entire shopping list", siteLocation = "Shopping List", linkText = "Yes", linkId = "Yes",
                )
            }

            // Actions 5 to 9 share one accordion pattern for the brand, nutrition, categories,
            // pickup-and-shipping and sustainability sections. A visible section collapses and its
            // arrow points down. A hidden one first asks the fragment to collapse every section,
            // then opens itself with the arrow pointing up, so at most one section is left open by
            // these branches.
            5 -> {
                val binding = target as LayoutBrandFilterBinding
                val instance = payload as SortFilterConfigurationFragment
                binding.linearLayoutBrandFilters.also { layout ->
                    if (layout.isVisible) {
                        // beginDelayedTransition must be called before the visibility change so
                        // AutoTransition can capture the starting layout and animate to the new
                        // one.
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        // collapseFilterSections runs before this section turns visible; calling
                        // it afterwards could also close the section being opened.
                        instance.collapseFilterSections()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.VISIBLE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_up)
                    }
                }
            }
            6 -> {
                val binding = target as LayoutNutritionFilterBinding
                val instance = payload as SortFilterConfigurationFragment
                binding.linearLayoutNutritionFilters.also { layout ->
                    if (layout.isVisible) {
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        instance.collapseFilterSections()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.VISIBLE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_up)
                    }
                }
            }
            7 -> {
                val binding = target as LayoutCategoriesFilterBinding
                val instance = payload as SortFilterConfigurationFragment
                binding.linearLayoutCategoriesFilters.also { layout ->
                    if (layout.isVisible) {
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        instance.collapseFilterSections()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.VISIBLE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_up)
                    }
                }
            }
            8 -> {
                val binding = target as LayoutPickupAndShippingFilterBinding
                val instance = payload as SortFilterConfigurationFragment
                binding.linearLayoutPickupAndShippingFilters.also { layout ->
                    if (layout.isVisible) {
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        instance.collapseFilterSections()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.VISIBLE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_up)
                    }
                }
            }
            9 -> {
                val binding = target as LayoutSustainabilityFilterBinding
                val instance = payload as SortFilterConfigurationFragment
                binding.linearLayoutSustainabilityFilters.also { layout ->
                    if (layout.isVisible) {
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        instance.collapseFilterSections()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        layout.visibility = View.VISIBLE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_up)
                    }
                }
            }
            // Action 10 follows the same accordion pattern for the sort-by radio group, with one
            // addition. The current-sort label is shown only while the radio group is hidden, so
            // the chosen option stays readable when the list of options is closed.
            10 -> {
                val binding = target as LayoutPastPurchasesSortByBinding
                val instance = payload as SortFilterConfigurationFragment
                binding.rgSortBy.also { radioGroup ->
                    if (radioGroup.isVisible) {
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.tvCurrentSortOption.visibility = View.VISIBLE
                        radioGroup.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        // Here the transition starts before collapseFilterSections, so the
                        // collapse of the other sections is animated together with this one
                        // opening.
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        instance.collapseFilterSections()
                        binding.tvCurrentSortOption.visibility = View.GONE
                        radioGroup.visibility = View.VISIBLE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_up)
                    }
                }
            }

            // Action 11 marks the tapped row as selected in the filter options menu and redraws
            // the list at once. The same redraw is handed to onOptionSelected as a callback, so
            // the list can be refreshed again when the selection has been handled.
            11 -> {
                val instance = target as FilterOptionsMenuAdapter
                val holder = payload as FilterOptionsMenuAdapter.ViewHolder

                instance.selectedPosition = holder.absoluteAdapterPosition
                instance.notifyDataSetChanged()
                instance.onOptionSelected(instance.selectedPosition) { instance.notifyDataSetChanged() }
            }
            // Action 12 is the footer of the past-purchases list. It blocks further taps on the
            // container and swaps the show-more text for a progress bar before asking the adapter
            // to retry. If onRetry is null, the footer stays in its loading look.
            12 -> {
                val binding = target as ProductListItemFooterBinding
                val instance = payload as PastPurchasesAdapter

                binding.container.isClickable = false
                binding.showMore.tvShowMore.visibility = View.GONE
                binding.showMore.pbShowMore.visibility = View.VISIBLE
                instance.onRetry?.invoke()
            }
            // Action 13 passes the tapped sales category to onCategoryClick. It does nothing when
            // the callback is unset or the holder no longer has a position.
            13 -> {
                val instance = target as ShopSalesCategoryAdapter
                val viewHolder = payload as ShopSalesCategoryAdapter.ShopSalesCategoryViewHolder
                instance.onCategoryClick?.let {
                    val position = viewHolder.absoluteAdapterPosition
                    // absoluteAdapterPosition is NO_POSITION (-1) while the holder is being
                    // removed or rebound. Indexing currentList with it would throw, so such taps
                    // are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        it.invoke(instance.currentList[position])
                    }
                }
            }
            // Action 14 is the retry button on the special-products failure card. It invokes
            // onSortClick, then hides both the message and the retry button.
            14 -> {
                val instance = target as ShopSalesProductListAdapter
                val binding = payload as SpecialProductApiFailureMsgCardBinding
                instance.onSortClick?.invoke()
                binding.layoutSpecialProductsApiFailureMsg.visibility = View.GONE
                binding.btnRetry.visibility = View.GONE
            }
            // Action 15 hands the tapped service location to onStoreSelected; if no callback is
            // set, the tap does nothing.
            15 -> {
                val instance = target as StoreSearchAdapter
                val location = payload as GetServiceLocationsQuery.Location
                instance.onStoreSelected?.invoke(location)
            }

            // Action 16 leaves the time-slot selector, but only while the fragment is still added.
            // This avoids calling findNavController or setFragmentResult on a detached fragment.
            16 -> {
                val instance = target as TimeSlotSelectorFragment
                val previousFragment = payload as String
                if (instance.isAdded) {
                    // Arriving from store search or the delivery-address screen saves the checkout
                    // destination instead of popping back. Any other previousFragment value, for
                    // example "cart", navigates up.
                    if ((previousFragment == "storeSearch") || (previousFragment == "DeliveryAddressFragment")) {
                        instance.saveCheckoutDestination();
                    } else {
                        instance.findNavController().navigateUp()
                    }
                    // In both cases the fragment result under key_back_to_all_sales carries
                    // IsFromPDP from the nav arguments, so the listener on that key learns whether
                    // the flow began on a product page.
                    val result = bundleOf("IsFromPDP" to instance.navArgs.isFromPDP)
                    instance.setFragmentResult("key_back_to_all_sales", result)
                }
            }

            // Action 17 removes cart items that clash with slot restrictions. The payload may be
            // null, so the cast is to a nullable list.
            17 -> {
                val instance = target as TimeSlotSelectorFragment
                val removeCartItem = payload as List<GetTimeSlotsQuery.SlotRestrictionInfo?>?

                val param = EcommerceParam(
                    type = instance.getString(R.string.analytics_type_event_purchase_already_in_cart),
                    orderNumber = instance.viewModel.orderNumber ?: "",
                    orderType = instance.viewModel.order.orderId.nullToEmpty(),
                    method = instance.getString(R.string.leaving_page_reached),
                    error = instance.headerText,
                    error_id = instance.serviceLabel,
                    store_id = AnalyticsHelper.padWithZero(instance.viewModel.storeId)
                )
                // This ecommerce event is logged unconditionally, before and apart from the
                // removal event below. The store id is zero-padded by AnalyticsHelper.
                MainActivityAnalyticsHelper.logEcommerce(param = param)

                // Report the cart items that are removed because of the slot restrictions
                if (removeCartItem != null) {
                    val viewModel = instance.viewModel
                    val siteLocation = instance.headerText
                    val subtotal = viewModel.cartRepository.cartDetails?.subtotal
                    // The remove_from_cart event needs a non-null list and a known cart subtotal.
                    // If either is missing, no removal event is sent, but the delete below still
                    // runs.
                    if (subtotal != null) {
                        val value = subtotal.toDouble()
                        val order = viewModel.order
                        val basketId = order.basketId.nullToEmpty()
                        val locationId =
                            viewModel.serviceLocationRepository.selectedServiceLocation?.locationId.nullToEmpty()
                        val transactionId = order.orderId
                        val items = ArrayList<Bundle>()
                        val eventParams = mutableMapOf(
                            "currency" to "USD",
                            "site_location" to siteLocation,
                            "value" to value,
                            "basket_id" to basketId,
                            "transaction_id" to transactionId
                        )
                        // Each restriction entry becomes one item bundle. For example, two entries
                        // give two bundles and a single event whose value is the whole subtotal,
                        // not a per-item price. A null entry still adds a bundle, with an empty
                        // item_id and a null item_name.
                        for (info in removeCartItem) {
                            val bundle = Bundle()
                            bundle.putString("item_id", info?.itemId.nullToEmpty())
                            bundle.putString("item_name", info?.name)
                            bundle.putString("currency", "USD")
                            // location_id is left out of every bundle when no service location is
                            // selected, rather than sent as an empty string.
                            if (locationId.isNotEmpty()) {
                                bundle.putString("location_id", locationId)
                            }
                            items.add(bundle)
                        }
                        AnalyticsHelper.logEcommerceEvent(eventParams, items, "remove_from_cart")
                    }
                }

                // The delete runs last, so the analytics above still read the subtotal from before
                // the removal. It receives the list as given, null included.
                instance.viewModel.deleteCartItem(removeCartItem)
            }

            // Action 18 forwards the tapped slot's timeSlot to onSlotClick.
            18 -> {
                val instance = target as TimeSlotSelectorItemAdapter
                val slotItem = payload as SlotItemData.Item
                instance.onSlotClick?.invoke(slotItem.timeSlot)
            }

            // Action 21 reports a coupon tap on a cart item, along with the position stored in the
            // bind data rather than a live adapter position.
            21 -> {
                val instance = target as CouponBindData
                val cartItem = payload as CartItem
                instance.onCartItemCouponClick?.invoke(cartItem, instance.position)
            }

            // Action 22 is the snackbar action. The snackbar is dismissed before navigating, so it
            // is not left over the shopping list screen.
            22 -> {
                val instance = target as CustomSnackbar
                val activity = payload as MainActivity
                instance.snackbar.dismiss()
                activity.navController.navigate(DeeplinkConstant.shoppingListUri())
            }

            // Action 20 forwards a coupon click only when couponId is non-null; without an id the
            // tap does nothing.
            20 -> {
                val params = target as CouponVisibilityParams
                val binding = payload as ItemCouponResultBinding
                // isButtonClick is true only when the clicked view's id equals btnClipCoupon's id.
                // A null view makes the comparison false, which reports the tap as a non-button
                // click.
                if (params.couponId != null) {
                    params.onBtnCouponClick?.invoke(
                        CouponClickParams(
                            couponClipState = params.couponClipState,
                            couponId = params.couponId,
                            position = params.position,
                            hasCoupon = params.hasCoupon,
                            isCoupon = params.isCoupon,
                            bmsmPodGroupId = params.bmsmPodGroupId,
                            bmsmTiers = params.bmsmTiers,
                            isButtonClick = view?.id == binding.btnClipCoupon.id,
                            isClipped = params.couponClipState.isClipped()
                        )
                    )
                }
            }

            // Action 19 reports a coupon tap on a product row, passing the product and the
            // position stored in the bind data.
            19 -> {
                val couponBindData = target as CouponBindData
                val productData = payload as ProductData
                couponBindData.onProductCouponClick?.invoke(productData, couponBindData.position)
            }

            else -> {
                // Every action value with no branch of its own falls through to here, including
                // negatives and numbers above 22. A wrong number therefore fails on these casts
                // instead of being ignored. The tracked barcode is wrapped in a one-entry map
                // under the key trackedBarcode and passed on.
                val instance = target as BarcodeTrackingModule
                val trackedBarcode = payload as TrackedBarcode
                val listener = instance.r0
                val event = mutableMapOf("trackedBarcode" to trackedBarcode.c())
                listener.f.a(listener.a, event)
            }
        }
    }
}
