/*
 * Turns each PromoCodeState from the cart view model into updates on the promo code screen, with
 * the mode choosing which states matter. Mode 0 shows progress while applying, hands a successful
 * code to the fragment and reports success, and on error shows the message in red and reports the
 * failure. Any other mode only drives the progress bar and, on removal, resets the input so a new
 * code can be entered.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel

/**
 * Promo code state observer: mode 0 reacts to apply results,
 * any other mode updates the progress bar and handles promo code removal.
 */
class ApplyPromoCodeStateObserver(
    val fragment: ApplyPromoCodeFragment,
    val mode: Int,
) : (CartViewModel.PromoCodeState) -> Unit {

    override fun invoke(state: CartViewModel.PromoCodeState) {
        when (mode) {
            0 -> {
                when (state) {

                    CartViewModel.PromoCodeState.Applying -> {
                        // The binding can be null once the fragment's view is gone, so each view
                        // access here is null-safe and is skipped in that case.
                        fragment._binding?.layoutProgressBar?.visibility = View.VISIBLE
                    }

                    is CartViewModel.PromoCodeState.Applied -> {
                        fragment.onPromoCodeApplied(state.promoCode)
                        fragment.reportPromoCodeStatus(
                            fragment.getString(R.string.success),
                            fragment.getString(R.string.promo_code)
                        )
                    }

                    is CartViewModel.PromoCodeState.Error -> {
                        fragment._binding?.let { binding ->
                            binding.btnApply.isEnabled = false
                            binding.layoutProgressBar.visibility = View.GONE
                            binding.tvMsg.visibility = View.VISIBLE
                            // The server message comes first, then the re-enter prompt. For
                            // example, "Code expired" becomes "Code expired . " followed by the
                            // prompt string.
                            binding.tvMsg.text = "${state.message} . ${fragment.getString(R.string.lbl_reenter_promo_code)}"
                            binding.tvMsg.setTextColor(fragment.requireContext().getColor(R.color.issue_dark))
                        }
                        fragment.reportPromoCodeStatus(
                            "${fragment.getString(R.string.error)}: ${state.message}",
                            fragment.getString(R.string.promo_code)
                        )
                    }

                    CartViewModel.PromoCodeState.PromoCodeRemoved -> {
                        state.toString()
                    }
                }
            }

            else -> {
                // In this mode, progress shows only while Applying, so every other state,
                // including Error, hides it.
                fragment._binding?.let { binding ->
                    binding.layoutProgressBar.visibility =
                        if (state is CartViewModel.PromoCodeState.Applying) View.VISIBLE else View.GONE
                    if (state is CartViewModel.PromoCodeState.PromoCodeRemoved) {
                        // Puts the screen back into entry state: an empty, enabled field, Apply
                        // shown, Remove hidden and no message.
                        binding.etPromoCode.setText("")
                        binding.etPromoCode.isEnabled = true
                        binding.btnApply.visibility = View.VISIBLE
                        binding.btnRemove.visibility = View.GONE
                        binding.tvMsg.visibility = View.GONE
                        fragment.reportPromoCodeStatus(
                            fragment.getString(R.string.success),
                            fragment.getString(R.string.promo_code_removed)
                        )
                    }
                }
            }
        }
    }
}
