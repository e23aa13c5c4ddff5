/*
 * Builds the actions the method selection screen navigates by, including the move to the dry-run
 * list of removed products. Each nested data class pairs one fixed action id with a Bundle that
 * its arguments getter rebuilds on every read. The companion's functions pass their parameters,
 * with the same defaults, to these classes and return them typed as NavDirections. As data
 * classes, two actions with equal fields compare equal. The private constructor leaves the outer
 * class as a namespace only.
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
 * The method selection screen's actions: the time slot dialog, the delivery address editor, the
 * store search and the delivery zip code screen.
 */
class MethodSelectorScreenFragmentDirections private constructor() {

    /**
     * The time slot dialog always receives all four strings. When the caller omits zipCode,
     * locationId or storeNumber, that value is sent as "" rather than left out of the bundle.
     */
    data class ActionMethodSelectorScreenFragmentToTimeSlotFragment(
        val serviceType: String,
        val zipCode: String = "",
        val locationId: String = "",
        val storeNumber: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_methodSelectorScreenFragment_to_timeSlotFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serviceType", this.serviceType)
                result.putString("zipCode", this.zipCode)
                result.putString("locationId", this.locationId)
                result.putString("storeNumber", this.storeNumber)
                return result
            }
    }

    data class ActionMethodSelectorScreenFragmentToEditDeliveryAddress(
        val serviceLocation: ServiceLocationData?,
        val destination: String = "none",
        val isFirstTimeCheckout: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_methodSelectorScreenFragment_to_edit_delivery_address

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage form follows ServiceLocationData's own type. Parcelable is checked
                // before Serializable, so a class implementing both is stored as Parcelable. A
                // null serviceLocation is stored as a null entry under the key either way.
                if (Parcelable::class.java.isAssignableFrom(ServiceLocationData::class.java)) {
                    result.putParcelable("serviceLocation", this.serviceLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ServiceLocationData::class.java)) {
                    result.putSerializable("serviceLocation", this.serviceLocation as Serializable?)
                } else {
                    // This is reached only when ServiceLocationData implements neither interface.
                    // The check runs each time arguments is read, so the failure appears at
                    // navigation, not when the action is built.
                    throw UnsupportedOperationException(ServiceLocationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // destination defaults to the string "none", not to an empty one.
                result.putString("destination", this.destination)
                result.putBoolean("isFirstTimeCheckout", this.isFirstTimeCheckout)
                return result
            }
    }

    data class ActionMethodSelectorScreenFragmentToStoreSearchGroupFragment(
        val serviceType: String = "",
        val isOnBoarding: Boolean = false,
        val isProcessingServiceChange: Boolean = false,
        val zipCode: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_methodSelectorScreenFragment_to_storeSearchGroupFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serviceType", this.serviceType)
                // The store search searches and selects for its serviceCode and starts from its noSearchKeywordLocation.
                if (this.serviceType.isNotEmpty()) result.putString("serviceCode", this.serviceType)
                result.putBoolean("isOnBoarding", this.isOnBoarding)
                result.putBoolean("isProcessingServiceChange", this.isProcessingServiceChange)
                // The zip key is always written, even when empty. For example, serviceType "P"
                // with zipCode "" gives serviceType and serviceCode both "P" and
                // noSearchKeywordLocation "". serviceType "" leaves serviceCode out of the bundle.
                result.putString("noSearchKeywordLocation", this.zipCode)
                return result
            }
    }

    /**
     * Only the zip code, "" by default, is passed to the delivery zip code screen.
     */
    data class ActionMethodSelectorScreenFragmentToDeliveryZipCodeFragment(
        val zipCode: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_methodSelectorScreenFragment_to_deliveryZipCodeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("zipCode", this.zipCode)
                return result
            }
    }

    data class ActionToDryRunRemovedProducts(
        val removedItems: DryRunRemovedCartProducts,
        val destination: String = "none"
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_dryRunRemovedProducts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // removedItems goes in through putParcelable directly, so
                // DryRunRemovedCartProducts must be Parcelable for this to compile.
                result.putParcelable("removedItems", this.removedItems)
                result.putString("destination", this.destination)
                return result
            }
    }

    /**
     * Callers receive only the action id and arguments through the NavDirections type. The default
     * values here repeat those of the matching constructors.
     */
    companion object {
        fun actionToDryRunRemovedProducts(removedItems: DryRunRemovedCartProducts, destination: String = "none"): NavDirections =
            ActionToDryRunRemovedProducts(removedItems, destination)

        fun actionMethodSelectorScreenFragmentToTimeSlotFragment(
            serviceType: String,
            zipCode: String = "",
            locationId: String = "",
            storeNumber: String = ""
        ): NavDirections = ActionMethodSelectorScreenFragmentToTimeSlotFragment(serviceType, zipCode, locationId, storeNumber)

        fun actionMethodSelectorScreenFragmentToEditDeliveryAddress(
            serviceLocation: ServiceLocationData?,
            destination: String = "none",
            isFirstTimeCheckout: Boolean = false
        ): NavDirections = ActionMethodSelectorScreenFragmentToEditDeliveryAddress(serviceLocation, destination, isFirstTimeCheckout)

        fun actionMethodSelectorScreenFragmentToStoreSearchGroupFragment(
            serviceType: String = "",
            isOnBoarding: Boolean = false,
            isProcessingServiceChange: Boolean = false,
            zipCode: String = ""
        ): NavDirections = ActionMethodSelectorScreenFragmentToStoreSearchGroupFragment(serviceType, isOnBoarding, isProcessingServiceChange, zipCode)

        fun actionMethodSelectorScreenFragmentToDeliveryZipCodeFragment(zipCode: String = ""): NavDirections =
            ActionMethodSelectorScreenFragmentToDeliveryZipCodeFragment(zipCode)
    }
}
