/*
 * On a click in a cart dialog, asks the activity's view model to delete the cart and records
 * whether the cart should then update. It then routes later deleteCartResponse values to a
 * callback built from the product view model and cart item data, and closes the dialog.
 */
package com.welvozo.squishedpea.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel

class CartUpdateClickListener(private val activity: MainActivity,
                               private val shouldUpdateCart: Boolean,
                              unused: Int,
                              private val productViewModel: ProductViewModel,
                               private val cartItemUpdateData: CartItemUpdateData,
                               private val dialog: AlertDialog ): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.getViewModel().deleteCart()
        activity.getViewModel().shouldUpdateCart = shouldUpdateCart
        val callback = com.adobe.marketing.mobile.c(
            11,
            activity,
            productViewModel,
            cartItemUpdateData
        )
        // The previous click's observer is removed, so only this click's one, bound to the
        // activity's lifecycle, takes the response.
        activity.getViewModel().deleteCartResponse.removeObservers(activity)
        // removeObservers(activity) drops every observer the activity owns on deleteCartResponse,
        // not only earlier ones from this listener.
        activity.getViewModel().deleteCartResponse.observe(
            activity,
            Observer { callback.invoke(it) }
        )
        dialog.dismiss()
    }
}
