/*
 * Shows the chosen time slot for a service type, or a prompt to choose one, in a layout inflated
 * once in init. A slot whose service type matches gets the selected tint and white text giving its
 * start, date and formatted range. Otherwise the view is tinted unselected and shows a delivery or
 * pick-up prompt. The binding is cleared on detach and restored on attach, so updates made while
 * detached are dropped.
 */
package com.welvozo.squishedpea.timeslot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.databinding.SelectedTimeSlotBinding
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DateTimeFormatter

class TimeSlotView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Null while detached; each method that touches the layout checks it first.
     */
    private var binding: SelectedTimeSlotBinding? = null

    // Binding created at inflation; restored into binding when the view is attached again
    private val inflatedBinding: SelectedTimeSlotBinding

    init {
        // attachToRoot is false, so the view is added explicitly by addView and then bound.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.selected_time_slot, this, false)

        addView(view)

        binding = SelectedTimeSlotBinding.bind(view)
        inflatedBinding = binding!!
    }

    fun bindSelectedSlot(
        type: ServiceType,
        slot: GetTimeSlotsQuery.SelectedSlot?
    ) {
        // The binding is cleared while the view is detached, so calls made then do nothing.
        val binding = binding ?: return

        if (slot != null && slot.serviceType == type) {
            applySelectedState(true)
            binding.ivSlotEditIcon.visibility = VISIBLE

            // With no date on the slot, the text keeps whatever it showed before.
            slot.date?.let { dateTime ->
                Pair(dateTime, slot.timeStart)
                    ?.let { (date, time) ->
                        val formattedRange = DateTimeFormatter.formatTimeRange(
                            slot.timeStart,
                            slot.timeEnd
                        )
                        // Produces "<timeStart>, <date>\n<range>": the Pair puts the date first,
                        // but the destructured time is printed first.
                        val formattedTime = String.format(
                            "%s, %s\n%s",
                            time,
                            date,
                            formattedRange
                        )
                        binding.tvSelectedTimeSlot.apply {
                            text = formattedTime
                            setTextColor(this@TimeSlotView.context.getColor(R.color.colorWhite))
                        }
                    }
            }

        } else {
            applySelectedState(false)

            // Any type other than D, including unknown ones, falls back to the pick-up prompt.
            val title = when (type) {
                ServiceType.D -> context.getString(R.string.select_delivery_time)
                ServiceType.P -> context.getString(R.string.select_pick_up_time)
                else -> context.getString(R.string.select_pick_up_time)
            }

            binding.ivSelectedSlotIcon.visibility = VISIBLE

            binding.tvSelectedTimeSlot.apply {
                visibility = VISIBLE
                text = title
                setTextColor(this@TimeSlotView.context.getColor(R.color.cta_primary))
            }
        }
    }

    /**
     * The background tint applies even while detached; only the icon tint is skipped when the
     * binding is null.
     */
    fun applySelectedState(selected: Boolean) {

        backgroundTintList = context.getColorStateList(
            if (selected) R.color.cta_primary else R.color.colorWhite
        )

        binding?.ivSelectedSlotIcon?.imageTintList =
            context.getColorStateList(
                if (selected) R.color.colorWhite else R.color.methodSelectorGrey
            )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The same binding comes back, so the layout keeps the text and tints it had before
        // detaching.
        binding = inflatedBinding
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Released on detach; onAttachedToWindow restores it.
        binding = null
    }
}
