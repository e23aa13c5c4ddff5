/*
 * Reacts to observed values for the delivery address confirmation dialog and is passed around as
 * an (Any?)->Unit callback. The integer case fixed at construction picks the behaviour, and the
 * two-argument constructor fixes it at 2. Cases 0 and 1 read the value as a Boolean validity for
 * address line one or two and set or clear that field's error. Any other case reads the value as a
 * ValidateDeliveryAddressState and drives the progress bar, the confirm button and the dialog's
 * layout. Views are reached through both the passed binding and fragment.binding.
 */
package com.welvozo.squishedpea.timeslot.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressConfirmationBinding
import com.welvozo.squishedpea.timeslot.viewmodal.TimeSlotIntent
import com.welvozo.squishedpea.timeslot.viewmodal.ValidateDeliveryAddressState

/**
 * This is the observer for the delivery address confirmation fragment
 */
class DeliveryAddressConfirmationObserver(
    private val fragment: DeliveryAddressConfirmationFragment,
    private val binding: FragmentDeliveryAddressConfirmationBinding,
    private val case: Int
):(Any?)->Unit{

    // Observes the validate address state
    constructor(
        binding: FragmentDeliveryAddressConfirmationBinding,
        fragment: DeliveryAddressConfirmationFragment
    ) : this(fragment, binding, 2)

    /**
     * The value is cast without a check, so a value of the wrong type for this case throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when(case){

            0->{// address line one validity
                with(binding) {
                    if (value as Boolean) {
                        // The error is cleared only when one is set, so a repeated valid value
                        // leaves the field untouched.
                        if (tlAddressLineOne.error != null) {
                            tlAddressLineOne.error = null
                        }
                    } else {
                        val message = fragment.getString(R.string.validation_msg_default)
                        // An invalid field also hides the spinner through fragment.binding, ending
                        // any pending load indicator.
                        fragment.binding.progressBar.progressBar.visibility = View.GONE
                        tlAddressLineOne.error = message
                    }
                }
            }


            1->{// address line two validity
                with(binding) {
                    if (value as Boolean) {
                        if (tlAddressLineTwo.error != null) {
                            tlAddressLineTwo.error = null
                        }
                    } else {
                        val message = fragment.getString(R.string.validation_msg_default)
                        fragment.binding.progressBar.progressBar.visibility = View.GONE
                        tlAddressLineTwo.error = message
                    }
                }
            }
            else->{ // validate address state
                with(binding) {
                    val uiState = value as ValidateDeliveryAddressState

                    when (uiState) {
                        ValidateDeliveryAddressState.Loading -> {
                            progressBar.progressBar.visibility = View.VISIBLE
                            // The confirm button stays unclickable until a later Success, Failure
                            // or Error state makes it clickable again.
                            confirmButton.isClickable = false
                        }
                        ValidateDeliveryAddressState.Success -> {
                            progressBar.progressBar.visibility = View.GONE
                            confirmButton.isClickable = true
                            // ReserveTimeSlot is sent before the dialog is dismissed.
                            fragment.viewModel.sendIntent(TimeSlotIntent.ReserveTimeSlot)
                            fragment.dismiss()
                        }
                        ValidateDeliveryAddressState.Failure -> {
                            progressBar.progressBar.visibility = View.GONE
                            confirmButton.isClickable = true
                            // Failure swaps the form for the switch-to-pickup layout and replaces
                            // the title and description, so the dialog stays open to show the
                            // failure.
                            groupLayoutEditTexts.visibility = View.GONE
                            buttonLayoutBottom.visibility = View.GONE

                            layoutButtonSwitchPickup.visibility = View.VISIBLE
                            titleText.text =
                                fragment.getString(R.string.delivery_store_address_failure_title)
                            descriptionText.text =
                                fragment.getString(R.string.delivery_store_address_failure_description)

                            // A screen view is logged every time Failure is observed.
                            AnalyticsHelper.logScreenView(
                                "delivery address - unable to deliver to address",
                                fragment.analyticsScreenClass
                            )
                        }
                        is ValidateDeliveryAddressState.Error -> {
                            // Error only resets the spinner and the button, and leaves the form
                            // and its texts as they were.
                            progressBar.progressBar.visibility = View.GONE
                            confirmButton.isClickable = true
                        }
                        // Initial changes nothing.
                        ValidateDeliveryAddressState.Initial -> {}
                    }
                }
            }
        }
    }
}
