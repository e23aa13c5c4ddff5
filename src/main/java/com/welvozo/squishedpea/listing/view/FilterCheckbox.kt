/*
 * A checkbox built in code for filter lists. The init block sets the text colour and size, a left
 * padding, a fixed height and a right-to-left layout direction, which places the button on the
 * right. It also sets a tint that changes the box colour with the checked state.
 */
package com.welvozo.squishedpea.listing.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatCheckBox
import com.welvozo.squishedpea.R

class FilterCheckbox(context: Context): AppCompatCheckBox(context, null) {
    /**
     * Stays empty until a caller assigns it, and nothing in this class reads it.
     */
    var filterName = ""
    init {
        this.setTextColor(resources.getColor(R.color.charcoalGrey, null))
        // The size is given in pixels because getDimension already resolves the resource to
        // pixels, so passing it as sp would scale it twice.
        this.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen._11sdp)
        )
        this.setPadding(resources.getDimensionPixelSize(R.dimen._8sdp), 0, 0, 0)
        this.height = resources.getDimensionPixelSize(R.dimen._15sdp)
        this.layoutDirection = LAYOUT_DIRECTION_RTL
        // ColorStateList uses the first state set that matches, so the unchecked entry (negated
        // state_checked) pairs with colors[0] and the checked entry pairs with colors[1]. Keep
        // both arrays in the same order.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            resources.getColor(R.color.background, null),
            resources.getColor(R.color.robinsEggBlue, null)
        )
        this.buttonTintList = ColorStateList(states, colors)
    }
}
