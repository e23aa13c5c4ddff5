package com.welvozo.squishedpea.payment.view

import com.welvozo.squishedpea.login.helper.User

/*
 * The payment forms read the profile's delivery address under these names: the first and last
 * name from the name on the address, the second line and the zip (the first five digits of the
 * zip+4).
 */

internal val User.DeliveryAddress.firstName: String?
    get() = name?.substringBefore(' ')

internal val User.DeliveryAddress.lastName: String?
    get() = name?.substringAfter(' ', "")

internal val User.DeliveryAddress.addressLine2: String?
    get() = address2

internal val User.DeliveryAddress.zipCode: String?
    get() = postalCodeWithPlus4?.take(5)

internal val User.DeliveryAddress.zip: String?
    get() = postalCodeWithPlus4?.take(5)
