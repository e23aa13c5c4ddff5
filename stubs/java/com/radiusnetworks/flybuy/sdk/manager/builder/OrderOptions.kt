// Stand-in for the curbside-pickup SDK's order options: the customer details an order is claimed with.
package com.radiusnetworks.flybuy.sdk.manager.builder

import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo

class OrderOptions private constructor(val customerInfo: CustomerInfo) {

    /** The name the order is claimed under. */
    val customerName: String
        get() = customerInfo.name

    class Builder(customerName: String) {
        private val info = CustomerInfo(name = customerName)

        fun setCustomerPhone(phone: String?) = apply { info.phone = phone }
        fun setCustomerCarColor(carColor: String?) = apply { info.carColor = carColor }
        fun setCustomerCarType(carType: String?) = apply { info.carType = carType }
        fun setCustomerCarPlate(licensePlate: String?) = apply { info.licensePlate = licensePlate }
        fun build() = OrderOptions(info.copy())
    }
}
