/*
 * Binds one order-status card per list entry: a step indicator, the ordered products, the address
 * and time slot, and a pickup or delivery description with links. The ListAdapter compares entries
 * by equality, onCreateViewHolder inflates the item binding, and onBindViewHolder does all the
 * work. It reads pendingOrder.orderInformation to choose pickup or delivery step labels, maps the
 * server order state to one of those steps, and builds cart rows from productInfo, falling back to
 * items. Finally it writes the description text through a series of flag-driven branches on the
 * same TextView and sets the visibility of that text's container.
 */
package com.welvozo.squishedpea.orderstatus.view.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemOrderStatusStepperItemsAddressTimeBinding
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.fragment.CartItem
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.orderstatus.view.OrderStatusFragment
import com.welvozo.squishedpea.orderstatus.view.OrderStatusFragment.Companion.DeliveryOrderStatus
import com.welvozo.squishedpea.orderstatus.view.OrderStatusFragment.Companion.OrderStatusState
import com.welvozo.squishedpea.orderstatus.view.OrderStatusFragment.Companion.PickupOrderStatus
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.prepareLinkText
import com.welvozo.squishedpea.utils.setTextWithLink
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Needs an OrtecZipUtility, which is passed on to the address view each time an entry with a
 * service method is bound.
 */
