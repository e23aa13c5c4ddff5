/*
 * Packs several unrelated callbacks into one Function1 class: four untyped captured values plus an
 * id, where invoke casts the captures and the argument to the types that id expects. Id 0 rebuilds
 * the cart adapter's list from a cart comparison result, and id 1 opens the FlyBuy bottom sheet.
 * Ids 2, 3, 4 and any unmatched id wire add-to-cart helpers for product cards. Ids 5 and 6 update
 * a FlyBuy vehicle choice, and id 7 handles a FlyBuy order lookup by redemption code. Callers must
 * pass captures in the order and types their id needs, or the casts throw ClassCastException.
 */
package com.welvozo.squishedpea.cart.view.adapter

import com.welvozo.squishedpea.common.cms.data.model.CMSResourceBundleData
import com.welvozo.squishedpea.customviews.ContextualModuleWidget
import com.welvozo.squishedpea.customviews.buttons.OnAddToCartButtonClickListenerHelper
import com.welvozo.squishedpea.databinding.ItemOrderStatusFlyBuyPreferenceBinding
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.view.adapter.AllSalesCouponClickLambda
import com.welvozo.squishedpea.listing.view.adapter.AllSalesHorizontalAdapter
import com.welvozo.squishedpea.listing.view.adapter.BmsmCouponClickLambda
import com.welvozo.squishedpea.listing.view.adapter.BmsmDetailProductAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorData
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeData
import com.welvozo.squishedpea.listing.view.adapter.SponsoredCouponSelectionHandler
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.orderstatus.view.adapter.FlyBuyUserPreferenceAdapter
import com.welvozo.squishedpea.orderstatus.viewmodel.FlyBuyCustomerCallback
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesProductClick
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.welvozo.squishedpea.utils.toHeaderTitle
import com.welvozo.squishedpea.utils.extension.CompareResult
import timber.log.Timber

/**
 * Shared callback class; [id] selects which captured action runs.
 */
