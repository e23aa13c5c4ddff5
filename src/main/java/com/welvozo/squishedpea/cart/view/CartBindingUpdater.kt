/*
 * Pushes an estimated-savings amount into the cart payment section as a (Double?) -> Unit
 * callback. The index picks the target: 0 writes the grocery savings line, and any other value
 * writes the fuel savings line and shows or hides its container.
 */
package com.welvozo.squishedpea.cart.view

import androidx.core.view.isVisible

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentCartBinding
import com.welvozo.squishedpea.utils.toPlainString
import com.welvozo.squishedpea.utils.extension.expandAbbreviations
import com.welvozo.squishedpea.utils.extension.formatResource

class CartBindingUpdater(val binding: FragmentCartBinding, private val index: Int
) : (Double?)->Unit{
    override fun invoke(estimatedSavings: Double?) {
        when(index){
            0 -> {
                // A null amount leaves the grocery text and its content description as they were.
                estimatedSavings?.let { grocerySaving ->
                    val estimatedSavingsText = binding.paymentSection.estimatedSavingsText
                    estimatedSavingsText.text = estimatedSavingsText.formatResource(
                        id = R.string.cart_est_savings_text, grocerySaving
                    )
                    // The description is built from the already formatted text, so screen readers
                    // hear the same figure with abbreviations spelled out.
                    estimatedSavingsText.contentDescription = estimatedSavingsText.text.toPlainString().expandAbbreviations()

                }
            }
            else -> {
                with(binding.paymentSection) {
                    // Only an exact 0.0 hides the row. Null compares unequal to 0.0, so a null
                    // amount keeps the row visible and is still passed to the format call below.
                    layoutEstimatedSavings.isVisible = estimatedSavings != 0.0

                    estimatedFuelSavingsText.text = estimatedFuelSavingsText.formatResource(R.string.cart_est_fuel_savings_text, estimatedSavings)
                    estimatedFuelSavingsText.contentDescription = estimatedFuelSavingsText.text.toString().expandAbbreviations()

                }
            }
        }
    }

}
