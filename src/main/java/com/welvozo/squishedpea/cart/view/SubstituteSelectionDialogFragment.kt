package com.welvozo.squishedpea.cart.view

import androidx.fragment.app.DialogFragment
import com.welvozo.squishedpea.type.SubstituteType

/**
 * Lets the shopper choose what replaces a cart item that is out of stock: a recommended product,
 * the best comparable one, or no substitute. The choice is handed back as [SelectedSubstituteData].
 */
class SubstituteSelectionDialogFragment : DialogFragment() {

    /** The chosen substitute: its product id ("" when none is named) and the kind of choice. */
    data class SelectedSubstituteData(
        val productId: String,
        val substituteType: SubstituteType
    )

    companion object {
        /** The dialog's initial selection; read by IndexedValueProvider to load this class. */
        const val DEFAULT_VALUE = 0
    }
}
