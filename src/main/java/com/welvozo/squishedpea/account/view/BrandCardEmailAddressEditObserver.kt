/*
 * Feeds the email edit screen from the view model. Type fixes at construction whether this
 * instance drives the progress overlay or the email field, so each instance must only receive
 * values from that one stream.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.databinding.FragmentEmailAddressEditBinding

// type 0 observes the loading flag, any other value the loyalty profile data.
class BrandCardEmailAddressEditObserver(
    val binding: FragmentEmailAddressEditBinding,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A non-Boolean value would throw ClassCastException here; null just hides the
                // bar.
                val isLoading = value as Boolean?
                binding.progressBarLayout.progressBar.visibility =
                    if (isLoading == true) View.VISIBLE else View.GONE
            }
            else -> {
                // A null profile or email is handed to setText as null rather than skipped.
                val data = value as LoyaltyProfileQuery.Data?
                binding.etBrandEmail.setText(data?.loyaltyProfile?.email)
            }
        }
    }
}
