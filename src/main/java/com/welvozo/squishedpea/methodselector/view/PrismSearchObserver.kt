/*
 * Mirrors a search-in-progress flag onto the screen. True shows the progress bar and the
 * fragment's loading state; false sets the bar to GONE and hides loading.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorBinding

internal class PrismSearchObserver(
    private val binding: FragmentMethodSelectorBinding,
    private val fragment: MethodSelectorFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        binding.prismSearchProgressbar.visibility =
            if (it) View.VISIBLE else View.GONE
        if (it) {
            MethodSelectorFragment.showLoading(fragment)
        } else {
            MethodSelectorFragment.hideLoading(fragment)
        }
    }
}
