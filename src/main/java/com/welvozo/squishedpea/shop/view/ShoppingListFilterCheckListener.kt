/*
 * Forwards every check change to the fragment's onSortOptionChanged with the button and its new
 * state. Each index, including any beyond 2, makes the same call, so the fragment can tell options
 * apart only by the button passed in.
 */
package com.welvozo.squishedpea.shop.view

import android.widget.CompoundButton

/**
 * Forwards check changes of the shopping list sort options to the fragment.
 */
class ShoppingListFilterCheckListener(
    private val fragment: ShoppingListFilterConfigFragment,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (index) {
            0 -> {

                fragment.onSortOptionChanged(button, isChecked)
            }

            1 -> {

                fragment.onSortOptionChanged(button, isChecked)

            }

            2 -> {

                fragment.onSortOptionChanged(button, isChecked)

            }
            else -> {

                fragment.onSortOptionChanged(button, isChecked)

            }
        }
    }
}
