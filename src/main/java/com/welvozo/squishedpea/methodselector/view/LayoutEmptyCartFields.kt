package com.welvozo.squishedpea.methodselector.view

import android.widget.Button
import com.welvozo.squishedpea.databinding.LayoutEmptyCartBinding

/**
 * The confirmation layout's two buttons as the method selector's cancel confirmation names them:
 * the first keeps the order (the layout's cancel button), the second confirms (its confirm button).
 */
val LayoutEmptyCartBinding.firstButton: Button
    get() = cancelButton

val LayoutEmptyCartBinding.secondButton: Button
    get() = emptyCartButton

/** The same two buttons as the tabbed method screen's cancel confirmation names them. */
val LayoutEmptyCartBinding.btnCancel: Button
    get() = cancelButton

val LayoutEmptyCartBinding.btnConfirm: Button
    get() = emptyCartButton

/** The cancel sheet's listeners under the name the tabbed method screen sets them by. */
var com.welvozo.squishedpea.customviews.CancelOrderBottomSheetFragment.cancelOrderListeners: com.welvozo.squishedpea.customviews.CancelOrderBottomSheetFragment.CancelOrderListeners?
    get() = listeners
    set(value) {
        listeners = value
    }
