/*
 * Observer callbacks that push gift card state from CheckoutViewModel into the gift card screen's
 * views. Each instance is tied to one branch by callbackType when it is built, and invoke casts
 * state to the type that branch expects, so passing a different type throws ClassCastException.
 * Some updates go through the binding given at construction, while others read fragment._binding
 * at call time and are skipped when it is null. The error branch builds a dialog whose buttons use
 * GiftCardDialogClickListener, and a successful redeem asks the view model to fetch the applied
 * gift cards again.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.databinding.FragmentGiftCardBinding
import com.welvozo.squishedpea.databinding.ViewDialogRewardsClubPopupBinding
import com.welvozo.squishedpea.utils.extension.formatCurrency
import com.welvozo.squishedpea.view.MainActivity

import timber.log.Timber

/**
 * Observer callbacks of [GiftCardFragment]. [callbackType] selects the observed data:
 * 0 applied gift cards, 1 available balance, 2 gift card error, any other value the redeem result.
 */
class GiftCardFragmentCallback(
    private val binding: FragmentGiftCardBinding,
    private val fragment: GiftCardFragment,
    private val callbackType: Int,
) : Function1<Any?, Unit> {

    /**
     * Secondary constructor with the parameters swapped, always building the error callback (type
     * 2).
     */
    constructor(fragment: GiftCardFragment, binding: FragmentGiftCardBinding) : this(binding, fragment, 2)

    companion object {
        // Serves both as the starting value of the applied total and as the threshold for "has
        // balance".
        private val ZERO_VALUE: Double = 0.0
    }

    override fun invoke(state: Any?) {
        when (callbackType) {
            0 -> {
                val layoutAppliedGiftCards = binding.layoutAppliedGiftCards
                // A null state or any other type fails this cast.
                when (val appliedState = state as CheckoutViewModel.AppliedGiftCardsState) {
                    is CheckoutViewModel.AppliedGiftCardsState.AppliedGiftCardsSuccess -> {
                        val giftCards = appliedState.giftCards
                        // The list is shown only when it is non-empty and the fragment was opened
                        // with entryPoint 0. Every other entry point keeps it hidden.
                        layoutAppliedGiftCards.visibility =
                            if (giftCards.isNotEmpty() && fragment.args.entryPoint == 0) View.VISIBLE else View.GONE

                        val adapter = fragment.appliedGiftCardsAdapter
                        // The adapter's items are replaced wholesale, and then the whole list is
                        // refreshed.
                        adapter.lineItems.clear()
                        adapter.lineItems.addAll(giftCards)
                        adapter.notifyDataSetChanged()

                        val currentBinding = fragment._binding
                        // With an empty list the total views are not touched here, so any earlier
                        // total stays as it was.
                        if (currentBinding != null && giftCards.isNotEmpty()) {
                            currentBinding.tvAppliedTotal.visibility = View.VISIBLE
                            currentBinding.tvAppliedTotalAmount.visibility = View.VISIBLE
                            var total = ZERO_VALUE
                            // Null cards and null amounts count as zero. For example, amounts
                            // 10.0, null and 5.5 give 15.5, shown as "$" followed by the
                            // formatCurrency result.
                            for (card in giftCards) {
                                total += card?.amount ?: ZERO_VALUE
                            }
                            currentBinding.tvAppliedTotalAmount.text = "\$" + total.formatCurrency()
                        }
                    }
                    is CheckoutViewModel.AppliedGiftCardsState.AppliedGiftCardsFailed -> {
                        Timber.e("AppliedGiftCardsFailed when fetching Applied Gift Cards ")
                        layoutAppliedGiftCards.visibility = View.GONE
                    }
                }
            }

            1 -> {
                // Throws if state is null or not a Double.
                val data = state as Double
                binding.tvGiftCardAvailableBalanceGroup.visibility = View.VISIBLE
                binding.tvGiftCardAvailable.text =
                    fragment.getString(R.string.shoppingcart_gift_card_available_balance_heading, data.formatCurrency())
                // Details are shown only for a strictly positive balance; a zero or negative
                // balance hides them.
                binding.layoutGiftCardDetails.visibility =
                    if (data > ZERO_VALUE) View.VISIBLE else View.GONE

                val hasBalance = data > ZERO_VALUE
                fragment._binding?.let {
                    it.switchGiftCard.isEnabled = hasBalance
                    it.switchPartialAmount.isEnabled = hasBalance
                }

                // The switch's checked state is set before updateAppliedAmount runs, and both use
                // the same positive-balance test.
                binding.switchGiftCard.isChecked = data > ZERO_VALUE

                fragment.updateAppliedAmount(binding.switchGiftCard, data > ZERO_VALUE)

                val currentBinding = fragment._binding
                // Overrides the balance gating above. Example: with a balance of 25.0 but
                // giftCardAmount 0, the switches are first enabled and then disabled here, the
                // no-balance message is shown and redeem is disabled.
                if (currentBinding != null && fragment.args.giftCardAmount.toDouble() <= ZERO_VALUE) {
                    fragment._binding?.let {
                        it.switchGiftCard.isEnabled = false
                        it.switchPartialAmount.isEnabled = false
                    }
                    currentBinding.tvAppliedAmount.visibility = View.VISIBLE
                    currentBinding.tvAppliedAmount.text =
                        fragment.getString(R.string.shoppingcart_gift_card_no_balance_to_apply)
                    currentBinding.btnRedeem.isEnabled = false
                }
            }

            2 -> {
                // Only the exact string "GIFT_CARD_SERVICE_ERROR" opens the dialog; any other
                // string shows the generic error message.
                when (val data = state as String) {
                    "GIFT_CARD_SERVICE_ERROR" -> {
                        // Without a live fragment binding, no dialog is shown.
                        fragment._binding?.let { currentBinding ->
                            val guidedDialogBinding =
                                ViewDialogRewardsClubPopupBinding.inflate(fragment.layoutInflater)
                            val builder = AlertDialog.Builder(fragment.requireActivity())
                            builder.setView(guidedDialogBinding.root)
                            // show() both creates and displays the dialog. The button listeners
                            // are attached afterwards because they need this dialog instance to
                            // dismiss it.
                            val dialog = builder.show()
                            // Close uses click type 0 and Try again uses click type 1.
                            guidedDialogBinding.btnClose.setOnClickListener(
                                GiftCardDialogClickListener(currentBinding, dialog, 0)
                            )
                            guidedDialogBinding.btnTryAgain.setOnClickListener(
                                GiftCardDialogClickListener(currentBinding, dialog, 1)
                            )
                        }
                    }
                    else -> {
                        // Apply is re-enabled so the user can submit again after the error.
                        binding.btnApply.isEnabled = true
                        (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.shoppingcart_gift_card_error_response))
                    }
                }
            }

            else -> {
                when (val redeemState = state as CheckoutViewModel.GiftCardRedeemState) {
                    is CheckoutViewModel.GiftCardRedeemState.RedeemSuccess -> {
                        binding.tvGiftCardAvailableBalanceGroup.visibility = View.GONE
                        binding.layoutGiftCardDetails.visibility = View.GONE
                        // showRedeemSuccess is reset once the panel is shown, so later successes
                        // do not show it again until the fragment sets the flag back to true.
                        fragment.checkoutViewModel.fetchAppliedGiftCards()
                        if (fragment.showRedeemSuccess) {
                            fragment._binding?.layoutRedeemSuccess?.visibility = View.VISIBLE
                            fragment.showRedeemSuccess = false
                        }
                    }
                    is CheckoutViewModel.GiftCardRedeemState.RedeemFailed -> {
                        // The failure text comes from the state itself and is shown through
                        // MainActivity, so the cast requires the host activity to be a
                        // MainActivity.
                        Timber.e("RedeemFailed when redeem gift card ")
                        (fragment.requireActivity() as MainActivity).showMessage(redeemState.errorMessage)
                    }
                }
            }
        }
    }
}
