/*
 * A compound view that shows a checkout service method's name, time and a subtitle, styled by the
 * uiType attribute. The init block inflates the layout into this view and keeps the binding. The
 * binding is cleared on detach and restored on attach, so setTimeSlot changes nothing while the
 * view is detached. setTimeSlot picks the view changes first by service type, then by style.
 */
package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.CartDataHelper
import com.welvozo.squishedpea.databinding.CheckoutTimeSlotBinding
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.extension.getStringRes

import java.util.Locale

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CheckoutTimeSlotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * setTimeSlot reads this through a safe call, so updates made while it is null (between detach
     * and re-attach) are dropped rather than queued.
     */
    private var binding: CheckoutTimeSlotBinding? = null

    // Binding created at inflation; restored into binding when the view is attached again
    private val inflatedBinding: CheckoutTimeSlotBinding

    // uiType attribute value; stays null when the view is created without attributes
    var style: Int? = null

    init {
        // Passing true for attachToParent adds the layout's views directly as children of this
        // ConstraintLayout.
        val viewBinding = CheckoutTimeSlotBinding.inflate(
            LayoutInflater.from(context), this@CheckoutTimeSlotView, true
        )
        binding = viewBinding
        inflatedBinding = viewBinding
        // A view built from code with no attributes leaves style null, and then neither style
        // branch in setTimeSlot matches, so only the name and time are set.
        if (attrs != null) {
            val attributes =
                context.theme.obtainStyledAttributes(attrs, R.styleable.CheckoutTimeSlotView, 0, 0)
            try {
                // With attributes present but uiType unset, the default 0 selects the style 0
                // branch.
                style = attributes.getInteger(R.styleable.CheckoutTimeSlotView_uiType, 0)
            } finally {
                // Recycling in finally returns the TypedArray even if reading the attribute
                // throws.
                attributes.recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = inflatedBinding
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Re-attaching restores the binding in onAttachedToWindow.
        binding = null
    }

    @ExperimentalCoroutinesApi
    fun setTimeSlot(serviceMethod: CartDataHelper.CartData.ServiceMethod) {
        binding?.apply {
            // Locale.ROOT keeps the uppercasing independent of the device locale, so a locale such
            // as Turkish does not change how "i" is cased.
            tvServiceName.text = serviceMethod.name.uppercase(Locale.ROOT)
            tvTime.text = serviceMethod.timeText

            // Service types other than PICKUP and DELIVERY hit the empty else, leaving the icon,
            // subtitle and fonts as they were.
            when (serviceMethod.serviceType) {
                ServiceType.PICKUP -> {
                    when (style) {
                        // Style 1 keeps the existing text appearance and only resets both text
                        // views to a normal typeface.
                        1 -> {
                            ivTimeIcon.visibility = GONE
                            tvSubtitle.text = getStringRes(R.string.view_checkout_timeslot_self_checkout, this@CheckoutTimeSlotView)
                            tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            tvServiceName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        }
                        // Style 0 replaces the text appearances entirely and clears padding.
                        0 -> {
                            ivTimeIcon.visibility = GONE
                            tvSubtitle.text = getStringRes(R.string.view_checkout_timeslot_self_checkout, tvSubtitle)
                            tvSubtitle.setTextAppearance(R.style.HeadingMedium)
                            tvTime.setTextAppearance(R.style.DefaultRegularSans)
                            // setPadding(0) from core-ktx sets all four sides to zero.
                            tvTime.setPadding(0)
                            tvServiceName.setTextAppearance(R.style.DefaultRegularSans)
                            tvServiceName.setPadding(0)
                        }
                    }

                }
                ServiceType.DELIVERY -> {
                    when (style) {
                        // For delivery, styles 0 and 1 are handled the same way, and any other
                        // style value changes nothing beyond the name and time.
                        0, 1 -> {
                            ivTimeIcon.visibility = GONE
                            tvSubtitle.text = getStringRes(R.string.view_checkout_timeslot_pickup, this@CheckoutTimeSlotView)
                            tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            tvServiceName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
