/*
 * Acts as one observer callback for the cart screen and routes each emitted value to one of three
 * view updates chosen by kind. Kind 0 updates the summary total, kind 1 the pre-savings total, and
 * any other kind the order-minimum state. Each update writes straight into FragmentCartBinding and
 * reads state from CartFragment and its view models. The value is cast without a check, so the
 * kind given at construction must match the type the observed stream emits, or a
 * ClassCastException is thrown.
 */
package com.welvozo.squishedpea.cart.view

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.databinding.FragmentCartBinding
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.expandAbbreviations
import com.welvozo.squishedpea.utils.extension.formatCurrency

class CartViewUpdater(
    val binding: FragmentCartBinding,
    val fragment: CartFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A null value passes the Double? casts for kinds 0 and 1, but it fails the non-null
        // OrderMinimumState cast.
        when (kind) {
            0 -> updateSummaryTotal(value as Double?)
            1 -> updateSummaryPreSavingsTotal(value as Double?)
            else -> updateOrderMinimum(value as CartViewModel.OrderMinimumState)
        }
    }

    private fun updateSummaryTotal(summaryTotal: Double?) = with(CartFragment.Companion) {
        // A null total leaves the alert icon and the text color as they were.
        summaryTotal?.let {
            // A positive total shows the alert and dark text; zero or a negative total hides the
            // alert and greys the text.
            binding.cartPaymentSection.ivExclamationAlert.visibility = if (it > 0.0) View.VISIBLE else View.GONE
            binding.cartPaymentSection.tvSummaryTotal.setTextColor(
                if (it > 0.0) ContextCompat.getColor(
                    fragment.requireContext(), R.color.color_222222
                ) else ContextCompat.getColor(fragment.requireContext(), R.color.color_6D7278)
            )
        }
    }

    private fun updateSummaryPreSavingsTotal(preSavingsTotal: Double?) = with(CartFragment.Companion) {

        val guestExperience = binding.cartOrderMinimum.btnCheckout.currentButtonState == CheckoutButton.CheckoutButtonState.UpdateOrder
        // tvChange is only ever made visible here, never hidden, so it stays shown once the
        // UpdateOrder state has been seen.
        if (guestExperience) binding.cartPaymentSection.tvChange.visibility = View.VISIBLE
        binding.cartPaymentSection.snapAppliedLayout.visibility =
            if ((preSavingsTotal ?: 0.0) > 0.0) View.VISIBLE else View.GONE
        binding.cartPaymentSection.tvSavedAmount.text = fragment.getString(
            R.string.saved_amount, preSavingsTotal?.formatCurrency()
        )
    }

    private fun updateOrderMinimum(orderMinimum: CartViewModel.OrderMinimumState) = with(CartFragment.Companion) {

        when (orderMinimum) {
            is CartViewModel.OrderMinimumState.OrderMinimum -> {
                fragment.subtotal = orderMinimum.subtotal
                // This plain text is replaced with the colored version below whenever both the
                // message and the label are non-empty.
                binding.cartOrderMinimum.tvOrderMinimumMessage.text =
                    fragment.getString(R.string.cart_over_minimum_message, orderMinimum.subtotal, orderMinimum.minimumAmount)
                val overMinimumMessage =
                    fragment.getString(R.string.cart_over_minimum_message, orderMinimum.subtotal, orderMinimum.minimumAmount)
                val overMinimumLabel =
                    fragment.getString(R.string.cart_over_minimum_label, orderMinimum.minimumAmount)

                with(binding.cartOrderMinimum) {
                    if (overMinimumMessage.isNotEmpty() && overMinimumLabel.isNotEmpty()) {
                        val spannableString = SpannableString(overMinimumMessage)
                        // indexOf returns -1 when the label is not part of the message; the span
                        // is then skipped, but the message is still shown.
                        val underlineBounds = spannableString.indexOf(overMinimumLabel)
                        val underlineEnd = underlineBounds + overMinimumLabel.length
                        // Only a color span is applied. For example, a label of length 12 found at
                        // index 20 colors characters 20 through 31.
                        val fontColor = ForegroundColorSpan(
                            ContextCompat.getColor(tvOrderMinimumMessage.context, R.color.color_1A659E)
                        )

                        // Setting the color of desired text
                        if (underlineBounds >= 0) {
                            spannableString.setSpan(
                                fontColor,
                                underlineBounds,
                                underlineEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        tvOrderMinimumMessage.text = spannableString
                    }
                }

                // A non-SNAP order qualifies when progress is strictly between 0 and 100. Any
                // order also qualifies below 100 if the EBT subtotal is ignored or is at most 0
                // (null counts as 0). For example, progress 0 with an EBT subtotal of 10 and no
                // ignore flag does not qualify.
                val shouldDisplayOrderMinimum =
                    (orderMinimum.progress > 0 && orderMinimum.progress < 100 && !orderMinimum.isSnapOrder) ||
                            (orderMinimum.progress < 100 && (fragment.mainActivityViewModel.ignoreEbtSubtotal || (fragment.cartViewModel.orderSummaryState.orderSummary?.ebtSubtotalPrice ?: 0.0) <= 0.0))
                // The group also requires that the minimum is not hidden and that no EBT amount
                // has been applied.
                binding.cartOrderMinimum.groupViewOrderMinimum.visibility =
                    if (shouldDisplayOrderMinimum && !fragment.cartViewModel.isOrderMinimumHidden && ((fragment.cartViewModel.orderSummaryState.orderSummary?.ebtAmountApplied ?: 0.0) <= 0.0)) View.VISIBLE else View.GONE

                // For SNAP orders the caption follows the same visibility rule as the group, with
                // fixed text and no click handling.
                if (orderMinimum.isSnapOrder) {
                    binding.cartOrderMinimum.tvSnapBenefitsCaption.visibility =
                        if (shouldDisplayOrderMinimum && !fragment.cartViewModel.isOrderMinimumHidden && ((fragment.cartViewModel.orderSummaryState.orderSummary?.ebtAmountApplied ?: 0.0) <= 0.0)) View.VISIBLE else View.GONE
                    binding.cartOrderMinimum.tvSnapBenefitsCaption.text =
                        fragment.getString(R.string.cart_place_order_124)
                    binding.cartOrderMinimum.tvSnapBenefitsCaption.isClickable = false
                } else {
                    // For non-SNAP orders the caption also needs SNAP enabled and canAddSnapCard,
                    // and it does not check the applied EBT amount.
                    binding.cartOrderMinimum.tvSnapBenefitsCaption.visibility =
                        if (shouldDisplayOrderMinimum && fragment.cartViewModel.settings.isSnapEnabled && !fragment.cartViewModel.isOrderMinimumHidden && fragment.cartViewModel.canAddSnapCard) View.VISIBLE else View.GONE

                    binding.cartOrderMinimum.tvSnapBenefitsCaption.text =
                        fragment.getString(R.string.cart_place_order_125)

                    // Styles the link-text portion of the caption in the link color and attaches
                    // an empty click listener to it.
                    binding.cartOrderMinimum.tvSnapBenefitsCaption.makeLinks(
                        linkColor = fragment.requireActivity().getColor(R.color.color_007038),
                        Pair(
                            fragment.getString(R.string.cart_place_order_125_link_text),
                            View.OnClickListener { }
                        )
                    )

                    binding.cartOrderMinimum.tvSnapBenefitsCaption.setOnClickListener { }
                }
                // This runs for both branches, so the accessibility description always follows the
                // caption text just set.
                binding.cartOrderMinimum.tvSnapBenefitsCaption.run { contentDescription = text.toStringOrEmpty().expandAbbreviations() }
            }
        }
    }
}
