/*
 * Supplies the FlyBuy dialog's dependencies by caseIndex: 0 gives the parent fragment, 2 gives the
 * home view model's store owner, and every other index gives the dialog's view model factory.
 */
package com.welvozo.squishedpea.flybuy.view

import com.welvozo.squishedpea.home.viewmodel.HomeViewModel

class FlyBuyDependencyProvider(val dialogFragment: FlyBuyDialogFragment, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? =
        when(caseIndex) {
            0 -> dialogFragment.requireParentFragment()
            1 -> dialogFragment.viewModelFactory
            2 -> (dialogFragment.homeViewModelLazy.value as HomeViewModel).viewModelStoreOwner
            3 -> dialogFragment.viewModelFactory
            else -> dialogFragment.viewModelFactory
        }
}
