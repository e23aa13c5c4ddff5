/*
 * Supplies values on demand for the substitute selection dialog, chosen by id. Ids 0 and 1 both
 * return the fragment's viewModelFactory. Any other id reads SubstituteSelectionInputBundle from
 * the fragment's arguments and returns null when there are no arguments or no matching bundle.
 */
package com.welvozo.squishedpea.cart.view

import android.os.Build
import android.os.Parcelable

class SubstituteSelectionSupplier(
    val fragment: SubstituteSelectionDialogFragment,
    val id: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (id) {
            0 -> return fragment.viewModelFactory

            1 -> return fragment.viewModelFactory

            else -> return fragment.arguments?.let { arguments ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable(
                        "SubstituteSelectionInputBundle",
                        SubstituteSelectionDialogFragment.SubstituteSelectionInputBundle::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>("SubstituteSelectionInputBundle") as?
                            SubstituteSelectionDialogFragment.SubstituteSelectionInputBundle
                }
            }
        }
    }
}
