/*
 * Routes one view click to one of many screen actions, picked by the integer type code fixed when
 * the listener is built. Each instance holds the object to act on, a second object and an adapter
 * position, and onClick casts both objects to the classes its branch expects before calling back
 * into that fragment, adapter or view model. Several branches share one pattern: reset the swap
 * sheet adapter's selection, ask the product view model to swap the item stored under the
 * position, then hide the bottom sheet and show the bottom navigation again. Others move selection
 * flags inside an adapter's current list and notify the rows that changed. Any type code not
 * matched by 0 to 24 falls through to the delivery store search selection.
 */
package app.click

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.SubstituteSelectionProductData
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.cart.view.adapter.SubstituteSelectionAdapter
import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.databinding.BottomsheetSwapSaveBinding
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.home.ui.adapter.CmsHeroBannerProductListAdapter
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAdapter
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAssociatedProduct
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.ProductYMLData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.listing.view.adapter.BmsmDetailProductAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorData
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeData
import com.welvozo.squishedpea.listing.view.adapter.ProductOutOfStockAdapter
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.view.adapter.YMLProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.rewards.view.adapter.LoyaltyOffersAdapter
import com.welvozo.squishedpea.rewards.view.adapter.SavingsHistoryPeriodAdapter
import com.welvozo.squishedpea.save.view.StorefrontFragment
import com.welvozo.squishedpea.save.view.adapter.CouponProductAdapter
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdsDetailsQualifyingAdapter
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.shop.view.PastPurchasesFragment
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.store.view.adapter.DeliveryStoreSearchAdapter
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.formatDisplayText
import com.welvozo.squishedpea.view.MainActivity
import consent.sdk.ui.preferences.center.groups.PreferenceCenterFragment
import app.util.ConcatHelper
import org.json.JSONObject
import timber.log.Timber

/**
 * Click listener shared by several screens and adapters.
 * [type] selects the action to run, [target] and [payload] are the objects it acts on
 * and [position] is the clicked adapter position.
 */
