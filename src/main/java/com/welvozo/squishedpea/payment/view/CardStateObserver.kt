/*
 * Reacts to values pushed to the add-card screen, with caseId choosing how each value is read.
 * Case 0 takes an AddCardStatus: it toggles the progress bar, and on a success carrying a usable
 * msg it shows a message, hands msg back as a fragment result and navigates up; a failure shows
 * its msg and logs it. Every other caseId takes the typed card number, lights the brand icon that
 * viewModel.getCardType picks and then refreshes the form state.
 */
package com.welvozo.squishedpea.payment.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.payment.data.dataclass.AddCardStatus
import com.welvozo.squishedpea.payment.data.dataclass.CardType
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

// CARD STATE OBSERVER
class CardStateObserver(
    val fragment: PaymentAddNewCardFragment,
    val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val status = p1 as AddCardStatus?
                fragment.apply {
                    _binding?.progressBar?.apply {
                        visibility = when (status) {
                            is AddCardStatus.InProgress -> {
                                View.VISIBLE
                            }
                            else -> {
                                View.GONE
                            }
                        }
                    }
                }

                if (status is AddCardStatus.SUCCESS) {
                    val data = status
                    // An empty msg or the literal text "null" counts as no result, so the screen
                    // stays open with a generic message.
                    if (data.msg.isNotEmpty() && data.msg != "null") {
                        val msg = data.msg
                        (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.save_success))
                        // The result is set before navigateUp, under key ADD_CARD_STATUS with msg
                        // stored as CAPSID, for whichever screen listens for that key.
                        fragment.setFragmentResult("ADD_CARD_STATUS", bundleOf("CAPSID" to msg))
                        fragment.findNavController().navigateUp()
                    } else {
                        (fragment.requireActivity() as MainActivity).showMessage("Something went wrong. Please try again later.")
                    }
                } else if (status is AddCardStatus.FAILURE) {
                    (fragment.requireActivity() as MainActivity).showMessage(status.msg)
                    Timber.e("Error when processing AddCreditAndDebitCard = " + status.msg)
                }
            }
            else -> {
                // Non-null cast: this branch needs a String, and null or another type throws.
                val cardNumber = p1 as String

                fragment.apply {
                    _binding?.apply {
                        // All four icons are greyed first so a brand lit for an earlier number
                        // does not stay lit; cardBrandIcon carries the American Express images.
                        discoverIcon.setImageResource(R.drawable.discover_grey)
                        mastercardIcon.setImageResource(R.drawable.mastercard_grey)
                        cardBrandIcon.setImageResource(R.drawable.american_express_grey)
                        visaIcon.setImageResource(R.drawable.visa_grey)
                        when (viewModel.getCardType(cardNumber)) {
                            CardType.MASTER -> {
                                mastercardIcon.setImageResource(R.drawable.mastercard)
                            }
                            CardType.VISA -> {
                                visaIcon.setImageResource(R.drawable.visa)
                            }
                            CardType.AMEX -> {
                                cardBrandIcon.setImageResource(R.drawable.american_express)
                            }
                            CardType.DISCOVER -> {
                                discoverIcon.setImageResource(R.drawable.discover)
                            }
                            // UNKNOWN leaves every icon grey and only logs.
                            CardType.UNKNOWN -> {
                                Timber.e("Invalid card")
                            }
                        }
                    }

                    // Runs after every card number update, whatever brand was found.
                    refreshFormState()
                }
            }
        }
    }
}
