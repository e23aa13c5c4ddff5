/*
 * Describes the two moves the pickup contact screen can make: to the payment list or to adding a
 * payment card. Each move is a data class with a fixed action id. Its arguments getter writes
 * every field, defaults included, into a new Bundle on each read, so the destination always finds
 * all of its keys.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/** The pickup contact screen's actions once the contact is saved (PickupAddContactObserver). */
class PickupAddContactFragmentDirections private constructor() {
    /** To the payment list, whose title is [title]. */
    data class ActionPickupfragmentToPaymentListFragment(
        val title: String,
        val preferredPaymentId: Int = 0,
        val origin: Int = 0,
        val fromCheckout: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_pickupfragment_to_paymentListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // preferredPaymentId and origin default to 0 and fromCheckout to true. An action
                // built with only a title such as "Payment" therefore sends 0, 0 and true
                // alongside it.
                result.putInt("preferredPaymentId", this.preferredPaymentId)
                result.putInt("origin", this.origin)
                result.putBoolean("fromCheckout", this.fromCheckout)
                return result
            }
    }

    /** To adding a payment card, from checkout. */
    data class ActionPickupAddContactInfoFragmentToAddPaymentFragment(
        val origin: Int = 0,
        val count: Int = 0,
        val fromCheckout: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_pickupAddContactInfoFragment_to_addPaymentFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The card form gets origin and count as 0 and fromCheckout as true unless the
                // caller sets them.
                result.putInt("origin", this.origin)
                result.putInt("count", this.count)
                result.putBoolean("fromCheckout", this.fromCheckout)
                return result
            }
    }
}
