/*
 * Watches a bottom sheet for ShoppingListFragment: when the sheet reaches the collapsed state, the
 * updated-list coordinator layout is hidden, and slide progress is ignored.
 */
package com.welvozo.squishedpea.shop.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShoppingListBottomSheetCallback(val fragment: ShoppingListFragment) :
        BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, state: Int) {
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            // The null-checked chain skips the change when _binding or its nested binding is null.
            fragment._binding?.bottomSheetShopListUpdated?.coordinatorLayout?.visibility =
                View.GONE
        }
    }

    override fun onSlide(view: View, slideOffset: Float) {
    }
}
