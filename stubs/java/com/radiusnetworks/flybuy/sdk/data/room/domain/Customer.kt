// Stand-in for the curbside-pickup SDK's customer: who picks up, with the car the store looks for.
package com.radiusnetworks.flybuy.sdk.data.room.domain

data class Customer(
    val id: Int,
    val name: String,
    val phone: String?,
    val carType: String?,
    val carColor: String?,
    val licensePlate: String?,
    val token: String,
    val createdAt: String,
) {
    /** The token the app stores to log the customer in again (the same as token here). */
    val apiToken: String get() = token
}
