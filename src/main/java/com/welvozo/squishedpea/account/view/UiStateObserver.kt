package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.databinding.FragmentSavingsDialogBinding

/**
 * Observes a screen's loading state; type 0 is the card number screen, whose progress overlay
 * follows it.
 */
class UiStateObserver(
    val type: Int,
    val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val fragment = target as BrandCardAndAltIdFragment
                val isLoading = value as Boolean?
                fragment._binding?.progressLayout?.progressBar?.visibility =
                    if (isLoading == true) View.VISIBLE else View.GONE
            }
            // The savings dialog: its progress follows the savings' load.
            8 -> {
                val binding = target as FragmentSavingsDialogBinding
                val isLoading = value as Boolean?
                binding.progressBar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
            }
        }
    }
}
