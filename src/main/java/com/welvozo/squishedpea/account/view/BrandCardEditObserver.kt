/*
 * Keeps the card number edit screen in step with the view model. Depending on type, it shows or
 * hides the progress overlay or writes the profile's card number into the number field.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.databinding.FragmentBrandCardEditBinding

// type 0 observes the loading flag, any other value the loyalty profile data.
class BrandCardEditObserver(
    val binding: FragmentBrandCardEditBinding,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val isLoading = value as Boolean?
                binding.progressLayout.progressBar.visibility =
                    if (isLoading == true) View.VISIBLE else View.GONE
            }
            else -> {
                // A null profile or card number is passed straight to setText instead of being
                // skipped as in the phone observer.
                val data = value as LoyaltyProfileQuery.Data?
                binding.etNumber.setText(data?.loyaltyProfile?.cardNumber)
            }
        }
    }
}
