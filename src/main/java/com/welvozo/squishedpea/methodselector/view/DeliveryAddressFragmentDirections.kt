/*
 * Builds NavDirections objects for each way out of the delivery address screen. Each is an action
 * id paired with an argument Bundle. Callers use only the companion factories: each wraps its
 * parameters in a private holder class, and that class writes the Bundle under fixed string keys
 * whenever arguments is read. Some factories fix values the holder could carry, so count,
 * isFromDeliveryAddressFlow and the inbound delivery address arguments are always the same when
 * made here. The dry-run action is the one that needs a Parcelable or Serializable payload, and it
 * throws when the Bundle is built if the class is neither.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; only the companion is used.
 */
class DeliveryAddressFragmentDirections private constructor() {
    /**
     * The factory passes only origin and fromCheckout, so count is always 0 for directions built
     * here.
     */
    private data class ActionDeliveryAddressFragmentToAddPaymentFragment(
        val origin: Int = 0,
        val count: Int = 0,
        val fromCheckout: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_deliveryAddressFragment_to_addPaymentFragment

        /**
         * A new Bundle is built on each read from the current field values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("origin", this.origin)
                result.putInt("count", this.count)
                result.putBoolean("fromCheckout", this.fromCheckout)
                return result
            }
    }

    /**
     * The zip and searchZipCode keys are written even when their values are null, so the receiver
     * finds the keys present with null values.
     */
    private data class ActionDeliveryAddressFragmentToDeliveryStoreSearch(
        val zip: String? = null,
        val searchZipCode: String? = null,
        val fromDeepLink: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_deliveryAddressFragment_to_deliveryStoreSearch

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("zip", this.zip)
                result.putString("searchZipCode", this.searchZipCode)
                result.putBoolean("fromDeepLink", this.fromDeepLink)
                return result
            }
    }

    /**
     * Both fields are required, with no defaults, unlike the other holders.
     */
    private data class ActionDeliveryAddressFragmentToDryRunCartItemChangeFragment(
        val removedItems: DryRunRemovedCartProducts,
        val destination: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_deliveryAddressFragment_to_dryRunCartItemChangeFragment

        override val arguments: Bundle
            /**
             * Each cast below runs only in the branch whose isAssignableFrom check matched, so
             * whichever cast is reached succeeds.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a class that implements both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(DryRunRemovedCartProducts::class.java)) {
                    result.putParcelable(
                        "removedItems",
                        this.removedItems as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(DryRunRemovedCartProducts::class.java)) {
                    result.putSerializable(
                        "removedItems",
                        this.removedItems as Serializable
                    )
                } else {
                    // This is thrown when arguments is read, not when the directions are built.
                    throw UnsupportedOperationException(
                        DryRunRemovedCartProducts::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("destination", this.destination)
                return result
            }
    }

    /**
     * The factory passes nothing, so this flag is always false for directions built here.
     */
    private data class ActionDeliveryAddressFragmentToEcommerceEntryModalFragment(
        val isFromDeliveryAddressFlow: Boolean = false
    ) :
        NavDirections {
        override val actionId: Int =
            R.id.action_deliveryAddressFragment_to_ecommerceEntryModalFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromDeliveryAddressFlow", this.isFromDeliveryAddressFlow)
                return result
            }
    }