class CartListLambda constructor(
    val capturedA: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val capturedB: Any?,
    val id: Int,
) : Function1<Any?, Unit> {

    /**
     * Builds the id 1 callback. The primary constructor takes captures in A, C, D, B order, so
     * widget becomes capturedA, order capturedC, basketId capturedD and flyBuyOrderId capturedB,
     * matching the casts in branch 1.
     */
    constructor(
        widget: ContextualModuleWidget,
        flyBuyOrderId: String,
        order: OrderStatusViewModel.Order?,
        basketId: String,
    ) : this(widget, order, basketId, flyBuyOrderId, 1)

    /**
     * Builds the id 7 callback: viewModel goes to capturedA, pendingOrderList to capturedC,
     * flyBuyEligibleOrders to capturedD and flyBuyRedemptionCode to capturedB.
     */
    constructor(
        viewModel: OrderStatusViewModel,
        pendingOrderList: List<*>,
        flyBuyRedemptionCode: String,
        flyBuyEligibleOrders: List<*>,
    ) : this(viewModel, pendingOrderList, flyBuyEligibleOrders, flyBuyRedemptionCode, 7)

    /**
     * The type of args depends on id. It is a CompareResult for 0, a Boolean for 1, a button
     * helper for 2, 3, 4 and the fallback, a car type or color for 5 and 6, and a FlyBuy order
     * state for 7.
     */
    override fun invoke(args: Any?) {
        when (id) {
            0 -> {
                // Branch 0 expects the cart adapter, the new cart details, the removed-items
                // header text and the resource bundle data as captures.
                val adapter = capturedA as CartAdapter
                val cart = capturedD as CartDetails
                val removedItemHeader = capturedB as String
                val result = args as CompareResult<CartDetails>
                // The bundle is stored on every call, even when no changes are reported and the
                // list is not rebuilt.
                adapter.resourceBundleData = capturedC as CMSResourceBundleData?
                if (result.hasChanges) {
                    // The copy is stored before items are built because each item reads
                    // isModifyMode from adapter.cartDetails rather than from cart.
                    adapter.cartDetails = cart.copy()
                    val list = ArrayList<CartItem>()
                    val isModifyMode = cart.isModifyMode
                    val removedItems = cart.removedItems
                    // Removed items, when present, form a leading section: a count row, a header,
                    // then one row per entry with a non-null cartProduct. The count uses the full
                    // list size, so 3 entries with one null give a count of 3 but only 2 rows.
                    if (!removedItems.isNullOrEmpty()) {
                        list.add(
                            CartItem.Count(
                                removedItems.size,
                                adapter.countTitle,
                                isModifyMode ?: false,
                                adapter.isSelectionEnabled()
                            )
                        )
                        // The collapsed state is read back from the adapter so a rebuild keeps
                        // each section's current state.
                        list.add(CartItem.Header(removedItemHeader, adapter.isSectionCollapsed(removedItemHeader)))
                        for (removedItem in removedItems) {
                            val product = removedItem?.cartProduct
                            if (product != null) {
                                list.add(CartItem.RemovedItem(product))
                            }
                        }
                    }
                    // The main count row always follows, using cart.count or 0. Its third argument
                    // is substitutionsAllowed, where the removed section's count row carries
                    // isModifyMode.
                    list.add(
                        CartItem.Count(
                            cart.count ?: 0,
                            adapter.countTitle,
                            cart.substitutionsAllowed ?: false,
                            adapter.isSelectionEnabled()
                        )
                    )
                    val items = cart.items
                    if (items != null) {
                        // Items are grouped under one header per category, in first-seen order.
                        val itemsByCategory = LinkedHashMap<String, MutableList<CartItem.Item>>()
                        for (detailsItem in items) {
                            val product = detailsItem?.cartItem ?: continue
                            // The key is the product id parsed as a Long. Ids that do not parse
                            // fall back to 0, so several such items share key 0.
                            val cartListItem = CartItem.Item(product, product.id.toLongOrNull() ?: 0L)
                            val hasSubstitution = product.substitution != null
                            cartListItem.isModifyMode = adapter.cartDetails?.isModifyMode ?: false
                            cartListItem.isOutOfStock = product.isOutOfStock ?: false
                            cartListItem.message = product.message
                            cartListItem.hasSubstitution = hasSubstitution
                            // Selection survives the rebuild by looking up the same parsed key in
                            // adapter.selectedItems.
                            if (adapter.selectedItems.containsKey(product.id.toLongOrNull() ?: 0L)) {
                                cartListItem.isSelected = true
                            }
                            // Products are bucketed by the title toHeaderTitle gives their
                            // category. Items in Dairy, Produce, Dairy give a Dairy header with
                            // two rows, then a Produce header with one.
                            val category = toHeaderTitle(product.category)
                            if (itemsByCategory.containsKey(category)) {
                                itemsByCategory[category]?.add(cartListItem)
                            } else {
                                itemsByCategory[category] = mutableListOf(cartListItem)
                            }
                        }
                        for ((header, sectionItems) in itemsByCategory) {
                            list.add(CartItem.Header(header, adapter.isSectionCollapsed(header)))
                            // Rows are sorted in place by product name, so input order decides
                            // only the header order, not the row order within a section.
                            sectionItems.sortBy { it.cartItem.name }
                            list.addAll(sectionItems)
                        }
                    }
                    // The flat list of counts, headers and rows is submitted in one call. Then
                    // onCartItemsUpdated receives the raw cart items, or an empty list when the
                    // cart has none.
                    adapter.submitList(list)
                    adapter.onCartItemsUpdated?.invoke(items ?: emptyList())
                }
            }

            1 -> {
                val widget = capturedA as ContextualModuleWidget
                val flyBuyOrderId = capturedB as String
                val order = capturedC as OrderStatusViewModel.Order?
                val basketId = capturedD as String
                // Branch 1 receives a Boolean. Only true opens the bottom sheet; false does
                // nothing.
                if (args as Boolean) {
                    widget.showFlyBuyBottomSheet(flyBuyOrderId, order, basketId, true)
                }
            }

            2 -> {
                val adapter = capturedA as AllSalesHorizontalAdapter
                val productData = capturedC as ProductData
                val productItem = capturedD as ProductListViewModel.DataItem.ProductItem
                val holder = capturedB as AllSalesHorizontalAdapter.AllSalesHorizontalCardViewHolder
                // Branches 2, 3, 4 and the fallback share one pattern. The helper gets an
                // add-to-cart handler with id 0, a quantity handler with id 1, and a product-click
                // CancelOrderCallback whose first argument differs per branch.
                val helper = args as OnAddToCartButtonClickListenerHelper
                helper.doOnAddToCartClickListener = AllSalesCouponClickLambda(adapter, productData, productItem, holder, 0)
                helper.doOnQuantityChange = AllSalesCouponClickLambda(adapter, productData, productItem, holder, 1)
                helper.doOnProductClick = CancelOrderCallback(10, adapter, productData)
            }

            3 -> {
                val holder = capturedA as BmsmDetailProductAdapter.ProductViewHolder
                val productData = capturedC as ProductData
                val productItem = capturedD as ProductListViewModel.DataItem.ProductItem
                val adapter = capturedB as BmsmDetailProductAdapter
                val helper = args as OnAddToCartButtonClickListenerHelper
                // Unlike branch 2, the Bmsm handlers take the holder but not the adapter; the
                // adapter is used only for the product click.
                helper.doOnAddToCartClickListener = BmsmCouponClickLambda(holder, productData, productItem, 0)
                helper.doOnQuantityChange = BmsmCouponClickLambda(holder, productData, productItem, 1)
                helper.doOnProductClick = CancelOrderCallback(11, adapter, productData)
            }

            4 -> {
                val adapter = capturedA as SponsoredProductAdapter
                val productData = capturedC as ProductData
                val sponsoredData = capturedD as ProductSponsoredData
                val holder = capturedB as SponsoredProductAdapter.SponsoredCardViewHolder
                val helper = args as OnAddToCartButtonClickListenerHelper
                // The sponsored handlers carry the sponsored data where the other branches carry a
                // list item.
                helper.doOnAddToCartClickListener = SponsoredCouponSelectionHandler(adapter, productData, sponsoredData, holder, 0)
                helper.doOnQuantityChange = SponsoredCouponSelectionHandler(adapter, productData, sponsoredData, holder, 1)
                helper.doOnProductClick = CancelOrderCallback(13, adapter, productData)
            }

            5 -> {
                val adapter = capturedA as FlyBuyUserPreferenceAdapter
                val binding = capturedC as ItemOrderStatusFlyBuyPreferenceBinding
                val colorAdapter = capturedD as FlyBuyCarColorAdapter
                val orderStatusDetailsData = capturedB as OrderStatusViewModel.OrderStatusDetailsData
                val carType = args as FlyBuyCarTypeData
                // The newly picked car type is paired with the color adapter's current choice, or
                // an empty name when no color is selected.
                val color = colorAdapter.selectedData()?.name ?: ""
                adapter.updateVehicleSelection(binding, carType.carType, color, orderStatusDetailsData)
            }

            6 -> {
                val adapter = capturedA as FlyBuyUserPreferenceAdapter
                val binding = capturedC as ItemOrderStatusFlyBuyPreferenceBinding
                val typeAdapter = capturedD as FlyBuyCarTypeAdapter
                val orderStatusDetailsData = capturedB as OrderStatusViewModel.OrderStatusDetailsData
                val carColor = args as FlyBuyCarColorData
                // Mirrors branch 5: the picked color is paired with the currently selected car
                // type, or an empty string if none is selected.
                adapter.updateVehicleSelection(
                    binding,
                    typeAdapter.findSelectedCarType()?.carType ?: "",
                    carColor.name,
                    orderStatusDetailsData
                )
            }

            7 -> {
                val viewModel = capturedA as OrderStatusViewModel
                val pendingOrderList = capturedC as List<OrderStatusViewModel.Order>
                val flyBuyRedemptionCode = capturedB as String
                val flyBuyEligibleOrders = capturedD as List<OrderStatusViewModel.Order>
                // Any outcome other than a non-empty Success falls back to handlePendingOrders
                // with a null order, so pending orders are still handled.
                when (val orderFetchState = args as FlyBuyHelper.FlyBuyOrderState) {
                    is FlyBuyHelper.FlyBuyOrderState.Success -> {
                        // Only the first order returned for the redemption code is used; any
                        // others are ignored.
                        val order = orderFetchState.orders.firstOrNull()
                        if (order != null) {
                            Timber.d("Successfully fetched FlyBuy order (${order.id}) by redemption code")
                            // Whether a FlyBuy customer already exists decides between updating it
                            // and creating one. Both paths use the order's customer data and the
                            // user's phone, and report through a FlyBuyCustomerCallback.
                            val customer = FlyBuyHelper.currentCustomer()
                            val userProfileViewModel = viewModel.userProfileViewModel
                            val user = viewModel.user
                            if (customer != null) {
                                Timber.d("FlyBuy customer logged in: update customer with data in the order")
                                FlyBuyHelper.updateCustomer(
                                    order.customer,
                                    user.userDetails().phone,
                                    userProfileViewModel,
                                    FlyBuyCustomerCallback(
                                        viewModel,
                                        pendingOrderList,
                                        flyBuyRedemptionCode,
                                        order,
                                        flyBuyEligibleOrders
                                    )
                                )
                            } else {
                                Timber.d("No FlyBuy customer logged in: create one using the customer info in the order")
                                FlyBuyHelper.createCustomer(
                                    order.customer,
                                    user.userDetails().phone,
                                    userProfileViewModel,
                                    FlyBuyCustomerCallback(
                                        viewModel,
                                        flyBuyRedemptionCode,
                                        order,
                                        flyBuyEligibleOrders,
                                        pendingOrderList
                                    )
                                )
                            }
                        } else {
                            viewModel.handlePendingOrders(pendingOrderList, null)
                            Timber.d("Empty FlyBuy order by redemption code")
                        }
                    }

                    FlyBuyHelper.FlyBuyOrderState.Empty -> viewModel.handlePendingOrders(pendingOrderList, null)

                    FlyBuyHelper.FlyBuyOrderState.Error -> viewModel.handlePendingOrders(pendingOrderList, null)
                }
            }

            else -> {
                // The fallback covers every id not matched above and expects past-purchase
                // captures. Any other types make the casts throw ClassCastException.
                val adapter = capturedA as PastPurchasesAdapter
                val productData = capturedC as ProductData
                val productItem = capturedD as PastPurchasesListViewModel.DataItem.ProductItem
                val holder = capturedB as PastPurchasesAdapter.ProductViewHolder
                val helper = args as OnAddToCartButtonClickListenerHelper
                // The handlers are attached as invoke method references rather than as the objects
                // themselves.
                helper.doOnAddToCartClickListener = PastPurchasesProductClick(adapter, productData, productItem, holder, 0)::invoke
                helper.doOnQuantityChange = PastPurchasesProductClick(adapter, productData, productItem, holder, 1)::invoke
                helper.doOnProductClick = CancelOrderCallback(25, adapter, productData)
            }
        }
    }
}
