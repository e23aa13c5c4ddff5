/*
 * Listens for check changes on the sort and filter screen's filter controls and asks the owning
 * fragment to recount its selected filters on each change.
 */
package com.welvozo.squishedpea.listing.view

import android.widget.CompoundButton

class FilterCheckedListener(private val fragment: SortFilterConfigurationFragment, private val mode: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * Every mode value, including any not listed, runs the same call, so the outcome is the same
     * whichever control fired and whether it was checked or unchecked.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) = when (mode) {
        0 -> {
            fragment.updateFilterCount()
        }
        1 -> {
            fragment.updateFilterCount()
        }
        2 -> {
            fragment.updateFilterCount()
        }
        3 -> {
            fragment.updateFilterCount()
        }
        4 -> {
            fragment.updateFilterCount()
        }
        5 -> {
            fragment.updateFilterCount()
        }
        6 -> {
            fragment.updateFilterCount()
        }
        7 -> {
            fragment.updateFilterCount()
        }
        8 -> {
            fragment.updateFilterCount()
        }
        9 -> {
            fragment.updateFilterCount()
        }
        10 -> {
            fragment.updateFilterCount()
        }
        11 -> {
            fragment.updateFilterCount()
        }
        else -> {
            fragment.updateFilterCount()
        }
    }

}
