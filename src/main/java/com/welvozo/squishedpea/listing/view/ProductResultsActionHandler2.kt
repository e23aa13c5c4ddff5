/*
 * A single Function1 whose switch value, fixed by the chosen constructor, decides what invoke
 * does. It can record and log a swap & save pick, republish the pickup order after an order
 * update, or wire the increment, decrement and add-to-cart handlers into a button helper. Each
 * constructor stores its inputs in the untyped receiver, argument1 and argument2 fields, and
 * invoke casts them back. So the p1 passed in must match the constructor used, or a
 * ClassCastException follows.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.customviews.buttons.OnAddToCartButtonClickListenerHelper
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.shop.data.model.ShoppingListData
import com.welvozo.squishedpea.shop.view.adapter.ShoppingListAdapter
import com.welvozo.squishedpea.shop.view.adapter.ShoppingListProductClick
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.welvozo.squishedpea.utils.toText

// One callback type shared by the swap & save picker, the FlyBuy order update and the
// shopping list add-to-cart button; the secondary constructor used selects the behaviour.
class ProductResultsActionHandler2 private constructor(
    private val switch: Int,
    private val receiver: Any?,
    private val position: Int,
    private val argument1: Any?,
    private val argument2: Any?
) : Function1<Any?, Unit> {

    /**
     * Swap & save picker callback. It receives SwapSaveAdapter.OnSelectedClickAddArgs; argument1
     * is the replaced product's id, and argument2 is only used in the analytics event.
     */
    constructor(receiver: ProductResultsFragment, position: Int, argument1: String?, argument2: String) :
        this(0, receiver, position, argument1, argument2)

    /**
     * Order update form (switch 1). The receiver is an optional callback that is told whether the
     * update succeeded. The position is turned into text and becomes the second argument of the
     * Order built in invoke.
     */
    constructor(
        receiver: ((Boolean) -> Unit)?,
        argument1: OrderStatusViewModel,
        position: Int,
        argument2: OrderStatusViewModel.PickupOrderState
    ) : this(1, receiver, position, argument1, argument2)

    /**
     * Shopping list form (switch 2). Its parameter order differs from the primary constructor,
     * with position last.
     */
    constructor(receiver: ShoppingListAdapter, argument1: ProductData, argument2: ShoppingListData, position: Int) :
        this(2, receiver, position, argument1, argument2)

    /**
     * The type p1 must have depends on switch: OnSelectedClickAddArgs for 0,
     * FlyBuyOrderUpdateState for 1, and OnAddToCartButtonClickListenerHelper for any other value.
     */
    override fun invoke(p1: Any?) {
        when (switch) {
            0 -> {
                val item = receiver as ProductResultsFragment
                val productId = argument1 as String?
                val productName = argument2 as String
                val args = p1 as SwapSaveAdapter.OnSelectedClickAddArgs
                val pos = position
                // Looks up the replaced product's quantity in the adapter's current list, using
                // argument1 turned into text as the id.
                val swapSavePos = item.getProductResultsViewModel()
                    .getProductQuantity(toText(productId), item.getProductResultsAdapter().currentList)
                val prodId = args.productId
                val cartItem = item.getProductResultsViewModel().getCartItemsByProductId(prodId)

                // A product with no cart entry counts as quantity 0.
                val previousProductQty: Int = cartItem?.cartItem?.quantity ?: 0
                // Adds position to what the cart already holds. For example, position 1 with 2
                // already in the cart gives 3.
                val newProductQty = pos + previousProductQty

                val newPrice = args.price
                val bmsmDiscount = 0.0
                // The fragment keeps these items so that SwapSaveCloseClickListener can later read
                // them back through getSwapSaveItems and perform the swap.
                item.setSwapSaveItems(
                    SwapSaveItems(
                        prodId,
                        args.name,
                        args.description,
                        0,
                        //Old Product Quantity
                        swapSavePos,
                        // Newly Selected Product Quantity
                        newProductQty,
                        newPrice,
                        bmsmDiscount,
                        args.productLabel
                    )
                )
                // productId and action describe the replaced product, while prodLabel comes from
                // the newly selected one.
                AnalyticsHelper.logEcommerce(
                    AnalyticsHelper.Ecommerce(
                        event = "swap and save - product click",
                        category = "swap and save",
                        label = "Search Results: ${item.getNavArgs().query} - Swap & Save (Bottom Sheet)",
                        prodLabel = args.productLabel,
                        searchTerm = toText(item.getProductResultsViewModel().searchParams.searchTerm),
                        storeId = item.getProductResultsViewModel().getStoreId(),
                        productId = toText(productId),
                        action = productName,
                    )
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val function = receiver as ((Boolean) -> Unit)?
                val model = argument1 as OrderStatusViewModel
                val state = argument2 as OrderStatusViewModel.PickupOrderState
                val updateState = p1 as FlyBuyHelper.FlyBuyOrderUpdateState
                // The callback hears the outcome before any model change, and it also runs on
                // failure, receiving false.
                function?.invoke(updateState is FlyBuyHelper.FlyBuyOrderUpdateState.Success)
                if (updateState is FlyBuyHelper.FlyBuyOrderUpdateState.Success) {
                    // Only on Success are the model's pending and full order lists refreshed from
                    // model.order, before anything is published.
                    val order = model.order
                    val pendingOrders = order.pendingOrders
                    model.pendingOrders = pendingOrders
                    model.orders = order.orders
                    // Keeps only pickup (ServiceType.P) orders. A null pending list gives an empty
                    // list, so matchingOrder becomes null rather than throwing.
                    val pickupOrders = pendingOrders?.filter {
                        it?.orderInformation?.serviceType == ServiceType.P
                    } ?: emptyList()
                    // Picks the first pickup order whose orderId equals the update's
                    // partnerIdentifier. If nothing matches, the result is null, and that null is
                    // passed into the Order.
                    val matchingOrder = pickupOrders.firstOrNull {
                        it?.orderInformation?.orderId == updateState.order?.partnerIdentifier
                    }
                    val pickupOrder = OrderStatusViewModel.Order(state, toText(position), matchingOrder)
                    // postValue allows this to run off the main thread. The published list always
                    // carries exactly one pickup order.
                    model.ordersLiveData.postValue(
                        OrderStatusViewModel.OrdersList(model.orders, listOf(pickupOrder))
                    )
                }
            }
            else -> {
                val adapter = receiver as ShoppingListAdapter
                val data = argument1 as ProductData
                val listItem = argument2 as ShoppingListData
                val helper = p1 as OnAddToCartButtonClickListenerHelper
                // Both handlers get the same adapter, product, list item and position, and differ
                // only in the last argument: 0 here and 1 for the decrement handler.
                helper.onIncrementClick = ShoppingListProductClick(adapter, data, listItem, position, 0)
                helper.onDecrementClick = ShoppingListProductClick(adapter, data, listItem, position, 1)
                helper.onAddToCartClick = CancelOrderCallback(26, adapter, data)
            }
        }
    }
}
