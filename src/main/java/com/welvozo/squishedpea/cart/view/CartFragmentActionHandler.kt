/*
 * Dispatches two-argument callbacks from the cart screen by caseIndex. Each branch casts its
 * arguments to the types that case expects, then does one of these: opens a bottom sheet or
 * dialog, navigates, updates the cart through a view model, resizes carousel rows, or logs
 * analytics. All state is read from or written through the given CartFragment, whose fragment
 * manager and view models must be available when the callback is invoked. A cast that does not
 * match its case throws. Any index not listed, such as 5, goes to the else branch, which does the
 * same as case 10.
 */
package com.welvozo.squishedpea.cart.view

import android.os.Bundle
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.ObserverDispatcher
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.helper.CartAnalyticsHelper
import com.welvozo.squishedpea.cart.helper.Ecommerce
import com.welvozo.squishedpea.cart.helper.ItemUpdateEvent
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.customviews.AddItemNoteBottomSheetFragment
import com.welvozo.squishedpea.customviews.CartFeeBottomSheetFragment
import com.welvozo.squishedpea.fragment.CartItem as CartItemFragment
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.view.ProductResultsFragmentDirections
import com.welvozo.squishedpea.save.utils.RecyclerViewUtils
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

/**
 * Two-argument callbacks of [CartFragment]; [caseIndex] selects which one runs.
 */
