/*
 * Reports a cart change result to its fragment: action 0 passes true to setCartChangeResult, and
 * every other action value passes false.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View

class DryRunCartItemChangeClickListener(
    @JvmField val fragment: DryRunCartItemChangeFragment,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.setCartChangeResult(true)
            else -> fragment.setCartChangeResult(false)
        }
    }
}
