package com.welvozo.squishedpea.payment.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The address stored with a card or EBT card; every part may be missing.
 */
@Parcelize
data class BillingAddress(
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val addressName: String? = null,
    val countryCode: String? = null,
    val buildingDescription: String? = null,
    val buildingAreaName: String? = null
) : Parcelable {
    /** The card screen's names for the same lines: street, building, zip and country. */
    val addressLine1: String? get() = address
    val addressLine2: String? get() = buildingDescription
    val zipCode: String? get() = postalCode
    val country: String? get() = countryCode
}
