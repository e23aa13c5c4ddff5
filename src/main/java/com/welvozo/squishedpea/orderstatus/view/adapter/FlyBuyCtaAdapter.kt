/*
 * Shows a RecyclerView card that asks a pickup customer to check in through FlyBuy once a pending
 * order qualifies. The adapter keeps a single inflated binding in a field. onBindViewHolder wires
 * the two buttons, then filters the order either by its state or by its time window, depending on
 * a remote-config flag, and then schedules the check-in view. resetViews and bindData switch that
 * binding between the first pickup prompt and the check-in prompt, and neither does anything
 * before a view holder exists. Callers set flyBuyOrder, because scheduleUpdate shows check-in only
 * when it is set and the item is marked on-my-way.
 */
package com.welvozo.squishedpea.orderstatus.view.adapter

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemOrderStatusFlyBuyCtaBinding
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel.OrderStatusDetailsData
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import java.util.Date
import java.util.Locale

internal class FlyBuyCtaAdapter(
    private val remoteConfig: RemoteConfig
) : ListAdapter<OrderStatusDetailsData, FlyBuyCtaAdapter.FlyBuyCtaViewHolder>(FlyBuyCtaAdapter.FlyBuyCtaDiffUtil()) {
    /**
     * Every onCreateViewHolder call overwrites this, so resetViews, bindData and scheduleUpdate
     * act on the most recently inflated row.
     */
    private var binding: ItemOrderStatusFlyBuyCtaBinding? = null
    /**
     * Must be non-null, with isOnMyWay true, for scheduleUpdate to switch the card to check-in.
     */
    var flyBuyOrder: Order? = null
    var onArrivedClickListener: ((String) -> Unit)? = null
    var onMyWayClickListener: ((String) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlyBuyCtaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = ItemOrderStatusFlyBuyCtaBinding.inflate(inflater, parent, false)
        return FlyBuyCtaViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: FlyBuyCtaViewHolder, position: Int) {
        val data = getItem(position) ?: return
        binding?.apply {
            // Indexes 0 and 1 tell the shared listener class which button was tapped. The
            // listeners are set before any filtering, so they stay attached even for orders
            // rejected below.
            btnFlybuyIHaveArrived.setOnClickListener(FlyBuyCtaClickListener(this@FlyBuyCtaAdapter, 0))
            btnFlybuyIAmOnMyWay.setOnClickListener(FlyBuyCtaClickListener(this@FlyBuyCtaAdapter, 1))
        }
        val orderData = data.pendingOrder ?: return
        val orderDetails = orderData.orderInformation
        // Without the date check only packed pickup orders qualify; with it the order has to be within its time window
        if (!remoteConfig.featureFlybuyDateTimeCheck) {
            val flyBuyEnabledOrderStatus = listOf(
                OrderState.PICKUP_PACKED_AND_READY
            )
            if (!flyBuyEnabledOrderStatus.any { it == orderDetails.orderProgress?.orderState }) {
                return
            }
        } else {
            // currentTime holds the estimated ready time. Example: a ready time 40 minutes ahead
            // gives 2,400,000 ms, which exceeds the 1,800,000 ms (30 minute) limit, so the method
            // returns. An expected time already in the past gives a negative gap and also returns.
            val currentTime = DateTimeFormatter.getTimestampFromDateTime2(orderDetails.estimatedReadyTime ?: "")
            val startTime = DateTimeFormatter.getTimestampFromDateTime2(orderDetails.expectedDateTime ?: "")
            val now = Date().time
            if (currentTime - now > 1800000L || startTime - now < 0L) {
                return
            }
        }
        // Runs only for an order the checks above accept, so a rejected order is not put in the
        // check-in state.
        scheduleUpdate(data)

        if (data.userPreferredData != null) {
            if (data.userPreferredData.flyBuyToken != null) {
                // Logs in with the stored token and hands FlyBuyCtaUpdateCallback this adapter and
                // the item; scheduleUpdate is then posted again right after the login call
                // returns.
                FlyBuyHelper.loginWithToken2(
                    FlyBuyCtaUpdateCallback(this@FlyBuyCtaAdapter, data),
                    data.userPreferredData.flyBuyToken
                )
                scheduleUpdate(data)
            }
        }
    }

    fun resetViews() {
        binding?.let {
            with(it) {
                // Hides both buttons, so the card shows only its text prompt until bindData runs.
                btnFlybuyIHaveArrived.isVisible = false
                btnFlybuyIAmOnMyWay.isVisible = false
                flybuyIcon.setImageDrawable(ResourcesCompat.getDrawable(root.context.resources, R.drawable.ic_flybuy_blue, null))
                flybuyTitle.text = root.context.getString(R.string.text_your_order_is_ready_for_contactless_pickup)
                flybuyDetails.text = root.context.getString(R.string.text_select_pickup_below_to_start)
            }
        }
    }

    fun bindData(data: OrderStatusDetailsData?) {
        binding?.let {
            val context = it.root.context
            with(it) {
                btnFlybuyIHaveArrived.isVisible = true
                btnFlybuyIAmOnMyWay.isVisible = false
                flybuyIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_flybuy_check_in, null))
                // Null data or missing times send empty strings to the range formatter.
                flybuyTitle.text = context.getString(
                    R.string.string_text_will_be_ready_for,
                    DateTimeFormatter.getTimeSlotRange(
                        data?.pendingOrder?.orderInformation?.estimatedReadyTime ?: "",
                        data?.pendingOrder?.orderInformation?.expectedDateTime ?: ""
                    ).uppercase(Locale.getDefault())
                )
                flybuyDetails.text = SpannableStringBuilder().apply {
                    append(context.getString(R.string.text_you_ll_need_to_check_in_for))
                    append(" ")
                    val bold = StyleSpan(Typeface.BOLD)
                    // Records where the bold part starts, so the span covers only the contactless
                    // pickup text and not the sentence before it or the spaces around it.
                    val start = length
                    append(context.getString(R.string.contactless_pickup))
                    setSpan(bold, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(" ")
                    append(context.getString(R.string.upon_arrival))
                }
            }
        }
    }

    fun scheduleUpdate(data: OrderStatusDetailsData) {
        binding?.let {
            // Evaluated when this is called, so a later change to flyBuyOrder does not alter an
            // update that is already posted.
            val validCtaData = (data.isOnMyWay == true) && flyBuyOrder != null
            // Posted to the main looper so the view change runs after the current bind pass,
            // whichever thread calls this.
            // Valid: the check-in state (bindData); otherwise the card keeps its state (at first its "On my way" button).
            Handler(Looper.getMainLooper()).post { if (validCtaData) bindData(data) }
        }
    }

    inner class FlyBuyCtaViewHolder(binding: ItemOrderStatusFlyBuyCtaBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks compare only isOnMyWay, so a new item that differs only in other fields counts
     * as unchanged and is not rebound.
     */
    internal class FlyBuyCtaDiffUtil : DiffUtil.ItemCallback<OrderStatusDetailsData>() {
        override fun areItemsTheSame(oldItem: OrderStatusDetailsData, newItem: OrderStatusDetailsData): Boolean {
            return oldItem.isOnMyWay == newItem.isOnMyWay
        }

        override fun areContentsTheSame(oldItem: OrderStatusDetailsData, newItem: OrderStatusDetailsData): Boolean {
            return oldItem.isOnMyWay == newItem.isOnMyWay
        }
    }
}