class ClickDispatcher2(
    @JvmField val target: Any?,
    @JvmField val position: Int,
    @JvmField val payload: Any?,
    @JvmField val type: Int
) : View.OnClickListener {

    /**
     * Second constructor that takes the payload before the position and forwards both in primary
     * order, so ClickDispatcher2(a, p, 3, 9) builds the same listener as ClickDispatcher2(a, 3, p,
     * 9).
     */
    constructor(target: Any?, payload: Any?, position: Int, type: Int) :
        this(target, position, payload, type)

    /**
     * Each branch casts target and payload without checks, so a type code paired with objects of
     * other classes throws ClassCastException only when the view is tapped, not when the listener
     * is built.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val preferenceCenter = target as PreferenceCenterFragment
                val groupJson = payload as JSONObject
                // The arguments are built and the dialog shown only while the details fragment is
                // not yet added, so a second tap during the first showing does nothing.
                if (!preferenceCenter.detailsFragment.isAdded) {
                    val bundle = Bundle()
                    // The whole group is passed as its JSON text because a Bundle cannot hold a
                    // JSONObject directly.
                    bundle.putString("SUBGROUP_ARRAY", groupJson.toString())

                    // The parent position is put only when the group has a SubGroups key, so for
                    // other groups the argument is absent rather than set.
                    if (groupJson.has("SubGroups")) {
                        bundle.putInt("PARENT_POSITION", position)
                    }

                    // The opt-out flag is copied from the preference data into the arguments as a
                    // string.
                    val legacyOptOutEnabledChildPresent = preferenceCenter.preferenceData.sdkLevelOptOutShow
                    bundle.putString("sdkLevelOptOutShow", legacyOptOutEnabledChildPresent)

                    preferenceCenter.detailsFragment.arguments = bundle
                    // The fragment's context is cast to FragmentActivity to reach its fragment
                    // manager, so this throws if the fragment sits in any other kind of context.
                    preferenceCenter.detailsFragment.show(
                        (preferenceCenter.context as FragmentActivity).supportFragmentManager,
                        "OT_PC_DETAILS"
                    )
                }
            }

            1 -> {
                val fragment = target as CartFragment
                val binding = payload as BottomsheetSwapSaveBinding

                // The swap sheet adapter's selection is reset to index 0 before the swap is
                // requested.
                fragment.swapSaveAdapter.selectedIndex = 0
                // The swap item is looked up in impressionMap by adapter position; a missing key
                // yields null, and the nullable cast lets that null pass to swapItem.
                fragment.productViewModel.swapItem(
                    fragment.impressionMap[position] as SwapSaveItems?,
                    fragment.swapSaveItems,
                    AddToCartSourceType.CartSwapNSaveAdapter
                )
                val sheetBehavior = BottomSheetBehavior.from(binding.swapSaveBottomSheet)
                // Dragging is turned off so the hidden sheet cannot be pulled back up.
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                sheetBehavior.isDraggable = false
                val background = binding.swapSaveContainer
                // The dimmed container behind the sheet is hidden and its background cleared
                // together with the sheet itself.
                background.visibility = View.GONE
                background.background = null
                (fragment.activity as MainActivity).bottomNavigationView.visibility = View.VISIBLE
            }

            2 -> {
                val clicked = target as SubstituteSelectionProductData
                val adapter = payload as SubstituteSelectionAdapter
                // Check if the clicked product is the currently selected product
                val selectedProduct = adapter.differ.currentList.find { it.isSelected }
                if (clicked.productId != selectedProduct?.productId) {
                    // The click callback runs before the new row is flagged, so it sees the list
                    // as it was before this selection.
                    adapter.onSubstituteClick?.invoke(position)
                    // Set the new selected product
                    adapter.differ.currentList.getOrNull(position)?.apply {
                        isSelected = true
                    }
                    adapter.onCheckedChanged?.invoke(clicked, position)
                    // Only the clicked row is redrawn; a row flagged earlier is not cleared or
                    // refreshed here.
                    adapter.notifyItemChanged(position)
                }
            }

            3 -> {
                val fragment = target as CheckoutConfirmationFragment
                val binding = payload as BottomsheetSwapSaveBinding

                fragment.swapSaveAdapter.selectedIndex = 0
                // Same swap and sheet closing as the cart branch, but the item comes from
                // cachedItems and the source type names the checkout confirmation suggestions.
                fragment.productViewModel.swapItem(
                    fragment.cachedItems[position] as SwapSaveItems?,
                    fragment.savedSwapItems,
                    AddToCartSourceType.CheckoutConfirmationSponsorSuggestionsAdapter
                )

                val sheetBehavior = BottomSheetBehavior.from(binding.swapSaveBottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                sheetBehavior.isDraggable = false

                val background = binding.swapSaveContainer
                background.visibility = View.GONE
                background.background = null

                (fragment.activity as MainActivity).bottomNavigationView.visibility = View.VISIBLE
            }

            4 -> {
                val fragment = target as HomeFragment
                val binding = payload as BottomsheetSwapSaveBinding

                fragment.swapSaveAdapter.selectedIndex = 0
                // Same swap flow for the home screen, reading the item from pendingCouponItems and
                // the list from pendingSwapItems.
                fragment.productViewModel.swapItem(
                    fragment.pendingCouponItems[position] as SwapSaveItems?,
                    fragment.pendingSwapItems,
                    AddToCartSourceType.HomeSwapNSaveAdapter
                )

                val sheetBehavior = BottomSheetBehavior.from(binding.swapSaveBottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                sheetBehavior.isDraggable = false

                val background = binding.swapSaveContainer
                background.visibility = View.GONE
                background.background = null
                (fragment.activity as MainActivity).bottomNavigationView.visibility = View.VISIBLE
            }

            5 -> {
                val adapter = target as CmsHeroBannerProductListAdapter
                val product = payload as HeroBannerAssociatedProduct
                // Passes the banner's inner product and the position to the stepper callback; a
                // null callback means the click does nothing.
                adapter.onStepperChange?.invoke(product.product, position)
            }

            6 -> {
                val adapter = target as HeroBannerAdapter
                val carousel = payload as CmsContentV2HomeQuery.HomePageCarousel
                // Hands the carousel entry and its position to the banner adapter's item callback
                // when one is set.
                adapter.onItemClick?.invoke(carousel, position)
            }

            7 -> {
                val adapter = target as PastPurchaseCarouselAdapter
                val item = payload as PastPurchasesListViewModel.DataItem.ProductItem
                // Forwards the unwrapped product, not the list item, to the carousel's product
                // callback.
                adapter.onProductClick?.invoke(item.product, position)
            }

            8 -> {
                val adapter = target as PastPurchaseCarouselAdapter
                val data = payload as ProductData
                // Passes the product's default value and unit of measure with the position to the
                // variable weight callback.
                adapter.variableWeightListener?.invoke(data.defaultValue, data.unitOfMeasure, position)
            }

            9 -> {
                val item = target as ProductListViewModel.DataItem.ProductItem
                val scannerDialog = payload as ProductBarcodeScannerDialogFragment
                val product = item.product
                // If the brand is null or empty the description is just the formatted brand;
                // otherwise it is the search result label, a space and the formatted brand, for
                // example brand "Acme" gives the label followed by " Acme".
                val clickActionDescription = if (product.brand.isNullOrEmpty()) {
                    formatDisplayText(item.product.brand)
                } else {
                    ConcatHelper.concatTriple(
                        scannerDialog.getString(R.string.text_search_result),
                        " ",
                        formatDisplayText(item.product.brand)
                    )
                }
                // The product click is tracked with the dialog's empty text before the wishlist
                // callback runs, so analytics is recorded even when no callback is set.
                ShopAnalyticsHelper.trackProductClick(
                    product,
                    position,
                    scannerDialog.emptyText,
                    clickActionDescription
                )
                // Only the product id and position reach the wishlist callback.
                scannerDialog.wishlistListener?.invoke(item.product.productId, position)
            }

            10 -> {
                val fragment = target as ProductDetailFragment
                val binding = payload as BottomsheetSwapSaveBinding

                fragment.swapSaveAdapter.selectedIndex = 0
                val cachedItems = fragment.cachedItems
                // The adapter recorded as selectedAdapter decides which list bounds the position
                // and which source type the swap reports.
                when (fragment.selectedAdapter) {
                    AddToCartSourceType.ProductDetailsYMLAdapter -> {
                        // The position is checked against the recommendations adapter's current
                        // list, for example a list of 3 rows lets positions 0 to 2 through and
                        // skips 3, while the swap item itself is read from cachedItems.
                        if (position.isValidIndex(fragment.ymlAdapter.differ.currentList)) {
                            fragment.productViewModel.swapItem(
                                cachedItems[position] as SwapSaveItems?,
                                fragment.swapSaveItems,
                                AddToCartSourceType.ProductDetailsYMLAdapter
                            )
                        }
                    }

                    AddToCartSourceType.ProductDetailsSponsorSuggestionsAdapter -> {
                        if (position.isValidIndex(fragment.sponsoredAdapter.differ.currentList)) {
                            fragment.productViewModel.swapItem(
                                cachedItems[position] as SwapSaveItems?,
                                fragment.swapSaveItems,
                                AddToCartSourceType.ProductDetailsSponsorSuggestionsAdapter
                            )
                        }
                    }

                    else -> {
                        // Any other source only logs the adapter and position; the sheet below is
                        // still hidden, so the user sees it close without a swap.
                        Timber.e("Error occurred while swapping items: selectedAdapter = %s, position = %d", fragment.selectedAdapter, position)
                    }
                }
                // Closing the sheet runs after the when block, whichever source was chosen.
                val sheetBehavior = BottomSheetBehavior.from(binding.swapSaveBottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                sheetBehavior.isDraggable = false

                binding.swapSaveContainer.visibility = View.GONE
                binding.swapSaveContainer.background = null
                (fragment.activity as MainActivity).bottomNavigationView.visibility = View.VISIBLE
            }

            11 -> {
                // The adapter is held as SearchResultsAdapter, so the product callback is reached
                // through that type and receives only the product id and position.
                val adapter: SearchResultsAdapter = target as BmsmDetailProductAdapter
                val item = payload as ProductListViewModel.DataItem.ProductItem
                adapter.onProductClick?.invoke(item.product.productId, position)
            }

            12 -> {
                val clicked = target as FlyBuyCarColorData
                val adapter = payload as FlyBuyCarColorAdapter
                // Colors are compared with the currently flagged row; with no flagged row the
                // right side is null, so any non-null color counts as a change.
                val hasChanged = clicked.color != adapter.differ.currentList.find { it.isSelected }?.color
                if (hasChanged) {
                    // Every flagged row is cleared and redrawn by index before the new one is set,
                    // keeping at most one color selected.
                    adapter.differ.currentList.withIndex().filter { it.value.isSelected }.forEach { (index, filteredItem) ->
                        filteredItem.isSelected = false
                        adapter.notifyItemChanged(index)
                    }

                    adapter.differ.currentList.getOrNull(position)?.apply {
                        isSelected = true
                    }
                    // The callback receives the clicked data object, which may differ from the
                    // list element flagged at the position.
                    adapter.onColorSelected?.invoke(clicked)
                    adapter.notifyItemChanged(position)
                }
            }

            13 -> {
                val clicked = target as FlyBuyCarTypeData
                val adapter = payload as FlyBuyCarTypeAdapter
                // Same single-selection rule as the color branch, comparing car types instead of
                // colors.
                if (clicked.carType != adapter.differ.currentList.find { it.isSelected }?.carType) {
                    adapter.differ.currentList.withIndex().filter { it.value.isSelected }.forEach { (index, filteredItem) ->
                        filteredItem.isSelected = false
                        adapter.notifyItemChanged(index)
                    }

                    adapter.differ.currentList.getOrNull(position)?.apply {
                        isSelected = true
                    }
                    // The car type callback runs after the old flags are cleared and the new row
                    // is flagged, before the clicked row is redrawn.
                    adapter.onCarTypeSelected?.invoke(clicked)
                    adapter.notifyItemChanged(position)
                }
            }

            14 -> {
                // Out-of-stock rows forward the product id and position through the
                // SearchResultsAdapter callback.
                val adapter: SearchResultsAdapter = target as ProductOutOfStockAdapter
                val item = payload as ProductListViewModel.DataItem.ProductItem
                adapter.onProductClick?.invoke(item.product.productId, position)
            }

            15 -> {
                val adapter = target as SponsoredProductAdapter
                val data = payload as ProductSponsoredData
                // The sponsored product's id and position are passed to the adapter's
                // onItemLongClick callback from this click.
                adapter.onItemLongClick?.invoke(data.product.productId, position)
            }

            16 -> {
                val adapter = target as YMLProductAdapter
                val data = payload as ProductYMLData
                // The recommendations adapter receives the product id and position through its
                // coupon callback.
                adapter.onCouponClick?.invoke(data.product.productId, position)
            }

            17 -> {
                val adapter = target as YMLProductAdapter
                val data = payload as ProductData
                // Passes default value, unit of measure and position to the quantity callback of
                // the same adapter used by the coupon branch.
                adapter.onQuantityChanged?.invoke(data.defaultValue, data.unitOfMeasure, position)
            }

            18 -> {
                val adapter = target as LoyaltyOffersAdapter
                val offer = payload as GetBonusOffersListQuery.LoyaltyOffersV2
                adapter.onItemClick?.invoke(offer, position)
            }

            19 -> {
                val adapter = target as SavingsHistoryPeriodAdapter
                val period = payload as String
                // The new position is stored before the callback runs, so the callback can read
                // the updated selection from the adapter.
                adapter.selectedPosition = position
                adapter.onPeriodSelected?.invoke(period)
                // The whole list is redrawn so the previously selected period row also loses its
                // highlight.
                adapter.notifyDataSetChanged()
            }

            20 -> {
                val fragment = target as StorefrontFragment
                val productItem = payload as GetWeeklyAdItemsQuery.Product
                // Whether the item is already added decides between removing and adding it, making
                // each tap a toggle.
                val isAdded = fragment.storefrontViewModel.isItemAdded(productItem)
                val productId = productItem.productId

                when (isAdded) {
                    true -> {
                        if (productId != null) {
                            // Removal goes through a function on StorefrontViewModel's type that
                            // takes the view model as its first argument.
                            StorefrontViewModel.removeItem(fragment.storefrontViewModel, productId, position)
                        }
                    }

                    false -> {
                        if (productId != null) {
                            // A null product id skips both add and remove, so the tap has no
                            // effect for such items.
                            fragment.storefrontViewModel.addItem(productId, position, false)
                        }
                    }
                }
            }

            21 -> {
                val adapter: SearchResultsAdapter = target as CouponProductAdapter
                val item = payload as ProductListViewModel.DataItem.ProductItem
                // Coupon product rows forward only the product id and position to the product
                // callback.
                adapter.onProductClick?.invoke(item.product.productId, position)
            }

            22 -> {
                val adapter: SearchResultsAdapter = target as WeeklyAdsDetailsQualifyingAdapter
                val item = payload as ProductListViewModel.DataItem.ProductItem
                // Qualifying weekly ad rows use the same product id forwarding as coupon rows.
                adapter.onProductClick?.invoke(item.product.productId, position)
            }

            23 -> {
                val fragment = target as PastPurchasesFragment
                val binding = payload as BottomsheetSwapSaveBinding

                fragment.swapSaveAdapter.selectedIndex = 0
                // Same swap flow for past purchases, reading the item from productItemsMap by
                // position.
                fragment.productViewModel.swapItem(
                    fragment.productItemsMap[position] as SwapSaveItems?,
                    fragment.swapSaveItems,
                    AddToCartSourceType.PastPurchasesSwapAdapter
                )
                val sheetBehavior = BottomSheetBehavior.from(binding.swapSaveBottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                sheetBehavior.isDraggable = false

                binding.swapSaveContainer.visibility = View.GONE
                binding.swapSaveContainer.background = null
                (fragment.activity as MainActivity).bottomNavigationView.visibility = View.VISIBLE
            }

            24 -> {
                val adapter = target as PastPurchasesAdapter
                val item = payload as PastPurchasesListViewModel.DataItem.ProductItem

                // The callback is read once into a local so the null check and the call use the
                // same value.
                val headerClickListener = adapter.onHeaderClick
                if (headerClickListener != null) {
                    headerClickListener.invoke(item.product, position)
                }
            }

            else -> {
                // Every type code not handled above is treated as a delivery store row; the
                // objects must be that adapter and a location or the casts throw.
                val adapter = target as DeliveryStoreSearchAdapter
                val data = payload as GetServiceLocationsQuery.Location
                val previousPosition = adapter.selectedPosition

                // Rows are redrawn only when the selection moves; for example a previous position
                // of 2 and a click on 5 rebinds rows 2 and 5, while tapping row 5 again rebinds
                // nothing.
                if (previousPosition != position) {
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(previousPosition)
                    adapter.notifyItemChanged(position)
                }

                // The item callback gets true and the inner location whenever that location is
                // non-null, even when the same row was tapped again.
                data.location?.let {
                    adapter.onItemClick?.invoke(true, it)
                }
            }
        }
    }
}
