package com.welvozo.squishedpea.account.view

import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel

// type 0 supplies the view model factory, any other value a new validation matrix.
class BrandCardAndAltIdSupplier(
    val target: BrandCardAndAltIdFragment,
    val type: Int,
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> target.viewModelFactory
        else -> {
            // The return value is discarded. The call runs only for its effect before the matrix
            // is built.
            target.getViewModel()
            // Every call for a non-zero type returns a new matrix.
            UpdateLoyaltyViewModel.RewardCardValidationMatrix()
        }
    }
}
