/*
 * Builds the navigation actions that lead away from the method selector screen, each pairing a
 * fixed action id from R with a Bundle of typed arguments. Callers use the companion factory
 * functions, which fill some arguments with fixed defaults and return a NavDirections. A
 * navigation controller then reads actionId and arguments from it. Each arguments getter builds a
 * fresh Bundle on every read, so changes to it are not kept.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import java.io.Serializable

/**
 * The private constructor means only the nested action classes and the companion functions are
 * used, never an instance of this class.
 */
class MethodSelectorFragmentDirections private constructor() {
    data class ActionMethodSelectorFragmentToDeliveryStoreSearch(
        val zip: String,
        val searchZipCode: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_methodSelectorFragment_to_deliveryStoreSearch

        /**
         * The key strings are the argument names stored in the Bundle, so renaming a property here
         * does not change its key, and renaming a key changes what the receiving side finds.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("zip", this.zip)
                result.putString("searchZipCode", this.searchZipCode)
                return result
            }
    }

    data class ActionMethodSelectorFragmentToDryRunCartItemChangeFragment(
        val removedItems: DryRunRemovedCartProducts,
        val destination: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_methodSelectorFragment_to_dryRunCartItemChangeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not on the runtime object, so the same branch
                // is taken for every instance. If the class is neither Parcelable nor
                // Serializable, the exception is thrown when arguments is read, not when the
                // action is constructed.
                if (Parcelable::class.java.isAssignableFrom(DryRunRemovedCartProducts::class.java)) {
                    result.putParcelable("removedItems", this.removedItems as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DryRunRemovedCartProducts::class.java)) {
                    result.putSerializable("removedItems", this.removedItems as Serializable)
                } else {
                    throw UnsupportedOperationException(DryRunRemovedCartProducts::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putString("destination", this.destination)
                return result
            }
    }

    data class ActionMethodSelectorFragmentToEditDeliveryAddress(
        val serviceLocation: ServiceLocationData?,
        val destination: String,
        val isFirstTimeCheckout: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_methodSelectorFragment_to_edit_delivery_address

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ServiceLocationData::class.java)) {
                    // serviceLocation may be null. The cast to a nullable type lets null pass
                    // without an exception, so the key is stored with a null value.
                    result.putParcelable("serviceLocation", this.serviceLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ServiceLocationData::class.java)) {
                    result.putSerializable("serviceLocation", this.serviceLocation as Serializable?)
                } else {
                    throw UnsupportedOperationException(ServiceLocationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putString("destination", this.destination)
                result.putBoolean("isFirstTimeCheckout", this.isFirstTimeCheckout)
                return result
            }
    }

    data class ActionMethodSelectorFragmentToStoreSearch(
        val serviceType: String,
        val isFromPickup: Boolean,
        val shouldShowNearByStores: Boolean,
        val zip: String,
        val sourceScreen: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_methodSelectorFragment_to_storeSearch

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serviceType", this.serviceType)
                result.putBoolean("isFromPickup", this.isFromPickup)
                result.putBoolean("shouldShowNearByStores", this.shouldShowNearByStores)
                result.putString("zip", this.zip)
                result.putString("sourceScreen", this.sourceScreen)
                return result
            }
    }

    data class ActionMethodSelectorFragmentToTimeSlotSelector(
        val destination: String,
        val previous: String,
        val origin: String,
        val zip: String,
        val pickupLocationId: String,
        val isFromAllSales: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_methodSelectorFragment_to_time_slot_selector

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("destination", this.destination)
                result.putString("previous", this.previous)
                result.putString("origin", this.origin)
                result.putString("zip", this.zip)
                result.putString("pickupLocationId", this.pickupLocationId)
                result.putBoolean("isFromAllSales", this.isFromAllSales)
                return result
            }
    }

    companion object {
        /**
         * searchZipCode is not exposed to callers and is filled with an empty string.
         */
        fun deliveryStoreSearch(zip: String): NavDirections = ActionMethodSelectorFragmentToDeliveryStoreSearch(zip, "")

        /**
         * destination is fixed to the literal "none".
         */
        fun dryRunCartItemChange(removedItems: DryRunRemovedCartProducts): NavDirections = ActionMethodSelectorFragmentToDryRunCartItemChangeFragment(removedItems,
            "none")

        /**
         * destination is "none" and isFirstTimeCheckout is false. Callers can set neither through
         * this function.
         */
        fun editDeliveryAddress(serviceLocation: ServiceLocationData?): NavDirections = ActionMethodSelectorFragmentToEditDeliveryAddress(serviceLocation,
            "none",
            false)

        /**
         * shouldShowNearByStores is fixed to false and sourceScreen to "checkout_review". Only the
         * other three values come from the caller.
         */
        fun storeSearch(
            serviceType: String,
            isFromPickup: Boolean,
            zip: String
        ): NavDirections = ActionMethodSelectorFragmentToStoreSearch(serviceType, isFromPickup, false, zip, "checkout_review")

        /**
         * zip and pickupLocationId default to empty strings, and destination and previous are
         * "none". For example, timeSlotSelector("cart") yields a Bundle with origin "cart", zip
         * "", pickupLocationId "", destination "none", previous "none" and isFromAllSales false.
         */
        fun timeSlotSelector(
            origin: String,
            zip: String = "",
            pickupLocationId: String = ""
        ): NavDirections = ActionMethodSelectorFragmentToTimeSlotSelector("none", "none", origin, zip,
            pickupLocationId, false)
    }
}
