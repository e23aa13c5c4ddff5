/*
 * Supplies the fragment's view model factory when invoked as a function. The type value does not
 * change which factory is returned.
 */
package com.welvozo.squishedpea.globalwebview.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class ViewModelFactoryProvider(
    val fragment: GlobalWebViewFragment,
    val type: Int,
) : () -> DaggerViewModelFactory  {
    override fun invoke(): DaggerViewModelFactory {
        return when(type) {
            0 -> {return fragment.viewModelFactory }
            else -> { return fragment.viewModelFactory }
        }
    }
}
