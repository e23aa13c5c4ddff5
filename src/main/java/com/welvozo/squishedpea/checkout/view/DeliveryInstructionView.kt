package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.databinding.LayoutDeliveryInstructionBinding
import kotlin.jvm.JvmOverloads

/**
 * The delivery instructions of the checkout summary: whether to leave the order at the door and
 * the instructions for the driver.
 */
class DeliveryInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding: LayoutDeliveryInstructionBinding =
        LayoutDeliveryInstructionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }

    val checkBoxView: CheckBox?
        get() = binding.checkBoxView

    val deliveryInstructionsEditText: EditText?
        get() = binding.deliveryInstructionsEditText

    val deliveryInstructionsTextInputLayout: TextInputLayout?
        get() = binding.deliveryInstructionsTextInputLayout

    /** Whether "leave my order at the door" is checked. */
    val leaveOrderMyDoorStatus: Boolean
        get() = binding.checkBoxView.isChecked

    /** The instructions as typed. */
    val deliveryInstructions: String
        get() = binding.deliveryInstructionsEditText.text?.toString().orEmpty()

    /** A tap on the instruction row (CartClickListener case 1): sets "leave my order at the door" to [isChecked]. */
    companion object { fun onInstructionClick(binding: LayoutDeliveryInstructionBinding, view: DeliveryInstructionView, isChecked: Boolean) { binding.checkBoxView.isChecked = isChecked } }
}
