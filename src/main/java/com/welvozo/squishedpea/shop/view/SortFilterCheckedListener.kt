/*
 * Forwards every checked-state change of a filter checkbox to the owning fragment's
 * updateFilterCount. The branch is picked by position, yet each branch, else included, makes the
 * same call, so neither position nor isChecked changes what happens.
 */
package com.welvozo.squishedpea.shop.view

import android.widget.CompoundButton

class SortFilterCheckedListener(
    private val fragment: AllSalesSortFilterConfigurationFragment,
    private val position: Int
) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (position) {
            0 -> {
                updateFilterCount()
            }
            1 -> {
                updateFilterCount()
            }
            2 -> {
                updateFilterCount()
            }
            3 -> {
                updateFilterCount()
            }
            4 -> {
                updateFilterCount()
            }
            5 -> {
                updateFilterCount()
            }
            6 -> {
                updateFilterCount()
            }
            7 -> {
                updateFilterCount()
            }
            else -> {
                updateFilterCount()
            }
        }
    }

    /**
     * Neither the button nor its new state is passed on, so the fragment has to read the current
     * checkbox states itself.
     */
    private fun updateFilterCount() = fragment.updateFilterCount()
}
