package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welvozo.squishedpea.databinding.LayoutPickupPersonBinding
import kotlin.jvm.JvmOverloads

/**
 * Who picks the order up: first and last name. [isValid] is true once both are filled in.
 */
class PickupPersonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding: LayoutPickupPersonBinding =
        LayoutPickupPersonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }

    fun isValid(): Boolean =
        !binding.etPickupFirstName.text.isNullOrBlank() && !binding.etPickupLastName.text.isNullOrBlank()
}
