/*
 * Pushes a cart value given as a string into the main activity; the constructor's argument order
 * decides whether it updates the badge or the total.
 */
package com.welvozo.squishedpea.view

class MainStateRunnable private constructor(
    private val kind: Int,
    private val value: String,
    private val activity: MainActivity
) : Runnable {

    // value is the cart quantity
    constructor(activity: MainActivity, value: String) : this(0, value, activity)

    // value is the cart subtotal
    constructor(value: String, activity: MainActivity) : this(1, value, activity)

    override fun run() {
        when (kind) {
            0 -> {
                    // Non-numeric text throws NumberFormatException: "3" gives badge 3, but "3.0"
                    // throws.
                    activity.updateCartBadge(value.toInt())
            }
            else -> {
                activity.updateCartTotal(value.toDouble())
            }
        }

    }
}
