package com.welvozo.squishedpea.account.view

import android.view.View

/**
 * Observes the card screen's loading state; type 0 shows or hides its progress overlay.
 */
class UiStateObserver(
    val type: Int,
    val fragment: BrandCardAndAltIdFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val isLoading = value as Boolean?
                fragment._binding?.progressLayout?.progressBar?.visibility =
                    if (isLoading == true) View.VISIBLE else View.GONE
            }
        }
    }
}
