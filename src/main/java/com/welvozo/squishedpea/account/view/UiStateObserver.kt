package com.welvozo.squishedpea.account.view

import android.view.View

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
        }
    }
}
