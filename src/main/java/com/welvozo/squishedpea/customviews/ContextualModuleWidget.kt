/*
 * Shows one contextual card at a time inside a ConstraintLayout whose six sub-layouts cover
 * sign-in, fill cart, cart checkout, order status before cutoff or while editing, order status
 * after cutoff, and multiple orders. bindContextualModule turns a ContextualModuleData snapshot
 * into a ContextualModuleWidgetState through a cascade of checks plus getOrderStatusState,
 * getMultiOrderState and the companion helpers. A second when then maps that state to one set or
 * show method. Every rendering path calls hideAllModules before it shows its own layout. Injected
 * fields, navController and parentFragment are assigned in onAttachedToWindow, so binding must
 * happen after attachment.
 */
package com.welvozo.squishedpea.customviews

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.customviews.data.ContextualModuleData
import com.welvozo.squishedpea.customviews.data.ContextualModuleWidgetState
import com.welvozo.squishedpea.databinding.ContextualModuleBinding
import com.welvozo.squishedpea.flybuy.view.FlyBuyDialogFragment
import com.welvozo.squishedpea.fragment.OrderInformation
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.formatMonthDay
import com.welvozo.squishedpea.utils.extension.formattedStringOf
import com.welvozo.squishedpea.utils.extension.stringOf
import com.welvozo.squishedpea.utils.formatOrderId
import com.welvozo.squishedpea.view.EcommerceParam
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.NoWhenBranchMatchedException

