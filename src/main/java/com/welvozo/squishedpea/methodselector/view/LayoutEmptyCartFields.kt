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
