/*
 * Routes two-argument callbacks to one of seven branches picked by caseIndex. Each branch casts
 * the two bound values and the two call arguments to the types it expects, then runs cart,
 * substitute, product-detail, store-selection or FlyBuy work. A router is built with its case and
 * bound values first and is then invoked as a plain function. Apart from case 0, which returns
 * whatever onSdkResult returns, every branch returns Unit. A bound value or argument of the wrong
 * runtime type fails with ClassCastException when the branch runs, not when the router is built.
 */
package com.welvozo.squishedpea.NativeModules.clickAndCollectPickup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.facebook.react.bridge.Promise
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.data.model.dataclass.SubstituteSelectionProductData
import com.welvozo.squishedpea.cart.helper.CartAnalyticsHelper
import com.welvozo.squishedpea.cart.helper.Ecommerce
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.cart.view.SubstituteSelectionDialogFragment
import com.welvozo.squishedpea.cart.view.adapter.CompleteYourCartAdapter
import com.welvozo.squishedpea.cart.view.adapter.SubstituteSelectionAdapter
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.databinding.FragmentCartBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.view.DeliveryAddressFragment
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.welvozo.squishedpea.utils.toAnalyticsLabel
import com.welvozo.squishedpea.utils.extension.isIndexInBounds
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions

import timber.log.Timber

/**
 * Two-argument callback that dispatches on [caseIndex] to the handler
 * bound to [firstArg] and [secondArg].
 */
class PickupCallbackRouter(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * UNCHECKED_CAST covers the generic casts to List and to a function type, which are not
     * checked at runtime. DEPRECATION covers the untyped getParcelable used below API 33.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // This cast allows a null list, but secondArg must be a non-null Promise.
        0 -> ClickAndCollectPickup.onSdkResult(
            firstArg as ClickAndCollectPickup,
            secondArg as Promise,
            p1 as List<Any?>?,
            p2 as SdkError?
        )

        // The call's result is dropped so that this branch yields Unit.
        1 -> {
            CartFragment.handleCheckoutClick(
                firstArg as FragmentCartBinding,
                secondArg as CartFragment,
                p1 as CheckoutButton,
                p2 as CheckoutButton.CheckoutButtonState
            )
            Unit
        }

        2 -> {
            val adapter = firstArg as CompleteYourCartAdapter
            val fragment = secondArg as CartFragment
            val prodId = p1 as String
            val position = p2 as Int
            // Analytics is sent only when the position is inside the adapter's current list.
            // Navigation below runs either way, so a stale position still opens the product page.
            if (isIndexInBounds(position, adapter.currentList)) {
                val product = adapter.currentList[position] as ProductData
                AnalyticsHelper.trackProductClick(
                    product,
                    position,
                    AnalyticsHelper.buildSiteLocation(ScreenName.Cart, text = "Complete Your Cart"),
                    "Complete Your Cart",
                    AnalyticsHelper.buildSiteLocation(ScreenName.Cart, text = "Complete Your Cart"),
                    toAnalyticsLabel(fragment.cartViewModel.getServiceType()),
                    product.category
                )
            }
            // Navigation uses prodId from the callback and not the product looked up by position.
            fragment.navigateToUri(
                DeeplinkConstant.productDetailUri(prodId, fragment.getFragmentName(), true, isPastPurchaseProduct = false, isFromBottomSheet = false),
                null
            )
            Unit
        }

        3 -> {
            val fragment = firstArg as SubstituteSelectionDialogFragment
            val adapter = secondArg as SubstituteSelectionAdapter
            val item = p1 as SubstituteSelectionProductData
            val position = p2 as Int
            fragment.applySubstitute(item)
            // notifyItemChanged is posted to the RecyclerView's queue, so it runs after this
            // callback returns rather than during it. binding must be non-null here, or the !!
            // throws.
            fragment.binding!!.rvSubstitutionOptions.post {
                adapter.notifyItemChanged(position)
            }
            fragment.selectedSubstitute = item.productId
            // Fields are filled from the fragment's state, with "" standing in for any missing
            // store or order value. The field names do not match the values they hold, for example
            // the store id is passed as productName.
            val ecommerce = Ecommerce(
                type = fragment.getString(R.string.substitute_analytics_feature),
                screenName = fragment.serviceLocation.serviceLocationData?.storeName ?: "",
                subsectionName = fragment.orderStatusViewModel.orderStatusDetails.value?.pendingOrder?.orderInformation?.status ?: "",
                linkText = fragment.getString(R.string.substitute_analytics_option_selected),
                click = item.productId,
                quantity = fragment.getString(R.string.substitute_analytics_ecommerce),
                position = fragment.inputBundle?.selectedId ?: "",
                productName = fragment.serviceLocation.serviceLocationData?.storeId ?: "",
                category = fragment.getString(R.string.substitute_analytics_recommended)
            )
            CartAnalyticsHelper.trackEcommerce(ecommerce)
            // These flags are set only after the substitute has been applied and tracked.
            fragment.isSubstituteShown = true
            fragment.isProcessing = false
            fragment.hasPendingSwap = false
            Unit
        }

        4 -> {
            val items = firstArg as SwapSaveItems?
            val fragment = secondArg as ProductDetailFragment
            // p1 is not read in this branch.
            val bundle = p2 as Bundle
            // The default of true means a bundle without the "IsFromPDP" key still shows
            // swap-and-save, as long as items is non-null.
            if (bundle.getBoolean("IsFromPDP", true) && items != null) {
                fragment.showSwapAndSave(items.originalProductId, items.swapProductId)
            }
            Unit
        }

        5 -> {
            val fragment = firstArg as DeliveryAddressFragment
            val serviceLocations = secondArg as List<GetServiceLocationsQuery.Location?>
            val bundle = p2 as Bundle
            // From API 33 the typed getParcelable is used. Older versions read an untyped
            // Parcelable and safe-cast it, so a missing key or a wrong type gives null.
            val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("SELECTED_STORE_LOCATION", ServiceLocationData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("SELECTED_STORE_LOCATION") as? ServiceLocationData
            }
            // When no location can be read, the callback does nothing.
            if (location != null) {
                fragment.onServiceLocationsLoaded(location, serviceLocations)
            }
            Unit
        }

        else -> {
            // Any caseIndex other than 0 to 5, negative values included, lands here.
            val listener = firstArg as (FlyBuyHelper.FlyBuyOrderState) -> Unit
            val orderOptions = secondArg as OrderOptions
            val order = p1 as Order?
            val error = p2 as SdkError?
            if (error != null) {
                Timber.e("Error claiming FlyBuy order: ${error.userError()}")
                listener(FlyBuyHelper.FlyBuyOrderState.Error)
            } else if (order != null) {
                Timber.d("Successfully claimed FlyBuy order (" + order.id + ") for customer (" + orderOptions.customerName + ")")
                // The single claimed order is wrapped in a one-element list.
                listener(FlyBuyHelper.FlyBuyOrderState.Success(listOf(order)))
            } else {
                Timber.e("Empty claimed FlyBuy order")
                listener(FlyBuyHelper.FlyBuyOrderState.Empty)
            }
            Unit
        }
    }
}
