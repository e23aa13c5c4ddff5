/*
 * Moves the order status screen's three string arguments in and out of a Bundle, with each value
 * stored under a key that matches its property name. CurrentOrdersFragment passes toBundle's
 * result when it opens an order, giving the order id and "CurrentOrdersFragment" as the source
 * screen. fromBundle reads the keys back one by one in the same way.
 */
package com.welvozo.squishedpea.orderstatus.view

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every argument has a default, so a missing key takes its default: no order id, no source screen
 * and no deeplink.
 */
data class OrderStatusFragmentArgs(
    val orderId: String = "",
    val sourceScreen: String = "",
    val deeplink: String = "",
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("sourceScreen", this.sourceScreen)
        result.putString("deeplink", this.deeplink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderStatusFragmentArgs {
            // The class loader is set before any read, so the Bundle can unparcel its contents
            // with this app's classes.
            bundle.setClassLoader(OrderStatusFragmentArgs::class.java.classLoader)
            val __orderId: String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                // A key that is present but holds null is refused with IllegalArgumentException
                // rather than defaulted; only an absent key falls back to the empty string.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __orderId = ""
            }
            val __sourceScreen: String?
            if (bundle.containsKey("sourceScreen")) {
                __sourceScreen = bundle.getString("sourceScreen")
                if (__sourceScreen == null) {
                    throw IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                __sourceScreen = ""
            }
            val __deeplink: String?
            if (bundle.containsKey("deeplink")) {
                __deeplink = bundle.getString("deeplink")
                if (__deeplink == null) {
                    throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value.")
                }
            } else {
                __deeplink = ""
            }
            // For example, a bundle holding only orderId "42" gives OrderStatusFragmentArgs("42",
            // "", "").
            return OrderStatusFragmentArgs(__orderId, __sourceScreen, __deeplink)
        }
    }
}
