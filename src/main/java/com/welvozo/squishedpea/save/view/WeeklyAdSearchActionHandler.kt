/*
 * Gives the weekly-ad search fragment two no-argument callbacks. Kind 0 returns its view model
 * factory, and any other kind refreshes the search result and turns results off.
 */
package com.welvozo.squishedpea.save.view

/**
 * Multiplexed Function0 callbacks used by [WeeklyAdSearchFragment]; [kind] selects the callback.
 */
internal class WeeklyAdSearchActionHandler(
    private val fragment: WeeklyAdSearchFragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> fragment.viewModelFactory
            else -> {
                // setSearchResult runs while showResults still holds its old value; the flag is
                // cleared only afterwards.
                fragment.setSearchResult()
                fragment.viewModel.showResults = false
                Unit
            }
        }
}