class CartFragmentActionHandler(
    val fragment: CartFragment,
    val caseIndex: Int
) : Function2<Any?, Any?, Unit> {


    override fun invoke(arg1: Any?, arg2: Any?) {
        when (caseIndex) {
            0 -> {
                // arg1 and arg2 become the sheet's two strings; both must be non-null String
                // values or the cast throws.
                CartFeeBottomSheetFragment(arg1 as String, arg2 as String).show(fragment.parentFragmentManager, "CartFeeBottomSheetFragment")
            }
            1 -> {
                val args = arg2 as Bundle
                // Only a result flagged as coming from the create-loyalty screen goes on; the flag
                // is false when the key is absent.
                if (args.getBoolean("isFromCreateLoyaltyScreen", false)) {
                    fragment.cartViewModel.onLoyaltyCreated()
                    // Simulates a tap on the checkout button after the view model is told loyalty
                    // was created; nothing is clicked when the binding or either nested view is
                    // null.
                    fragment._binding?.cartOrderMinimum?.btnCheckout?.performClick()
                }
            }
            2 -> {
                val item = arg1 as CartItem.Item
                // arg2 must be a non-null Int, else this cast throws.
                arg2 as Int
                // The sheet opens with the item's current note, or with empty text when there is
                // none.
                val noteFragment = AddItemNoteBottomSheetFragment(item.note.orEmpty())
                noteFragment.show(fragment.parentFragmentManager, "addItemNoteBottomSheetDialog")
                // The save callback is assigned after show(), bound to this fragment and this
                // item.
                noteFragment.onNoteSaved = ObserverDispatcher(11, fragment, item)
                // Action text depends on whether the item already has a note
                val action = fragment.getString(if (item.note.isNullOrEmpty()) R.string.cart_add_item_note else R.string.cart_edit_item_note)
                // A missing basket id or store number is sent as an empty string rather than null.
                val basketId = fragment.cartViewModel.basketId ?: ""
                val siteLocation = fragment.siteLocation
                val productName = item.product.name.orEmpty()
                val serviceType = fragment.getServiceTypeLabel()
                val storeNumber = fragment.cartViewModel.storeNumber.value ?: ""
                val transactionId = fragment.cartViewModel.order.transactionId
                val event = ItemUpdateEvent(
                    basketId = basketId,
                    transactionId = transactionId,
                    action = action,
                    siteLocation = siteLocation,
                    item = productName,
                    storeNumber = storeNumber,
                    type = serviceType
                )
                // content_type, result and type are read from the ItemUpdateEvent; the other keys
                // reuse the same local values that were passed into it.
                AnalyticsHelper.logEvent(
                    mapOf(
                        "content_type" to event.contentType,
                        "basket_id" to basketId,
                        "transaction_id" to transactionId,
                        "action" to action,
                        "result" to event.result,
                        "site_location" to siteLocation,
                        "item" to productName,
                        "store_number" to storeNumber,
                        "type" to event.type
                    ),
                    emptyList(),
                    "ecommerce"
                )
            }
            3 -> {
                val cartItem = (arg1 as CartItem.Item).cartItem
                val selectedSubstitute = arg2 as SubstituteSelectionDialogFragment.SelectedSubstituteData
                val parentFragmentManager = fragment.parentFragmentManager
                // Passed to the dialog inside its input bundle, together with the previously
                // selected substitute taken from arg2.
                val onSubstituteSelected = CartFragmentCallbackHandler(fragment, 1)
                val substituteDialog = SubstituteSelectionDialogFragment()
                // The dialog cannot be dismissed by the back button or an outside tap, as
                // DialogFragment.isCancelable defines.
                substituteDialog.isCancelable = false
                val bundle = Bundle(0)
                // A null quantity is sent as 0, unitPrice is sent in its string form or as null,
                // and each image field may be null.
                bundle.putParcelable(
                    "SubstituteSelectionInputBundle",
                    SubstituteSelectionDialogFragment.SubstituteSelectionInputBundle(
                        cartItem.prodId.orEmpty(), cartItem.name, cartItem.quantity ?: 0,
                        cartItem.size, cartItem.price,
                        cartItem.salePrice, cartItem.unitPrice?.toString(),
                        SubstituteSelectionDialogFragment.Image(
                            cartItem.image?.title,
                            cartItem.image?.location,
                            cartItem.image?.url,
                            cartItem.image?.altText
                        ),
                        selectedSubstitute, onSubstituteSelected
                    )
                )
                substituteDialog.arguments = bundle
                substituteDialog.show(parentFragmentManager, "Substitute Selection Dialog Fragment")

                // Logged after the dialog is shown, as step 1 of the substitution flow; basket and
                // store fall back to empty strings.
                CartAnalyticsHelper.trackEcommerce(
                    Ecommerce(
                        type = "substitutions",
                        ecommorder = fragment.cartViewModel.basketId ?: "",
                        eventOrderId = fragment.cartViewModel.order.transactionId,
                        action = "substitutions item level step 1 - intent",
                        screenName = AnalyticsHelper.getSiteLocation(screenName = ScreenName.Cart),
                        storeId = fragment.cartViewModel.storeNumber.value
                            ?: "",
                        productName = cartItem.name
                    )
                )
            }
            6 -> {
                val cartItem = arg1 as CartItem.Item
                val position = arg2 as Int
                val productViewModel = fragment.productViewModel
                val sourceType = AddToCartSourceType.AllCouponsShopSalesProductAdapter
                // The removal is sent as a quantity-0 update tagged remove_from_cart, carrying the
                // row position from arg2.
                productViewModel.updateCartItem(CartItemUpdateData.create(cartItem, "remove_from_cart", 0, position))
            }
            7 -> {
                val dataItem = arg1 as PastPurchasesListViewModel.DataItem.ProductItem
                val position = arg2 as Int
                // Adds the past-purchase product by its id and passes the position from arg2 along
                // with it.
                fragment.cartViewModel.addItem(position, dataItem.product.prodId)
            }
            8 -> {
                val item = arg1 as ProductData
                arg2 as Int
                // Opens product detail through a deep link built from the product id; arg2 must be
                // an Int, but its value is ignored.
                fragment.navigateToUri(DeeplinkConstant.productDetailUriDefaults(item.prodId), null)
            }
            9 -> {
                val sourcePosition = arg1 as Int
                val targetPosition = arg2 as Int
                // Recomputes item heights between the two positions, using the adapter's check for
                // any visible swap-and-save view; nothing happens when the binding or the carousel
                // is null.
                fragment._binding?.pastPurchaseCarousel?.rvPastPurchases?.let { recyclerView ->
                    RecyclerViewUtils.updateAllItemsHeight(
                        recyclerView,
                        sourcePosition,
                        targetPosition,
                        fragment.pastPurchaseCarouselAdapter::isAnySwapSaveVisible
                    )
                }
            }
            // Case 4 comes after 9 in the source, but when matches by value, so the order has no
            // effect.
            4 -> {
                val cartItem = (arg1 as CartItem.Item).cartItem
                arg2 as Int
                // Goes to product detail through a navigation graph action, not a deep link as in
                // case 8.
                fragment.navigateWithDirections(
                    ProductResultsFragmentDirections.actionToProductDetail(cartItem.prodId)
                )
            }
            10 -> {
                val args = arg2 as Bundle
                val capsId = args.getString("CAPSID")

                // Checkout opens only when the result bundle carries a CAPSID; the id itself is
                // not passed on.
                if (capsId != null) {
                    val checkoutDestination =
                        fragment.memStore.getString("CheckoutDestionationKey").orEmpty()
                    fragment.navigateWithDirections(CartFragmentDirections.ActionCartFragmentToNavGraphCheckout(checkoutDestination))
                }
            }
            else -> {
                // Every other index repeats case 10; arg1 is ignored.
                val args = arg2 as Bundle
                val capsId = args.getString("CAPSID")
                if (capsId != null) {
                    val checkoutDestination =
                        fragment.memStore.getString("CheckoutDestionationKey").orEmpty()
                    fragment.navigateWithDirections(CartFragmentDirections.ActionCartFragmentToNavGraphCheckout(checkoutDestination))
                }

            }
        }
    }
}
