// Stand-in for the curbside-pickup SDK's editable customer details.
package com.radiusnetworks.flybuy.sdk.data.customer

import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer

data class CustomerInfo(
    var name: String = "",
    var carType: String? = null,
    var carColor: String? = null,
    var licensePlate: String? = null,
    var phone: String? = null,
)

/** The editable details of a customer. */
fun fromCustomer(customer: Customer): CustomerInfo =
    CustomerInfo(customer.name, customer.carType, customer.carColor, customer.licensePlate, customer.phone)
