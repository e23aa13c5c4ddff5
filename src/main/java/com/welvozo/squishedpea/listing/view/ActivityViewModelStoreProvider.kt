/*
 * Returns the host activity's view-model store, so view models obtained through it live at
 * activity scope.
 */
package com.welvozo.squishedpea.listing.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
