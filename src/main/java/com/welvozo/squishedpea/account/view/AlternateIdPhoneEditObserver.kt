/*
 * Pushes observed values into the phone edit screen's binding, one stream per instance, fixed by
 * type at construction. It only writes views and keeps no state of its own.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.databinding.FragmentAltIdPhoneEditBinding

// type 0 observes the loading flag, any other value the loyalty profile data.
class AlternateIdPhoneEditObserver(
    val binding: FragmentAltIdPhoneEditBinding,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null flag counts as not loading, so the progress bar shows only when the value
                // is exactly true.
                val isLoading = value as Boolean?
                binding.progressBar.progressBar.visibility =
                    if (isLoading == true) View.VISIBLE else View.GONE
            }
            else -> {
                val data = value as LoyaltyProfileQuery.Data?
                data?.loyaltyProfile?.address?.let {
                    // If the profile, address or phone is null, the field keeps whatever text it
                    // already had.
                    it.phone?.let { mobile ->
                        binding.editText.setText(mobile)
                    }
                }
            }
        }
    }
}