@ExperimentalCoroutinesApi
class StepperItemsAddressTimeSlotAdapter(
    val ortecZipUtility: OrtecZipUtility,
) : ListAdapter<OrderStatusViewModel.OrderStatusDetailsData, StepperItemsAddressTimeSlotAdapter.OrderStateAdapterViewHolder>(OrderStateAdapterDiffCallback()) {

    /**
     * Holds the generated binding, so onBindViewHolder reaches every child view through
     * holder.binding.
     */
    class OrderStateAdapterViewHolder(
        val binding: ItemOrderStatusStepperItemsAddressTimeBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultViewType = 0
        }
    }

    /**
     * utility callback class, used for getting callbacks for DiffUtil.ItemCallback.
     */
    class OrderStateAdapterDiffCallback :
        DiffUtil.ItemCallback<OrderStatusViewModel.OrderStatusDetailsData>() {
        /**
         * Uses full equality rather than an id, so any changed field makes DiffUtil treat the
         * entry as removed and re-inserted instead of updated in place.
         */
        override fun areItemsTheSame(
            oldItem: OrderStatusViewModel.OrderStatusDetailsData,
            newItem: OrderStatusViewModel.OrderStatusDetailsData
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Equal entries are not rebound; with the check above, this only sees pairs that are
         * already equal.
         */
        override fun areContentsTheSame(
            oldItem: OrderStatusViewModel.OrderStatusDetailsData,
            newItem: OrderStatusViewModel.OrderStatusDetailsData
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderStateAdapterViewHolder {
        return OrderStateAdapterViewHolder(
            ItemOrderStatusStepperItemsAddressTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: OrderStateAdapterViewHolder,
        position: Int
    ) {
        getItem(position)?.let { orderStatusDetails ->
            holder.binding.apply {
                // The step indicator appears only when the order progress carries a state;
                // otherwise it is GONE, but its steps are still configured below.
                orderStatusStepView.visibility =
                    if (orderStatusDetails.pendingOrder?.orderInformation?.orderProgress?.orderState != null) {
                        View.VISIBLE
                    } else View.GONE

                // A fresh view has no steps, so the first bind sets the animation type, the
                // duration of 1000, the font and the step count. A recycled view that already has
                // steps goes to the else branch. ServiceType.P selects the PickupOrderStatus
                // labels; any other or null service type selects DeliveryOrderStatus.
                if (orderStatusStepView.getSteps().isEmpty()) {
                    orderStatusStepView.getState().apply {
                        animationType = OrderStatusFragment.STEP_ANIMATION_TYPE
                        steps =
                            if (orderStatusDetails.pendingOrder?.orderInformation?.serviceType == ServiceType.P) {
                                PickupOrderStatus.entries.map { it.mValue }
                            } else {
                                DeliveryOrderStatus.entries.map { it.mValue }
                            }
                        // Keeps the declared step count equal to the number of labels just
                        // assigned.
                        stepsNumber = steps.count()
                        animationDuration = 1000
                        typeface = ResourcesCompat.getFont(
                            holder.itemView.context,
                            R.font.order_status_step_font
                        )
                        // The settings edited on the state object are passed to the view through
                        // commit().
                        commit()
                    }
                } else {
                    // On rebind only the labels are replaced. Animation, duration, font and
                    // stepsNumber keep the values from the first configuration of this view.
                    orderStatusStepView.getState().apply {
                        steps =
                            if (orderStatusDetails.pendingOrder?.orderInformation?.serviceType == ServiceType.P) {
                                PickupOrderStatus.entries.map { it.mValue }
                            } else {
                                DeliveryOrderStatus.entries.map { it.mValue }
                            }
                        commit()
                    }
                }

                cartItemsView.apply {
                    // The step position and the cart rows are set only when order information
                    // exists.
                    if (orderStatusDetails.pendingOrder?.orderInformation != null) {
                        // Falls back to pickup when the service type is null; the value is used
                        // only by the else branch of the mapping below.
                        val serviceType = orderStatusDetails.pendingOrder?.orderInformation?.serviceType ?: ServiceType.P
                        // server order states, matched by their position in OrderState
                        val state: OrderStatusState = when (orderStatusDetails.pendingOrder?.orderInformation?.orderProgress?.orderState?.ordinal) {
                            3 -> DeliveryOrderStatus.ORDER_RECEIVED
                            2 -> DeliveryOrderStatus.PACKED_AND_READY
                            1 -> DeliveryOrderStatus.ON_THE_WAY
                            0 -> DeliveryOrderStatus.DELIVERED
                            10 -> PickupOrderStatus.ORDER_RECEIVED
                            6, 7, 9 -> PickupOrderStatus.ORDER_IN_PROGRESS
                            8 -> PickupOrderStatus.READY_FOR_PICKUP
                            4 -> PickupOrderStatus.ORDER_COMPLETE
                            else -> if (serviceType == ServiceType.P) {
                                PickupOrderStatus.ORDER_RECEIVED
                            } else {
                                DeliveryOrderStatus.ORDER_RECEIVED
                            }
                        }

                        // Finds the first step label equal to the state's status value; stateIndex
                        // stays -1 when no label matches.
                        var stateIndex = -1
                        state.getStatusValue().let { selectedStep ->
                            orderStatusStepView.stepList.forEachIndexed { index, step ->
                                if (stateIndex == -1 && step == selectedStep) {
                                    stateIndex = index
                                }
                            }
                        }

                        // Passes the index plus one: a match at index 2 gives 3, and no match
                        // gives 0.
                        orderStatusStepView.goToStep(stateIndex + 1, true)
                        // A non-null productInfo is wrapped in a one-element list, so it always
                        // yields exactly one row. Its name, id, size and images are copied,
                        // orderedQuantity is parsed as an Int (a non-numeric or null value becomes
                        // 0), and every other CartItem field gets an empty, null, false or zero
                        // value.
                        var cartItemsList=orderStatusDetails.pendingOrder?.orderInformation?.orderProgress?.productInfo?.let { listOf(it) }?.map {
                            CartItem(it?.name ?: "", it?.productId?.toString() ?: "", it?.orderedQuantity?.toIntOrNull() ?: 0, null, null, null, it?.size ?: "", null, null, 0.0, 0.0,
                                null, null, emptyList(), CartItem.Image1(it?.image?.small, it?.image?.medium, it?.image?.large, it?.image?.xlarge),
                                false, null, null, false, null, emptyList(), "", null, null, null, null, null, null, "", false, null, null,
                                false, false, null, null, null, null, false, null, emptyList(), null, emptyList(), null, null)
                        }?.map {
                            // Each row is wrapped with an empty typeName.
                            CartDetails.CartItem(
                                typeName = "",
                                cartItem = it
                            )}
                        // A non-null productInfo always produces one row, so the items list is
                        // used only when productInfo is null.
                        if(cartItemsList.isNullOrEmpty()){
                            cartItemsList=orderStatusDetails.pendingOrder?.orderInformation?.items?.map {
                                CartItem(it?.name ?: "", it?.productId?.toString() ?: "", it?.orderedQuantity?.toIntOrNull() ?: 0, null, null, null, it?.size ?: "", null, null, 0.0, 0.0,
                                    null, null, emptyList(), CartItem.Image1(it?.image?.small, it?.image?.medium, it?.image?.large, it?.image?.xlarge),
                                    false, null, null, false, null, emptyList(), "", null, null, null, null, null, null, "", false, null, null,
                                    false, false, null, null, null, null, false, null, emptyList(), null, emptyList(), null, null)
                            }?.map {
                                CartDetails.CartItem(
                                    typeName = "",
                                    cartItem = it
                                )}
                        }

                        // A null items list falls through as an empty list, which clears the rows.
                        setCartItems(cartItemsList ?: listOf())

                    }

                }

                // The cart is hidden only when items is null or empty and productInfo is null.
                // That also holds when orderInformation is null, so the cart is hidden then too.
                val showCartItems =
                    !(orderStatusDetails.pendingOrder?.orderInformation?.items.isNullOrEmpty()&&
                            orderStatusDetails.pendingOrder?.orderInformation?.orderProgress?.productInfo == null)

                divider2.visibility = if (showCartItems) View.VISIBLE else View.GONE
                cartItemsView.visibility = if (showCartItems) View.VISIBLE else View.GONE

                // Installs a handler that does nothing when an item is tapped.
                cartItemsView.setOnItemsClick { }

                // Address, accessibility flag and time slot are set only when a service method
                // exists.
                orderStatusDetails.serviceMethod?.let {
                    addressView.setAddress(
                        it,
                        ortecZipUtility
                    )
                    // Only an acceptTerms value of exactly true passes true; null and false both
                    // pass false.
                    addressView.setAdaAccessibleConfirmationScreen(
                        orderStatusDetails.orderDetails?.acceptTerms == true
                    )
                    timeSlotView.setTimeSlot(it)
                }

                val linkMessage = tvPickupDeliveryDesc

                // Runs on every bind, before any of the branches below writes text to the view.
                prepareLinkText(linkMessage)
                if (orderStatusDetails.isShowFerryPickupDescription) {
                    SpannableStringBuilder().apply {
                        append(linkMessage.context.getString(R.string.order_status_ferry_pickup_desc_start))
                        append(" ")
                        // The bold span covers only the middle string. start is the length before
                        // that string is appended, and the span ends at the length after it. For
                        // example, a 10-character opening plus its space gives start 11, and a
                        // 5-character bold part gives a span from 11 to 16.
                        val styleSpan = StyleSpan(Typeface.BOLD)
                        val start = length
                        append(linkMessage.context.getString(R.string.order_status_ferry_pickup_desc_bold))
                        setSpan(styleSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(" ")
                        append(linkMessage.context.getString(R.string.order_status_ferry_pickup_desc_end))
                        // The full text is assigned before makeLinks so that the link phrase can
                        // be found in it.
                        linkMessage.text = this
                        // The listener receives 0 here and 1 in the short-tracking branch.
                        linkMessage.makeLinks(
                            linkMessage.context.getColor(R.color.rewards_link),
                            Pair(linkMessage.context.getString(R.string.order_status_pickup_details_link), StoreLinkClickListener(linkMessage, 0)),
                        )
                    }
                }

                // Assigns plain text, so when the ferry flag is also set this replaces the styled
                // ferry text.
                if (orderStatusDetails.shouldShowOrderTrackingDialogShort) {
                    linkMessage.text = linkMessage.context.getString(R.string.order_status_tracking_short)

                    linkMessage.makeLinks(
                        linkMessage.context.getColor(R.color.rewards_link),
                        Pair(linkMessage.context.getString(R.string.order_status_pickup_details_link), StoreLinkClickListener(linkMessage, 1)),
                    )
                }

                // Locker and curbside each supply their own title, link label and fixed store page
                // for setTextWithLink; curbside runs last.
                if (orderStatusDetails.isLocker) {
                    val title =
                        linkMessage.context.getString(R.string.order_status_locker_title)
                    val trackingLink =
                        linkMessage.context.getString(R.string.order_status_locker_link)
                    linkMessage.setTextWithLink(
                        title = title,
                        trackingLink = trackingLink,
                        redirectionLink = "https://store.example/pages/locker-pickup"
                    )
                }

                if (orderStatusDetails.isCurbSide) {
                    val title =
                        linkMessage.context.getString(R.string.order_status_curbside_title)
                    val trackingLink =
                        linkMessage.context.getString(R.string.order_status_curbside_link)
                    linkMessage.setTextWithLink(
                        title = title,
                        trackingLink = trackingLink,
                        redirectionLink = "https://store.example/pages/selfservice-pickup"
                    )
                }

                // The container is shown when any of the five flags is set. isShowDescription
                // alone shows it even though none of the branches above wrote its text.
                layoutPickupDeliveryDesc.visibility =
                    if (orderStatusDetails.isShowDescription || orderStatusDetails.isLocker || orderStatusDetails.isCurbSide || orderStatusDetails.shouldShowOrderTrackingDialogShort || orderStatusDetails.isShowFerryPickupDescription) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }
}
