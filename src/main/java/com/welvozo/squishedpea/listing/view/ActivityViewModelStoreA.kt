/*
 * Returns the host activity's ViewModelStore, so the fragment shares activity-scoped view models;
 * requireActivity throws when detached.
 */
package com.welvozo.squishedpea.listing.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreA(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
