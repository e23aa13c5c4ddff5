package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.welvozo.squishedpea.cart.CartDataHelper
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import kotlin.jvm.JvmOverloads

/**
 * The delivery address block of checkout. Its check box (leave at the address, or a chosen address)
 * reports each change to [onCheckedChange].
 */
class CheckoutAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var onCheckedChange: ((isChecked: Boolean) -> Unit)? = null

    private val titleView = TextView(context)
    private val addressView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(addressView)
    }

    /** Shows the service method's title and address. */
    fun setAddress(serviceMethod: CartDataHelper.CartData.ServiceMethod, ortecZipUtility: OrtecZipUtility) {
        titleView.text = serviceMethod.title
        addressView.text = serviceMethod.address
    }

    /** On a confirmation screen the address block is read out as one element by a screen reader. */
    fun setAdaAccessibleConfirmationScreen(isConfirmationScreen: Boolean) {
        isFocusable = isConfirmationScreen
        contentDescription = if (isConfirmationScreen) "${titleView.text} ${addressView.text}" else null
    }
}
