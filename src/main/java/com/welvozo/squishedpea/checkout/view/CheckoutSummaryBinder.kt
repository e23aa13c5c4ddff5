/*
 * Applies one observed value to the checkout summary layout, choosing by index between a loading
 * flag for the order total, the leave-at-door flag and the contact number.
 */
package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.databinding.FragmentCheckoutSummaryBinding

// Shared body of the summary screen observers; index selects which one runs.
class CheckoutSummaryBinder(
    val binding: FragmentCheckoutSummaryBinding,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The cast and !! throw on a null or non-Boolean value, so the observed source
                // must not emit null here.
                val loading = (value as Boolean?)!!
                binding.clOrderTotal.showLoading(loading)
            }
            1 -> {
                val leaveAtDoor = (value as Boolean?)!!
                binding.checkoutDeliveryInstruction.setLeaveOrderMyDoorStatus(leaveAtDoor)
            }
            else -> {
                val contactNumber = (value as String?)!!
                val deliveryInstructionView = binding.checkoutDeliveryInstruction
                val instructionBinding = deliveryInstructionView.binding
                // When the instruction view has no binding yet, the number is dropped without
                // being kept for later.
                if (instructionBinding != null) {
                    instructionBinding.etContactNumber.setText(contactNumber)
                    instructionBinding.tvContactNumber.setText(contactNumber)
                }
            }
        }
    }
}
