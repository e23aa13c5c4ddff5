package com.welvozo.squishedpea.save.view

import android.graphics.Typeface
import android.widget.CompoundButton

/**
 * The sort options of the weekly ad filter screen: the checked option is shown in bold and the
 * others in normal weight, as on the coupon sort screen. caseIndex is the option group the
 * listener was made for (2, the sort options).
 */
class RadioCheckedListener(private val caseIndex: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        button.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
    }
}
