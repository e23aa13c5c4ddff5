/*
 * Describes the single navigation step from the time slot dialog to the address confirmation
 * dialog: an action id plus a bundle carrying fromScreen.
 */
package com.welvozo.squishedpea.timeslot.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/** The time slot dialog's action: the partner delivery address confirmation. */
class TimeSlotSelectorFragmentDirections private constructor() {

    data class ActionTimeSlotSelectorFragmentToDeliverAddressConfirmationFragment(
        val fromScreen: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_timeSlotSelectorFragment_to_deliverAddressConfirmationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key matches the one DeliveryAddressConfirmationFragmentArgs.fromBundle
                // reads. The bundle is rebuilt each time arguments is read.
                result.putString("fromScreen", this.fromScreen)
                return result
            }
    }

    companion object {
        fun actionTimeSlotSelectorFragmentToDeliverAddressConfirmationFragment(fromScreen: String = ""): NavDirections =
            ActionTimeSlotSelectorFragmentToDeliverAddressConfirmationFragment(fromScreen)
    }
}
