package com.welvozo.squishedpea.methodselector.view

import android.view.View
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The delivery address form's clicks: 0 the save button (the zip code is looked up first, and the
 * address is submitted once its locations are known), 1 the toolbar's back icon.
 */
@ExperimentalCoroutinesApi
class BannerClickListener(
    private val fragment: DeliveryAddressFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.confirmPinCode()
            else -> fragment.findNavController().navigateUp()
        }
    }
}
