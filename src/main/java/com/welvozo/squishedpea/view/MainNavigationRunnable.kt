/*
 * Runs one of three main-activity screen changes picked by kind. Kinds 0 and 1 hide the cart
 * header and the back-navigation header before navigating, and any other kind empties the cart and
 * reloads order status.
 */
package com.welvozo.squishedpea.view

import android.view.View
import androidx.navigation.NavOptions
import com.welvozo.squishedpea.reactnative.setBackNavigationHeaderVisible
import com.welvozo.squishedpea.utils.observeOnce
import listeners.CouponClickListener

class MainNavigationRunnable(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // binding!! throws if the binding is null here, while kind 1 uses safe calls and
                // skips the hide.
                this.activity.binding!!.contentMain.rnCartHeader.headerContainerRn.visibility = View.GONE
                setBackNavigationHeaderVisible(false)
                val navController = this.activity.getNavController()
                val builder = NavOptions.Builder()
                NavOptions.Builder.b(builder, 2131363322, false)
                navController.p(2131364344, null, builder.a(), null)
            }
            1 -> {
                setBackNavigationHeaderVisible(false)
                activity.binding?.contentMain?.rnCartHeader?.headerContainerRn?.visibility = View.GONE
                val navController = activity.getNavController()
                val builder = NavOptions.Builder()
                // This differs from kind 0 only in passing true instead of false, and in using
                // 2131363322 as the target as well.
                NavOptions.Builder.b(builder, 2131363322, true)
                navController.p(2131363322, null, builder.a(), null)
            }
            else -> {
                this.activity.run {
                    updateCartBadge(0)
                    updateCartTotal(0.0)
                    getViewModel().clearCart()
                }
                // The observer is attached before the fetch is started.
                this.activity.orderStatusViewModel.orderStatusResult.observeOnce(
                    this.activity,
                    CouponClickListener(2, activity)
                )
                this.activity.orderStatusViewModel.fetchOrderStatus()
            }
        }

    }
}