@ExperimentalCoroutinesApi
class ContextualModuleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Read only by the PickupPackedAndReady branch of bindContextualModule, to remember that the
     * bottom sheet was already shown. It is injected in onAttachedToWindow, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var memStore: MemStore

    /**
     * Assigned from the parent fragment in onAttachedToWindow. Every button listener and
     * onOrderStatusClicked navigate through it, so those paths throw if they run before the view
     * is attached outside edit mode.
     */
    lateinit var navController: NavController

    /**
     * Two flags are read from it: showNativeOrderStatusDetails in onOrderStatusClicked and
     * showMultipleOrder in bindContextualModule. Both are read at call time, so a changed value
     * applies on the next bind or click.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Nullable so that onDetachedFromWindow can release it. Every view access goes through
     * binding?., so calls made while it is null leave the screen unchanged instead of failing.
     */
    private var binding: ContextualModuleBinding? = null

    /**
     * Found with findFragment on attach. showFlyBuyBottomSheet uses its childFragmentManager, so
     * that method requires a prior attach.
     */
    private lateinit var parentFragment: Fragment

    /**
     * Assigned only when the enclosing fragment is a HomeFragment. Under any other parent it stays
     * uninitialized, and reading it throws.
     */
    lateinit var orderStatusViewModel: OrderStatusViewModel

    /**
     * Receives the exact list that was handed to setFillCartModule. That list may be null or may
     * contain null entries.
     */
    var onFillCartButtonClickedListener: ((productsList: List<ProductData?>?) -> Unit)? = null
    /**
     * Called from the buttons wired in setOrderStatusButtons. The String it receives is
     * serviceType.name, for example "P" for ServiceType.P.
     */
    var onUpdateOrderButtonClickedListener: ((orderId: String) -> Unit)? = null

    /**
     * Read twice: in getOrderStatusState, to pick between the two chat states, and again in
     * setPickupChatInProgressModule, to choose the icon and button label. Set it before calling
     * bindContextualModule so that both reads agree.
     */
    var unreadMessageCount = 0

    /**
     * Holds the comma-joined list of completed order ids that setPickupCompleteModule maintains
     * under the key "Completed_Orders_Order_Id".
     */
    @Inject
    @Named
    lateinit var sharedPreferences: SharedPreferences


    init {
        // The inflation uses this view as the parent and attaches the children directly. That lets
        // ContextualModuleBinding.bind(this) in onAttachedToWindow find the same children after a
        // detach has nulled the binding.
        this.binding =
            ContextualModuleBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * Shows the fill-cart card. The Fill Cart button hands the captured productList to
     * onFillCartButtonClickedListener, and Shop All opens the all-categories deep link.
     */
    private fun setFillCartModule(productList: List<ProductData?>?) {

        hideAllModules()

        binding?.fillCartModule?.apply {
            // The list is passed on unchanged, nulls included; lastOrderItemsView decides how to
            // show an empty or null list.
            lastOrderItemsView.setLastOrderItems(productList)

            btnFillCart.setOnClickListener {
                onFillCartButtonClickedListener?.invoke(productList)
            }

            btnShopAll.setOnClickListener {
                navController.navigate(DeeplinkConstant.allCategoryItemsUri())
            }

            // The layout is made visible only after its content and listeners are set.
            // hideAllModules at the top already hid every other module.
            layoutFillCartModule.isVisible = true
        }

    }


    /**
     * Shows the checkout card for a cart that has items. The Checkout button navigates to the
     * checkout deep link. The message and date come from the OrderMinimum fields.
     */
    private fun setCheckoutContextModule(orderMinimum: CartViewModel.OrderMinimumState.OrderMinimum) {

        hideAllModules()

        binding?.cartCheckoutModule?.apply {
            // setup cta click listener
            btnCheckout.setOnClickListener {
                navController.navigate(DeeplinkConstant.checkoutUri())
            }

            // With itemCount 3, getQuantityString picks the plural form for 3 and also formats 3
            // into it. A null itemCount falls back to the plain R.string.freeway text.
            tvCartCheckoutMessage.text = orderMinimum.itemCount?.let {
                resources.getQuantityString(
                    R.plurals.totals_details_text,
                    it, it
                )
            } ?: stringOf(R.string.freeway)

            // dateTime is a pair whose first and second parts fill the two placeholders of
            // R.string.date_format. A null pair passes nulls into the format.
            val date = formattedStringOf(
                R.string.date_format,
                orderMinimum.dateTime?.first,
                orderMinimum.dateTime?.second
            )

            tvLastUpdatedDate.apply {
                text = date
                // The visible text keeps the raw first part. The content description runs that
                // part through formatMonthDay first, so accessibility services read a different
                // rendering of the same date.
                contentDescription = this@ContextualModuleWidget.formattedStringOf(
                    R.string.date_format,
                    orderMinimum.dateTime?.first?.formatMonthDay(),
                    orderMinimum.dateTime?.second
                )
            }

            layoutCartCheckout.isVisible = true
        }

    }

    /**
     * Builds the after-cutoff card for the delivery "on the way" state. The last-updated value is
     * the device's current date-time pair, not a value from the order. The cutoff line shows the
     * order's time slot range.
     */
    private fun setDeliveryOnTheWayModule(pendingOrder: GetOrderStatusV2Query.PendingOrder?) {
        val title = stringOf(R.string.order_on_the_way)
        val message = stringOf(R.string.time_change_delivery_content)
        val lastUpdatedDate = formattedStringOf(
            R.string.date_format,
            DateTimeFormatter.currentDateTimePair.first,
            DateTimeFormatter.currentDateTimePair.second
        )
        // When pendingOrder is null, both slot bounds reach getTimeSlotRange as null.
        // setAfterCutoffInformation hides the cutoff line if the result is null or empty.
        val cutoffTime =
            DateTimeFormatter.getTimeSlotRange(pendingOrder?.orderInformation?.timeSlotStart, pendingOrder?.orderInformation?.timeSlotEnd)
        val buttonText = stringOf(R.string.ok_got_it)
        // The primary button opens the order status screen for this order through
        // onOrderStatusClicked, which also handles a null order by using default values.
        setAfterCutoffInformation(
            AfterCutoffData(
                orderStatusTitle = title,
                orderStatusIcon = R.drawable.ic_delivery_on_the_way,
                orderStatusMessage = message,
                orderLastUpdatedDate = lastUpdatedDate,
                orderStatusCutoffTime = cutoffTime,
                primaryButtonText = buttonText,
                onPrimaryButtonClick = { onOrderStatusClicked(pendingOrder) }
            )
        )
    }

    /**
     * Same layout recipe as setDeliveryOnTheWayModule. Only the title, the message string and the
     * icon differ.
     */
    private fun setDeliveryPackedAndReadyModule(pendingOrder: GetOrderStatusV2Query.PendingOrder?) {
        val title = stringOf(R.string.order_packed_ready)
        val message = stringOf(R.string.time_change_packed_ready_content)
        val lastUpdatedDate = formattedStringOf(
            R.string.date_format,
            DateTimeFormatter.currentDateTimePair.first,
            DateTimeFormatter.currentDateTimePair.second
        )
        val cutoffTime =
            DateTimeFormatter.getTimeSlotRange(pendingOrder?.orderInformation?.timeSlotStart, pendingOrder?.orderInformation?.timeSlotEnd)
        val buttonText = stringOf(R.string.ok_got_it)

        setAfterCutoffInformation(
            AfterCutoffData(
                orderStatusTitle = title,
                orderStatusIcon = R.drawable.ic_delivery_packed_and_ready,
                orderStatusMessage = message,
                orderLastUpdatedDate = lastUpdatedDate,
                orderStatusCutoffTime = cutoffTime,
                primaryButtonText = buttonText,
                onPrimaryButtonClick = { onOrderStatusClicked(pendingOrder) }
            )
        )
    }

    /**
     * Delivery counterpart of setPickupScheduledModule. It shares the title and message strings
     * with it but uses the delivery-scheduled icon.
     */
    private fun setDeliveryScheduledModule(pendingOrder: GetOrderStatusV2Query.PendingOrder?) {
        val title = stringOf(R.string.order_scheduled)
        val message = stringOf(R.string.order_has_been_scheduled)
        val lastUpdatedDate = formattedStringOf(
            R.string.date_format,
            DateTimeFormatter.currentDateTimePair.first,
            DateTimeFormatter.currentDateTimePair.second
        )
        val cutoffTime =
            DateTimeFormatter.getTimeSlotRange(
                pendingOrder?.orderInformation?.timeSlotStart,
                pendingOrder?.orderInformation?.timeSlotEnd
            )
        val buttonText = stringOf(R.string.ok_got_it)

        setAfterCutoffInformation(
            AfterCutoffData(
                orderStatusTitle = title,
                orderStatusIcon = R.drawable.ic_delivery_scheduled,
                orderStatusMessage = message,
                orderLastUpdatedDate = lastUpdatedDate,
                orderStatusCutoffTime = cutoffTime,
                primaryButtonText = buttonText,
                onPrimaryButtonClick = { onOrderStatusClicked(pendingOrder) }
            )
        )

    }


    /**
     * Shows the completion card with the "see you next time" text and no button text, so the
     * primary button becomes INVISIBLE. It then adds this data's completed order ids to the id
     * list stored in sharedPreferences.
     */
    private fun setPickupCompleteModule(contextualModuleData: ContextualModuleData) {
        val title = stringOf(R.string.home_cart_title_pickup_complete)
        val icon = R.drawable.ic_order_status_pickup_complete

        setAfterCutoffInformation(
            AfterCutoffData(
                orderStatusTitle = title,
                orderStatusIcon = icon,
                isSeeYouNextTimeVisible = true,
            )
        )

        // These returns come after the card is already shown. A missing order or orders list skips
        // only the stored-id bookkeeping, not the display.
        val order = contextualModuleData.order ?: return
        val orders = order.orders ?: return

        // The fallback "" covers both a missing key and a null stored value, so the split below
        // always runs on a non-null string.
        val combinedValue = sharedPreferences.getString("Completed_Orders_Order_Id", "") ?: ""
        val existingOrderIds = combinedValue.split(",").toMutableList()
        // Orders in either PICKUP_COMPLETE or DELIVERED state count as completed. Null orders and
        // null ids pass through the map and are dropped by filterNotNull on the next step.
        val completedOrderIds = orders
            .filter { order -> order?.orderInformation?.orderProgress?.orderState == OrderState.PICKUP_COMPLETE || order?.orderInformation?.orderProgress?.orderState == OrderState.DELIVERED }
            .map { order -> order?.orderInformation?.orderId }

        existingOrderIds.addAll(completedOrderIds.filterNotNull())

        // keep only the 10 most recent completed order ids
        val trimmed =
            if (existingOrderIds.size > 10)
                // Example: 10 stored ids plus 2 new ones make 12 entries. The slice covers indices
                // 2 until 12 and keeps the last 10, so the 2 oldest are dropped.
                existingOrderIds.slice(existingOrderIds.size - 10 until existingOrderIds.size)
                    .toMutableList()
            else existingOrderIds

        // distinct runs after trimming, so repeated ids can leave fewer than 10 entries. distinct
        // keeps the first occurrence of each id, which preserves the oldest-first order.
        val newCombinedValue = trimmed.distinct().joinToString(",")

        // SharedPreferences.Editor.apply updates the in-memory copy at once and writes to disk in
        // the background, so the next read in this process already sees the new value.
        sharedPreferences.edit()
            .putString("Completed_Orders_Order_Id", newCombinedValue)
            .apply()
    }


    /**
     * The picking-in-progress card uses the order's estimatedReadyTime, converted to the device
     * time zone and formatted by getTimeSlotDisplay, as the cutoff line instead of a slot range.
     */
    private fun setPickupPickingInProgressModule(pendingOrder: GetOrderStatusV2Query.PendingOrder?) {
        val title = stringOf(R.string.section_title_order_status)
        val message = stringOf(R.string.cart_title_picking_in_progress)
        val lastUpdatedDate = formattedStringOf(
            R.string.date_format,
            DateTimeFormatter.currentDateTimePair.first,
            DateTimeFormatter.currentDateTimePair.second
        )

        val estimatedReadyTime = DateTimeFormatter.convertToDeviceTimeZone(pendingOrder?.orderInformation?.estimatedReadyTime)
        val cutoffTime = DateTimeFormatter.getTimeSlotDisplay(estimatedReadyTime)
        val pickUpButtonText = stringOf(R.string.ok_got_it)
        // A lambda held in a val. It runs onOrderStatusClicked only when the primary button is
        // tapped, never at build time.
        val pickUpPrimaryButtonModel = { onOrderStatusClicked(pendingOrder) }

        setAfterCutoffInformation(
            AfterCutoffData(
                orderStatusTitle = title,
                orderStatusIcon = R.drawable.ic_order_status_pickup_in_progress,
                orderStatusMessage = message,
                orderLastUpdatedDate = lastUpdatedDate,
                orderStatusCutoffTime = cutoffTime,
                primaryButtonText = pickUpButtonText,
                onPrimaryButtonClick = pickUpPrimaryButtonModel
            )
        )
    }

    /**
     * Takes the whole OrderStatusViewModel.Order but passes only its details on to
     * onOrderStatusClicked. No cutoff or pickup time is set, so both of those lines stay hidden.
     */
    private fun setPickupReadyForPickupStatusModule(pendingOrder: OrderStatusViewModel.Order?) {
        val order = pendingOrder?.details
        val title = stringOf(R.string.pickup_order_ready_for_pickup)
        val icon = R.drawable.ic_order_status_ready_for_pickup
        val message = stringOf(R.string.your_order_has_arrived)
        val pickUpButtonText = stringOf(R.string.pickup_this_order)
        // Declared as null. AfterCutoffData therefore receives no last-updated value for this
        // card.
        val lastUpdatedDate = null


        val pickUpPrimaryButtonModel = { onOrderStatusClicked(order) }

        setAfterCutoffInformation(
            AfterCutoffData(
                orderStatusTitle = title,
                orderStatusIcon = icon,
                orderStatusMessage = message,
                orderLastUpdatedDate = lastUpdatedDate,
                primaryButtonText = pickUpButtonText,
                onPrimaryButtonClick = pickUpPrimaryButtonModel
            )
        )

    }

    /**
     * Builds the chat card through setAfterCutoffInformation and then adjusts the chat icon and
     * button after that call. Both chat-in-progress states render here, and the two results differ
     * only through unreadMessageCount.
     */
    private fun setPickupChatInProgressModule(pendingOrder: GetOrderStatusV2Query.PendingOrder?) {
        val title = stringOf(R.string.chat_with_shopper)
        val icon = R.drawable.ic_order_status_pickup_in_progress
        val message = stringOf(R.string.chat_message)

        val pickUpButtonText = stringOf(R.string.ok_got_it)

        val pickUpPrimaryButtonModel = { onOrderStatusClicked(pendingOrder) }


        setAfterCutoffInformation(
            AfterCutoffData(
                orderStatusTitle = title,
                orderStatusIcon = icon,
                orderStatusMessage = message,
                primaryButtonText = pickUpButtonText,
                isChatIconVisible = true,
                onPrimaryButtonClick = pickUpPrimaryButtonModel
            )
        )

        // Copies the property into a local so that the two checks below use one value.
        val unreadMessageCount = unreadMessageCount

        binding?.orderStatusAfterCutoffModule?.apply {
            chatIcon.isVisible = true
            btnPrimary.isVisible = true

            // The icon background and the button label both follow the same count. Example: a
            // count of 2 gives ic_chat_selected with "done reading", while 0 gives ic_chat_default
            // with "done".
            chatIcon.setBackgroundResource(
                if (unreadMessageCount > 0) {
                    R.drawable.ic_chat_selected
                } else {
                    R.drawable.ic_chat_default
                }
            )

            // This overrides the ok_got_it text that setAfterCutoffInformation had already placed
            // on btnPrimary.
            btnPrimary.setText(if (unreadMessageCount > 0) R.string.done_reading else R.string.done)
        }
    }


    /**
     * Pickup counterpart of setDeliveryScheduledModule, drawn with the pickup-in-progress icon.
     */
    private fun setPickupScheduledModule(pendingOrder: GetOrderStatusV2Query.PendingOrder?) {
        val title = stringOf(R.string.order_scheduled)
        val message = stringOf(R.string.order_has_been_scheduled)
        val lastUpdatedDate = formattedStringOf(
            R.string.date_format,
            DateTimeFormatter.currentDateTimePair.first,
            DateTimeFormatter.currentDateTimePair.second
        )
        val cutoffTime =
            DateTimeFormatter.getTimeSlotRange(
                pendingOrder?.orderInformation?.timeSlotStart,
                pendingOrder?.orderInformation?.timeSlotEnd
            )
        val buttonText = stringOf(R.string.ok_got_it)

        setAfterCutoffInformation(
            AfterCutoffData(
                orderStatusTitle = title,
                orderStatusIcon = R.drawable.ic_order_status_pickup_in_progress,
                orderStatusMessage = message,
                orderLastUpdatedDate = lastUpdatedDate,
                orderStatusCutoffTime = cutoffTime,
                primaryButtonText = buttonText,
                onPrimaryButtonClick = { onOrderStatusClicked(pendingOrder) }
            )
        )
    }


    /**
     * Returns None when ordersAfterCutoff is null. When at least one after-cutoff order has a
     * non-empty flyBuyOrderId, the earliest such order is rendered as a single order status.
     * Otherwise the result is a MultiOrderStatusModule built from both lists.
     */
    fun getMultiOrderState(
        list: OrderStatusViewModel.OrdersList,
        data: ContextualModuleData
    ): ContextualModuleWidgetState = list.ordersAfterCutoff?.let { orders ->
        if (orders.any { !it.flyBuyOrderId.isNullOrEmpty() }) {
            // The any() check guarantees at least one non-empty flyBuyOrderId, so first() cannot
            // throw. The filter keeps only non-empty ids. Sorting compares timeSlotStart as
            // strings and puts nulls first.
            val sortedOrder = orders
                .filter {
                    !it.flyBuyOrderId.isNullOrEmpty()
                }.sortedBy { it.details?.orderInformation?.timeSlotStart }.first()
            // The zip code comes from contextualModuleData.order rather than from the chosen
            // order; a missing value becomes "".
            getOrderStatusState(order = sortedOrder, data.order?.zipCode.orEmpty())
        } else {
            // The before-cutoff list may be null here. The MultiOrderStatusModule branch of
            // bindContextualModule turns a null list into an empty one before counting.
            ContextualModuleWidgetState.MultiOrderStatusModule(list.ordersBeforeCutoff, orders)

        }
    } ?: ContextualModuleWidgetState.None

    /**
     * Maps one after-cutoff order to a state. ServiceType.P uses the pickup state enum,
     * ServiceType.D uses the raw OrderState, and any other service type, or a null order, yields
     * None.
     */
    fun getOrderStatusState(order: OrderStatusViewModel.Order?, zipCode: String) = order?.let {
        when (order.details?.orderInformation?.serviceType) {
            ServiceType.P -> {
                // pickupOrderState is used when present. Otherwise the raw orderState string is
                // matched against each enum entry's code, and UNKNOWN__ is the last fallback,
                // which reaches the else branch and gives None.
                val orderStatus = order.pickupOrderState
                    ?: OrderStatusViewModel.PickupOrderState.values()
                        .firstOrNull { it.code == order.details?.orderInformation?.orderProgress?.orderState?.rawValue.orEmpty() }
                    ?: OrderStatusViewModel.PickupOrderState.UNKNOWN__
                when (orderStatus) {
                    OrderStatusViewModel.PickupOrderState.PICKUP_SCHEDULED -> ContextualModuleWidgetState.PickupScheduledOrderStatusModule(
                        order
                    )

                    // Three states share one module: picking in progress, pending customer
                    // approval and order staged all show the same picking card.
                    OrderStatusViewModel.PickupOrderState.PICKUP_PICKING_IN_PROGRESS,
                    OrderStatusViewModel.PickupOrderState.PICKUP_PENDING_CUST_APPROVAL,
                    OrderStatusViewModel.PickupOrderState.PICKUP_ORDER_STAGED -> ContextualModuleWidgetState.PickupPickingInProgressOrderStatusModule(
                        order
                    )

                    // A packed order without a flyBuyOrderId shows the plain ready-for-pickup
                    // card. With an id, it shows the card whose buttons open the bottom sheet.
                    OrderStatusViewModel.PickupOrderState.PICKUP_PACKED_AND_READY -> {
                        val flyBuyOrderId = order.flyBuyOrderId
                        if (flyBuyOrderId.isNullOrEmpty()) {
                            ContextualModuleWidgetState.PickupReadyForPickupStatusModule(order)
                        } else {
                            ContextualModuleWidgetState.PickupPackedAndReadyOrderStatusModule(
                                flyBuyOrderId, order, zipCode
                            )
                        }
                    }

                    // The choice depends on unreadMessageCount at the moment of this call, not on
                    // any field of the order.
                    OrderStatusViewModel.PickupOrderState.PICKUP_CHAT_IN_PROGRESS -> {
                        if (unreadMessageCount > 0) {
                            ContextualModuleWidgetState.PickupChatInProgressWithUnreadMessageOrderStatusModule(
                                order
                            )
                        } else {
                            ContextualModuleWidgetState.PickupChatInProgressWithoutUnreadMessageOrderStatusModule(
                                order
                            )
                        }
                    }

                    // Unlike the packed-and-ready case, order.flyBuyOrderId is passed here even
                    // when it is null or empty.
                    OrderStatusViewModel.PickupOrderState.PICKUP_CUSTOMER_ARRIVED -> {
                        ContextualModuleWidgetState.PickupCustomerArrivedOrderStatusModule(
                            order.flyBuyOrderId,
                            order,
                            zipCode
                        )
                    }

                    OrderStatusViewModel.PickupOrderState.PICKUP_WAITING_FOR_CUSTOMER -> ContextualModuleWidgetState.PickupWaitingForCustomerOrderStatusModule(
                        order.flyBuyOrderId, order, zipCode
                    )

                    // An object state that carries no order. Its renderer reads the orders back
                    // from contextualModuleData instead.
                    OrderStatusViewModel.PickupOrderState.PICKUP_COMPLETE -> ContextualModuleWidgetState.PickupCompleteOrderStatusModule

                    else -> {

                        ContextualModuleWidgetState.None
                    }
                }
            }


            // Only four OrderState values have delivery cards. Every other state, including null,
            // gives None.
            ServiceType.D -> {
                when (order.details?.orderInformation?.orderProgress?.orderState) {
                    OrderState.ROUTED -> {
                        ContextualModuleWidgetState.DeliveryScheduledOrderStatusModule(order)
                    }

                    OrderState.PACKED_AND_READY -> {
                        ContextualModuleWidgetState.DeliveryPackedAndReadyOrderStatusModule(order)
                    }

                    OrderState.SHIPPING -> {
                        ContextualModuleWidgetState.DeliveryOnTheWayOrderStatusModule(order)
                    }

                    OrderState.DELIVERED -> {
                        ContextualModuleWidgetState.DeliveryDeliveredOrderStatusModule(order)
                    }

                    else -> {

                        ContextualModuleWidgetState.None
                    }
                }
            }


            else -> {

                // Reached for any other service type, ServiceType.B included, and for a null
                // service type.
                ContextualModuleWidgetState.None
            }
        }
    } ?: ContextualModuleWidgetState.None

    /**
     * Opens the order status for an order, either through the native deep link or through a web
     * view path, depending on remoteConfig.showNativeOrderStatusDetails.
     */
    fun onOrderStatusClicked(order: GetOrderStatusV2Query.PendingOrder?) {
        val orderId = formatOrderId(order?.orderInformation?.orderId)
        // Missing fields default to empty strings and ServiceType.P, so a null order still
        // navigates, with blank identifiers.
        val trackerIdentity = order?.orderInformation?.trackingIdentity ?: ""
        val type = order?.orderInformation?.serviceType ?: ServiceType.P
        val zipCode = order?.orderInformation?.deliveryLocation?.zip ?: ""
        if (remoteConfig.showNativeOrderStatusDetails) {
            navController.navigate(
                deepLink = DeeplinkConstant.orderStatusUri(type, trackerIdentity, orderId, zipCode)
            )
        } else {
            // Example: a formatted id of "123" gives the path "modal/order-status/123", which
            // globalWebViewUri opens with the pickup_this_order title.
            val params = "modal/order-status/${orderId}"
            navController.navigate(
                deepLink = DeeplinkConstant.globalWebViewUri(params, stringOf(R.string.pickup_this_order))
            )
        }
    }

    /**
     * The shared renderer for every after-cutoff card. Each view's visibility comes from whether
     * its AfterCutoffData field is null or empty. The result is the binding, or null when
     * detached, and callers ignore it.
     */
    private fun setAfterCutoffInformation(
        afterCutoffData: AfterCutoffData
    ) = binding?.apply {

        // Clears every module, including a card shown earlier by another state, before this one is
        // filled in.
        hideAllModules()

        orderStatusAfterCutoffModule.tvOrderStatusTitle.text = afterCutoffData.orderStatusTitle

        val statusMessage = afterCutoffData.orderStatusMessage
        orderStatusAfterCutoffModule.tvOrderStatusMessage.apply {
            // Both null and "" hide the message line. The text is only replaced when the message
            // is non-null, so a hidden line may keep its old text.
            isVisible = statusMessage?.isNotEmpty() ?: false
            statusMessage?.let { statusMessage ->
                text = statusMessage
            }
        }

        val cutoffTime = afterCutoffData.orderStatusCutoffTime
        orderStatusAfterCutoffModule.tvOrderStatusCutoffTime.apply {
            // Visibility set here can be overridden further down when a pickup time is supplied.
            isVisible = cutoffTime?.isNotEmpty() ?: false
            cutoffTime?.let { cutoffTime ->
                text = cutoffTime
            }
        }


        val primaryButton = orderStatusAfterCutoffModule.btnPrimary
        val isSeeYouNextTimeVisible = afterCutoffData.isSeeYouNextTimeVisible
        // Text present: the button shows it. Text absent: the button becomes INVISIBLE, keeping
        // its space, when the see-you-next-time text shows, and GONE otherwise.
        afterCutoffData.primaryButtonText?.let { text ->
            primaryButton.apply {
                this.text = text
                isVisible = true
            }
        } ?: run {
            primaryButton.visibility = if (isSeeYouNextTimeVisible) View.INVISIBLE else View.GONE
        }

        // The listener is always replaced, so a click handler left by a previous card cannot fire.
        // A null callback makes the tap do nothing.
        primaryButton.setOnClickListener {
            afterCutoffData.onPrimaryButtonClick?.invoke()
        }

        val secondaryButtonText = afterCutoffData.secondaryButtonText.orEmpty()
        orderStatusAfterCutoffModule.btnSecondary.apply {
            text = secondaryButtonText

            // A null or empty secondaryButtonText hides the button. Its click listener is still
            // replaced.
            isGone = afterCutoffData.secondaryButtonText.isNullOrEmpty()

            setOnClickListener {
                afterCutoffData.onSecondaryButtonClick?.invoke()
            }
        }

        // orderStatusIcon must be a valid drawable resource id, since ContextCompat.getDrawable
        // resolves it directly.
        orderStatusAfterCutoffModule.ivOrderStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, afterCutoffData.orderStatusIcon))

        val pickupTime = afterCutoffData.orderStatusPickupTime
        // A pickup time replaces the cutoff line. Because this step runs after the cutoff step
        // above, setting both fields shows only the pickup time.
        orderStatusAfterCutoffModule.tvOrderStatusPickupTime.isGone = pickupTime == null
        pickupTime?.let { pickupTime ->
            orderStatusAfterCutoffModule.tvOrderStatusPickupTime.apply {
                text = pickupTime
                isVisible = true
            }
            orderStatusAfterCutoffModule.tvOrderStatusCutoffTime.isGone = true
        }

        orderStatusAfterCutoffModule.chatIcon.isVisible = afterCutoffData.isChatIconVisible

        // The chat icon reuses the primary button's callback, so tapping it acts the same as
        // tapping the primary button.
        orderStatusAfterCutoffModule.chatIcon.setOnClickListener {
            afterCutoffData.onPrimaryButtonClick?.invoke()
        }

        orderStatusAfterCutoffModule.tvSeeYouNextTime.isVisible = afterCutoffData.isSeeYouNextTimeVisible

        // The container is shown last, after every child view has been configured.
        orderStatusAfterCutoffModule.layoutOrderStatusAfterCutoffModule.isVisible = true
    }


    /**
     * Hides all six module containers. Every render path calls it first, so only one card is
     * visible at a time.
     */
    fun hideAllModules() {
        if (binding == null) return
        binding?.apply {
            cartCheckoutModule.layoutCartCheckout.isGone = true
            fillCartModule.layoutFillCartModule.isGone = true
            orderStatusModule.layoutOrderStatusModule.isGone = true
            multipleOrdersModule.layoutCartMultipleOrders.isGone = true
            orderStatusAfterCutoffModule.layoutOrderStatusAfterCutoffModule.isGone = true
            signInModule.layoutSignInModule.isGone = true
        }
    }

    /**
     * Fills the order status module used for before-cutoff and editing orders. It sets title and
     * icon, picks the editing or non-editing wording, then fills in the time slot, the cutoff time
     * and a fixed message.
     */
    fun showOrderStatusModule(
        orderStatusTitle: String,
        orderStatusIcon: Int,
        statusInfo: OrderInformation.OrderStatusInfo,
        isEdit: Boolean
    ) {
        hideAllModules()
        binding?.orderStatusModule?.apply {
            tvOrderStatusTitle.text = orderStatusTitle
            ivOrderStatusIcon.setBackgroundResource(orderStatusIcon)

            binding?.orderStatusModule?.apply {
                val plannedArrivalTime = tvOrderEditingDesc
                val updateOrderButton = btnChangeTime
                val timeSlotChangeWarningText = btnEditOrder

                // btnChangeTime is hidden in both branches. isEdit picks the text on btnEditOrder
                // and decides whether tvOrderEditingDesc is shown.
                when {
                    isEdit -> {
                        timeSlotChangeWarningText.text = stringOf(R.string.timeslot_cannot_be_change_while_editing)
                        updateOrderButton.isGone = true
                        plannedArrivalTime.isVisible = true
                    }

                    else -> {
                        timeSlotChangeWarningText.text = stringOf(R.string.timeslot_can_be_change_before_cutoff)
                        plannedArrivalTime.isGone = true
                        updateOrderButton.isGone = true
                    }
                }
            }

            binding?.orderStatusModule?.apply {
                val calendar = DateTimeFormatter.calendar
                // Slot start, slot end and cutoff are each converted to the device time zone
                // before they are formatted for display.
                val updatedFrom = DateTimeFormatter.convertToDeviceTimeZone(statusInfo.slotStartTime)
                val updatedTo = DateTimeFormatter.convertToDeviceTimeZone(statusInfo.slotEndTime)
                // The slot date and the two converted times are combined by
                // formatDateWithTimeRange into the single time slot line.
                val updateDate = DateTimeFormatter.formatDateWithTimeRange(statusInfo.slotDate, updatedFrom, updatedTo)
                tvOrderStatusTimeSlot.text = updateDate

                val cutOffTime = DateTimeFormatter.convertToDeviceTimeZone(statusInfo.cutoffTime)
                val cutOffTimeSlot = DateTimeFormatter.getTimeSlotDisplay(cutOffTime)
                tvOrderStatusCutoffTime.text = cutOffTimeSlot

                tvOrderStatusMessage.text = stringOf(R.string.this_is_the_timeslot)
            }

            layoutOrderStatusModule.isVisible = true
        }
    }

    /**
     * Wires the buttons first, then shows the module only when orderStatusInfo exists. Without it,
     * the widget stays empty, because hideAllModules already ran.
     */
    fun showDeliveryOrderStatus(order: GetOrderStatusV2Query.CurrentOrder?, isOrderEdit: Boolean) {
        hideAllModules()
        // A null order or null service type falls back to ServiceType.B. That only changes the
        // name that the update listener receives.
        val serviceType = order?.orderInformation?.serviceType ?: ServiceType.B
        setOrderStatusButtons(serviceType, isOrderEdit)

        order?.orderInformation?.orderStatusInfo?.let { statusInfo ->
            val deliveryOrderTitle = stringOf(R.string.home_editing_delivery_header)
            val deliveryOrderIcon = R.drawable.ic_delivery_scheduled

            showOrderStatusModule(deliveryOrderTitle, deliveryOrderIcon, statusInfo, isOrderEdit)
        }
    }

    /**
     * Pickup twin of showDeliveryOrderStatus. Only the title and icon differ.
     */
    fun showPickupOrderStatus(order: GetOrderStatusV2Query.CurrentOrder?, isOrderEdit: Boolean) {
        hideAllModules()
        val serviceType = order?.orderInformation?.serviceType ?: ServiceType.B
        setOrderStatusButtons(serviceType, isOrderEdit)

        order?.orderInformation?.orderStatusInfo?.let { statusInfo ->
            val pickupOrderTitle = stringOf(R.string.home_editing_pick_up_header)
            val pickupOrderIcon = R.drawable.ic_order_status_pickup_in_progress

            showOrderStatusModule(pickupOrderTitle, pickupOrderIcon, statusInfo, isOrderEdit)
        }

    }


    /**
     * Sets the click listeners of the order status module's two buttons. Both pass
     * serviceType.name to onUpdateOrderButtonClickedListener.
     */
    fun setOrderStatusButtons(
        serviceType: ServiceType,
        isOrderEdit: Boolean
    ) {
        binding?.orderStatusModule?.apply {

            btnChangeTime.setOnClickListener {
                onUpdateOrderButtonClickedListener?.invoke(serviceType.name)
            }

            // isOrderEdit is captured when the listener is set, so while editing, btnEditOrder
            // ignores taps until the next call replaces the listener.
            btnEditOrder.setOnClickListener {
                if (isOrderEdit.not()) {
                    onUpdateOrderButtonClickedListener?.invoke(serviceType.name)
                }
            }
        }
    }


    /**
     * Input for setAfterCutoffInformation. Null text fields hide their view, and the two Boolean
     * flags turn on the chat icon and the see-you-next-time text.
     */
    data class AfterCutoffData(
        val orderStatusTitle: String,
        val orderStatusIcon: Int,
        val orderStatusMessage: String? = null,
        val orderLastUpdatedDate: String? = null,
        val orderStatusCutoffTime: String? = null,
        val primaryButtonText: String? = null,
        val orderStatusPickupTime: String? = null,
        val isChatIconVisible: Boolean = false,
        val isSeeYouNextTimeVisible: Boolean = false,
        val onPrimaryButtonClick: (() -> Unit)? = null,
        val secondaryButtonText: String? = null,
        val onSecondaryButtonClick: (() -> Unit)? = null
    )

    /**
     * Restores the binding if a detach released it, then, outside the layout editor, injects
     * dependencies, finds the parent fragment, and takes its NavController.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        /**
         * The children inflated in init are still attached, so bind(this) reconnects to them
         * without inflating again.
         */
        if (binding == null) {
            binding = ContextualModuleBinding.bind(this)
        }
        /**
         * In the layout editor preview, isInEditMode is true and injection and fragment lookup are
         * skipped. The lateinit fields then stay unset.
         */
        if (isInEditMode.not()) {
            // Assumes the application object is MainApplication; any other Application subclass
            // makes this cast throw ClassCastException.
            val applicationContext = context.applicationContext as MainApplication
            applicationContext.component.contextualModuleComponent().create().inject(this)
            // findFragment throws IllegalStateException when the view is not hosted inside a
            // Fragment, so this widget must live in a fragment's view tree.
            parentFragment = findFragment<Fragment>()
            if (parentFragment is HomeFragment) {
                orderStatusViewModel = (parentFragment as HomeFragment).homeViewModel.orderStatusViewModel
            }
            navController = parentFragment.findNavController()
        }
    }

    /**
     * After the binding is released, any call that renders does nothing until the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach every binding?. call does nothing until the view is attached again and
        // the binding is restored from the inflated children.
        binding = null
    }

    /**
     * Opens FlyBuyDialogFragment as a child of parentFragment. Null arguments become empty
     * strings. isFlyBuyOnBoardingPage tells the dialog which page to open.
     */
    fun showFlyBuyBottomSheet(
        flyBuyOrderId: String?,
        order: OrderStatusViewModel.Order?,
        basketId: String?,
        isFlyBuyOnBoardingPage: Boolean
    ) {
        val fragment = FlyBuyDialogFragment()
        val flyBuyDialogInputBundle = FlyBuyDialogFragment.FlyBuyDialogInputBundle(
            flyBuyOrderId.orEmpty(),
            order?.details?.orderInformation?.timeSlotStart.orEmpty(),
            order?.details?.orderInformation?.timeSlotEnd.orEmpty(),
            order?.details?.orderInformation?.trackingIdentity.orEmpty(),
            basketId.orEmpty(),
            isFlyBuyOnBoardingPage
        )
        // The input bundle travels under the key "flyBuyDialogInputBundle". FlyBuyDialogFragment
        // must read it under the same key.
        fragment.arguments = bundleOf(Pair("flyBuyDialogInputBundle", flyBuyDialogInputBundle))
        // Uses the child fragment manager of the fragment found on attach, with the fixed tag
        // "FlyBuy Bottom Sheet".
        fragment.show(parentFragment.childFragmentManager, "FlyBuy Bottom Sheet")
    }

    /**
     * Entry point for rendering. It resets the loading look, derives one state from
     * contextualModuleData, and then draws that state. The whole result is decided by the data
     * passed in plus unreadMessageCount and the remote config flags.
     */
    fun bindContextualModule(
        contextualModuleData: ContextualModuleData
    ) {

        // Clears any loading indicator and restores full opacity on the fill-cart content before
        // the new state is drawn.
        binding?.fillCartModule?.progressBarContentLoading?.progressBar?.isGone = true
        binding?.fillCartModule?.layoutFillCartContent?.alpha = 1.0f

        hideAllModules()

        val isLoggedIn = contextualModuleData.isLoggedIn

        val state = when {
            // Sign-in wins when the user is logged in but isAuthenticated is explicitly false. A
            // null user does not match this branch.
            isLoggedIn && contextualModuleData.user?.isAuthenticated == false -> {
                ContextualModuleWidgetState.SignInModule
            }


            // Cards are chosen only once the cart, the orders and the last-order items have all
            // been updated. Until then the result is None and the widget stays hidden.
            isLoggedIn && contextualModuleData.isCartStateUpdated && contextualModuleData.isOrdersUpdated && contextualModuleData.isLastOrderItemsUpdated -> {
                val currentOrderList = contextualModuleData.orders

                // With no orders in either list, the cart decides: a cart with items may show
                // checkout, and any other cart state may show fill cart.
                if (currentOrderList?.ordersAfterCutoff.isNullOrEmpty() && currentOrderList?.ordersBeforeCutoff.isNullOrEmpty()) {

                    when (contextualModuleData.cartState) {

                        is CartViewModel.CartState.HasItemsAuthenticated -> {
                            when {
                                // For a ServiceType.B location, no checkout card is shown even
                                // when the cart has items.
                                contextualModuleData.serviceLocation.serviceType == ServiceType.B ->
                                    ContextualModuleWidgetState.None

                                contextualModuleData.orderMinimumState != null -> {
                                    // Only the OrderMinimum subtype renders. Any other non-null
                                    // orderMinimumState throws NoWhenBranchMatchedException.
                                    when (val orderMinimum = contextualModuleData.orderMinimumState) {
                                        is CartViewModel.OrderMinimumState.OrderMinimum ->
                                            ContextualModuleWidgetState.CheckoutModule(orderMinimum)


                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }

                                else -> ContextualModuleWidgetState.None
                            }
                        }

                        else -> {
                            when {
                                // Fill cart needs a non-empty last-order list and
                                // Utility.isFillCartEnabled to be true; otherwise the widget stays
                                // empty.
                                contextualModuleData.lastOrderItems.isNullOrEmpty().not() && Utility.isFillCartEnabled ->
                                    ContextualModuleWidgetState.FillCartModule(
                                        contextualModuleData.lastOrderItems.orEmpty()
                                    )

                                else -> {
                                    ContextualModuleWidgetState.None
                                }
                            }
                        }
                    }

                } else {
                    // Here at least one list is non-empty, so currentOrderList is non-null and
                    // this return is not taken.
                    val order = currentOrderList ?: return
                    val ordersAfterCutoff = order.ordersAfterCutoff
                    // Before-cutoff orders are rebuilt as CurrentOrder objects with the same
                    // __typename and orderInformation, so the companion helpers can treat them as
                    // current orders.
                    val activeOrders = order.ordersBeforeCutoff?.map { pending ->
                        pending?.let { GetOrderStatusV2Query.CurrentOrder(it.__typename, it.orderInformation) }
                    }

                    // showMultipleOrder selects between two rule sets. The main difference is
                    // whether editing orders and multiple before-cutoff orders get their own
                    // handling.
                    if (remoteConfig.showMultipleOrder) {
                        when {
                            ordersAfterCutoff.isNullOrEmpty().not() && activeOrders.isNullOrEmpty().not() -> {
                                when {
                                    // An editing order among the before-cutoff ones takes priority
                                    // over the after-cutoff orders and is shown as the editing
                                    // card. hasFlaggedOrder returns null for a null list, so the
                                    // result is compared with == true.
                                    hasFlaggedOrder(activeOrders) == true -> {
                                        stateFromCurrentOrders(activeOrders)
                                    }

                                    else -> {
                                        getMultiOrderState(order, contextualModuleData)
                                    }
                                }
                            }

                            ordersAfterCutoff.isNullOrEmpty().not() -> {
                                when {
                                    // The !! is backed by the isNullOrEmpty check on the line
                                    // above. Two or more after-cutoff orders go to
                                    // getMultiOrderState, and exactly one is shown on its own.
                                    1 < ordersAfterCutoff!!.size -> {
                                        getMultiOrderState(order, contextualModuleData)
                                    }

                                    else -> {
                                        getOrderStatusState(
                                            ordersAfterCutoff.first(), contextualModuleData.order?.zipCode.orEmpty()
                                        )
                                    }
                                }
                            }

                            else -> {
                                when {
                                    hasFlaggedOrder(activeOrders) == true -> {
                                        stateFromCurrentOrders(activeOrders)
                                    }

                                    // Only before-cutoff orders exist here, so ordersAfterCutoff
                                    // is null or empty. Two or more active orders show the
                                    // multi-order card.
                                    activeOrders != null && 1 < activeOrders.size -> ContextualModuleWidgetState.MultiOrderStatusModule(
                                        activeOrders,
                                        ordersAfterCutoff
                                    )

                                    else -> {
                                        // activeOrders is non-empty here because
                                        // ordersBeforeCutoff was non-empty, so first() has an
                                        // element.
                                        stateFromCurrentOrder(activeOrders?.first())
                                    }
                                }
                            }
                        }
                    } else {
                        // Without showMultipleOrder, editing orders get no special handling. When
                        // only before-cutoff orders exist, the first one is rendered, however many
                        // there are.
                        when {
                            ordersAfterCutoff.isNullOrEmpty().not() && activeOrders.isNullOrEmpty().not() -> {
                                getMultiOrderState(order, contextualModuleData)
                            }

                            ordersAfterCutoff.isNullOrEmpty().not() -> {
                                when {
                                    1 < ordersAfterCutoff!!.size -> {
                                        getMultiOrderState(order, contextualModuleData)
                                    }

                                    else -> {
                                        getOrderStatusState(
                                            ordersAfterCutoff.first(), contextualModuleData.order?.zipCode.orEmpty()
                                        )
                                    }
                                }
                            }

                            else -> stateFromCurrentOrder(activeOrders?.first())
                        }
                    }
                }
            }


            else -> ContextualModuleWidgetState.None
        }

        // Draws the chosen state. Each branch delegates to a set or show method or calls
        // setAfterCutoffInformation directly, and each of those hides the other modules first.
        when (state) {
            is ContextualModuleWidgetState.CheckoutModule -> {
                setCheckoutContextModule(state.orderMinimum)
            }

            is ContextualModuleWidgetState.DeliveryBeforeCutoffOrderStatusModule -> {
                showDeliveryOrderStatus(state.currentOrder, false)
            }

            is ContextualModuleWidgetState.PickupBeforeCutoffOrderStatusModule -> {
                showPickupOrderStatus(state.currentOrder, false)
            }

            is ContextualModuleWidgetState.DeliveryEditingOrderStatusModule -> {
                showDeliveryOrderStatus(state.currentOrder, true)
            }

            is ContextualModuleWidgetState.PickupEditingOrderStatusModule -> {
                showPickupOrderStatus(state.currentOrder, true)
            }

            // None leaves every module hidden, so the widget shows nothing.
            ContextualModuleWidgetState.None -> hideAllModules()
            is ContextualModuleWidgetState.DeliveryDeliveredOrderStatusModule -> {
                // The delivered card has no button text and shows the see-you-next-time text, so
                // the primary button becomes INVISIBLE.
                val title = stringOf(R.string.order_delivered)
                val icon = R.drawable.ic_order_delivered
                setAfterCutoffInformation(
                    AfterCutoffData(
                        orderStatusTitle = title,
                        orderStatusIcon = icon,
                        isSeeYouNextTimeVisible = true,
                    )
                )
            }

            is ContextualModuleWidgetState.DeliveryOnTheWayOrderStatusModule -> {
                // The delivery states pass only the order's details on; a null pendingOrder
                // reaches the renderer as null.
                setDeliveryOnTheWayModule(state.pendingOrder?.details)
            }

            is ContextualModuleWidgetState.DeliveryPackedAndReadyOrderStatusModule -> {
                setDeliveryPackedAndReadyModule(state.pendingOrder?.details)
            }

            is ContextualModuleWidgetState.DeliveryScheduledOrderStatusModule -> {
                setDeliveryScheduledModule(state.pendingOrder?.details)
            }

            is ContextualModuleWidgetState.FillCartModule -> {
                // The cast assumes state.products holds ProductData items. The unchecked cast is
                // not verified at runtime, so other element types fail only when they are used.
                @Suppress("UNCHECKED_CAST")
                setFillCartModule(state.products as List<ProductData?>)
            }

            is ContextualModuleWidgetState.PickupChatInProgressWithUnreadMessageOrderStatusModule -> {
                // Both chat variants share one renderer. The unread count read inside it picks the
                // icon and the button label.
                setPickupChatInProgressModule(state.pendingOrder?.details)
            }

            is ContextualModuleWidgetState.PickupChatInProgressWithoutUnreadMessageOrderStatusModule -> {
                setPickupChatInProgressModule(state.pendingOrder?.details)
            }

            is ContextualModuleWidgetState.PickupCompleteOrderStatusModule -> {
                // Receives the full data snapshot, not a single order, because it records every
                // completed order in the list.
                setPickupCompleteModule(contextualModuleData)
            }

            is ContextualModuleWidgetState.PickupCustomerArrivedOrderStatusModule -> {
                val pickupCustomerArrivedTitle =
                    stringOf(R.string.customer_arrived_title)
                val pickupCustomerArrivedMessage =
                    stringOf(R.string.have_your_id_ready)

                val pickupCustomerArrivedButton =
                    stringOf(R.string.pickup_this_order)

                // The state's basketId is handed to showFlyBuyBottomSheet as its basketId
                // argument, and no flyBuyOrderId is passed.
                val trackingIdentity = state.basketId
                val pendingOrder = state.pendingOrder
                val pickupCustomerArrivedPickupButton = {
                    showFlyBuyBottomSheet(null, pendingOrder, trackingIdentity, false)
                }

                setAfterCutoffInformation(
                    AfterCutoffData(
                        orderStatusTitle = pickupCustomerArrivedTitle,
                        orderStatusIcon = R.drawable.ic_order_status_waiting_for_you,
                        orderStatusMessage = pickupCustomerArrivedMessage,
                        primaryButtonText = pickupCustomerArrivedButton,
                        onPrimaryButtonClick = pickupCustomerArrivedPickupButton
                    )
                )
            }

            is ContextualModuleWidgetState.PickupPackedAndReadyOrderStatusModule -> {
                // The packed-and-ready pickup card has two actions. The primary action opens the
                // bottom sheet on its normal page, and the secondary action opens it on the
                // onboarding page (isFlyBuyOnBoardingPage true).
                val title = stringOf(R.string.home_arrived_at_scan_code)
                val message = stringOf(R.string.message_for_cart_pickup_packed_and_ready)
                val lastUpdatedDate = formattedStringOf(
                    R.string.date_format,
                    DateTimeFormatter.currentDateTimePair.first,
                    DateTimeFormatter.currentDateTimePair.second
                )
                // Only the time part (second) of the pair returned by getDateAndTimePair for
                // timeSlotStart goes into the change_this_up_to_cutoff text. A null start is
                // passed as "".
                val cutoffTime =
                    formattedStringOf(
                        R.string.change_this_up_to_cutoff,
                        DateTimeFormatter.getDateAndTimePair(
                            state.pendingOrder?.details?.orderInformation?.timeSlotStart.orEmpty()
                        ).second
                    )


                val pickUpButtonText = stringOf(R.string.flybuy_end_trip)

                val flyBuyOrderId = state.flyBuyOrderId
                val pendingOrder = state.pendingOrder
                val trackingIdentity = state.basketId

                val pickUpPrimaryButtonModel = {
                    showFlyBuyBottomSheet(flyBuyOrderId, pendingOrder, trackingIdentity, false)
                }

                val pickUpSecondaryButtonText = stringOf(R.string.update_flybuy_order)

                val pickUpSecondaryButtonModel = {
                    showFlyBuyBottomSheet(flyBuyOrderId, pendingOrder, trackingIdentity, true)
                }

                setAfterCutoffInformation(
                    AfterCutoffData(
                        orderStatusTitle = title,
                        orderStatusIcon = R.drawable.ic_order_status_pickup_packed_and_ready,
                        orderStatusMessage = message,
                        orderLastUpdatedDate = lastUpdatedDate,
                        orderStatusCutoffTime = cutoffTime,
                        primaryButtonText = pickUpButtonText,
                        onPrimaryButtonClick = pickUpPrimaryButtonModel,
                        secondaryButtonText = pickUpSecondaryButtonText,
                        onSecondaryButtonClick = pickUpSecondaryButtonModel
                    )
                )

                // show the FlyBuy bottom sheet only once
                if (memStore.store.getOrDefault("home.viewmodel.HomeViewModel.FlyBuyBottomSheet", false) == false) {
                    // Setting the flag before showing the sheet means later binds in this state
                    // skip the automatic popup for as long as memStore keeps the entry.
                    memStore.put(true, "home.viewmodel.HomeViewModel.FlyBuyBottomSheet")
                    showFlyBuyBottomSheet(flyBuyOrderId, pendingOrder, trackingIdentity, false)
                }

                // Logged on every bind that reaches this state, not only on the first one.
                MainActivityAnalyticsHelper.logEcommerce(
                    EcommerceParam(
                        event = stringOf(R.string.flybuy_event),
                        eventAction = trackingIdentity,
                        eventLabel = flyBuyOrderId.orEmpty(),
                        latestOrderStatus = stringOf(R.string.order_status_packed_and_ready),
                        customerType = stringOf(R.string.customer_type_packed_and_ready),
                    )
                )
            }

            is ContextualModuleWidgetState.PickupPickingInProgressOrderStatusModule -> {
                setPickupPickingInProgressModule(state.pendingOrder?.details)
            }

            is ContextualModuleWidgetState.PickupReadyForPickupStatusModule -> {
                setPickupReadyForPickupStatusModule(state.pendingOrder)
            }


            is ContextualModuleWidgetState.PickupScheduledOrderStatusModule -> {
                setPickupScheduledModule(state.pendingOrder?.details)
            }

            is ContextualModuleWidgetState.PickupWaitingForCustomerOrderStatusModule -> {
                // The ready-for-pickup card puts the slot window in the pickup time line, which
                // hides the cutoff line. The primary button opens the order status, and the
                // secondary button opens the bottom sheet.
                val pickup = state.pendingOrder?.details
                val readyForPickupTitle =
                    stringOf(R.string.order_ready_for_pickup)
                val readyForPickupMessage =
                    stringOf(R.string.waiting_for_customer_message)
                val lastUpdatedDate =
                    formattedStringOf(
                        R.string.date_format,
                        DateTimeFormatter.currentDateTimePair.first,
                        DateTimeFormatter.currentDateTimePair.second
                    )
                // Builds the pickup window from the time parts (second) of the start and end
                // pairs. Null bounds are passed to getDateAndTimePair as "".
                val cutOffTime =
                    formattedStringOf(
                        R.string.pickup_time_window,
                        DateTimeFormatter.getDateAndTimePair(pickup?.orderInformation?.timeSlotStart.orEmpty()).second,
                        DateTimeFormatter.getDateAndTimePair(pickup?.orderInformation?.timeSlotEnd.orEmpty()).second
                    )

                val readyForPickupButton = stringOf(R.string.pickup_this_order)

                val readyForPickupSecondaryButtonText = stringOf(R.string.flybuy_end_trip)

                val readyForPickupPickupButton = { onOrderStatusClicked(pickup) }

                val flyBuyOrderId = state.flyBuyOrderId
                val pendingOrder = state.pendingOrder
                val trackingIdentity = state.basketId

                val readyForPickupSecondaryButtonModel = {
                    showFlyBuyBottomSheet(flyBuyOrderId, pendingOrder, trackingIdentity, false)
                }
                setAfterCutoffInformation(
                    AfterCutoffData(
                        orderStatusTitle = readyForPickupTitle,
                        orderStatusIcon = R.drawable.ic_order_status_ready_for_pickup,
                        orderStatusMessage = readyForPickupMessage,
                        orderLastUpdatedDate = lastUpdatedDate,
                        primaryButtonText = readyForPickupButton,
                        orderStatusPickupTime = cutOffTime,
                        onPrimaryButtonClick = readyForPickupPickupButton,
                        secondaryButtonText = readyForPickupSecondaryButtonText,
                        onSecondaryButtonClick = readyForPickupSecondaryButtonModel
                    )
                )

                MainActivityAnalyticsHelper.logEcommerce(
                    EcommerceParam(
                        event = stringOf(R.string.flybuy_event),
                        eventAction = trackingIdentity,
                        eventLabel = flyBuyOrderId.orEmpty(),
                        latestOrderStatus = stringOf(R.string.order_status_waiting_for_customer),
                        customerType = stringOf(R.string.customer_type_waiting_for_customer)
                    )
                )
            }

            is ContextualModuleWidgetState.MultiOrderStatusModule -> {
                // Either list may be null in the state. orEmpty lets both be counted safely.
                val currentOrders = state.currentOrders.orEmpty()
                val pendingOrders = state.pendingOrders.orEmpty()
                hideAllModules()
                binding?.multipleOrdersModule?.apply {
                    btnViewAllOrders.apply { setOnClickListener { navController.navigate(DeeplinkConstant.allOrderStatusUri()) } }

                }

                // Example: 2 before-cutoff orders plus 1 after-cutoff order give 3, and that
                // number is formatted into the title.
                val totalOrders = pendingOrders.size + currentOrders.size

                binding?.multipleOrdersModule?.apply {
                    val message = formattedStringOf(R.string.order_message_from_multi_order_status_node, totalOrders)
                    tvMultipleOrdersTitle.text = message

                    val date = formattedStringOf(
                        R.string.date_format,
                        DateTimeFormatter.currentDateTimePair.first,
                        DateTimeFormatter.currentDateTimePair.second
                    )
                    tvMultipleOrdersDate.apply { text = date }
                    // As in the checkout card, the content description formats the date part with
                    // formatMonthDay while the visible text keeps the raw value.
                    tvMultipleOrdersDate.contentDescription = formattedStringOf(
                        R.string.date_format,
                        DateTimeFormatter.currentDateTimePair.first.formatMonthDay(),
                        DateTimeFormatter.currentDateTimePair.second
                    )
                    layoutCartMultipleOrders.isVisible = true
                }


            }

            is ContextualModuleWidgetState.SignInModule -> {
                hideAllModules()

                // Both buttons navigate by deep link. The module is made visible in the also
                // block, after the listeners are set.
                binding?.signInModule?.apply {
                    btnSignIn.setOnClickListener {
                        navController.navigate(
                            deepLink = DeeplinkConstant.loginUri()
                        )
                    }

                    btnCreateAccount.setOnClickListener {
                        navController.navigate(
                            deepLink = DeeplinkConstant.registerAccountUri()
                        )
                    }
                }.also { binding?.signInModule?.layoutSignInModule?.isVisible = true }
            }
        }
    }

    /**
     * Pure helpers that read only their arguments, so they can run without a widget instance.
     */
    companion object {
        /**
         * Returns null for a null list, true when any order has isEditing exactly true, and false
         * otherwise, including for an empty list.
         */
        fun hasFlaggedOrder(orders: List<GetOrderStatusV2Query.CurrentOrder?>?): Boolean? {
            return orders?.any { it?.orderInformation?.isEditing == true }
        }

        /**
         * Gives a before-cutoff card only when isPastCutoff is explicitly false. The service type
         * comes from orderStatusInfo, not from orderInformation. A missing order, missing info, or
         * a true or null isPastCutoff gives None.
         */
        fun stateFromCurrentOrder(order: GetOrderStatusV2Query.CurrentOrder?): ContextualModuleWidgetState {
            return order?.orderInformation?.let { orderInfo ->
                orderInfo.orderStatusInfo?.let { statusInfo ->
                    when (statusInfo.isPastCutoff == false) {
                        // Only ServiceType.D and ServiceType.P have cards here; every other
                        // service type gives None.
                        true -> {
                            when (statusInfo.serviceType) {
                                ServiceType.D -> {
                                    ContextualModuleWidgetState.DeliveryBeforeCutoffOrderStatusModule(
                                        order
                                    )
                                }

                                ServiceType.P -> {
                                    ContextualModuleWidgetState.PickupBeforeCutoffOrderStatusModule(
                                        order
                                    )
                                }

                                else -> {
                                    ContextualModuleWidgetState.None
                                }
                            }
                        }

                        false -> {
                            ContextualModuleWidgetState.None
                        }
                    }
                } ?: ContextualModuleWidgetState.None
            } ?: ContextualModuleWidgetState.None
        }

        /**
         * Renders the first order whose isEditing is true, using its service type. With no such
         * order, or any other service type, the result is None.
         */
        fun stateFromCurrentOrders(order: List<GetOrderStatusV2Query.CurrentOrder?>?): ContextualModuleWidgetState {
            val currentOrder = order.orEmpty().firstOrNull { it?.orderInformation?.isEditing == true }

            return when (currentOrder?.orderInformation?.serviceType) {
                ServiceType.D -> {
                    ContextualModuleWidgetState.DeliveryEditingOrderStatusModule(
                        currentOrder
                    )
                }

                ServiceType.P -> {
                    ContextualModuleWidgetState.PickupEditingOrderStatusModule(
                        currentOrder
                    )
                }

                else -> {
                    ContextualModuleWidgetState.None
                }
            }
        }
    }
}