    /**
     * All seven values are always written; null strings are kept as keys with null values.
     */
    private data class ActionDeliveryAddressFragmentToTimeSlotSelector(
        val destination: String? = null,
        val previous: String? = null,
        val origin: String? = null,
        val zip: String? = null,
        val pickupLocationId: String? = null,
        val tempServiceLocationId: String? = null,
        val isFromAllSales: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_deliveryAddressFragment_to_timeSlotSelector

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("destination", this.destination)
                result.putString("previous", this.previous)
                result.putString("origin", this.origin)
                result.putString("zip", this.zip)
                result.putString("pickupLocationId", this.pickupLocationId)
                result.putString("tempServiceLocationId", this.tempServiceLocationId)
                result.putBoolean("isFromAllSales", this.isFromAllSales)
                return result
            }
    }

    /**
     * fromCheckout defaults to true here, while the add-payment action defaults it to false.
     */
    private data class ActionDeliveryfragmentToPaymentListFragment(
        val preferredPaymentId: Int = 0, val title: String, val origin: Int = 0,
        val fromCheckout: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_deliveryfragment_to_paymentListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("preferredPaymentId", this.preferredPaymentId)
                result.putString("title", this.title)
                result.putInt("origin", this.origin)
                result.putBoolean("fromCheckout", this.fromCheckout)
                return result
            }
    }

    /** The pickup contact screen's signed-in step, a checkout one: the form with no location, bound for checkout. */
    private class ActionToDeliveryAddress : NavDirections {
        override val actionId: Int = R.id.action_to_delivery_address

        /**
         * The null entry still creates the "serviceLocation" key, and
         * DeliveryAddressFragmentArgs.fromBundle tests only for the key, so it reads a null
         * location instead of throwing. The destination "checkout" arrives as both destination and
         * source.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("serviceLocation", null)
                result.putString("destination", "checkout")
                result.putBoolean("fromCheckout", true)
                return result
            }
    }

    companion object {
        /** To the delivery address form from the pickup contact screen's signed-in step. */
        fun actionToDeliveryAddress(): NavDirections = ActionToDeliveryAddress()

        /**
         * ActionOnlyNavDirections carries the action id with no arguments.
         */
        fun actionDeliveryAddressFragmentToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_deliveryAddressFragment_to_home)

        /**
         * Passes the fixed values true and "none" on to the shared graph action.
         */
        fun actionGlobalNavGraph(): NavDirections =
            NavGraphDirections.actionGlobalNavGraph(true, "none")

        /**
         * Count is not offered, so it stays 0; origin goes by position and fromCheckout by name.
         */
        fun actionDeliveryAddressFragmentToAddPaymentFragment(
            origin: Int = 0,
            fromCheckout: Boolean = false
        ): NavDirections = ActionDeliveryAddressFragmentToAddPaymentFragment(
            origin,
            fromCheckout = fromCheckout
        )

        fun actionDeliveryAddressFragmentToDeliveryStoreSearch(
            zip: String? = null,
            searchZipCode: String? = null,
            fromDeepLink: Boolean = false,
        ): NavDirections = ActionDeliveryAddressFragmentToDeliveryStoreSearch(
            zip,
            searchZipCode,
            fromDeepLink
        )

        fun actionDeliveryAddressFragmentToDryRunCartItemChangeFragment(
            removedItems: DryRunRemovedCartProducts,
            destination: String
        ): NavDirections =
            ActionDeliveryAddressFragmentToDryRunCartItemChangeFragment(
                removedItems,
                destination
            )

        /**
         * Takes no parameters, so the holder keeps its false default.
         */
        fun actionDeliveryAddressFragmentToEcommerceEntryModalFragment(): NavDirections =
            ActionDeliveryAddressFragmentToEcommerceEntryModalFragment()

        /**
         * Unlike the holder, isFromAllSales has no default here and must be passed.
         */
        fun actionDeliveryAddressFragmentToTimeSlotSelector(
            destination: String? = null,
            previous: String? = null,
            origin: String? = null,
            zip: String? = null,
            pickupLocationId: String? = null,
            tempServiceLocationId: String? = null,
            isFromAllSales: Boolean,
        ): NavDirections = ActionDeliveryAddressFragmentToTimeSlotSelector(
            destination,
            previous, origin, zip, pickupLocationId,
            tempServiceLocationId, isFromAllSales
        )

        /**
         * title comes first here, but the holder takes preferredPaymentId first; for example,
         * ("Pay") gives preferredPaymentId 0, title "Pay", origin 0 and fromCheckout true.
         */
        fun actionDeliveryfragmentToPaymentListFragment(
            title: String,
            preferredPaymentId: Int = 0,
            origin: Int = 0,
            fromCheckout: Boolean = true
        ): NavDirections =
            ActionDeliveryfragmentToPaymentListFragment(preferredPaymentId, title, origin, fromCheckout)
    }
}
